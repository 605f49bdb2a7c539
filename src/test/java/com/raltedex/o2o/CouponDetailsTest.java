/*
 * Drives a coupon from the list dialog into its detail screen and on to the old store page,
 * checking the text the server data fills in and where each tap navigates. The helper text reads a
 * TextView, tap clicks a view and returns the Intent that click started, and openCoupon builds a
 * coupon screen and waits until its name is shown. The steps of the first test must run in order:
 * the row click yields the detail Intent, and the rl_branches tap yields the store Intent that is
 * opened at the end. The receive button is tapped once before login and twice after it, so the
 * second claim reaches the server as a repeat.
 */
package com.raltedex.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.activity.CouponDetailsActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.activity.StoreDetailOldActivity;
import com.raltedex.o2o.dialog.CouponListDialog;
import com.raltedex.o2o.model.UserCenterActModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Coupon list dialog -> coupon details -> old store detail, against the stand-in server. */
public class CouponDetailsTest extends AppTestBase {

    /**
     * The cast fails the test at once if the id is missing or is not a text view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the activity it started. */
    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debouncing listener take the next click
        // Returns null when the click started nothing, so callers that read getComponent fail with
        // a NullPointerException.
        return shadowOf(a).getNextStartedActivity();
    }

    private static CouponDetailsActivity openCoupon(String id) {
        Intent intent = new Intent().putExtra(CouponDetailsActivity.EXTRA_DATA_ID, id);
        // setup runs create, start and resume, so the load request is sent here; the name stays
        // empty until the response is bound, which is why the method waits.
        final CouponDetailsActivity a = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    @Test
    public void couponFromListShowsDetailAndRoutesClicks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // SupportNonPublicField lets fastjson fill private fields that have no setters; the JSON
        // holds only id and name, and the detail screen fetches everything else for id 201.
        UserCenterActModel uc = JSON.parseObject("{\"youhui_list\":[{\"id\":\"201\",\"name\":\"新人满100减20券\"}]}",
                UserCenterActModel.class, Feature.SupportNonPublicField);
        CouponListDialog dialog = new CouponListDialog(host);
        dialog.setData(uc.getYouhui_list());
        dialog.showCenter();
        ViewGroup grid = dialog.findViewById(R.id.grid_ll_coupons);
        // The grid holds rows of cells, so child 0 of child 0 is the first coupon.
        View row = ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        assertEquals("新人满100减20券", ((TextView) row.findViewById(R.id.tv_youhui_name)).getText().toString());
        row.performClick();
        // The dialog starts the detail screen through its host, so the Intent is read from the
        // host's shadow.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The controller is kept so the screen can be destroyed after the receive taps.
        ActivityController<CouponDetailsActivity> c = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup();
        final CouponDetailsActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_name).length() > 0);
        assertEquals("新人满100减20券", text(a, R.id.tv_name));
        assertEquals("已抢30张", text(a, R.id.tv_robbed));
        assertEquals("每人限领：1张", text(a, R.id.tv_user_limit));
        assertEquals("领取后7天有效", text(a, R.id.tv_format_expire));
        assertEquals("城东店", text(a, R.id.tv_shop_name));
        assertEquals("1.2km", text(a, R.id.tv_far));
        assertEquals("共2家门店可用", text(a, R.id.tv_branch_count));
        assertEquals("8条评价", text(a, R.id.tv_comment_count));
        assertEquals("4.5分", text(a, R.id.tv_score));
        // This coupon has comments, so the no-comment label is hidden; the last test checks the
        // opposite case.
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_comment).getVisibility());

        // The store Intent is kept and opened near the end; its id must be store 11 from the
        // coupon data.
        Intent store = tap(a, R.id.rl_branches);
        assertEquals(StoreDetailOldActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("11", store.getStringExtra(StoreDetailOldActivity.EXTRA_DATA_ID));
        for (int id : new int[]{R.id.rl_goods_detail, R.id.rl_comment, R.id.rl_all_comments}) {
            Intent wap = tap(a, id);
            assertEquals(AppWebViewActivity.class.getName(), wap.getComponent().getClassName());
            assertTrue(wap.getStringExtra("extra_url").contains("ctl=youhui"));
            // The default passed is true, so reading false proves the extra was really set to
            // false.
            assertEquals(false, wap.getBooleanExtra("extra_is_show_title", true));
        }

        // logged out: receiving asks for login and sends nothing
        assertEquals(LoginActivity.class.getName(), tap(a, R.id.btn_receive).getComponent().getClassName());
        // From here on the session is logged in, so the next tap sends the claim instead of
        // opening login.
        login("13800000001", "123456");
        tap(a, R.id.btn_receive);
        // The claim answer arrives asynchronously, so the test polls the latest toast rather than
        // reading it at once.
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the first claim, so this repeat must be answered with the
        // already-claimed message.
        tap(a, R.id.btn_receive);
        waitFor(() -> "您已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
        c.destroy(); // unbinds once

        // Opens the old store page straight from the saved Intent, without the coupon screen in
        // front of it.
        ActivityController<StoreDetailOldActivity> sc = Robolectric.buildActivity(StoreDetailOldActivity.class, store).setup();
        final StoreDetailOldActivity s = sc.get();
        waitFor(() -> text(s, R.id.tv_tel).length() > 0);
        // As the expected strings show, texts ends each text with a newline, so the shop name must
        // be the first text in the window.
        assertTrue(texts(s.getWindow().getDecorView()).startsWith("城东店\n"));
        assertEquals("4.5分", text(s, R.id.tv_store_score));
        assertEquals("城东路1号", text(s, R.id.tv_location));
        assertEquals("0571-88880011", text(s, R.id.tv_tel));
        String goods = texts(s.findViewById(R.id.grid_ll_goods));
        assertTrue(goods, goods.contains("城东店双人套餐\n¥88.00"));
        assertTrue(texts(s.findViewById(R.id.grid_ll_service)).contains("日常保洁2小时"));
        // The goods part shows its more row while the service part hides it; both come from the
        // store's data.
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_goods_more).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.rl_service_more).getVisibility());
        // Both rows open web pages whose urls carry the store act and data id 11.
        assertTrue(tap(s, R.id.rl_tuan_more).getStringExtra("extra_url").contains("ctl=store&act=tuan&data_id=11"));
        assertTrue(tap(s, R.id.rl_comment).getStringExtra("extra_url").contains("ctl=store&act=dp_list&data_id=11"));
        sc.destroy();
    }

    @Test
    public void couponWithoutCommentsShowsNoComment() {
        // Coupon 202 has no comments and a points price in the data, so the rating bar gives way
        // to the no-comment label.
        CouponDetailsActivity a = openCoupon("202");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_comment).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mrb_rate).getVisibility());
        assertEquals("所需积分：20", text(a, R.id.tv_score_limit));
    }
}

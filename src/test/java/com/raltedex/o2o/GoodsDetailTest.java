/*
 * Covers the goods detail screen: its page tabs, suggested deals, comments, collecting, the bottom
 * bar for each deal kind, bad ids, the login gate on bottom-bar taps and the members-only warning.
 * open starts the screen with an id and waits until it either finishes or shows a name, so callers
 * check isFinishing for ids the server rejects. name tolerates a missing tv_name because the view
 * may not be built yet, while text does not. collectIcon reads which drawable resource the collect
 * tab's image came from, giving a stable value to compare. Several tests change ShopServer data or
 * log in first, and later calls to open see that state.
 */
package com.raltedex.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.activity.GoodsDetailActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.activity.ShopCartActivity;
import com.raltedex.o2o.activity.StoreDetailActivity;
import com.raltedex.o2o.adapter.child_deal.DealSuggestAdapter;
import com.raltedex.o2o.dialog.ShowSpecDialog;
import com.raltedex.o2o.model.child_deal.DealSuggestModel;
import com.raltedex.o2o.view.O2oTabMenuView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.chat.ChatStandIn;
import stubserver.ShopServer;

public class GoodsDetailTest extends AppTestBase {

    static GoodsDetailActivity open(String id) {
        GoodsDetailActivity activity = start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.EXTRA_DATA_ID, id));
        // Rejected ids close the screen without a name, so finishing also ends the wait.
        waitFor(() -> activity.isFinishing() || name(activity).length() > 0);
        return activity;
    }

    static String text(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The goods name on page 0, empty until the pager has built it. */
    static String name(GoodsDetailActivity activity) {
        TextView name = (TextView) activity.findViewById(R.id.tv_name);
        return name == null ? "" : name.getText().toString();
    }

    static int collectIcon(GoodsDetailActivity activity) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the collected
        // and uncollected icons compare as plain ints.
        return shadowOf(((O2oTabMenuView) activity.findViewById(R.id.tab_collect)).getIv_tab_image().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailLoadsTabsSuggestionsCommentsAndCollect() {
        GoodsDetailActivity activity = open("101");
        assertEquals("城东店双人套餐", text(activity, R.id.tv_name));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpg_content);
        activity.findViewById(R.id.tab_comment).performClick();
        // The comment tab moves the pager to page 1, and the comments fill the grid only after
        // that, hence the wait.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> ((SDGridLinearLayout) activity.findViewById(R.id.grid_comment)).getChildCount() > 0);
        activity.findViewById(R.id.tab_detail).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The detail and goods tabs both stay on page 0; each makes its own block there visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_detail).getVisibility());
        activity.findViewById(R.id.tab_goods).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_goods).getVisibility());

        SDGridLinearLayout suggest = (SDGridLinearLayout) activity.findViewById(R.id.grid_suggest);
        // Suggestions load separately, so the test waits for a known deal title.
        waitFor(() -> texts(suggest).contains("三人拼团烤鸭"));
        firstItem(suggest).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first suggestion is deal 102, opened as a new instance of the same screen.
        assertEquals("102", next.getStringExtra(GoodsDetailActivity.EXTRA_DATA_ID));

        assertEquals(R.drawable.ic_un_collect, collectIcon(activity));
        activity.findViewById(R.id.tab_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the collect answer arrives the tab switches to the collected icon.
        assertEquals(R.drawable.ic_collect, collectIcon(activity));

        GoodsDetailActivity again = open("101");
        // A fresh screen reads the collected state back from the server.
        assertEquals(R.drawable.ic_collect, collectIcon(again));
        again.findViewById(R.id.iv_more).performClick();
        assertEquals("13", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect_count)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Idling lets the dismissal finish, so the next latest dialog is the one opened by the
        // collect tab.
        ShadowLooper.idleMainLooper();
        again.findViewById(R.id.tab_collect).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the collect tab on an already collected deal opens a dialog whose uncollect row
        // sends the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_un_collect).performClick();
        waitFor(() -> collectIcon(again) == R.drawable.ic_un_collect);
    }

    @Test
    public void reusedSuggestCellHidesTheShadowOfItsLastDeal() {
        GoodsDetailActivity activity = open("101");
        JSONObject suggest = ShopServer.data().getJSONObject("suggest").getJSONObject("101");
        // Flags the first suggestion; the adapter is built directly from a parsed copy of the
        // edited data rather than from the screen.
        suggest.getJSONArray("recommend_data").getJSONObject(0).getJSONObject("name_prefix").put("is_shadow", "1");
        DealSuggestAdapter adapter = new DealSuggestAdapter(JSON.parseObject(suggest.toJSONString(),
                DealSuggestModel.class, Feature.SupportNonPublicField).getRecommend_data(), activity);
        ViewGroup grid = activity.findViewById(R.id.grid_suggest);
        // A null convertView inflates a new cell, and the flagged deal shows its second shadow
        // view.
        View cell = adapter.getView(0, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.tv_shadow2).getVisibility());
        // The same cell is reused for item 1, which has no flag, so getView must set the view back
        // to GONE rather than keep the old state.
        adapter.getView(1, cell, grid);
        assertEquals(View.GONE, cell.findViewById(R.id.tv_shadow2).getVisibility());
    }

    @Test
    public void stackedScreenKeepsItsPartAndRecreatedScreenShowsGoods() {
        ActivityController<GoodsDetailActivity> stacked = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.EXTRA_DATA_ID, "101")).setup();
        GoodsDetailActivity first = stacked.get();
        waitFor(() -> name(first).length() > 0);
        SDGridLinearLayout suggest = (SDGridLinearLayout) first.findViewById(R.id.grid_suggest);
        waitFor(() -> suggest.getChildCount() > 0);
        firstItem(suggest).performClick();
        // Pausing and stopping the first screen mimics the second one covering it.
        stacked.pause().stop();
        ActivityController<GoodsDetailActivity> second = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(first).getNextStartedActivity()).setup();
        waitFor(() -> name(second.get()).length() > 0);
        second.get().findViewById(R.id.tab_detail).performClick();
        assertEquals(View.VISIBLE, second.get().findViewById(R.id.ll_detail).getVisibility());
        // The tab tapped on the second screen leaves the first screen's goods block shown, so the
        // tab state belongs to each instance.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_goods).getVisibility());

        // recreate destroys the screen and builds a new one, which must load deal 102 again and
        // show its name.
        second.recreate();
        waitFor(() -> "三人拼团烤鸭".equals(name(second.get())));
    }

    @Test
    public void bottomBarFollowsGroupBuyPresellAndDealTime() {
        GoodsDetailActivity groupBuy = open("102");
        // A group-buy deal shows two buy buttons with price and group size, and hides the cart and
        // the service tab.
        assertEquals("¥99\n直接购买", text(groupBuy, R.id.btn_bug_now));
        assertEquals("¥79\n3人成团", text(groupBuy, R.id.btn_pt_buy_now));
        assertEquals(View.GONE, groupBuy.findViewById(R.id.fl_cart_container).getVisibility());
        assertEquals(View.GONE, groupBuy.findViewById(R.id.tab_service).getVisibility());

        assertEquals("立即下单", text(open("103"), R.id.btn_bug_now));

        GoodsDetailActivity expired = open("104");
        assertEquals("已结束", text(expired, R.id.btn_bug_now));
        // An ended deal disables the buy button and hides add-to-cart; deal 106 has not started
        // yet.
        assertFalse(expired.findViewById(R.id.btn_bug_now).isEnabled());
        assertEquals(View.GONE, expired.findViewById(R.id.btn_add_cart).getVisibility());
        assertEquals("未开始", text(open("106"), R.id.btn_bug_now));

        GoodsDetailActivity ordinary = open("101");
        assertEquals(View.VISIBLE, ordinary.findViewById(R.id.tab_service).getVisibility());
        assertEquals(View.VISIBLE, ordinary.findViewById(R.id.fl_cart_container).getVisibility());
    }

    @Test
    public void emptyOrUnknownIdCloses() {
        GoodsDetailActivity empty = start(GoodsDetailActivity.class, new Intent());
        // With no id the screen toasts and closes before any request.
        assertTrue(ShadowToast.showedToast("id为空"));
        assertTrue(empty.isFinishing());
        // Id "0" and id "999" both reach the server and come back as missing goods.
        for (String id : new String[]{"0", "999"}) {
            assertTrue(open(id).isFinishing());
            assertEquals("商品不存在或已删除", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bottomBarTapsNeedLoginThenCartBuyShopServiceShare() {
        GoodsDetailActivity guest = open("101");
        guest.findViewById(R.id.btn_add_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // The spec dialog is not opened for a guest; only the login screen starts.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShowSpecDialog);

        login("13800000001", "123456");
        GoodsDetailActivity activity = open("101");
        // The logged-in user's cart already holds two items, and confirming the spec dialog raises
        // the count to three.
        waitFor(() -> "2".equals(text(activity, R.id.tv_cart_num)));
        activity.findViewById(R.id.btn_add_cart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "3".equals(text(activity, R.id.tv_cart_num)));

        activity.findViewById(R.id.btn_bug_now).performClick();
        // Buying now through the spec dialog goes to the cart screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(ShopCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tab_cart).performClick();
        ShopCartActivity cart = start(ShopCartActivity.class, shadowOf(activity).getNextStartedActivity());
        waitFor(() -> texts(cart.findViewById(R.id.grid_recommend)).contains("城东店双人套餐"));

        activity.findViewById(R.id.tab_shop).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        StoreDetailActivity shop = start(StoreDetailActivity.class, store);
        // The shop tab opens the store screen, which must list the store's two goods.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) shop.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.tab_service).performClick();
        // The service tab hands a chat setting id to the chat class, read back through its static
        // field.
        assertEquals("kf_9001_1", ChatStandIn.lastSettingid);
        activity.findViewById(R.id.iv_share).performClick();
        // Sharing goes through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void membersOnlyGoodsWarnsAndOpensMembershipPage() {
        login("13800000002", "654321");
        // This user has no membership, and deal 105 is for members only.
        GoodsDetailActivity activity = open("105");
        activity.findViewById(R.id.btn_add_cart).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("会员专享按摩"));
        clickText(dialog, "开通会员");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extra_url").contains("ctl=apply_membership"));
        // The membership page opens in the web view with its title bar off.
        assertFalse(web.getBooleanExtra("extra_is_show_title", true));
    }
}

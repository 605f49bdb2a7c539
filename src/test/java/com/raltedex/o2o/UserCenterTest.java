/*
 * Drives MainActivity's user-centre tab under Robolectric against ShopServer, checking what a
 * logged-out user, a gold member and a plain user see and where each tap leads. Each test edits
 * ShopServer.data() where needed and then calls open, which waits until the init record that
 * InitActModelDao holds has the chosen is_fx and the tab shows the expected name. After a login
 * call, resume re-runs the activity's pause and resume and waits for the new name before anything
 * is checked. Taps go through tap, which returns the Intent that was started, so opens and wap can
 * check its target and extras.
 */
package com.raltedex.o2o;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raltedex.o2o.activity.*;
import com.raltedex.o2o.dao.InitActModelDao;
import com.raltedex.o2o.dialog.CouponListDialog;
import com.raltedex.o2o.dialog.ShowShareQrcodeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ShopServer;

public class UserCenterTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void hidden(Activity a, int... ids) {
        for (int id : ids) {
            assertFalse(shown(a, id));
        }
    }

    private static Intent tap(Activity a, View v) {
        v.performClick();
        // Runs the click's posted work first. Without it, the started Intent may not be recorded
        // yet.
        ShadowLooper.idleMainLooper();
        // This consumes the recorded Intent. It is null when the tap started nothing, as for
        // iv_dismiss.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent tap(Activity a, int id) {
        return tap(a, a.findViewById(id));
    }

    private static void opens(Class<?> type, Intent i) {
        assertEquals(type.getName(), i.getComponent().getClassName());
    }

    private static void wap(Intent i, String url) {
        opens(AppWebViewActivity.class, i);
        // Only the part after the last '?' is compared. For example, ".../index.php?ctl=uc_money"
        // becomes "ctl=uc_money". The title flag defaults to true here, so a missing extra fails
        // the check.
        assertEquals(url, i.getStringExtra("extra_url").replaceAll(".*\\?", ""));
        assertFalse(i.getBooleanExtra("extra_is_show_title", true));
    }

    private static ActivityController<MainActivity> open(int isFx, String name) {
        // This is set before the activity is built, so the init request it makes already returns
        // this is_fx.
        ShopServer.data().getJSONObject("init").put("is_fx", isFx);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> InitActModelDao.query() != null && InitActModelDao.query().getIs_fx() == isFx);
        c.get().findViewById(R.id.tv_tab_user_center).performClick();
        // The name depends on the login state, so this wait also proves the tab has loaded for the
        // expected user.
        waitFor(() -> c.get().findViewById(R.id.tv_name) != null && name.equals(text(c.get(), R.id.tv_name)));
        return c;
    }

    private static void resume(ActivityController<MainActivity> c, String name) {
        // Pausing and resuming makes the tab reload. Waiting for the new name keeps the checks
        // from reading the previous user's values.
        c.pause().resume();
        waitFor(() -> name.equals(text(c.get(), R.id.tv_name)));
    }

    /** Taps the QR icon and reads the code that the dialog shows. */
    private static String qr(Activity a) throws Exception {
        // Reads the pixels of the QR bitmap the dialog shows and decodes them with zxing's
        // QRCodeReader.
        a.findViewById(R.id.iv_qr).performClick();
        ShowShareQrcodeDialog qr = (ShowShareQrcodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("我的会籍二维码", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
        Bitmap bm = ((BitmapDrawable) qr.iv_qrcode.getDrawable()).getBitmap();
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            // RGBLuminanceSource ignores alpha, so a fully transparent pixel (0) would read as
            // black. Mapping it to -1 (0xFFFFFFFF, opaque white) makes the background light.
            px[i] = px[i] == 0 ? -1 : px[i];
        }
        qr.dismiss();
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    @Test
    public void userCentreLoggedOutThenLoggedIn() throws Exception {
        // Sets the code text for the first user before the app loads, so the decoded QR must equal
        // it.
        ShopServer.data().getJSONArray("users").getJSONObject(0).getJSONObject("uc")
                .getJSONObject("membership_info").put("qrcode", "会籍:88000001");
        ActivityController<MainActivity> c = open(1, "点击登录或注册");
        MainActivity a = c.get();
        // Logged out, the account, membership rows, number, QR icon and tag are all hidden.
        hidden(a, R.id.ll_account, R.id.ll_vip_info, R.id.tv_no, R.id.iv_qr, R.id.tv_tag);
        opens(LoginActivity.class, tap(a, R.id.ll_login));

        login("13800000001", "123456");
        resume(c, "金卡张三");
        assertEquals("128.50", text(a, R.id.tv_balance));
        assertEquals("360", text(a, R.id.tv_integral));
        assertEquals("5", text(a, R.id.tv_coupon));
        assertEquals("NO.88000001", text(a, R.id.tv_no));
        assertEquals("金卡会籍", text(a, R.id.tv_account_manage));
        String all = texts(a.findViewById(R.id.fl_content));
        assertTrue(all, all.contains("我的小店") && all.contains("我的收藏") && all.contains("商家管理"));
        // The first entry of the order grid opens the web page for unpaid orders without a title
        // bar.
        wap(tap(a, firstItem(a.findViewById(R.id.grid_ll_my_order))), "ctl=uc_order&pay_status=0");
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CouponListDialog));

        assertEquals("会籍:88000001", qr(a));

        login("13800000002", "654321");
        resume(c, "普通李四");
        // The second user's QR decodes to a different text than the first user's, so the dialog
        // follows the current login.
        assertEquals("member:none", qr(a));
    }

    @Test
    public void loggedOutEntriesAskForLogin() {
        MainActivity a = open(1, "点击登录或注册").get();
        for (int id : new int[]{R.id.iv_header, R.id.iv_news, R.id.ll_coupon, R.id.ll_consume, R.id.ll_balance,
                R.id.ll_integral, R.id.crv_open_distribution, R.id.tv_open}) {
            opens(LoginActivity.class, tap(a, id));
        }
        opens(LoginActivity.class, tap(a, firstItem(a.findViewById(R.id.grid_ll_my_order))));
    }

    @Test
    public void loggedInEntriesOpenTheirPages() {
        login("13800000001", "123456");
        MainActivity a = open(1, "金卡张三").get();
        opens(SettingActivity.class, tap(a, R.id.iv_setting));
        opens(MessageCenterActivity.class, tap(a, R.id.iv_news));
        opens(AccountManageAcitivty.class, tap(a, R.id.iv_header));
        opens(BindMobileActivity.class, tap(a, R.id.tv_bind_mobile));
        assertTrue(shown(a, R.id.ll_bind));
        // Closes the bind-mobile banner. The returned Intent is not needed.
        tap(a, R.id.iv_dismiss);
        hidden(a, R.id.ll_bind);
        Intent consume = tap(a, R.id.ll_consume);
        opens(ConsumeCouponActivity.class, consume);
        assertEquals("团购券", consume.getCharSequenceExtra("extra_coupon_name").toString());
        wap(tap(a, R.id.ll_balance), "ctl=uc_money");
        wap(tap(a, R.id.ll_integral), "ctl=uc_score");
        wap(tap(a, R.id.tv_open), "ctl=apply_membership");
        wap(tap(a, R.id.ll_coupon), "ctl=uc_youhui");
    }

    @Test
    public void fxRowsFollowInitAndUser() {
        login("13800000001", "123456");
        ActivityController<MainActivity> c = open(1, "金卡张三");
        MainActivity a = c.get();
        // With is_fx 1 and the gold user, the distribution rows show and the open-distribution
        // entry stays hidden.
        assertTrue(shown(a, R.id.rl_dis) && shown(a, R.id.view_dis) && shown(a, R.id.grid_ll_fx));
        hidden(a, R.id.crv_open_distribution);
        ShopServer.data().getJSONArray("users").getJSONObject(0).getJSONObject("uc").remove("is_user_fx");
        resume(c, "金卡张三");

        login("13800000002", "654321");
        resume(c, "普通李四");
        // For the plain user, only the divider and the open-distribution entry remain, and that
        // entry links to the fx membership purchase.
        hidden(a, R.id.rl_dis, R.id.grid_ll_fx);
        assertTrue(shown(a, R.id.view_dis) && shown(a, R.id.crv_open_distribution));
        assertEquals("普通用户", text(a, R.id.tv_account_manage));
        assertEquals("立即续费", text(a, R.id.tv_open));
        wap(tap(a, R.id.crv_open_distribution), "ctl=uc_fx&act=vip_buy");

        login("13800000001", "123456");
        // A second activity is opened only so the stored init record changes to is_fx 0. Resuming
        // the first activity must then hide every distribution row.
        open(0, "金卡张三");
        resume(c, "金卡张三");
        hidden(a, R.id.rl_dis, R.id.view_dis, R.id.grid_ll_fx, R.id.crv_open_distribution);
    }
}

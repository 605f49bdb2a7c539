/*
 * Drives the QR scanner screen by feeding it generated QR images as camera frames and checks where
 * each decoded code leads. open closes any scanner left from before, taps the scan icon on the
 * main screen, clears queued intents and builds the scanner through a kept controller; close tears
 * it down, resets the frame, and also runs after each test. scan renders text into a 300 by 300
 * black and white bitmap, hands it to CameraManager.setFrame and idles the main looper so the
 * decode result is handled. code wraps JSON as Base64 in a url query parameter, and started
 * asserts and returns the next started activity.
 */
package com.raltedex.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.activity.D2DServiceDetailActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.activity.MainActivity;
import com.raltedex.o2o.activity.QrCodeCaptureActivity;
import com.raltedex.o2o.constant.ApkConstant;
import com.raltedex.o2o.dialog.PayDialog;
import com.raltedex.zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The QR scanner decodes camera frames with zxing and routes the code. */
public class QrCodeCaptureTest extends AppTestBase {
    /**
     * Shared by open and close so a scanner is never left running into the next scan or test.
     */
    private ActivityController<QrCodeCaptureActivity> c;

    /** Opens the scanner from the 扫一扫 icon on the service home. */
    private QrCodeCaptureActivity open() {
        close();
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> main.findViewById(R.id.grid_index) != null && ((ViewGroup) main.findViewById(R.id.grid_index)).getChildCount() > 1);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.grid_index)).getChildAt(1)).getChildAt(0).performClick();
        // The scan icon is the first cell of the second child of grid_index.
        Intent scanner = started(main, QrCodeCaptureActivity.class);
        // Clears intents queued on the application, so later reads see only what the scanner
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        c = Robolectric.buildActivity(QrCodeCaptureActivity.class, scanner).setup();
        return c.get();
    }

    @After
    public void close() {
        // Runs pause, stop and destroy in lifecycle order.
        if (c != null) c.pause().stop().destroy();
        c = null;
        // Resets the frame so an earlier image is not decoded by the next scanner.
        CameraManager.setFrame(null);
    }

    private static void scan(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Set modules become opaque black and the rest opaque white, giving the decoder a clean
        // two-tone image.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        CameraManager.setFrame(b);
        ShadowLooper.idleMainLooper();
    }

    private static String code(String json) throws Exception {
        // The Base64 text is URL-encoded because characters such as plus, slash and equals are not
        // safe in a query value.
        return "http://o2o.shop.example/index.php?ctl=qr&json="
                + URLEncoder.encode(Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
    }

    private static Intent started(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void settlementCodeOpensPayDialogThatReportsUnpaid() throws Exception {
        login("13800000001", "123456");
        open();
        scan(code("{\"order_id\":\"5001\"}"));
        PayDialog d = (PayDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Masking keeps only the vertical part of the gravity, so horizontal flags cannot break
        // the bottom check.
        assertEquals(Gravity.BOTTOM, d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
        TextView sn = d.findViewById(R.id.tv_order_sn);
        waitFor(() -> sn.getText().length() > 0);
        // The order number is loaded from the server after the dialog opens, hence the wait
        // before.
        assertEquals("订单号：2026110105001", sn.getText().toString());
        d.findViewById(R.id.btn_pay).performClick();
        // Pressing pay without a completed payment leaves the unpaid result text.
        assertEquals("支付未完成", ((TextView) d.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void codesRouteByTypeAndLogin() throws Exception {
        QrCodeCaptureActivity a = open();
        scan(code("{\"type\":\"999\",\"r\":\"r7\"}"));
        // While logged out, a type 999 code stores its r value in a static field and then opens
        // login.
        assertEquals("r7", ApkConstant.QR_LOGIN_TAG_R);
        started(a, LoginActivity.class);
        a = open();
        scan(code("{\"order_id\":\"5001\"}"));
        // A settlement code also needs a login first.
        started(a, LoginActivity.class);

        a = open();
        String text = code("{\"type\":\"802\",\"data_id\":\"3\",\"location_id\":\"4\"}");
        scan(text);
        Intent next = started(a, D2DServiceDetailActivity.class);
        assertEquals("3", next.getStringExtra(D2DServiceDetailActivity.EXTRA_ID));
        assertEquals("4", next.getStringExtra(D2DServiceDetailActivity.EXTRA_LOCATION_ID));
        // The scanner reports success to its caller with the full scanned text and then finishes.
        assertEquals(QrCodeCaptureActivity.RESULT_CODE_SCAN_SUCCESS, shadowOf(a).getResultCode());
        assertEquals(text, shadowOf(a).getResultIntent().getStringExtra(QrCodeCaptureActivity.EXTRA_RESULT_SUCCESS_STRING));
        assertTrue(a.isFinishing());

        a = open();
        text = code("{\"type\":0,\"data_id\":\"77\",\"user_id\":\"9\"}");
        scan(text);
        assertEquals(text, started(a, AppWebViewActivity.class).getStringExtra("extra_url"));
        // A numeric type 0 opens the scanned url in the web view and stores the deal id as an int
        // and the user id as a string.
        assertEquals(77, ApkConstant.QR_REF_DEAL_ID);
        assertEquals("9", ApkConstant.QR_REF_UID);
        assertTrue(a.isFinishing());

        login("13800000001", "123456");
        open();
        scan(code("{\"type\":\"999\"}"));
        // When already logged in, a type 999 code only toasts.
        assertEquals("已经登录，无需注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badCodesToastAndDecodingGoesOn() throws Exception {
        open();
        scan("http://evil.example/index.php?json=e30%3D");
        // A url on a different host is rejected before its parameters are read.
        assertEquals("域名有误！", ShadowToast.getTextOfLatestToast());
        scan("http://o2o.shop.example/index.php?ctl=qr");
        // A url without the json parameter gets the format toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("二维码格式不正确！"));
        // Reset so the next check cannot pass on the toast left by this scan.
        ShadowToast.reset();
        // The same scanner keeps decoding, and a json value that is not valid Base64 gets the
        // format toast again.
        scan("http://o2o.shop.example/index.php?ctl=qr&json=@@@");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("二维码格式不正确！"));
        scan(code("{\"type\":\"\"}"));
        // An empty type decodes but is refused as a bad parameter.
        assertEquals("二维码参数不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void titleLeftArrowCloses() {
        QrCodeCaptureActivity a = open();
        ((ViewGroup) a.findViewById(R.id.title)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Static app helpers. The session id lives in the private preferences file named by PREFS, and
 * isLogin treats a missing id as logged out and opens LoginActivity. createIntentByType maps a
 * type code to a screen, jump2Wap builds a web page URL from its parameters and shows it, and
 * startXnChat hands goods data to the chat.
 */
package com.raltedex.o2o.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.o2o.BuildConfig;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.activity.QrCodeCaptureActivity;
import com.raltedex.o2o.activity.ServiceListActivity;
import com.raltedex.o2o.model.XiaoNengGoodsModel;

import org.xutils.x;

import stubs.chat.ChatStandIn;

public class AppRuntimeWorker {

    private static final String PREFS = "app_runtime";

    public static String getSessId() {
        return x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("sess_id", "");
    }

    public static void saveSessId(String sess_id) {
        // commit writes synchronously, so a getSessId call right after it sees the new id; its
        // boolean result is ignored.
        x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("sess_id", sess_id).commit();
    }

    /**
     * 是否登录，未登录则打开登录页
     */
    public static boolean isLogin(Activity activity) {
        if (!TextUtils.isEmpty(getSessId())) {
            return true;
        }
        // Returns false right after starting LoginActivity, and the login outcome is not passed
        // back to this caller.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /**
     * Intents are built on the application context and are not started here. Only type 14 uses
     * cate_id, and only the default case uses url.
     */
    public static Intent createIntentByType(int type, String url, String id, int cate_id) {
        Intent intent;
        switch (type) {
            case 14: // 14 = 上门服务分类列表 (the service-list icons of the stub data)
                intent = new Intent(x.app(), ServiceListActivity.class);
                intent.putExtra(ServiceListActivity.EXTRA_CATE_ID, cate_id);
                break;
            case 15: // 15 = 扫一扫 (the scanner icon of the stub data)
                intent = new Intent(x.app(), QrCodeCaptureActivity.class);
                break;
            default:
                intent = new Intent(x.app(), AppWebViewActivity.class);
                intent.putExtra("extra_url", url);
                break;
        }
        return intent;
    }

    public static void jump2Wap(Activity activity, String ctl, String act, String data_id) {
        // For example, ctl "a", an empty act and data_id "5" give index.php?ctl=a&data_id=5 on the
        // configured domain; parameters are appended as given.
        String url = "http://" + BuildConfig.SERVER_URL_DOMAIN + "/wap/index.php?ctl=" + ctl;
        if (!TextUtils.isEmpty(act)) {
            url += "&act=" + act;
        }
        if (!TextUtils.isEmpty(data_id)) {
            url += "&data_id=" + data_id;
        }
        Intent intent = new Intent(activity, AppWebViewActivity.class);
        intent.putExtra("extra_url", url);
        // The page opens with its title bar turned off.
        intent.putExtra("extra_is_show_title", false);
        activity.startActivity(intent);
    }

    public static void startXnChat(XiaoNengGoodsModel goods, Activity activity) {
        ChatStandIn.startChat(activity, goods.getSettingid(), goods);
    }
}

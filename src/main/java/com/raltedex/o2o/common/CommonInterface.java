/*
 * Client for the server API. Each public method names a controller and an action plus its
 * parameters and hands them to post(), which sends them as one URL-encoded form body to a single
 * endpoint, adding the session id when there is one. Each request runs on a new thread of its own.
 * The raw response text, or the error, is delivered to the given callback on the main thread.
 */
package com.raltedex.o2o.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raltedex.o2o.BuildConfig;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.BaseActModel;
import com.raltedex.o2o.model.CartRecommendListActModel;
import com.raltedex.o2o.model.CouponDetailActModel;
import com.raltedex.o2o.model.D2DServiceDetailModel;
import com.raltedex.o2o.model.D2DServiceModel;
import com.raltedex.o2o.model.EventSignupResultModel;
import com.raltedex.o2o.model.Init_indexActModel;
import com.raltedex.o2o.model.LoginInfoModel;
import com.raltedex.o2o.model.MessageCountActModel;
import com.raltedex.o2o.model.PayOrderActModel;
import com.raltedex.o2o.model.ServiceListActModel;
import com.raltedex.o2o.model.ServiceListStoreModel;
import com.raltedex.o2o.model.StoreDetailOldActModel;
import com.raltedex.o2o.model.StoreEventRegistrationModel;
import com.raltedex.o2o.model.StoreGoodsActModel;
import com.raltedex.o2o.model.UserCenterActModel;
import com.raltedex.o2o.model.child_deal.AddCartActModel;
import com.raltedex.o2o.model.child_deal.CollectModel;
import com.raltedex.o2o.model.child_deal.DealCommentModel;
import com.raltedex.o2o.model.child_deal.DealDetailActModel;
import com.raltedex.o2o.model.child_deal.DealSuggestModel;
import com.raltedex.o2o.work.AppRuntimeWorker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 所有接口请求：ctl/act + 参数 (+ sess_id) 以表单POST到服务端
 */
public class CommonInterface {

    private static String getServerUrl() {
        return System.getProperty("o2o.server_url", "http://" + BuildConfig.SERVER_URL_DOMAIN + "/mapi/index.php");
    }

    /**
     * params: name, value, name, value ...
     */
    private static void post(final AppRequestCallback<?> callback, String ctl, String act, String... params) {
        // The body is built on the caller's thread before the worker starts. An encoding failure
        // is rethrown there as a RuntimeException, and no request is sent.
        final StringBuilder sb = new StringBuilder();
        try {
            sb.append("ctl=").append(URLEncoder.encode(ctl, "UTF-8"));
            sb.append("&act=").append(URLEncoder.encode(act, "UTF-8"));
            // Parameters are read in name/value pairs, and a trailing name with no value is
            // ignored. A null value drops its whole pair, and names are appended without encoding.
            // For example, post(cb, "deal", "index", "data_id", "12") gives
            // ctl=deal&act=index&data_id=12.
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (params[i + 1] != null) {
                    sb.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
                }
            }
            // The session id comes last and only when non-empty, so a request without a session
            // carries no sess_id field.
            String sessId = AppRuntimeWorker.getSessId();
            if (!TextUtils.isEmpty(sessId)) {
                sb.append("&sess_id=").append(URLEncoder.encode(sessId, "UTF-8"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        final String url = getServerUrl();
        // The Handler is bound to the main looper, so the callback runs on the UI thread whichever
        // thread called post().
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                Throwable throwable = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    // Connecting and reading each give up after 10 seconds, and the resulting
                    // exception goes to the callback.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(sb.toString().getBytes("UTF-8"));
                    out.close();
                    // Any status other than 200, including other 2xx codes, becomes an
                    // IOException, so the callback gets an error instead of a body.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    // The whole response is buffered in 4096-byte reads before decoding, so a
                    // UTF-8 character split across two reads is still decoded whole.
                    while ((n = in.read(buf)) > 0) {
                        bytes.write(buf, 0, n);
                    }
                    in.close();
                    conn.disconnect();
                    result = bytes.toString("UTF-8");
                } catch (Throwable e) {
                    throwable = e;
                }
                // result is assigned only as the last step of the try, so exactly one of r and t
                // is non-null when the callback runs.
                final String r = result;
                final Throwable t = throwable;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(r, t);
                    }
                });
            }
        }).start();
    }

    public static void requestInit(AppRequestCallback<Init_indexActModel> callback) {
        post(callback, "init", "index");
    }

    public static void requestLoginInfo(AppRequestCallback<LoginInfoModel> callback) {
        post(callback, "user", "login_info");
    }

    public static void requestLogin(String mobile, String pwd, AppRequestCallback<BaseActModel> callback) {
        // Mobile and password travel as form fields in the POST body, along with sess_id if one
        // exists.
        post(callback, "user", "dologin", "mobile", mobile, "pwd", pwd);
    }

    public static void requestUserCenterWapIndex(AppRequestCallback<UserCenterActModel> callback) {
        post(callback, "uc_center", "wap_index");
    }

    public static void requestGoodsDetail(String id, AppRequestCallback<DealDetailActModel> callback) {
        post(callback, "deal", "index", "data_id", id);
    }

    public static void requestSuggest(String id, AppRequestCallback<DealSuggestModel> callback) {
        post(callback, "deal", "suggest", "data_id", id);
    }

    public static void requestDealComments(String id, AppRequestCallback<DealCommentModel> callback) {
        post(callback, "deal", "comments", "data_id", id);
    }

    /**
     * act: add_collect / del_collect
     */
    public static void requestCollect(String id, String act, AppRequestCallback<CollectModel> callback) {
        // act is used directly as the action name.
        post(callback, "deal", act, "data_id", id);
    }

    public static void requestAddCart(String id, int number, AppRequestCallback<AddCartActModel> callback) {
        // number is sent as decimal text, so 2 becomes "2".
        post(callback, "cart", "addcart", "data_id", id, "number", String.valueOf(number));
    }

    public static void requestCartRecommend(AppRequestCallback<CartRecommendListActModel> callback) {
        post(callback, "cart", "recommend");
    }

    public static void requestStoreGoods(String location_id, AppRequestCallback<StoreGoodsActModel> callback) {
        post(callback, "store", "goods", "location_id", location_id);
    }

    public static void requestStoreServices(String location_id, AppRequestCallback<ServiceListStoreModel> callback) {
        post(callback, "store", "services", "location_id", location_id);
    }

    public static void requestUnreadMessage(AppRequestCallback<MessageCountActModel> callback) {
        post(callback, "uc_msg", "count");
    }

    public static void requestD2DServiceIndex(AppRequestCallback<D2DServiceModel> callback) {
        post(callback, "d2d_service", "index");
    }

    public static void requestServiceList(int cate_id, AppRequestCallback<ServiceListActModel> callback) {
        // cate_id is likewise sent as decimal text, so 5 becomes "5".
        post(callback, "d2d_service", "list", "cate_id", String.valueOf(cate_id));
    }

    public static void requestServiceDetail(String id, String location_id, AppRequestCallback<D2DServiceDetailModel> callback) {
        // A null location_id is left out of the body by post().
        post(callback, "d2d_service", "detail", "data_id", id, "location_id", location_id);
    }

    public static void requestEventInfo(String id, AppRequestCallback<StoreEventRegistrationModel> callback) {
        post(callback, "event", "info", "data_id", id);
    }

    /**
     * resultMap (field id -> value) goes as one JSON object in "result".
     */
    public static void requestEventSignupResult(String id, String field_ids, Map<String, String> resultMap, AppRequestCallback<EventSignupResultModel> callback) {
        // field_ids goes through unchanged, while the map is serialised by fastjson into the
        // single result field.
        post(callback, "event", "signup", "data_id", id, "field_ids", field_ids, "result", JSON.toJSONString(resultMap));
    }

    public static void requestCouponDetail(String id, AppRequestCallback<CouponDetailActModel> callback) {
        post(callback, "youhui", "detail", "data_id", id);
    }

    public static void requestReceiveCoupon(String id, AppRequestCallback<BaseActModel> callback) {
        post(callback, "youhui", "receive", "data_id", id);
    }

    public static void requestStoreOldDetail(String id, AppRequestCallback<StoreDetailOldActModel> callback) {
        post(callback, "store", "detail", "data_id", id);
    }

    public static void requestOrderDetail(String order_id, AppRequestCallback<PayOrderActModel> callback) {
        // This request sends order_id under its own name rather than as data_id.
        post(callback, "order", "detail", "order_id", order_id);
    }
}

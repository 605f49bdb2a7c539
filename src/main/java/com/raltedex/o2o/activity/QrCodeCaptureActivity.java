/*
 * Turns a camera-decoded QR code into an in-app action. The scanning base class passes each
 * decoded result to onSuccessScanning. The text must be an http URL on the expected domain
 * carrying a json= parameter, whose value is URL-decoded, Base64-decoded and parsed into a
 * QrCodeModel. Depending on the model's type and ids, the screen opens a pay dialog, the login
 * screen, a detail screen or an intent built by AppRuntimeWorker, and writes some ids into static
 * ApkConstant fields. A rejected code shows a toast and restarts the preview through resetScan; a
 * handled one returns RESULT_CODE_SCAN_SUCCESS with the raw text and may close the screen.
 */
package com.raltedex.o2o.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.library.common.SDActivityManager;
import com.raltedex.library.title.SDTitleItem;
import com.raltedex.library.title.SDTitleSimple;
import com.raltedex.library.utils.LogUtil;
import com.raltedex.library.utils.SDActivityUtil;
import com.raltedex.library.utils.SDBase64;
import com.raltedex.library.utils.SDJsonUtil;
import com.raltedex.library.utils.SDToast;
import com.raltedex.o2o.R;
import com.raltedex.o2o.constant.ApkConstant;
import com.raltedex.o2o.dialog.PayDialog;
import com.raltedex.o2o.model.QrCodeModel;
import com.raltedex.o2o.work.AppRuntimeWorker;
import com.raltedex.zxing.CaptureActivity;
import com.raltedex.zxing.CaptureActivityHandler;
import com.google.zxing.Result;

import java.net.URLDecoder;

public class QrCodeCaptureActivity extends CaptureActivity implements SDTitleSimple.SDTitleSimpleListener
{

    /**
     * Intent extra read by initIntentData: 1, which is also the default when the extra is absent,
     * makes handleResult finish the screen; any other value keeps it open.
     */
    public static final String EXTRA_IS_FINISH_ACTIVITY = "extra_is_finish_activity";
    /**
     * Result extra that carries the raw scanned text; handleResult returns it together with result
     * code 10.
     */
    public static final String EXTRA_RESULT_SUCCESS_STRING = "extra_result_success_string";
    public static final int RESULT_CODE_SCAN_SUCCESS = 10;

    /**
     * Filled lazily in resetScan from getHandler() and then reused; it stays null until the first
     * rejected scan.
     */
    private CaptureActivityHandler handler;

    /**
     * 由外层启动的标记，及返回时需要重定向
     */
    private boolean mIsStartByAdvs = false;

    /**
     * 标志，默认为1：finish掉; 0:不要Finish，注意这里本页面只能用于startActivityForResult
     */
    private int mFinishActivityWhenScanFinish = 1;

    protected SDTitleSimple title;

    /**
     * Raw text of the last scan, kept so the catch block in onSuccessScanning can append it to the
     * error toast.
     */
    private String json;

    /**
     * Registers with SDActivityManager before anything else, reads the finish flag from the
     * intent, then inflates the title bar layout and routes its clicks to this class.
     */
    @Override
    protected void init()
    {
        SDActivityManager.getInstance().onCreate(this);
        initIntentData();
        setLayoutId(R.layout.include_title_simple);
        title = findViewById(R.id.title);
        title.setLeftImageLeft(R.drawable.ic_arrow_left_grey);
        title.setmListener(this);
    }

    private void initIntentData()
    {
        mFinishActivityWhenScanFinish = getIntent().getIntExtra(EXTRA_IS_FINISH_ACTIVITY, 1);
    }

    @Override
    protected void onSuccessScanning(Result result)
    {
        try
        {
            String sb = result.getText();
            json = sb;
            LogUtil.i("QRCode：" + sb);
            if (!equalsDomain(sb))
            {
                resetScan("域名有误！");
            } else
            {
                //取得json=后面的值
                String[] strings = sb.split("json=");
                String url = strings[1];
                String urlDecoded = toURLDecoded(url);
                //解码
                String decoded = SDBase64.decodeToString(urlDecoded);
                final QrCodeModel qrCodeModel = SDJsonUtil.json2Object(decoded, QrCodeModel.class);
                String typeStr = qrCodeModel.getType();
                // An empty type means a settlement code, and only the order id is used. When the
                // user is not logged in, this branch does nothing further.
                if (TextUtils.isEmpty(typeStr))
                {
                    //说明为结算
                    if (!TextUtils.isEmpty(qrCodeModel.getOrder_id()))
                    {
                        //是否登录
                        if (AppRuntimeWorker.isLogin(this))
                        {
                            //弹出结算对话框
                            if (payDialog == null)
                            {
                                payDialog = new PayDialog(this);
                            }
                            payDialog.setData(qrCodeModel.getOrder_id());
                            payDialog.showBottom(true);
                        }

                    } else
                    {
                        resetScan("二维码参数不正确");
                    }
                } else
                {
                    // A non-numeric type throws NumberFormatException, which reaches the outer
                    // catch.
                    int type = Integer.parseInt(typeStr);
                    if (type != 802)
                    {
                        String id = qrCodeModel.getData_id();
                        // Stays 0 when data_id is null or not a number, and in those cases
                        // QR_REF_DEAL_ID keeps its previous value.
                        int dataId = 0;
                        if (id != null)
                        {
                            try
                            {
                                dataId = Integer.parseInt(id);
                                ApkConstant.QR_REF_DEAL_ID = dataId;
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        // Written to the static field for every numeric type other than 802, even
                        // when the user id is null.
                        ApkConstant.QR_REF_UID = qrCodeModel.getUser_id();
                        // Type 999 opens login only for a logged-out user, saving the model's r
                        // value first; a logged-in user just gets a toast.
                        if (type == 999)
                        {
                            //登录
                            if (!AppRuntimeWorker.isLogin(this))
                            {
                                ApkConstant.QR_LOGIN_TAG_R = qrCodeModel.getR();
                                SDActivityUtil.startActivity(this, new Intent(this, LoginActivity.class));
                            } else
                            {
                                SDToast.showToast("已经登录，无需注册");
                            }
                        } else
                        {
                            // Every other type goes to whatever intent AppRuntimeWorker builds
                            // from the type, the full scanned text, and both the string and int
                            // forms of the id.
                            Intent intentWap = AppRuntimeWorker.createIntentByType(type, sb, id, dataId);
                            SDActivityUtil.startActivity(this, intentWap);

                        }
                        // Reached for every type in this branch, including the toast-only case of
                        // 999, so the result is returned and the screen may finish.
                        handleResult(result);
                    } else
                    {
                        // Type 802 skips the static writes and passes the raw data_id and
                        // location_id strings straight to the detail screen.
                        D2DServiceDetailActivity.start(qrCodeModel.getData_id(), qrCodeModel.getLocation_id(), this);
                        handleResult(result);
                    }
                }
            }
        } catch (Exception e)
        {
            resetScan("二维码格式不正确！" + json);
            e.printStackTrace();
        }
    }

    /**
     * Shows why the code was rejected, then asks the capture handler to restart preview and
     * decoding so the user can scan again on the same screen. If getHandler() still returns null,
     * only the toast appears.
     */
    private void resetScan(String msg)
    {
        SDToast.showToast(msg);
        if (handler == null)
        {
            handler = (CaptureActivityHandler) getHandler();
        }
        if (handler != null)
        {
            handler.restartPreviewAndDecode();
        }
    }

    /**
     * Returns the raw text with code 10 to the caller of startActivityForResult. The screen closes
     * only when the intent flag is 1.
     */
    private void handleResult(Result result)
    {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_SUCCESS_STRING, result.getText());
        setResult(RESULT_CODE_SCAN_SUCCESS, intent);
        if (mFinishActivityWhenScanFinish == 1)
        {
            finish();
        }
    }

    /**
     * Returns an empty string for null or empty input, or when decoding fails, for example on a
     * malformed % escape. Otherwise it returns the %-decoded value: abc%3D%3D becomes abc==. The
     * bytes are first re-read as UTF-8 from the platform default encoding.
     */
    public static String toURLDecoded(String value)
    {
        String target = "";
        if (value == null || value.equals(""))
        {
            LogUtil.i("toURLDecoded error:" + value);
            return target;
        }
        try
        {
            target = URLDecoder.decode(new String(value.getBytes(), "UTF-8"),
                    "UTF-8");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return target;
    }

    private void setRValue(String string)
    {
        int index_r = string.indexOf("r=") + 2;
        int index_json = string.indexOf("&json");
        string = string.substring(index_r, index_json);
    }

    public static boolean equalsDomain(String sb)
    {
        boolean result = false;
        String split[] = sb.split("http://");
        String url = split[1];
        String url_main_domain = "o2o.shop.example";
        String requestUrl;
        // Applies only when the domain string contains a path. It cuts at /index.php, strips any
        // /wap or /map suffix the domain itself lacks, and then compares.
        if (url_main_domain.contains("/"))
        {
            String[] strings = url.split("/index.php");
            requestUrl = strings[0];
            if (requestUrl.contains("/wap"))
            {
                if (!url_main_domain.contains("/wap"))
                {
                    String[] split1 = requestUrl.split("/wap");
                    requestUrl = split1[0];
                }
            }
            if (requestUrl.contains("/map"))
            {
                if (!url_main_domain.contains("/map"))
                {
                    String[] split1 = requestUrl.split("/map");
                    requestUrl = split1[0];
                }
            }
            result = url_main_domain.equals(requestUrl);
        } else
        {
            int index = url.indexOf("/");
            requestUrl = url.substring(0, index);
            result = url_main_domain.equals(requestUrl);
        }
        return result;
    }


    /**
     * Created on the first settlement scan while logged in, then reused.
     */
    private PayDialog payDialog;

    /**
     * The title's back arrow closes the screen through the overridden finish below.
     */
    @Override
    public void onCLickLeft_SDTitleSimple(SDTitleItem v)
    {
        finish();
    }


    @Override
    public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
    {

    }

    /**
     * When mIsStartByAdvs is true, MainActivity is started before this screen closes; otherwise it
     * just closes.
     */
    @Override
    public void finish()
    {
        if (mIsStartByAdvs)
        {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

    @Override
    public void onCLickMiddle_SDTitleSimple(SDTitleItem v)
    {

    }
}

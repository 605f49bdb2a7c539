/*
 * A dialog that shows a QR code. It either loads a remote image into the image view with Glide, or
 * encodes the given text into a black-on-transparent QR bitmap with ZXing. init sets 310dp
 * content, injects views with xUtils, wires the close area to dismiss, and builds a bounce
 * animation for the close icon. showCenter starts that animation. The constructors call setImage
 * using the image view's layout height as the square size, so the views must already be injected
 * when super(activity) returns.
 */
package com.raltedex.o2o.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDAnimationUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.utils.GlideUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//二维码分享
public class ShowShareQrcodeDialog extends SDDialogCustom {
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.iv_qrcode)
    public ImageView iv_qrcode; //二维码
    @ViewInject(R.id.iv_dismiss)
    public ImageView iv_dismiss; //关闭图标
    @ViewInject(R.id.tv_content)
    public TextView tv_content; //文本描述内容
    @ViewInject(R.id.rl_dismiss)
    private RelativeLayout rl_dismiss; //关闭区域

    @ViewInject(R.id.tv_dot_line)
    public TextView tv_dot_line; //虚线

    private float initY;
    private ObjectAnimator animator;
    private String mStrUrl;

    /**
     * Treats the string as text to encode, never as an image URL.
     */
    public ShowShareQrcodeDialog(Activity activity, String strImgUrl) {
        super(activity);
        mStrUrl = strImgUrl;
        // The image view's layout height is used as both the width and the height of the generated
        // code.
        int width = iv_qrcode.getLayoutParams().height;
        setImage(mStrUrl, width, false);

    }

    /**
     * When isImgUrl is true, the string is loaded as an image address instead of being encoded.
     */
    public ShowShareQrcodeDialog(Activity activity, String strImgUrl, boolean isImgUrl) {
        super(activity);
        mStrUrl = strImgUrl;
        int width = iv_qrcode.getLayoutParams().height;
        setImage(mStrUrl, width, isImgUrl);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
    @Override
    protected void init() {
        super.init();
        this.setDismissAfterClick(false);
        this.setContentView(R.layout.dialog_show_shareqrcode,
                new ViewGroup.LayoutParams(SDViewUtil.dp2px(310), ViewGroup.LayoutParams.WRAP_CONTENT));
        x.view().inject(this, this.getContentView());
        this.setCanceledOnTouchOutside(true);
        rl_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The icon's starting offset is the baseline the animation keeps returning to.
        initY = iv_dismiss.getTranslationY();
        // The values alternate between offsets above initY and initY itself, shrinking 200, 150,
        // 100, 50, which gives a decaying bounce over 1500 ms.
        animator = SDAnimationUtil.translationY(iv_dismiss, initY - 200, initY, initY - 150, initY,
                initY - 100, initY, initY - 50, initY);
        animator.setDuration(1500);
    }

    @Override
    public void showCenter() {
        super.showCenter();
        if (animator != null) {
            // The bounce restarts each time the dialog is shown centered.
            animator.start();
        }
    }

    /**
     * @param strImgUrl 二维码内容，或二维码图片的url
     * @param width     二维码的宽高
     */
    public void setImage(String strImgUrl, int width, boolean isImgUrl) {

        // A WriterException from encoding is only printed, and the image view keeps whatever it
        // showed before.
        try {
            if (isImgUrl) {
                GlideUtil.load(strImgUrl).into(iv_qrcode);
            } else {
                // Null is turned into "", for which createQRCode returns null, so the default
                // picture is shown instead.
                Bitmap bitmap = createQRCode(strImgUrl == null ? "" : strImgUrl, width);
                if (bitmap != null) {
                    iv_qrcode.setImageBitmap(bitmap);
                } else {
                    SDViewBinder.setImageViewResource(iv_qrcode, R.drawable.ic_o2o_default_pic, false);
                }
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }

    }

    public Bitmap createQRCode(String string, int width) throws WriterException {
        Bitmap bitmap = null;
        // Empty or null input skips encoding and returns null.
        if (!TextUtils.isEmpty(string) && !string.equals("")) {
            Hashtable<EncodeHintType, String> hts = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text encode correctly.
            hts.put(EncodeHintType.CHARACTER_SET, "utf-8");


            BitMatrix matrix = new MultiFormatWriter().encode(string,
                    BarcodeFormat.QR_CODE, width, width, hts);
            // The actual matrix size is read back rather than reusing the requested width.
            int width2 = matrix.getWidth();
            int height = matrix.getHeight();
            // The array starts as all 0, which is fully transparent in ARGB, so only dark modules
            // are painted. For example, with width2 300 the module at x 5, y 2 is stored at
            // 2*300+5 = 605.
            int[] pixels = new int[width2 * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width2; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width2 + x] = Color.BLACK;
                    }

                }
            }

            // ARGB_8888 keeps the alpha channel, so unpainted pixels stay transparent.
            bitmap = Bitmap.createBitmap(width2, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height);
        }
        return bitmap;
    }
}

/*
 * A full-screen, bottom-anchored dialog that shows HTML in a web view and closes when the done
 * button is tapped. Callers build it, which binds the views in init, and then pass markup through
 * setHtml.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.webview.CustomWebView;
import com.raltedex.o2o.R;

import org.xutils.x;

public class NotificationDialog extends SDDialogCustom {

    @BindView(R.id.web_view)
    CustomWebView webView;
    @BindView(R.id.btn_done)
    Button btnDone;

    private String html;

    public NotificationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();
        this.setDismissAfterClick(false);
        this.setContentView(R.layout.dialog_notification);
        // Full-screen sizing is applied before gravity, so the window fills the width and sits at
        // the bottom.
        setFullScreen();
        setGrativity(Gravity.BOTTOM);
        x.view().inject(this, this.getContentView());
        this.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    public void setHtml(String html) {

        // Null or empty markup is ignored, so both the stored field and the current web view
        // content stay as they were.
        if(!TextUtils.isEmpty(html))
        {
            this.html=html;
            webView.loadData(html);
        }
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        dismiss();
    }
}

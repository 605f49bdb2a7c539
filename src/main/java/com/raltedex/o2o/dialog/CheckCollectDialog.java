/*
 * A confirmation dialog with two choices: remove a collected item or keep it. Both choices close
 * the dialog. The remove choice first calls the listener registered through setDelCollectListener,
 * if one is set. init lays out the content at 350dp wide and binds the two text views with both
 * xUtils injection and ButterKnife.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;

import org.xutils.x;

public class CheckCollectDialog extends SDDialogCustom {

    @BindView(R.id.tv_un_collect)
    TextView tvUnCollect;
    @BindView(R.id.tv_keep_collect)
    TextView tvKeepCollect;
    private IDelCollectListener mDelCollectListener;

    public CheckCollectDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();
        // Clicks do not close the dialog on their own; each handled branch of onViewClicked calls
        // dismiss() itself.
        this.setDismissAfterClick(false);
        // The 350dp width is converted to pixels; the height wraps the content.
        this.setContentView(R.layout.dialog_check_collect, new ViewGroup.LayoutParams(SDViewUtil.dp2px(350), ViewGroup.LayoutParams.WRAP_CONTENT));
        x.view().inject(this, this.getContentView());
        this.setCanceledOnTouchOutside(true);
        // Binding must come after setContentView, because required views are looked up in the
        // dialog's window and a missing one throws.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_un_collect, R.id.tv_keep_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_un_collect:
                // The listener is optional; without one, the remove choice only closes the dialog.
                if (mDelCollectListener != null) {
                    mDelCollectListener.onDelCollectListener(view);
                }
                dismiss();
                break;
            case R.id.tv_keep_collect: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes the remove choice just dismiss.
     */
    public void setDelCollectListener(IDelCollectListener delCollectListener) {
        this.mDelCollectListener = delCollectListener;
    }

    public interface IDelCollectListener {
        /**
         * Receives the tapped remove view before the dialog is dismissed.
         */
        void onDelCollectListener(View v);
    }
}

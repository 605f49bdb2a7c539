/*
 * Drop-down from the title bar with message, collect, share and refresh entries. Message and
 * refresh close the dialog and then open the message centre or call the refresh listener. Collect
 * and share go to the collect listener and leave the dialog open. requestData() fetches the unread
 * count, and showIvColoect and showIvShare make the collect and share entries visible. Both
 * listeners must be set before their entries are tapped, because the click handler calls them
 * directly.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.MessageCenterActivity;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.MessageCountActModel;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 标题栏"更多"：消息、收藏、分享、刷新
 */
public class MoreTitleDialog extends SDDialogCustom {

    @ViewInject(R.id.ll_message)
    private LinearLayout ll_message;
    @ViewInject(R.id.tv_message_count)
    private TextView tv_message_count;
    @ViewInject(R.id.ll_collect)
    private LinearLayout ll_collect;
    @ViewInject(R.id.iv_collect)
    private ImageView iv_collect;
    @ViewInject(R.id.tv_collect_count)
    private TextView tv_collect_count;
    @ViewInject(R.id.ll_share)
    private LinearLayout ll_share;
    @ViewInject(R.id.ll_refresh)
    private LinearLayout ll_refresh;

    private Activity activity;
    private IMoreTitleRefreshListener refreshListener;
    private IMoreTitleCollectListener collectListener;

    public MoreTitleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void init() {
        super.init();
        // Closing is left to the click cases below, which call dismiss() themselves where needed.
        setDismissAfterClick(false);
        setContentView(R.layout.dialog_more_title);
        // Injection follows setContentView because the @ViewInject fields are looked up in the
        // content view.
        x.view().inject(this, getContentView());
        setCanceledOnTouchOutside(true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four entries and chooses by view id; any other id does
                // nothing.
                switch (v.getId()) {
                    case R.id.ll_message:
                        dismiss();
                        activity.startActivity(new Intent(activity, MessageCenterActivity.class));
                        break;
                    case R.id.ll_collect:
                        // Collect and share do not dismiss, so the dialog stays up after these
                        // taps.
                        collectListener.onClickCollect();
                        break;
                    case R.id.ll_share:
                        collectListener.onClickShare();
                        break;
                    case R.id.ll_refresh:
                        dismiss();
                        refreshListener.refresh();
                        break;
                }
            }
        };
        ll_message.setOnClickListener(listener);
        ll_collect.setOnClickListener(listener);
        ll_share.setOnClickListener(listener);
        ll_refresh.setOnClickListener(listener);
    }

    /**
     * 未读消息数
     */
    public void requestData() {
        CommonInterface.requestUnreadMessage(new AppRequestCallback<MessageCountActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // The badge appears only for a successful response with a count above zero. A
                // failed response or a count of 0 hides it, and a count of 3 shows "3".
                if (actModel.isOk() && actModel.getCount() > 0) {
                    SDViewUtil.show(tv_message_count);
                    SDViewBinder.setTextView(tv_message_count, String.valueOf(actModel.getCount()));
                } else {
                    SDViewUtil.hide(tv_message_count);
                }
            }
        });
    }

    /**
     * count is shown as given, and isCollect picks ic_collect over ic_un_collect.
     */
    public void showIvColoect(boolean isCollect, String count) {
        SDViewUtil.show(ll_collect);
        iv_collect.setImageResource(isCollect ? R.drawable.ic_collect : R.drawable.ic_un_collect);
        SDViewBinder.setTextView(tv_collect_count, count);
    }

    public void showIvShare() {
        SDViewUtil.show(ll_share);
    }

    public void setCollectListener(IMoreTitleCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setIMoreTitleRefreshListener(IMoreTitleRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Called from the refresh entry after the dialog has closed.
     */
    public interface IMoreTitleRefreshListener {
        void refresh();
    }

    /**
     * Both methods are called with the dialog still open.
     */
    public interface IMoreTitleCollectListener {
        void onClickCollect();

        void onClickShare();
    }
}

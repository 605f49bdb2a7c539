/*
 * Shows the deal's comments as a one-column grid. The list arrives through EInitComment, possibly
 * before the view exists. The handler stores it and updates the adapter only if init has built it,
 * while init seeds the adapter with whatever list is already stored. CommentAdapter binds user
 * name, time and content for each row.
 */
package com.raltedex.o2o.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.event.EInitComment;
import com.raltedex.o2o.model.child_deal.DealCommentModel;
import com.sunday.eventbus.SDEventManager;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.List;

/**
 * 商品详情第二页：评价
 */
public class DealCommentFragment extends BaseFragment {

    @ViewInject(R.id.grid_comment)
    private SDGridLinearLayout grid_comment;

    /**
     * Latest list from EInitComment; it stays null until that event arrives.
     */
    private List<DealCommentModel.CommentBean> listComment;
    private CommentAdapter adapter;

    public DealCommentFragment() {
        // Created when the pager lays out, possibly after EInitComment was posted.
        SDEventManager.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must happen here, before onViewCreated calls init, which uses grid_comment.
        x.view().inject(this, rootView);
        return rootView;
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.frag_deal_comment;
    }

    @Override
    protected void init() {
        super.init();
        // Seeding with the stored list keeps a comment event that came before the view from being
        // lost.
        adapter = new CommentAdapter(listComment, getActivity());
        grid_comment.setColNumber(1);
        grid_comment.setAdapter(adapter);
    }

    public void onEventMainThread(EInitComment event) {
        // Stored first so that init picks it up when the adapter is still null.
        listComment = event.getModel().getComment_list();
        if (adapter != null) {
            adapter.updateData(listComment);
        }
    }

    /**
     * Every position uses item_deal_comment, so all rows share one layout.
     */
    static class CommentAdapter extends SDSimpleAdapter<DealCommentModel.CommentBean> {

        CommentAdapter(List<DealCommentModel.CommentBean> listModel, Activity activity) {
            super(listModel, activity);
        }

        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent) {
            return R.layout.item_deal_comment;
        }

        @Override
        public void bindData(int position, View convertView, ViewGroup parent, DealCommentModel.CommentBean model) {
            SDViewBinder.setTextView((TextView) get(R.id.tv_user_name, convertView), model.getUser_name());
            SDViewBinder.setTextView((TextView) get(R.id.tv_create_time, convertView), model.getCreate_time());
            SDViewBinder.setTextView((TextView) get(R.id.tv_content, convertView), model.getContent());
        }
    }
}

/*
 * Builds the home-service page. init creates a header view, puts it into the scroll view and
 * starts a request for the page data. On success, the header gets the ads, category icons and HTML
 * blocks. Each service item of every group then becomes a row in the header's suggest container,
 * and tapping a row opens the detail screen for that item's id and location.
 */
package com.raltedex.o2o.fragment;

import android.view.View;
import android.widget.ScrollView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.D2DServiceDetailActivity;
import com.raltedex.o2o.appview.D2DServiceItemView;
import com.raltedex.o2o.appview.D2dServiceHeaderView;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.D2DServiceModel;

/**
 * 上门服务首页：headerview + 服务列表
 */
public class D2DServiceFragment extends BaseFragment {
    /**
     * Created in init before the request starts, so the callback always finds it set.
     */
    private D2dServiceHeaderView headerView;

    @Override
    protected int onCreateContentView() {
        return R.layout.frag_d2d_service;
    }

    @Override
    protected void init() {
        // A ScrollView takes one direct child, so sv_content must be empty in the layout for the
        // header to be added to it.
        headerView = new D2dServiceHeaderView(getActivity());
        ((ScrollView) getView().findViewById(R.id.sv_content)).addView(headerView);
        requestData();
    }

    private void requestData() {
        CommonInterface.requestD2DServiceIndex(new AppRequestCallback<D2DServiceModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // isAdded skips binding when the page has been detached before the response
                // arrives; a status other than 1 leaves the header unchanged.
                if (actModel.isOk() && isAdded()) {
                    headerView.setData(actModel.getAdvs(), actModel.getIndexs(), actModel.getHtml3(), actModel.getHtml4(),
                            actModel.getHtml5(), actModel.getHtml6(), actModel.getHtml_xzt());
                    bindServiceList(actModel);
                }
            }
        });
    }

    private void bindServiceList(D2DServiceModel model) {
        // Clearing first stops repeated loads from stacking duplicate rows; with a null
        // service_list the container stays empty.
        headerView.ll_suggest_header.removeAllViews();
        if (model.getService_list() == null) {
            return;
        }
        for (D2DServiceModel.ServiceListBean bean : model.getService_list()) {
            // Groups are flattened in order: groups of 3 and 2 items give 5 rows.
            for (final D2DServiceModel.ServiceListBean.ListBeanX item : bean.getList()) {
                D2DServiceItemView itemView = new D2DServiceItemView(getActivity());
                itemView.setData(item);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final so each listener captures its own row, and each row opens
                        // its own id and location.
                        D2DServiceDetailActivity.start(item.getId(), item.getLocation_id(), getActivity());
                    }
                });
                headerView.ll_suggest_header.addView(itemView);
            }
        }
    }
}

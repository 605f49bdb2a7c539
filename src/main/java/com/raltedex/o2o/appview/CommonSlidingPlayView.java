/*
 * Shows a rotating banner of advertisement items. setData stores the list and hides the whole view
 * when the list is null or empty. Otherwise it installs a new CommonPagerAdapter in the sliding
 * play view, starts auto-play and sends taps to clickToWebView. That method builds an intent
 * through AppRuntimeWorker from the item's type, URL and category id, and onDestroy stops
 * playback.
 */
package com.raltedex.o2o.appview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.library.customview.SDSlidingPlayView;
import com.raltedex.library.utils.SDActivityUtil;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.library.view.SDAppView;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.CommonPagerAdapter;
import com.raltedex.o2o.model.ParentModel;
import com.raltedex.o2o.work.AppRuntimeWorker;

import java.util.List;

/**
 * 通用布局，里面暂包含一个ViewPage
 */
public class CommonSlidingPlayView extends SDAppView {

    private SDSlidingPlayView spv_content_pre;
    private CommonPagerAdapter adapter;
    private List<ParentModel.BaseAdvsBean> listModel;

    public CommonSlidingPlayView(Context context) {
        super(context);
        init();
    }

    public CommonSlidingPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 对外接口
     */
    public void setData(List<ParentModel.BaseAdvsBean> listModel) {
        // Each call rebinds from scratch, so a new list replaces the old content instead of adding
        // to it.
        this.listModel = listModel;
        bindData();
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.view_o2o_sliding_play);
        initView();
    }

    private void initView() {
        spv_content_pre = find(R.id.spv_content);
    }

    /**
     * 数据绑定
     */
    private void bindData() {
        // Null or empty data hides this entire view, not just the pager inside it.
        if (isShowView(listModel)) {
            show();
            initData();
        } else {
            hide();
        }
    }

    /**
     * 判断当前View是否显示
     */
    private boolean isShowView(List<ParentModel.BaseAdvsBean> listModel) {
        return listModel != null && listModel.size() != 0;
    }

    private void initData() {
        spv_content_pre.setNormalImageResId(R.drawable.ic_page_normal);
        spv_content_pre.setSelectedImageResId(R.drawable.ic_page_select);
        // A new adapter is created on every bind, replacing the previous one.
        adapter = new CommonPagerAdapter(listModel, getActivity());
        spv_content_pre.setAdapter(adapter);
        setListLiveBannerModel(listModel);
        adapter.setItemClicklistener(new SDAdapter.ItemClickListener<ParentModel.BaseAdvsBean>() {
            @Override
            public void onClick(int position, ParentModel.BaseAdvsBean item, View view) {
                clickToWebView(item);
            }
        });
    }


    private void clickToWebView(ParentModel.BaseAdvsBean item) {
        ParentModel.BaseAdvsBean.DataBean data = item.getData();
        // When the item has no data, or no category id, the defaults are an empty URL and cate_id
        // 0.
        String url = "";
        int cate_id = 0;
        if (data != null) {
            url = data.getUrl();
            String strCate_id = data.getCate_id();
            if (!TextUtils.isEmpty(strCate_id)) {
                cate_id = Integer.parseInt(strCate_id);
            }
        }

        Intent intent = null;
        String strType = item.getType();
        // A missing type defaults to 1, which takes the non-zero branch below.
        int type = 1;
        if (!TextUtils.isEmpty(strType)) {
            type = Integer.parseInt(strType);
        }
        // Type 0 opens the item's own URL. An empty URL only triggers the toast; the intent is
        // still built and started.
        if (type == 0) {
            if (TextUtils.isEmpty(url)) {
                SDToast.showToast("url为空");
            }
            intent = AppRuntimeWorker.createIntentByType(type, url, "", cate_id);
            SDActivityUtil.startActivity(getActivity(), intent);
        } else {
            // Every other type builds a wap page address from the item's ctl and cate_id. For
            // example, ctl "goods" with cate_id 7 ends in "ctl=goods&data_id=7".
            intent = AppRuntimeWorker.createIntentByType(type, "http://mall.example/wap/index.php?ctl=" + item.getCtl() + "&data_id=" + cate_id, "", cate_id);
            SDActivityUtil.startActivity(getActivity(), intent);
        }

    }

    /**
     * 滑动轮播图
     */
    private void setListLiveBannerModel(List<ParentModel.BaseAdvsBean> listModel) {
        adapter.updateData(listModel);
        // Auto-play advances every 5000 ms and runs only when the adapter holds data. Otherwise
        // the pager is hidden.
        if (!adapter.getData().isEmpty()) {
            SDViewUtil.show(spv_content_pre);
            spv_content_pre.startPlay(5000);
        } else {
            SDViewUtil.hide(spv_content_pre);
        }
    }

    @Override
    public void onDestroy() {
        // The play timer is stopped before the base teardown runs.
        spv_content_pre.stopPlay();
        super.onDestroy();
    }
}

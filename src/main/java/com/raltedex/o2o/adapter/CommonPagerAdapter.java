/*
 * A pager adapter for a banner of ad images. Each page is one ImageView, inflated on demand,
 * loaded through GlideUtil, and removed again in destroyItem. Because the page view itself is
 * returned as the key object, isViewFromObject compares by identity. Taps go to the listener set
 * through setItemClicklistener, along with the page position and its ad.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.o2o.R;
import com.raltedex.o2o.model.ParentModel;
import com.raltedex.o2o.utils.GlideUtil;

import java.util.List;

/**
 * 轮播广告页
 */
public class CommonPagerAdapter extends PagerAdapter {
    /**
     * getCount reads this list's size, so it must hold a list before the pager first asks for the
     * count.
     */
    private List<ParentModel.BaseAdvsBean> listModel;
    private Activity activity;
    private SDAdapter.ItemClickListener<ParentModel.BaseAdvsBean> itemClickListener;

    public CommonPagerAdapter(List<ParentModel.BaseAdvsBean> listModel, Activity activity) {
        this.listModel = listModel;
        this.activity = activity;
    }

    public void setItemClicklistener(SDAdapter.ItemClickListener<ParentModel.BaseAdvsBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps in the new list reference and tells the pager to refresh its pages.
     */
    public void updateData(List<ParentModel.BaseAdvsBean> listModel) {
        this.listModel = listModel;
        notifyDataSetChanged();
    }

    public List<ParentModel.BaseAdvsBean> getData() {
        return listModel;
    }

    @Override
    public int getCount() {
        return listModel.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The position and model are captured as final so the click listener reports the page that
        // was built.
        final ParentModel.BaseAdvsBean model = listModel.get(position);
        // The view is inflated with attachToRoot false and added to the container explicitly
        // below.
        ImageView iv_image = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_common_pager, container, false);
        GlideUtil.load(model.getImg()).into(iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(position, model, v);
            }
        });
        // The view must be in the container before it is returned, or the pager has nothing to
        // show for this position.
        container.addView(iv_image);
        return iv_image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

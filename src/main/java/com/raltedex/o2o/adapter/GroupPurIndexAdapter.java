/*
 * Binds the entry tiles of the group-purchase index. Each tile is a square icon one ninth of the
 * screen wide with a name under it. A tap builds an intent with
 * AppRuntimeWorker.createIntentByType from the model's type. That intent starts only when the user
 * is logged in if the model's is_login is "1".
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.utils.SDActivityUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.library.utils.ViewHolder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.model.AdvsDataModel;
import com.raltedex.o2o.model.GroupPurIndexIndexsListModel;
import com.raltedex.o2o.utils.GlideUtil;
import com.raltedex.o2o.work.AppRuntimeWorker;

import java.util.List;

public class GroupPurIndexAdapter extends SDSimpleAdapter<GroupPurIndexIndexsListModel> {

    public GroupPurIndexAdapter(List<GroupPurIndexIndexsListModel> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {

        return R.layout.item_home_index;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, final GroupPurIndexIndexsListModel model) {
        ImageView ivImage = ViewHolder.get(R.id.item_home_index_iv_image, convertView);
        TextView tvName = ViewHolder.get(R.id.item_home_index_tv_name, convertView);
        // On a 1080-pixel screen this gives a 120px square icon.
        SDViewUtil.setViewWidth(ivImage, SDViewUtil.getScreenWidth() / 9);
        SDViewUtil.setViewHeight(ivImage, SDViewUtil.getScreenWidth() / 9);
        SDViewBinder.setTextView(tvName, model.getName());
        GlideUtil.load(model.getImg()).into(ivImage);
        // Rebound on every bind, so recycled tiles act on their current model.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = model.getType();
                String is_login = model.getIs_login();
                // With no data object, url stays "" and cate_id stays 0, and both are passed on
                // unchanged.
                String url = "";
                int cate_id = 0;
                AdvsDataModel data = model.getData();
                if (data != null) {
                    url = data.getUrl();
                    cate_id = data.getCate_id();
                }
                Intent intent;
                // Type 0 uses the url from data. Any other type ignores that url and gets a wap
                // address built from the model's ctl and cate_id. Both branches pass cate_id as
                // the last argument.
                if (type == 0) {
                    intent = AppRuntimeWorker.createIntentByType(type, url, "", cate_id);
                } else {
                    String wapUrl = "http://o2o.mall.example/wap/index.php?ctl=" + model.getCtl() + "&data_id=" + cate_id;
                    intent = AppRuntimeWorker.createIntentByType(type, wapUrl, "", cate_id);
                }
                // When login is required, this method starts the intent only if isLogin returns
                // true; otherwise it starts nothing.
                if ("1".equals(is_login)) {
                    if (AppRuntimeWorker.isLogin(getActivity())) {
                        SDActivityUtil.startActivity(getActivity(), intent);
                    }
                } else {
                    SDActivityUtil.startActivity(getActivity(), intent);
                }
            }
        });
    }

}

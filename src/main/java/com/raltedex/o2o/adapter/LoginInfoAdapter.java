/*
 * Fills a RecyclerView with login-screen image tiles. Each tile is a third of the screen wide at a
 * 220:160 width-to-height ratio. Tapping a tile opens its url in AppWebViewActivity with the title
 * bar off, or shows a toast when the url is empty.
 */
package com.raltedex.o2o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.library.adapter.SDSimpleRecyclerAdapter;
import com.raltedex.library.adapter.viewholder.SDRecyclerViewHolder;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.model.LoginInfoModel;
import com.raltedex.o2o.utils.GlideUtil;

public class LoginInfoAdapter extends SDSimpleRecyclerAdapter<LoginInfoModel.PriorityImage> {
    public LoginInfoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_login_info;
    }

    @Override
    public void bindData(SDRecyclerViewHolder holder, int position, final LoginInfoModel.PriorityImage model) {
        // Calls the base bindData first so its handling runs before this tile is filled.
        super.bindData(holder, position, model);
        ImageView iv = holder.get(R.id.iv_content);
        GlideUtil.load(model.getImg()).into(iv);
        int w = SDViewUtil.getScreenWidth() / 3;
        // The height keeps a 220:160 ratio with integer division. On a 1080-pixel screen, w = 360
        // and h = 360 * 160 / 220 = 261.
        int h = w * 160 / 220;
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = w;
        lp.height = h;
        iv.setLayoutParams(lp);
        // The listener is replaced on every bind so a recycled holder opens the url of its current
        // model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickWebView(model.getUrl());
            }
        });

    }

    /**
     * Only a non-empty url, neither null nor "", opens the web view, passing the url and a false
     * title flag as extras. Otherwise only a toast is shown and no activity starts.
     */
    private void clickWebView(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), AppWebViewActivity.class);
            intent.putExtra("extra_is_show_title", false);
            intent.putExtra("extra_url", url);
            getActivity().startActivity(intent);
        } else {
            SDToast.showToast("url为空");
        }
    }
}

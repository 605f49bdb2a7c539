/*
 * Title-bar search field. On creation it sets its layout and looks up the search TextView; callers
 * can then give it a hint text or switch it to the ellipse background.
 */
package com.raltedex.o2o.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.library.view.SDAppView;
import com.raltedex.o2o.R;

/**
 * 标题栏搜索框
 */
public class CommonTitleSearchView extends SDAppView {
    private TextView tv_search;

    public CommonTitleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init() fills tv_search, so setHintTip and setBgEllipse depend on the constructor having
        // run it.
        init();
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.view_common_title_search);
        tv_search = find(R.id.tv_search);
    }

    public void setHintTip(String hint) {
        tv_search.setHint(hint);
    }

    public void setBgEllipse() {
        tv_search.setBackgroundResource(R.drawable.bg_title_search_ellipse);
    }
}

/*
 * Builds the header of the door-to-door service page. init inflates the layout and binds the
 * annotated fields with xUtils. setData stores a banner list, an index list and five HTML strings,
 * then refreshes each section in order. The banner and index views are created on the first
 * setData and put in place of placeholder layouts. Each HTML string controls one frame and the
 * divider above it; an AppWebViewFragment is created once per frame and reloaded on later calls,
 * and empty HTML hides both the frame and its divider.
 */
package com.raltedex.o2o.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltedex.library.activity.SDBaseActivity;
import com.raltedex.library.fragment.WebViewFragment;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.library.view.SDAppView;
import com.raltedex.o2o.R;
import com.raltedex.o2o.fragment.AppWebViewFragment;
import com.raltedex.o2o.model.ParentModel;
import com.raltedex.o2o.model.ShopIndexIndexsListModel;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 上门服务headerview
 */
public class D2dServiceHeaderView extends SDAppView {
    /**
     * Placeholder that is swapped for the banner view on the first setData.
     */
    @ViewInject(R.id.ll_pre_sell_slide_play)
    private LinearLayout ll_slide_play;
    @ViewInject(R.id.view_search)
    private CommonTitleSearchView titleSearchView;
    /**
     * Placeholder that is swapped for the ShopIndexPageView on the first setData.
     */
    @ViewInject(R.id.ll_page_view)
    private LinearLayout ll_page_view;
    @ViewInject(R.id.fl_special3)
    private FrameLayout fl_special3;
    @ViewInject(R.id.fl_special4)
    private FrameLayout fl_special4;
    @ViewInject(R.id.fl_special5)
    private FrameLayout fl_special5;
    @ViewInject(R.id.fl_special6)
    private FrameLayout fl_special6;
    @ViewInject(R.id.fl_special_xzt)
    private FrameLayout fl_special_xzt;
    /**
     * Each view_interval field is a divider that is shown and hidden together with the special
     * frame of the same suffix.
     */
    @ViewInject(R.id.view_up_on_fl_special3)
    private View view_interval_special3;
    @ViewInject(R.id.view_up_on_fl_special4)
    private View view_interval_special4;
    @ViewInject(R.id.view_up_on_fl_special5)
    private View view_interval_special5;
    @ViewInject(R.id.view_up_on_fl_special6)
    private View view_interval_special6;
    @ViewInject(R.id.view_up_on_fl_special_xzt)
    private View view_interval_special_xzt;
    /**
     * This field is public so outside code can reach the suggestion header; this class only
     * injects it.
     */
    @ViewInject(R.id.ll_suggest_header)
    public LinearLayout ll_suggest_header;

    private CommonSlidingPlayView slidingPlayView;
    private ShopIndexPageView indexPageView;

    /**
     * The fragments are kept so that later setData calls update the existing fragment instead of
     * adding another one.
     */
    private AppWebViewFragment fraHtml3;
    private AppWebViewFragment fraHtml4;
    private AppWebViewFragment fraHtml5;
    private AppWebViewFragment fraHtml6;
    private AppWebViewFragment fraHtmlXzt;

    private List<ParentModel.BaseAdvsBean> advs;
    private List<ShopIndexIndexsListModel> list;

    /**
     * These hold the latest HTML for each section; null or empty means the section is hidden.
     */
    private String html3;
    private String html4;
    private String html5;
    private String html6;
    private String htmlXzt;

    public D2dServiceHeaderView(Context context) {
        super(context);
        init();
    }

    public D2dServiceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public D2dServiceHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every call refreshes all sections, so callers must pass current values for all of them,
     * including empty strings for sections that should be hidden.
     */
    public void setData(List<ParentModel.BaseAdvsBean> advs, List<ShopIndexIndexsListModel> list, String html3,
                        String html4, String html5, String html6, String htmlXzt) {
        this.advs = advs;
        this.list = list;
        this.html3 = html3;
        this.html4 = html4;
        this.html5 = html5;
        this.html6 = html6;
        this.htmlXzt = htmlXzt;

        initSlidingPlayView();
        initIndexPageView();
        initSpecial3();
        initSpecial4();
        initSpecial5();
        initSpecial6();
        initXzt();
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.view_d2d_service_headerview);
        // Injection must come after setContentView, because the @ViewInject ids are looked up in
        // the inflated layout. titleSearchView is used on the next line.
        x.view().inject(this);
        titleSearchView.setHintTip("服务");
        titleSearchView.setBgEllipse();
    }

    private void initSlidingPlayView() {
        // The view is created once, so the placeholder is replaced only a single time; later calls
        // just pass the new list.
        if (slidingPlayView == null) {
            slidingPlayView = new CommonSlidingPlayView(getActivity());
            SDViewUtil.show(slidingPlayView);
            SDViewUtil.replaceView(ll_slide_play, slidingPlayView);
        }
        // CommonSlidingPlayView hides itself when advs is null or empty.
        slidingPlayView.setData(advs);
    }

    private void initIndexPageView() {
        if (indexPageView == null) {
            indexPageView = new ShopIndexPageView(getActivity());
            SDViewUtil.replaceView(ll_page_view, indexPageView);
        }
        // The index view is reused, and each call hands it the latest list.
        indexPageView.setmIndexModel(list);
    }

    private void initSpecial3() {
        if (!TextUtils.isEmpty(html3)) {
            SDViewUtil.show(view_interval_special3);
            SDViewUtil.show(fl_special3);
            // The fragment is created on the first non-empty HTML, with no progress indicator and
            // wrap-content height. It is placed into fl_special3 through the host activity's
            // fragment manager. The cast requires the host to be an SDBaseActivity, or a
            // ClassCastException is thrown.
            if (fraHtml3 == null) {
                fraHtml3 = new AppWebViewFragment();
                fraHtml3.setmProgressMode(WebViewFragment.EnumProgressMode.NONE);
                fraHtml3.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.WRAP_CONTENT);
                ((SDBaseActivity) getActivity()).getSDFragmentManager().replace(R.id.fl_special3, fraHtml3);
            }
            // Later calls skip creation and only load the new HTML into the existing fragment.
            fraHtml3.setHtmlContent(html3);
        } else {
            // Hiding keeps any existing fragment attached, so a later non-empty HTML shows the
            // frame again with the new content.
            SDViewUtil.hide(fl_special3);
            SDViewUtil.hide(view_interval_special3);
        }
    }

    /**
     * Same pattern as initSpecial3, applied to html4, fl_special4 and its divider.
     */
    private void initSpecial4() {
        if (!TextUtils.isEmpty(html4)) {
            SDViewUtil.show(view_interval_special4);
            SDViewUtil.show(fl_special4);
            if (fraHtml4 == null) {
                fraHtml4 = new AppWebViewFragment();
                fraHtml4.setmProgressMode(WebViewFragment.EnumProgressMode.NONE);
                fraHtml4.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.WRAP_CONTENT);
                ((SDBaseActivity) getActivity()).getSDFragmentManager().replace(R.id.fl_special4, fraHtml4);
            }
            fraHtml4.setHtmlContent(html4);
        } else {
            SDViewUtil.hide(fl_special4);
            SDViewUtil.hide(view_interval_special4);
        }
    }

    /**
     * Same pattern as initSpecial3, applied to html5, fl_special5 and its divider.
     */
    private void initSpecial5() {
        if (!TextUtils.isEmpty(html5)) {
            SDViewUtil.show(view_interval_special5);
            SDViewUtil.show(fl_special5);
            if (fraHtml5 == null) {
                fraHtml5 = new AppWebViewFragment();
                fraHtml5.setmProgressMode(WebViewFragment.EnumProgressMode.NONE);
                fraHtml5.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.WRAP_CONTENT);
                ((SDBaseActivity) getActivity()).getSDFragmentManager().replace(R.id.fl_special5, fraHtml5);
            }
            fraHtml5.setHtmlContent(html5);
        } else {
            SDViewUtil.hide(fl_special5);
            SDViewUtil.hide(view_interval_special5);
        }
    }

    /**
     * Same pattern as initSpecial3, applied to html6, fl_special6 and its divider.
     */
    private void initSpecial6() {
        if (!TextUtils.isEmpty(html6)) {
            SDViewUtil.show(view_interval_special6);
            SDViewUtil.show(fl_special6);
            if (fraHtml6 == null) {
                fraHtml6 = new AppWebViewFragment();
                fraHtml6.setmProgressMode(WebViewFragment.EnumProgressMode.NONE);
                fraHtml6.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.WRAP_CONTENT);
                ((SDBaseActivity) getActivity()).getSDFragmentManager().replace(R.id.fl_special6, fraHtml6);
            }
            fraHtml6.setHtmlContent(html6);
        } else {
            SDViewUtil.hide(fl_special6);
            SDViewUtil.hide(view_interval_special6);
        }
    }

    /**
     * Same pattern as initSpecial3, applied to htmlXzt, fl_special_xzt and its divider.
     */
    private void initXzt() {
        if (!TextUtils.isEmpty(htmlXzt)) {
            SDViewUtil.show(view_interval_special_xzt);
            SDViewUtil.show(fl_special_xzt);
            if (fraHtmlXzt == null) {
                fraHtmlXzt = new AppWebViewFragment();
                fraHtmlXzt.setmProgressMode(WebViewFragment.EnumProgressMode.NONE);
                fraHtmlXzt.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.WRAP_CONTENT);
                ((SDBaseActivity) getActivity()).getSDFragmentManager().replace(R.id.fl_special_xzt, fraHtmlXzt);
            }
            fraHtmlXzt.setHtmlContent(htmlXzt);
        } else {
            SDViewUtil.hide(fl_special_xzt);
            SDViewUtil.hide(view_interval_special_xzt);
        }
    }
}

/*
 * Shows the first goods detail page: either the goods info block or the HTML description block,
 * plus a two-column grid of suggestions. The deal model is read from the fragment arguments.
 * Suggestions, block switches, spec-dialog requests and store jumps arrive as event bus events,
 * which can come before the view exists. Handlers therefore store data first, and bindData or the
 * adapter update run only once the views are there. Handlers that open UI act only while the
 * fragment is resumed.
 */
package com.raltedex.o2o.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.GoodsDetailActivity;
import com.raltedex.o2o.activity.StoreDetailActivity;
import com.raltedex.o2o.adapter.child_deal.DealSuggestAdapter;
import com.raltedex.o2o.dialog.ShowSpecDialog;
import com.raltedex.o2o.event.EDealCartDialogEvent;
import com.raltedex.o2o.event.EDealJump2GoodsDetail;
import com.raltedex.o2o.event.EInitSuggest;
import com.raltedex.o2o.model.EJump2StoreDetail;
import com.raltedex.o2o.model.child_deal.DealDetailActModel;
import com.raltedex.o2o.model.child_deal.DealSuggestModel;
import com.raltedex.o2o.utils.GlideUtil;
import com.sunday.eventbus.SDEventManager;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.List;

/**
 * 商品详情第一页：商品信息 / 图文详情，推荐商品
 */
public class ChildDealFragment extends BaseFragment {

    @ViewInject(R.id.ll_goods)
    private LinearLayout ll_goods;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_current_price)
    private TextView tv_current_price;
    @ViewInject(R.id.tv_origin_price)
    private TextView tv_origin_price;
    @ViewInject(R.id.tv_buy_count)
    private TextView tv_buy_count;
    @ViewInject(R.id.grid_suggest)
    private SDGridLinearLayout grid_suggest;
    @ViewInject(R.id.ll_detail)
    private LinearLayout ll_detail;
    @ViewInject(R.id.tv_description)
    private TextView tv_description;

    /**
     * Read from the arguments in initData; while it is null, bindData only toggles the two blocks
     * and fills no content fields.
     */
    private DealDetailActModel model;
    /**
     * Last list from EInitSuggest; it may arrive before init, which then hands it to the new
     * adapter.
     */
    private List<DealSuggestModel.RecommendDataBean> listSuggest;
    private DealSuggestAdapter suggestAdapter;
    /**
     * true shows ll_goods and false shows ll_detail; it starts on the goods block and changes only
     * through EDealJump2GoodsDetail while resumed.
     */
    private boolean isGoods = true;

    public ChildDealFragment() {
        // The page is created only when the pager lays out, which can be after the detail has
        // posted its events; registering here keeps them.
        SDEventManager.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @ViewInject fields from the inflated root before onViewCreated calls init,
        // which uses them.
        x.view().inject(this, rootView);
        return rootView;
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.frag_child_deal;
    }

    @Override
    protected void init() {
        super.init();
        // ORs in the strike-through flag so paint flags already set on the original price are
        // kept.
        tv_origin_price.setPaintFlags(tv_origin_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // listSuggest may already hold data from an early EInitSuggest, so the adapter starts with
        // it rather than empty.
        suggestAdapter = new DealSuggestAdapter(listSuggest, getActivity());
        grid_suggest.setColNumber(2);
        grid_suggest.setAdapter(suggestAdapter);
        // Runs last because bindData needs the injected views and the adapter built above.
        initData();
    }

    /**
     * Reads the model from the arguments once they are set (a restored page has them already);
     * the view may not exist yet, then init binds it.
     */
    public void initData() {
        // Without arguments, any earlier model is kept and bindData still applies the current
        // block choice.
        if (getArguments() != null) {
            model = (DealDetailActModel) getArguments().getSerializable(GoodsDetailActivity.EXTRA_DATA_MODEL);
        }
        bindData();
    }

    private void bindData() {
        // tv_name stands in for all injected views: it stays null until onCreateView injects them,
        // so a call that comes before the view exists returns here and init binds later.
        if (tv_name == null) {
            return;
        }
        // The block toggle runs before the model check so switching works even without data.
        if (isGoods) {
            SDViewUtil.show(ll_goods);
            SDViewUtil.hide(ll_detail);
        } else {
            SDViewUtil.hide(ll_goods);
            SDViewUtil.show(ll_detail);
        }
        if (model == null) {
            return;
        }
        GlideUtil.load(model.getF_icon()).into(iv_image);
        SDViewBinder.setTextView(tv_name, model.getName());
        SDViewBinder.setTextView(tv_current_price, SDNumberUtil.getFormatedPrice(model.getCurrent_price()));
        SDViewBinder.setTextView(tv_origin_price, SDNumberUtil.getFormatedPrice(model.getOrigin_price()));
        // Prefixes the raw count, e.g. a buy count of 12 shows as 已售12.
        SDViewBinder.setTextView(tv_buy_count, "已售" + model.getBuy_count());
        // An empty or null description leaves the text view as it was.
        if (!TextUtils.isEmpty(model.getDescription())) {
            tv_description.setText(Html.fromHtml(model.getDescription()));
        }
    }

    public void onEventMainThread(EDealJump2GoodsDetail event) {
        // Only the page in front switches blocks; a page that is not resumed keeps its current
        // block.
        if (isResumed()) {
            isGoods = event.isGoods();
            bindData();
        }
    }

    public void onEventMainThread(EInitSuggest event) {
        // Stored even when the adapter is still null, so init can seed it; getModel() must be
        // non-null here.
        listSuggest = event.getModel().getRecommend_data();
        if (suggestAdapter != null) {
            suggestAdapter.updateData(listSuggest);
        }
    }

    // Events reach every goods screen still alive; only the one in front answers taps.
    public void onEventMainThread(EDealCartDialogEvent event) {
        if (isResumed()) {
            // Builds a new dialog for each event, using the current model and the style the event
            // carries.
            new ShowSpecDialog(getActivity(), model, event.getStyle()).showBottom();
        }
    }

    public void onEventMainThread(EJump2StoreDetail event) {
        if (isResumed()) {
            // Needs model to be set, since the store is chosen by the model's location id.
            StoreDetailActivity.start(model.getLocation_id(), getActivity());
        }
    }
}

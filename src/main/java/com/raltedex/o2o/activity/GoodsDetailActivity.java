/*
 * Shows one product's detail screen. It reads a goods id from the launching Intent, builds the
 * title tabs, and then on every resume fetches the goods detail. On success it stores the model,
 * starts the comment and suggestion requests, builds a locked two-page pager and configures the
 * bottom action bar. The stored model is shared state read by the bottom-bar clicks, the collect
 * requests, the share buttons and the dialogs, so those paths need a finished detail load. Buttons
 * mostly post dialog events instead of acting directly. Incoming events update the cart badge, the
 * collect flag and the selected tab, and a refresh finishes the screen and relaunches it with the
 * same id.
 */
package com.raltedex.o2o.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltedex.library.adapter.SDFragmentPagerAdapter;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.common.SDSelectManager;
import com.raltedex.library.customview.SDViewPager;
import com.raltedex.library.dialog.SDDialogConfirm;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDResourcesUtil;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.library.view.SDTabUnderline;
import com.raltedex.library.view.select.SDSelectViewManager;
import com.raltedex.o2o.R;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.dialog.CheckCollectDialog;
import com.raltedex.o2o.dialog.MoreTitleDialog;
import com.raltedex.o2o.dialog.ShowSpecDialog;
import com.raltedex.o2o.event.ECollect;
import com.raltedex.o2o.event.EDealCartCount;
import com.raltedex.o2o.event.EDealCartDialogEvent;
import com.raltedex.o2o.event.EDealJump2GoodsDetail;
import com.raltedex.o2o.event.EDealSelectTab;
import com.raltedex.o2o.event.EInitComment;
import com.raltedex.o2o.event.EInitSuggest;
import com.raltedex.o2o.event.ERefreshGoodsDetail;
import com.raltedex.o2o.fragment.ChildDealFragment;
import com.raltedex.o2o.fragment.DealCommentFragment;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.EJump2StoreDetail;
import com.raltedex.o2o.model.XiaoNengGoodsModel;
import com.raltedex.o2o.model.child_deal.CollectModel;
import com.raltedex.o2o.model.child_deal.DealCommentModel;
import com.raltedex.o2o.model.child_deal.DealDetailActModel;
import com.raltedex.o2o.model.child_deal.DealSuggestModel;
import com.raltedex.o2o.umeng.UmengSocialManager;
import com.raltedex.o2o.view.O2oTabMenuView;
import com.raltedex.o2o.work.AppRuntimeWorker;
import com.sunday.eventbus.SDEventManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseTitleActivity {

    /**
     * Key under which the fetched DealDetailActModel is passed, as a Serializable argument, to the
     * first pager fragment.
     */
    public static final String EXTRA_DATA_MODEL = "extra_data_model";
    public static final String EXTRA_DATA_INFO = "extra_data_info";
    /**
     * Key for the goods id: read from the launching Intent by getIntentData and copied into the
     * second fragment's arguments.
     */
    public static final String EXTRA_DATA_ID = "extra_data_id";

    @BindView(R.id.vpg_content)
    SDViewPager vpg_content;

    /**
     * Created by initSDViewPager on the first successful detail load and kept after that; it is
     * null before then.
     */
    private PagerAdapter pagerAdapter;

    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tab_cart)
    O2oTabMenuView tabCart;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_bug_now)
    Button btnBuyNow;
    @BindView(R.id.tab_shop)
    O2oTabMenuView tabShop;
    @BindView(R.id.tab_service)
    O2oTabMenuView tabService;
    @BindView(R.id.tab_collect)
    O2oTabMenuView tabCollect;
    @BindView(R.id.fl_cart_container)
    FrameLayout flCartContainer;
    @BindView(R.id.btn_pt_buy_now)
    Button btnPtBuyNow;

    /**
     * Set once from the Intent and reused by every detail request and by both relaunch paths, so a
     * refresh reopens the same goods.
     */
    private String data_id;
    /**
     * Null until the first successful detail response and replaced on each successful reload. The
     * bottom-bar listeners are attached in initBottomBar, which runs only after this is assigned.
     */
    private DealDetailActModel model;
    /**
     * Cancel-collect confirmation dialog, built on first use by initCancelCollectDialog and reused
     * afterwards.
     */
    private CheckCollectDialog dialog;
    /**
     * Local copy of the favourite state. It decides whether a collect tap asks to remove the
     * favourite or adds it. It is set from detail and collect responses, from setIsCollect and
     * from ECollect events.
     */
    private boolean isCollect = false;
    private MoreTitleDialog titleDialog;
    private SDDialogConfirm buyDialog;
    private ImageView iv_share;
    private ImageView iv_more;
    /**
     * Collect count text that the more-menu dialog shows beside its collect icon; it is refreshed
     * from the detail and collect responses.
     */
    private String collect_count = "";
    /**
     * Holds the three title tabs in the order goods, detail, comment; the selection listener
     * relies on indexes 0 to 2 in that order.
     */
    private SDSelectViewManager<SDTabUnderline> selectViewManager;
    private SDTabUnderline tab_goods;
    private SDTabUnderline tab_detail;
    private SDTabUnderline tab_comment;


    /**
     * Launches the screen with only the goods id; the refresh paths also call it to relaunch this
     * activity.
     */
    public static void start(String data_id, Activity activity) {
        Intent i = new Intent(activity, GoodsDetailActivity.class);
        i.putExtra(EXTRA_DATA_ID, data_id);
        activity.startActivity(i);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setContentView(R.layout.act_goods_detail);
        getIntentData();
        // A null or empty id shows a toast and closes the screen.
        if (TextUtils.isEmpty(data_id)) {
            SDToast.showToast("id为空");
            finish();
        }
        initTitle();
        initTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    private void getIntentData() {
        data_id = getIntent().getStringExtra(EXTRA_DATA_ID);
    }

    /**
     * Runs after each successful detail load. It attaches one listener, which branches on view id,
     * to seven views, then sets visibility and labels from the model.
     */
    private void initBottomBar() {

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The group-buy button posts the DEAL_PT dialog style with no login or
                    // allow_to_buy check.
                    case R.id.btn_pt_buy_now:
                        SDEventManager.post(new EDealCartDialogEvent(ShowSpecDialog.DialogStyle.DEAL_PT));
                        break;
                    // Adding to cart needs a logged-in user and allow_to_buy equal to 1; any other
                    // allow_to_buy value shows the membership warning instead.
                    case R.id.btn_add_cart:
                        if (AppRuntimeWorker.isLogin(GoodsDetailActivity.this)) {
                            if (model.getAllow_to_buy() == 1) {
                                SDEventManager.post(new EDealCartDialogEvent(ShowSpecDialog.DialogStyle.DEAL_ADD_CART));
                            } else {
                                showBuyWarningDialog();
                            }
                        }
                        break;
                    // Buy now picks DEAL_PT_BUY_NOW when is_pt is "1" and DEAL_BUY_NOW otherwise,
                    // behind the same login and allow_to_buy checks as adding to cart.
                    case R.id.btn_bug_now:
                        if (AppRuntimeWorker.isLogin(GoodsDetailActivity.this)) {
                            if (model.getAllow_to_buy() == 1) {
                                if (!"1".equals(model.getIs_pt())) {
                                    SDEventManager.post(new EDealCartDialogEvent(ShowSpecDialog.DialogStyle.DEAL_BUY_NOW));
                                } else {
                                    SDEventManager.post(new EDealCartDialogEvent(ShowSpecDialog.DialogStyle.DEAL_PT_BUY_NOW));
                                }

                            } else {
                                showBuyWarningDialog();
                            }
                        }
                        break;
                    case R.id.tab_shop:
                        SDEventManager.post(new EJump2StoreDetail());
                        break;
                    // When already collected, the tap asks for confirmation in a centered dialog;
                    // otherwise it adds the favourite at once.
                    case R.id.tab_collect:
                        if (isCollect) {
                            initCancelCollectDialog().showCenter();
                        } else {
                            requestCollect();
                        }

                        break;
                    case R.id.tab_cart:
                        Intent intent = new Intent(GoodsDetailActivity.this, ShopCartActivity.class);
                        startActivity(intent);
                        break;
                    // Customer chat needs a non-empty settingid. The return leaves onClick at
                    // once. Otherwise the model's title, URLs and price are copied into the chat
                    // model.
                    case R.id.tab_service:
                        String settingid = model.getSettingid();
                        if (TextUtils.isEmpty(settingid)) {
                            SDToast.showToast("settingid为空");
                            return;
                        }
                        XiaoNengGoodsModel xn = new XiaoNengGoodsModel();
                        xn.setSettingid(settingid);
                        xn.setGoodsTitle(model.getGoodsTitle());
                        xn.setGoods_URL(model.getGoods_URL());
                        xn.setGoods_showURL(model.getGoods_showURL());
                        xn.setGoodsPrice(model.getGoodsPrice());
                        AppRuntimeWorker.startXnChat(xn, GoodsDetailActivity.this);
                        break;
                }

            }

        };
        tabShop.setOnClickListener(listener);
        btnAddCart.setOnClickListener(listener);
        btnBuyNow.setOnClickListener(listener);
        btnPtBuyNow.setOnClickListener(listener);
        tabCart.setOnClickListener(listener);
        tabService.setOnClickListener(listener);
        tabCollect.setOnClickListener(listener);
        // The cart area appears only when in_cart is 1 and the item is not group-buy. The badge
        // shows only a positive count: cart_num 0 hides it, 3 shows "3".
        if (model.getIn_cart() == 1 && !"1".equals(model.getIs_pt())) {//可以加入购物车的话
            SDViewUtil.show(flCartContainer);
            SDViewUtil.show(btnAddCart);
            int num = model.getCart_num();
            if (num > 0) {
                SDViewUtil.show(tvCartNum);
                SDViewBinder.setTextView(tvCartNum, String.valueOf(num));
            } else {
                SDViewUtil.hide(tvCartNum);
            }
        } else {//不可以
            SDViewUtil.hide(flCartContainer);
            SDViewUtil.hide(btnAddCart);
        }

        //btnBuyNow
        String is_presell = model.getIs_presell();
        // Presale items only relabel the buy button. Group-buy items instead get two buttons: for
        // example, end_price 99 and pt_money 79 with a limit of 3 give "¥99" over the direct-buy
        // text, and "¥79" over "3人成团".
        if ("1".equals(is_presell)) {//预售
            SDViewBinder.setTextView(btnBuyNow, "立即下单");
        } else {
            if ("1".equals(model.getIs_pt())) {
                String end_price = "¥" + model.getEnd_price() + "\n" + "直接购买";
                SDViewBinder.setTextView(btnBuyNow, end_price);
                SDViewUtil.setBackgroundResource(btnBuyNow, R.color.pink_l);
                SDViewUtil.show(btnPtBuyNow);
                String ptMsg = "¥" + model.getPt_money() + "\n" + model.getPt_success_user_limit() + "人成团";
                SDViewBinder.setTextView(btnPtBuyNow, ptMsg);
                SDViewUtil.show(btnPtBuyNow);
            }
        }

        //时间到期
        DealDetailActModel.CheckDealTimeBean dealTimeBean = model.getCheck_deal_time();
        // The time check applies only to items that are neither presale nor group-buy. A status
        // other than "1" hides add-to-cart and greys out and disables buy now. Then data "3"
        // labels it not started, "2" ended, and "7" voucher expired with content text colour; any
        // other data keeps the earlier label.
        if ((dealTimeBean != null) && !"1".equals(is_presell) && !"1".equals(model.getIs_pt())) {
            if (!dealTimeBean.getStatus().equals("1")) {
                SDViewUtil.hide(btnAddCart);
                SDViewUtil.setBackgroundColorResId(btnBuyNow,
                        R.color.gray_light_x);
                btnBuyNow.setEnabled(false);
                String data = dealTimeBean.getData();
                if (data != null) {
                    if (data.equals("3")) {
                        SDViewBinder.setTextView(btnBuyNow, "未开始");
                    } else if (data.equals("2")) {
                        SDViewBinder.setTextView(btnBuyNow, "已结束");
                    } else if (data.equals("7")) {
                        SDViewUtil.setTextViewColorResId(btnBuyNow,
                                R.color.text_content);
                        SDViewBinder.setTextView(btnBuyNow, "消费券已过期");
                    }
                }
            }
        }


        //我是否已经收藏
        String location_id = model.getLocation_id();
        // The shop tab is hidden when location_id is empty, "0" or the item is presale. The
        // collect tab ends up visible in every case because of the show call after this branch.
        if (!TextUtils.isEmpty(location_id) && !location_id.equals("0") && !"1".equals(is_presell)) {
            SDViewUtil.show(tabCollect);
        } else {
            SDViewUtil.hide(tabShop);
        }
        SDViewUtil.show(tabCollect);
        // Syncs isCollect and the collect icon with the model's is_collect.
        setIsCollect();
        // The chat tab is shown only when the model has a settingid.
        String settingid = model.getSettingid();
        if (!TextUtils.isEmpty(settingid)) {
            SDViewUtil.show(tabService);
        } else {
            SDViewUtil.hide(tabService);
        }
    }

    /**
     * buy_warning_tip
     */
    private void showBuyWarningDialog() {

        // Built once and then reused. Its message is formatted with the model name current at that
        // first build, and the cancel text is set empty.
        if (buyDialog == null) {
            buyDialog = new SDDialogConfirm(this);
            buyDialog.setTextGravity(Gravity.CENTER);
            buyDialog.setTextContent(String.format(getResources().getString(R.string.membership_buy_dialog_content), model.getName()));
            buyDialog.setTextConfirm(getResources().getString(R.string.membership_buy_dialog_confirm));
            buyDialog.setTextCancel("");
            buyDialog.setmListener(new SDDialogCustom.SDDialogCustomListener() {
                @Override
                public void onDismiss(SDDialogCustom dialog) {

                }

                @Override
                public void onClickConfirm(View v, SDDialogCustom dialog) {
                    // Confirming leads to the membership sign-up page.
                    jumpToRegisterMembership();
                }

                @Override
                public void onClickCancel(View v, SDDialogCustom dialog) {

                }
            });
        }
        buyDialog.show();
    }

    /**
     * 跳转去注册会员页面
     */
    private void jumpToRegisterMembership() {
        // Opens the membership sign-up page in AppWebViewActivity with its title bar hidden.
        String url = "http://shop.example/wap/index.php?ctl=apply_membership";
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, AppWebViewActivity.class);
            intent.putExtra("extra_is_show_title", false);
            intent.putExtra("extra_url", url);
            startActivity(intent);
        } else {
            SDToast.showToast("url为空");
        }
    }

    /**
     * An empty or "0" is_collect means not collected; any other value, such as "1", counts as
     * collected and sets the filled icon.
     */
    private void setIsCollect() {
        String is_collect = model.getIs_collect();
        if (TextUtils.isEmpty(is_collect) || is_collect.equals("0")) {
            isCollect = false;
            SDViewBinder.setImageViewResource(tabCollect.getIv_tab_image(),
                    R.drawable.ic_un_collect, false);
        } else {
            isCollect = true;
            SDViewBinder.setImageViewResource(tabCollect.getIv_tab_image(),
                    R.drawable.ic_collect, false);
        }
    }

    /**
     * Creates the dialog on first call only. Its delete listener reads model at click time, so
     * after a reload it sends del_collect for the current goods id.
     */
    private CheckCollectDialog initCancelCollectDialog() {

        if (dialog == null) {
            dialog = new CheckCollectDialog(this);
            dialog.setDelCollectListener(new CheckCollectDialog.IDelCollectListener() {

                @Override
                public void onDelCollectListener(View v) {
                    CommonInterface.requestCollect(model.getId(), "del_collect",
                            new AppRequestCallback<CollectModel>() {
                                @Override
                                protected void onSuccess(SDResponse sdResponse) {
                                    // When ok, the handler closes the more menu, takes is_collect
                                    // from the response (1 means still collected), updates the
                                    // count and shows the empty icon. It then posts
                                    // ECollect(false), which this class's handler also receives.
                                    // When not ok, it posts ECollect(true) so listeners keep the
                                    // collected state.
                                    if (actModel.isOk()) {
                                        hideTitleDialog();
                                        int is_collect = actModel.getIs_collect();
                                        if (is_collect == 1) {
                                            isCollect = true;
                                        } else {
                                            isCollect = false;
                                        }
                                        collect_count = actModel.getCollect_count();
                                        SDViewBinder.setImageViewResource(tabCollect.getIv_tab_image(),
                                                R.drawable.ic_un_collect, false);
                                        SDEventManager.post(new ECollect(false));
                                    } else {
                                        SDEventManager.post(new ECollect(true));
                                    }

                                }

                                @Override
                                protected void onError(SDResponse resp) {
                                    super.onError(resp);
                                    SDToast.showToast("取消收藏失败");
                                }

                            });
                }
            });
        }
        return dialog;
    }

    /**
     * 收藏
     */
    private void requestCollect() {
        // Sends add_collect for the current goods. An ok reply updates the count, closes the more
        // menu, sets the flag and fills the icon. A reply that is not ok, or an error, only clears
        // the flag; the icon is left as it was.
        CommonInterface.requestCollect(model.getId(), "add_collect",
                new AppRequestCallback<CollectModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if (actModel.isOk()) {
                            collect_count = actModel.getCollect_count();
                            hideTitleDialog();
                            isCollect = true;
                            SDToast.showToast("收藏成功");
                            SDViewBinder.setImageViewResource(tabCollect.getIv_tab_image(),
                                    R.drawable.ic_collect, false);
                        } else {
                            isCollect = false;

                        }
                    }

                    @Override
                    protected void onError(SDResponse resp) {
                        super.onError(resp);
                        isCollect = false;
                        SDToast.showToast("收藏失败");
                    }
                });
    }


    /**
     * Dismisses the more menu only if it was created and is showing, since collect actions can
     * start from there or from the bottom tab.
     */
    private void hideTitleDialog() {
        if (titleDialog != null && titleDialog.isShowing()) {
            titleDialog.dismiss();
        }
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // The progress dialog is dismissed in onFinish, whatever the outcome. A response whose id
        // is empty or "0" counts as missing goods and closes the screen. A valid id with a reply
        // that is not ok changes nothing.
        showProgressDialog("");
        CommonInterface.requestGoodsDetail(data_id, new AppRequestCallback<DealDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (!TextUtils.isEmpty(actModel.getId()) && !"0".equals(actModel.getId())) {
                    if (actModel.isOk()) {
                        // model must be assigned before the comment and suggestion requests and
                        // initBottomBar, which all read it. initSDViewPager must also run before
                        // pagerAdapter is used below.
                        model = actModel;
                        requestCommentData();
                        requestSuggest();
                        initSDViewPager();
                        initBottomBar();
                        // model and actModel are the same object, so the fromType set here travels
                        // in the bundle built next.
                        model.setFromType("0");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(EXTRA_DATA_MODEL, actModel);
                        // The first page receives the whole model and is told to load it now; the
                        // cast relies on position 0 being the ChildDealFragment the adapter
                        // creates. The second page receives only the id.
                        pagerAdapter.getItem(0).setArguments(bundle);
                        ((ChildDealFragment) pagerAdapter.getItem(0)).initData();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString(EXTRA_DATA_ID, data_id);
                        pagerAdapter.getItem(1).setArguments(bundle2);
                        selectViewManager.setReSelectListener(new SDSelectManager.ReSelectListener<SDTabUnderline>() {
                            @Override
                            public void onSelected(int index, SDTabUnderline item) {
                            }
                        });
                        // 设置选中器的回调监听
                        selectViewManager.setListener(new SDSelectManager.SDSelectManagerListener<SDTabUnderline>() {
                            @Override
                            public void onNormal(int index, SDTabUnderline item) {

                            }

                            @Override
                            public void onSelected(int index, SDTabUnderline item) {

                                if (index == 2) {
                                    vpg_content.setCurrentItem(1);
                                } else {
                                    if (index == 1) {
                                        SDEventManager.post(new EDealJump2GoodsDetail(false));
                                    } else if (index == 0) {
                                        SDEventManager.post(new EDealJump2GoodsDetail(true));
                                    }
                                    vpg_content.setCurrentItem(0);
                                }
                            }
                        });
                        // Starts on the goods tab after each load, once the listener above is in
                        // place.
                        selectViewManager.setSelected(0, true);
                        iv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UmengSocialManager.openShare(model.getShare_title(),
                                        model.getShare_content(), model.getShare_img(),
                                        model.getShare_url(), GoodsDetailActivity.this,
                                        null);
                            }
                        });
                        // Only sets the flag to true here; the false case was already applied by
                        // setIsCollect inside initBottomBar.
                        String is_collect = model.getIs_collect();
                        collect_count = model.getCollect_count();
                        if ("1".equals(is_collect)) {
                            isCollect = true;
                        }
                    }

                } else {
                    SDToast.showToast("商品不存在或已删除");
                    finish();
                }


            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                dismissProgressDialog();
            }
        });
    }


    /**
     * 请求商品建议
     */
    private void requestSuggest() {
        // Suggestions reach their consumers only through an EInitSuggest event, and only when the
        // reply is ok.
        CommonInterface.requestSuggest(model.getId(), new AppRequestCallback<DealSuggestModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    SDEventManager.post(new EInitSuggest(actModel));
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
            }
        });
    }

    /**
     * 全部评论
     */
    private void requestCommentData() {
        // The comment result is posted as EInitComment without an isOk check.
        CommonInterface.requestDealComments(model.getId(), new AppRequestCallback<DealCommentModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // 初始化评论
                SDEventManager.post(new EInitComment(actModel));
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
            }
        });
    }

    /**
     * Exposes the tab selector, created in init, so other code can read or drive the title tab
     * selection.
     */
    public SDSelectViewManager getSelectViewManager() {
        return selectViewManager;
    }


    /**
     * 初始化标题栏
     */
    private void initTitle() {

        // Both title views are inflated without a parent, so their layout params are set here to
        // full width and wrapped height.
        View middle = getLayoutInflater().inflate(R.layout.include_title_middle_goods_detail, null);
        View right = getLayoutInflater().inflate(R.layout.include_title_right_goods_detail, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        middle.setLayoutParams(layoutParams);
        right.setLayoutParams(layoutParams);
        tab_goods = middle.findViewById(R.id.tab_goods);
        tab_detail = middle.findViewById(R.id.tab_detail);
        tab_comment = middle.findViewById(R.id.tab_comment);
        iv_share = right.findViewById(R.id.iv_share);
        iv_more = right.findViewById(R.id.iv_more);

        title.setCustomViewMiddle(middle);
        title.setCustomViewRight(right);

        // The menu dialog is created once, but each tap reloads its data and resets its listener,
        // collect state and count, so it reflects the current values. Passing the activity as
        // refresh listener routes its refresh to refresh() below.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleDialog == null) {
                    titleDialog = new MoreTitleDialog(GoodsDetailActivity.this);
                }
                titleDialog.requestData();
                titleDialog.setIMoreTitleRefreshListener(GoodsDetailActivity.this);
                titleDialog.showIvColoect(isCollect, collect_count);
                titleDialog.showIvShare();
                titleDialog.setCollectListener(new MoreTitleDialog.IMoreTitleCollectListener() {
                    @Override
                    public void onClickCollect() {
                        if (isCollect) {
                            initCancelCollectDialog().showCenter();
                        } else {
                            requestCollect();
                        }
                    }

                    @Override
                    public void onClickShare() {
                        // Guarded because the menu can be opened before the first detail load has
                        // set model.
                        if (model != null) {
                            if (titleDialog != null) {
                                titleDialog.dismiss();
                            }
                            UmengSocialManager.openShare(model.getShare_title(),
                                    model.getShare_content(), model.getShare_img(),
                                    model.getShare_url(), GoodsDetailActivity.this,
                                    null);
                        }
                    }
                });
                titleDialog.showTop();
            }
        });

    }

    /**
     * Only the first successful load builds the adapter; later reloads keep the existing pages.
     * The two empty strings only give the adapter two pages. Locking stops swiping, so pages
     * change only through the tabs, and an offscreen limit of 2 keeps both pages alive.
     */
    private void initSDViewPager() {
        if (vpg_content.getAdapter() == null) {

            // 设置左右预加载的个数
            vpg_content.setOffscreenPageLimit(2);

            // 准备数据集合
            List<String> listModel = new ArrayList<String>();
            listModel.add("");
            listModel.add("");

            // 设置是否锁定
            vpg_content.setLocked(true);

            // 对SDViewPager设置监听事件
            vpg_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float arg1,
                                           int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });

            // 初始化适配器
            pagerAdapter = new PagerAdapter(listModel, this, getSupportFragmentManager());
            vpg_content.setAdapter(pagerAdapter);

        }

    }


    /**
     * The order of the list sets the tab indexes 0, 1 and 2 that the selection listener maps to
     * pages.
     */
    private void initTabs() {
        // 初始化选中器管理类
        selectViewManager = new SDSelectViewManager<SDTabUnderline>();

        // 初始化SDTabText所需效果
        initTab(tab_goods, "商品");
        initTab(tab_detail, "详情");
        initTab(tab_comment, "评价");

        // 选中器管理类设置所需选中的View
        ArrayList<SDTabUnderline> views = new ArrayList<SDTabUnderline>();
        views.add(tab_goods);
        views.add(tab_detail);
        views.add(tab_comment);
        selectViewManager.setItems(views);
    }

    /**
     * Skips a tab that was not found in the inflated title. The underline is transparent normally
     * and main colour when selected; the title text changes colour but keeps the same size in both
     * states.
     */
    private void initTab(SDTabUnderline tab, String str_title) {
        if (tab != null) {
            tab.setTextTitle(str_title);

            // 初始化背景
            tab.getViewConfig(tab.mIvUnderline).setBackgroundColorNormal(0)
                    .setBackgroundColorSelectedResId(R.color.main_color);

            // 初始化文字
            tab.getViewConfig(tab.mTvTitle).setTextColorNormal(SDResourcesUtil.getColor(R.color.text_content))
                    .setTextColorSelected(SDResourcesUtil.getColor(R.color.main_color))
                    .setTextSizeNormal(SDResourcesUtil.getDimensionPixelSize(R.dimen.text_size_title))
                    .setTextSizeSelected(SDResourcesUtil.getDimensionPixelSize(R.dimen.text_size_title));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding inside this override means the annotated view fields are filled whenever a
        // layout is set.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Shows the badge with whatever count the event carries.
     */
    public void onEventMainThread(EDealCartCount event) {
        int count = event.getCartNum();
        SDViewUtil.show(tvCartNum);
        SDViewBinder.setTextView(tvCartNum, String.valueOf(count));

    }

    /**
     * Keeps the local flag in step with collect changes posted anywhere, including this class's
     * own cancel flow.
     */
    public void onEventMainThread(ECollect event) {
        isCollect = event.isCollect();
    }

    /**
     * Indexes outside the tab list are ignored.
     */
    public void onEventMainThread(EDealSelectTab event) {
        int index = event.getTabIndex();
        if (index >= 0 && index < selectViewManager.getItems().size()) {
            selectViewManager.setSelected(index, true);
        }
    }

    /**
     * Refreshes by closing this instance and launching a new one for the same id, which reloads in
     * its onResume.
     */
    public void onEventMainThread(ERefreshGoodsDetail event) {
        finish();
        start(data_id, this);
    }

    @Override
    public void refresh() {
        finish();
        start(data_id, this);

    }

    /**
     * Holds two fixed fragments, created in the constructor and kept for the adapter's life.
     * getItemFragment ignores the model string and returns the fragment at that position.
     */
    static final class PagerAdapter extends SDFragmentPagerAdapter<String> {
        private List<Fragment> fragments = new ArrayList<>();

        public PagerAdapter(List<String> listModel, Activity activity,
                            FragmentManager fm) {
            super(listModel, activity, fm);
            // Position 0 serves the goods and detail tabs; position 1 serves the comment tab.
            fragments.add(new ChildDealFragment());
            fragments.add(new DealCommentFragment());
        }

        @Override
        public Fragment getItemFragment(int position, String model) {
            return fragments.get(position);
        }

    }
}

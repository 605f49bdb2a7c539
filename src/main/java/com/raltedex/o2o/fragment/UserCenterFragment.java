/*
 * Shows the signed-in user's account page and refreshes it from the server every time the fragment
 * resumes. The response fills four grid menus through adapters that wrap lists the fragment owns.
 * It also sets the name, avatar, balance, points, coupon counts, distributor sections, membership
 * card and an optional coupon popup. The login flag from the last response is the shared state
 * that the grid adapters, onClick, the click helpers and the QR listener all read, so each tap
 * checks the current value. Views must be injected and init must wire the adapters before
 * requestUserCenter can fill them.
 */
package com.raltedex.o2o.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.utils.SDCollectionUtil;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.AccountManageAcitivty;
import com.raltedex.o2o.activity.AppWebViewActivity;
import com.raltedex.o2o.activity.BindMobileActivity;
import com.raltedex.o2o.activity.ConsumeCouponActivity;
import com.raltedex.o2o.activity.LoginActivity;
import com.raltedex.o2o.activity.MessageCenterActivity;
import com.raltedex.o2o.activity.SettingActivity;
import com.raltedex.o2o.adapter.UserCenterCommRowAdapter;
import com.raltedex.o2o.adapter.UserCenterFxAdapter;
import com.raltedex.o2o.adapter.UserCenterMyOrderAdapter;
import com.raltedex.o2o.appview.CommonRowView;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.dao.InitActModelDao;
import com.raltedex.o2o.dialog.CouponListDialog;
import com.raltedex.o2o.dialog.ShowShareQrcodeDialog;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.Init_indexActModel;
import com.raltedex.o2o.model.UserCenterActModel;
import com.raltedex.o2o.utils.GlideUtil;
import com.raltedex.o2o.work.AppRuntimeWorker;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class UserCenterFragment extends BaseFragment {
    @ViewInject(R.id.iv_header)
    private ImageView iv_header;
    @ViewInject(R.id.iv_setting)
    private ImageView iv_setting;
    @ViewInject(R.id.iv_news)
    private ImageView iv_news;
    @ViewInject(R.id.ll_login)
    private RelativeLayout ll_login;
    @ViewInject(R.id.iv_point)
    private ImageView iv_point;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.ll_consume)
    private LinearLayout ll_consume;
    @ViewInject(R.id.tv_balance)
    private TextView tv_balance;
    @ViewInject(R.id.tv_integral)
    private TextView tv_integral;
    @ViewInject(R.id.ll_coupon)
    private LinearLayout ll_coupon;
    @ViewInject(R.id.ll_user_group)
    @Deprecated
    private LinearLayout ll_user_group;
    @ViewInject(R.id.ll_balance)
    private LinearLayout ll_balance;
    @ViewInject(R.id.ll_integral)
    private LinearLayout ll_integral;
    @ViewInject(R.id.ll_bind)
    private LinearLayout ll_bind;
    @Deprecated
    @ViewInject(R.id.tv_user_group)
    private TextView tv_user_group;
    @ViewInject(R.id.tv_bind_mobile)
    private TextView tv_bind_mobile;
    @ViewInject(R.id.iv_dismiss)
    private ImageView iv_dismiss;
    @ViewInject(R.id.grid_ll_my_order)
    private SDGridLinearLayout grid_ll_my_order;
    @ViewInject(R.id.grid_ll_fx)
    private SDGridLinearLayout grid_ll_fx;
    @ViewInject(R.id.grid_ll_service)
    private SDGridLinearLayout grid_ll_service;
    @ViewInject(R.id.grid_ll_admin)
    private SDGridLinearLayout grid_ll_admin;

    /**
     * Each adapter wraps one of the lists declared below, so the grids show whatever those lists
     * hold after a response updates them.
     */
    private UserCenterMyOrderAdapter userCenterMyOrderAdapter;
    private UserCenterFxAdapter userCenterFxAdapter;
    /**
     * Service and admin share one adapter class but each gets its own instance and list, so the
     * two grids are filled separately.
     */
    private UserCenterCommRowAdapter userCenterServiceAdapter;
    private UserCenterCommRowAdapter userCenterAdminAdapter;

    @Deprecated
    @ViewInject(R.id.ll_group_friend)
    private LinearLayout ll_group_friend;
    @Deprecated
    @ViewInject(R.id.ll_circle_friend)
    private LinearLayout ll_circle_friend;
    @ViewInject(R.id.tv_coupon_name)
    private TextView tv_coupon_name;
    @ViewInject(R.id.crv_open_distribution)
    private CommonRowView crv_open_distribution;
    @ViewInject(R.id.tv_coupon_count)
    private TextView tv_coupon_count;
    @ViewInject(R.id.tv_coupon)
    private TextView tv_coupon;
    @ViewInject(R.id.tv_account_manage)
    private TextView tv_account_manage;

    /**
     * 0 means logged out and 1 means logged in. It starts at 0, so taps made before the first
     * response go to the login screen.
     */
    private int login_status = 0;
    /**
     * Created on first need and kept, so later responses only replace its data instead of building
     * a new dialog.
     */
    private CouponListDialog couponDialog;
    @ViewInject(R.id.iv_qr)
    ImageView iv_qr;
    @ViewInject(R.id.ll_account)
    LinearLayout ll_account;
    @ViewInject(R.id.iv_vip)
    ImageView iv_vip;
    @ViewInject(R.id.ll_vip_info)
    LinearLayout ll_vip_info;
    @ViewInject(R.id.fl_msg)
    FrameLayout fl_msg;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv_no)
    TextView tv_no;
    @ViewInject(R.id.tv_prompt)
    TextView tv_prompt;
    @ViewInject(R.id.tv_open)
    TextView tv_open;
    @ViewInject(R.id.ll_info)
    LinearLayout ll_info;
    @ViewInject(R.id.rl_login)
    RelativeLayout rl_login;
    @ViewInject(R.id.tv_tag)
    TextView tv_tag;
    /**
     * Cleared on every response that carries membership info and built lazily by the QR click
     * listener.
     */
    private ShowShareQrcodeDialog shareQrcodeDialog;

    /*************************************** 以下为UI布局的id ************************************************/


    /**
     * 分销商logo
     */
    @ViewInject(R.id.view_dis)
    private View view_dis;

    /**
     * 分销商中心
     */
    @ViewInject(R.id.rl_dis)
    private RelativeLayout rl_dis;

    /**
     * These four lists are handed to the adapters in initAdapter, so they must stay the same
     * instances; responses update their contents in place instead of reassigning them.
     */
    List<UserCenterActModel.MobileuccenterBean.OrderManagerBean.MenuBean> myOrderMenuBean = new ArrayList<UserCenterActModel.MobileuccenterBean.OrderManagerBean.MenuBean>();
    List<UserCenterActModel.MobileuccenterBean.FxNavBean.MenuBeanX> fxMenuBean = new ArrayList<UserCenterActModel.MobileuccenterBean.FxNavBean.MenuBeanX>();
    List<UserCenterActModel.MobileuccenterBean.ServiceBean.ListBeanX> serviceListBean = new ArrayList<UserCenterActModel.MobileuccenterBean.ServiceBean.ListBeanX>();
    List<UserCenterActModel.MobileuccenterBean.ServiceBean.ListBeanX> adminListBean = new ArrayList<UserCenterActModel.MobileuccenterBean.ServiceBean.ListBeanX>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        x.view().inject(this, rootView);
        return rootView;
    }

    @Override
    protected int onCreateContentView() {
        // Layout resource inflated by the base fragment; every @ViewInject id above must exist in
        // it.
        return R.layout.fra_o2o_tab_user_center;
    }

    @Override
    protected void init() {
        super.init();
        // Order and distribution menus lay out four cells per row and services one per row; the
        // admin grid keeps its default column count.
        grid_ll_my_order.setColNumber(4);
        grid_ll_fx.setColNumber(4);
        grid_ll_service.setColNumber(1);
        crv_open_distribution.setTv_leftTxtSize(13).setTv_leftTxtColor(R.color.text_content_deep);
        crv_open_distribution.setTv_rightTxtSize(13).setTv_rightTxtColor(R.color.text_content_deep);
        // Listeners are attached before adapters are set, and both need the injected views, so
        // this must run after injection.
        initListener();
        initAdapter();
    }

    /**
     * Builds one adapter per grid over the fragment-owned lists, which start empty, so the grids
     * have no rows until the first response arrives.
     */
    private void initAdapter() {
        userCenterMyOrderAdapter = new UserCenterMyOrderAdapter(myOrderMenuBean, getBaseActivity());
        userCenterFxAdapter = new UserCenterFxAdapter(fxMenuBean, getBaseActivity());
        userCenterServiceAdapter = new UserCenterCommRowAdapter(serviceListBean, getBaseActivity());
        userCenterAdminAdapter = new UserCenterCommRowAdapter(adminListBean, getBaseActivity());
        grid_ll_my_order.setAdapter(userCenterMyOrderAdapter);
        grid_ll_fx.setAdapter(userCenterFxAdapter);
        grid_ll_service.setAdapter(userCenterServiceAdapter);
        grid_ll_admin.setAdapter(userCenterAdminAdapter);

    }

    /**
     * Every view here routes to onClick below, which picks the action by comparing view identity.
     */
    private void initListener() {
        crv_open_distribution.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_news.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        iv_header.setOnClickListener(this);
        ll_consume.setOnClickListener(this);
        ll_coupon.setOnClickListener(this);
        ll_user_group.setOnClickListener(this);
        ll_circle_friend.setOnClickListener(this);
        ll_balance.setOnClickListener(this);
        ll_integral.setOnClickListener(this);
        tv_bind_mobile.setOnClickListener(this);
        iv_dismiss.setOnClickListener(this);
        tv_open.setOnClickListener(this);
    }

    /**
     * Re-requesting on every resume refreshes balances and login state after returning from login,
     * settings or web pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestUserCenter();
    }

    private void requestUserCenter() {
        // Blocks the screen until onFinish dismisses this dialog.
        showProgressDialog("");
        CommonInterface.requestUserCenterWapIndex(new AppRequestCallback<UserCenterActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Nothing on screen changes unless the response reports success, so a failed
                // request leaves the previous values in place.
                if (actModel.isOk()) {
                    // Pushed to all four adapters first so that their cells act on the new login
                    // state.
                    login_status = actModel.getUser_login_status();
                    userCenterMyOrderAdapter.setLogin_status(login_status);
                    userCenterFxAdapter.setLogin_status(login_status);
                    userCenterServiceAdapter.setLogin_status(login_status);
                    userCenterAdminAdapter.setLogin_status(login_status);

                    UserCenterActModel.MobileuccenterBean.OrderManagerBean orderManagerBean = actModel.getMobileuccenter().getOrderManager();
                    if (orderManagerBean != null) {
                        // Each section is updated only when present, so a missing section leaves
                        // that grid showing its previous rows.
                        SDViewUtil.updateAdapterByList(myOrderMenuBean, orderManagerBean.getMenu(), userCenterMyOrderAdapter, false);
                    }
                    UserCenterActModel.MobileuccenterBean.FxNavBean fxNavBean = actModel.getMobileuccenter().getFx_nav();
                    if (fxNavBean != null) {
                        SDViewUtil.updateAdapterByList(fxMenuBean, fxNavBean.getMenu(), userCenterFxAdapter, false);
                    }
                    UserCenterActModel.MobileuccenterBean.ServiceBean serviceBean = actModel.getMobileuccenter().getService();
                    if (serviceBean != null) {
                        SDViewUtil.updateAdapterByList(serviceListBean, serviceBean.getList(), userCenterServiceAdapter, false);
                    }
                    UserCenterActModel.MobileuccenterBean.AdministrationBean administrationBean = actModel.getMobileuccenter().getAdministration();
                    if (administrationBean != null) {
                        SDViewUtil.updateAdapterByList(adminListBean, administrationBean.getList(), userCenterAdminAdapter, false);
                    }
//判断是否存在新的系统消息通知
                    String not_read_msg = actModel.getNot_read_msg();
                    String user_name = actModel.getUser_name();
                    String balance = actModel.getUser_money();
                    int user_score = actModel.getUser_score();
                    String user_score_str = String.valueOf(user_score);
                    actModel.getNot_pay_order_count();
                    actModel.getWait_confirm();
                    actModel.getWait_dp_count();
                    String new_ecv = actModel.getNew_ecv();
                    String new_coupon = actModel.getNew_coupon();
                    String new_youhui = actModel.getNew_youhui();
                    actModel.getNew_event();
                    String is_fx = actModel.getIs_user_fx();
                    String coupon_name = actModel.getCoupon_name();

                    // An empty name keeps the text already in the view, which clickConsumeGroup
                    // later sends on as an extra.
                    if (!TextUtils.isEmpty(coupon_name)) {
                        tv_coupon_name.setText(coupon_name);
                    }

                    if (!TextUtils.isEmpty(not_read_msg)) {//存在新的系统消息
                        SDViewUtil.show(iv_point);
                    } else {//不存在
                        SDViewUtil.hide(iv_point);
                    }
                    GlideUtil.load(actModel.getUser_avatar()).into(iv_header);
                    // A missing user name means a logged-out response, so the name view shows a
                    // fixed sign-in prompt instead.
                    if (!TextUtils.isEmpty(user_name))//设置用户名
                    {
                        SDViewBinder.setTextView(tv_name, user_name);
                    } else {
                        SDViewBinder.setTextView(tv_name, "点击登录或注册");
                    }

                    if (!TextUtils.isEmpty(balance))//设置用户余额
                    {
                        SDViewBinder.setTextView(tv_balance, balance);
                    } else {
                        SDViewBinder.setTextView(tv_balance, "0");
                    }
                    if (!TextUtils.isEmpty(user_score_str))//设置用户积分
                    {
                        SDViewBinder.setTextView(tv_integral, user_score_str);
                    } else {
                        SDViewBinder.setTextView(tv_integral, "0");
                    }

                    if (actModel.getUser_mobile_empty() == 1)//判断是否需要显示绑定手机信息
                    {
                        SDViewUtil.show(ll_bind);
                    } else {
                        SDViewUtil.hide(ll_bind);
                    }

                    // An empty value writes "0" but leaves the view's visibility as it was.
                    if (!TextUtils.isEmpty(new_coupon))//设置代金券数量
                    {
                        SDViewUtil.show(tv_coupon_count);
                        SDViewBinder.setTextView(tv_coupon_count, new_coupon);
                    } else {
                        SDViewBinder.setTextView(tv_coupon_count, "0");
                    }
                    // Both strings must be integer text, because parseInt throws
                    // NumberFormatException otherwise. For example, new_youhui "2" and new_ecv "3"
                    // display "5". If either string is empty the view shows "0".
                    if (!TextUtils.isEmpty(new_youhui) && !TextUtils.isEmpty(new_ecv))//设置优惠券数量和电子券数量
                    {
                        SDViewUtil.show(tv_coupon);
                        int count = Integer.parseInt(new_youhui) + Integer.parseInt(new_ecv);
                        SDViewBinder.setTextView(tv_coupon, count + "");
                    } else {
                        SDViewBinder.setTextView(tv_coupon, "0");
                    }
                    // Platform-wide distribution switch from the cached init data. If no init data
                    // is cached, isFx stays empty and neither branch below changes any distributor
                    // view.
                    Init_indexActModel init_indexActModel = InitActModelDao.query();
                    String isFx = "";
                    if (init_indexActModel != null) {//判断是否为分销商
                        isFx = String.valueOf(init_indexActModel.getIs_fx());
                    }
                    if (!TextUtils.isEmpty(isFx) && isFx.equals("0")) {//平台不开启分销不显示logo
                        SDViewUtil.hide(rl_dis);
                        SDViewUtil.hide(view_dis);
                        SDViewUtil.hide(grid_ll_fx);
                        SDViewUtil.hide(crv_open_distribution);
                    } else if (!TextUtils.isEmpty(isFx) && isFx.equals("1")) {
                        SDViewUtil.show(view_dis);

                        // A logged-out user or a non-distributor sees only the open-distribution
                        // row. A logged-in distributor sees the center and its menu. Any other mix
                        // of values leaves these views as they were.
                        if ((!TextUtils.isEmpty(is_fx) && is_fx.equals("0")) || login_status == 0) {
                            SDViewUtil.hide(rl_dis);
                            SDViewUtil.hide(grid_ll_fx);
                            SDViewUtil.show(crv_open_distribution);
                        } else if (login_status == 1 && "1".equals(is_fx)) {
                            SDViewUtil.show(rl_dis);
                            SDViewUtil.show(grid_ll_fx);
                            SDViewUtil.hide(crv_open_distribution);
                        }
                    }
                    // Only status 1 shows the account and membership area; any other value takes
                    // the logged-out branch.
                    if (login_status == 1) {//已登录
                        ll_account.setVisibility(View.VISIBLE);
                        ll_vip_info.setVisibility(View.VISIBLE);
                        UserCenterActModel.Membership_info vip = actModel.getMembership_info();
                        if (vip != null) {
                            tv_tag.setVisibility(View.VISIBLE);
                            // Each text view is filled, or hidden when its value is empty.
                            SDViewBinder.setTextOrHide(tv_prompt, vip.getMembership_user_end_time());
                            SDViewBinder.setTextOrHide(tv_time, vip.getSurplus_time());
                            String is_membership_user = vip.getIs_membership_user();
                            // setFlags replaces every paint flag, including anti-aliasing, so
                            // anti-aliasing has to be turned back on right after.
                            tv_open.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            tv_open.getPaint().setAntiAlias(true);//抗锯齿
                            int is_overdue = vip.getIs_overdue();
                            // An overdue membership offers renewal text; any other value offers
                            // the open-membership text.
                            if (is_overdue == 1)//逾期
                            {
                                tv_open.setText("立即续费");
                            } else {
                                tv_open.setText("立即开通");
                            }
                            String membership_number = vip.getMembership_number();
                            // Also decides tv_no's visibility, which the padding check below
                            // depends on.
                            setVipNumber(membership_number);
//是否是金卡会籍用户
                            if ("1".equals(is_membership_user)) {
                                tv_account_manage.setText("金卡会籍");
                                iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_vip_hl));
                                tv_time.setVisibility(View.VISIBLE);
                            } else if ("0".equals(is_membership_user)) {
                                tv_account_manage.setText("普通用户");
                                iv_vip.setImageDrawable(getResources().getDrawable(R.drawable.ic_vip_nor));
                                tv_time.setVisibility(View.GONE);
                            }

                            iv_qr.setVisibility(View.VISIBLE);
                            // A new listener is attached on every successful response, and the
                            // next tap builds the dialog anew with this response's code.
                            shareQrcodeDialog = null;
                            // login_status is read when the click happens, not when the listener
                            // is attached.
                            iv_qr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (login_status == 0) {
                                        clickLogin();
                                    } else
                                    {
                                        // The dialog is built once per response and reused until
                                        // the next one.
                                        if (shareQrcodeDialog == null) {
                                            // Uses the QR code from the response whose vip object
                                            // this listener captured.
                                            shareQrcodeDialog = new ShowShareQrcodeDialog(getActivity(), vip.getQrcode());
                                            shareQrcodeDialog.setTitle("我的会籍二维码");
                                        }
                                        shareQrcodeDialog.showCenter();
                                    }
                                }
                            });
                        }
                    } else {//未登录
                        // tv_no is hidden here as well, so the padding rule below also applies to
                        // logged-out users.
                        ll_account.setVisibility(View.GONE);
                        ll_vip_info.setVisibility(View.GONE);
                        tv_no.setVisibility(View.GONE);
                        iv_qr.setVisibility(View.GONE);
                        tv_tag.setVisibility(View.GONE);
                    }
                    // When no membership number is shown, the name gets 13dp of top padding,
                    // converted to pixels.
                    if (tv_no.getVisibility() == View.GONE) {
                        tv_name.setPadding(0, SDViewUtil.dp2px(13), 0, 0);
                    } else {
                        tv_name.setPadding(0, 0, 0, 0);
                    }
                    //设置在线的优惠券
                    List<UserCenterActModel.Youhui_list> youhui_list = actModel.getYouhui_list();
                    // The popup appears only when the register-pack flag is "0" and the coupon
                    // list is non-empty. Because of onResume, it can appear again on every resume
                    // that meets both conditions.
                    if ("0".equals(actModel.getIs_show_register_pack()) && !SDCollectionUtil.isEmpty(youhui_list)) {
                        if (couponDialog == null) {
                            couponDialog = new CouponListDialog(getActivity());
                        }
                        couponDialog.setData(youhui_list);
                        couponDialog.showCenter();
                    }
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Closes the progress dialog opened at the start of requestUserCenter.
                dismissProgressDialog();
            }
        });

    }

    /**
     * For example, "123" shows "NO.123". An empty or null number hides the view, which later gives
     * tv_name its top padding.
     */
    private void setVipNumber(String membership_number) {
        if (!TextUtils.isEmpty(membership_number)) {
            tv_no.setVisibility(View.VISIBLE);
            SDViewBinder.setTextOrHide(tv_no, "NO." + membership_number);
        } else {
            tv_no.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then one branch below runs, chosen by which
        // view was tapped.
        super.onClick(v);
        if (v == iv_setting) {
            clickSetting();
        } else if (v == iv_news) {
            // Only statuses 0 and 1 act here, so any other value makes the tap do nothing.
            if (login_status == 0) {
                clickLogin();
            } else if (login_status == 1) {
                clickNews();
            }
        } else if (v == ll_login) {
            // Once logged in, this area does nothing when tapped.
            if (login_status == 0) {
                clickLogin();
            }
        } else if (v == iv_header) {
            clickAccountManage();
        } else if (v == ll_user_group) {//会员群
            clickAccountManage();
        } else if (v == ll_circle_friend) {//朋友圈
            // Every web page below goes through isClickWebView, so logged-out users are sent to
            // the login screen instead.
            String url = "http://o2o.mall.example/wap/index.php?ctl=uc_home";
            isClickWebView(url);
        } else if (v == ll_balance) {//用户余额
            String url = "http://o2o.mall.example/wap/index.php?ctl=uc_money";
            isClickWebView(url);
        } else if (v == ll_integral) {//用户积分
            String url = "http://o2o.mall.example/wap/index.php?ctl=uc_score";
            isClickWebView(url);
        } else if (v == tv_bind_mobile) {
            clickBindMobile();
        } else if (v == iv_dismiss) {
            // Hides the bind prompt only until the next response, which sets its visibility again
            // from the mobile-empty flag.
            SDViewUtil.hide(ll_bind);
        } else if (v == crv_open_distribution) {//开通分销

            String url = "http://o2o.mall.example/wap/index.php?ctl=uc_fx&act=vip_buy";
            isClickWebView(url);
        } else if (v == ll_consume) {
            clickConsumeGroup();
        } else if (v == ll_coupon) {
            clickCoupon();
        } else if (v == tv_open) {
            String url = "http://o2o.mall.example/wap/index.php?ctl=apply_membership";
            isClickWebView(url);
        }
    }

    /**
     * 进入系统设置页面
     */
    private void clickSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * 进入消息中心
     */
    private void clickNews() {
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        startActivity(intent);
    }


    /**
     * 进入代金券优惠券页
     */
    private void clickCoupon() {
        // Any nonzero status counts as logged in here, unlike isClickWebView, which needs exactly
        // 1.
        if (login_status == 0) {
            clickLogin();
        } else {
            AppRuntimeWorker.jump2Wap(getActivity(), "uc_youhui", null, null);
        }
    }

    /**
     * 去团队消费
     */
    private void clickConsumeGroup() {
        if (login_status == 0) {
            clickLogin();
        } else {
            Intent intent = new Intent(getActivity(), ConsumeCouponActivity.class);
            // Passes whatever coupon name is shown at the moment, which may come from the layout
            // if no response has set it yet.
            intent.putExtra("extra_coupon_name", tv_coupon_name.getText());
            startActivity(intent);
        }
    }

    /**
     * 进入账户管理页面
     */
    private void clickAccountManage() {
        // Status values other than 0 and 1 do nothing.
        if (login_status == 0) {
            clickLogin();
        } else if (login_status == 1) {
            Intent intent = new Intent(getActivity(), AccountManageAcitivty.class);
            getActivity().startActivity(intent);
        }
    }


    /**
     * 跳转手机绑定页
     */
    private void clickBindMobile() {
        Intent intent = new Intent(getActivity(), BindMobileActivity.class);
        startActivity(intent);
    }

    /**
     * 根据登录状态跳转页面
     */
    private void isClickWebView(String url) {
        // The gate for every web-page destination: 0 goes to login, 1 opens the page, and any
        // other value is ignored.
        if (login_status == 0) {
            clickLogin();
        } else if (login_status == 1) {
            clickWebView(url);
        }
    }

    private void clickWebView(String url) {
        // An empty URL shows a toast instead of starting the web activity.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), AppWebViewActivity.class);
            // The extra asks the web activity to open without its title bar.
            intent.putExtra("extra_is_show_title", false);
            intent.putExtra("extra_url", url);
            getActivity().startActivity(intent);
        } else {
            SDToast.showToast("url为空");
        }
    }

    /**
     * 进入登录页面
     */
    private void clickLogin() {
        // The new login state reaches this fragment through requestUserCenter when it resumes
        // after the login screen closes.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }


}

/*
 * Data holder for the member-center reply: account figures and counters, a nested menu tree,
 * membership details and a list of register-pack coupons. Nothing in these classes assigns a
 * field, so an instance that was never filled returns null for every object and 0 for every int.
 * Flags and counts are split between int and String types, so compare each one in the type its
 * field declares.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 会员中心
 */
public class UserCenterActModel extends BaseActModel {

    private MobileuccenterBean mobileuccenter;
    private String user_name;
    private String user_avatar;
    /**
     * Money is kept as a String, not a number, while user_score just below is an int.
     */
    private String user_money;
    private int user_score;
    /**
     * Int flag, whereas is_user_fx and is_show_register_pack below are Strings, so test each
     * against a value of its own type.
     */
    private int user_mobile_empty;
    /**
     * The unread count arrives as a String, unlike not_pay_order_count, wait_confirm and
     * wait_dp_count, which are ints.
     */
    private String not_read_msg;
    private int not_pay_order_count;
    private int wait_confirm;
    private int wait_dp_count;
    /**
     * new_ecv, new_coupon and new_youhui are Strings, while new_event is an int.
     */
    private String new_ecv;
    private String new_coupon;
    private String new_youhui;
    private int new_event;
    private String is_user_fx;
    private String coupon_name;
    private Membership_info membership_info;
    private String is_show_register_pack;
    private List<Youhui_list> youhui_list;

    public MobileuccenterBean getMobileuccenter() { return mobileuccenter; }
    public String getUser_name() { return user_name; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_money() { return user_money; }
    public int getUser_score() { return user_score; }
    public int getUser_mobile_empty() { return user_mobile_empty; }
    public String getNot_read_msg() { return not_read_msg; }
    public int getNot_pay_order_count() { return not_pay_order_count; }
    public int getWait_confirm() { return wait_confirm; }
    public int getWait_dp_count() { return wait_dp_count; }
    public String getNew_ecv() { return new_ecv; }
    public String getNew_coupon() { return new_coupon; }
    public String getNew_youhui() { return new_youhui; }
    public int getNew_event() { return new_event; }
    public String getIs_user_fx() { return is_user_fx; }
    public String getCoupon_name() { return coupon_name; }
    public Membership_info getMembership_info() { return membership_info; }
    public String getIs_show_register_pack() { return is_show_register_pack; }
    public List<Youhui_list> getYouhui_list() { return youhui_list; }

    /**
     * 会员中心菜单
     */
    public static class MobileuccenterBean {

        /**
         * Four menu groups: two expose their entries through getMenu and two through getList.
         */
        private OrderManagerBean orderManager;
        private FxNavBean fx_nav;
        private ServiceBean service;
        private AdministrationBean administration;

        public OrderManagerBean getOrderManager() { return orderManager; }
        public FxNavBean getFx_nav() { return fx_nav; }
        public ServiceBean getService() { return service; }
        public AdministrationBean getAdministration() { return administration; }

        public static class OrderManagerBean {

            private List<MenuBean> menu;

            public List<MenuBean> getMenu() { return menu; }

            /**
             * One menu entry, whose count is a String. MenuBeanX and ListBeanX extend it without
             * adding members, so code written against MenuBean handles entries from all four
             * groups.
             */
            public static class MenuBean {

                private String name;
                private String icon;
                private String count;
                private String url;

                public String getName() { return name; }
                public String getIcon() { return icon; }
                public String getCount() { return count; }
                public String getUrl() { return url; }
            }
        }

        public static class FxNavBean {

            private List<MenuBeanX> menu;

            public List<MenuBeanX> getMenu() { return menu; }

            public static class MenuBeanX extends OrderManagerBean.MenuBean {
            }
        }

        public static class ServiceBean {

            private List<ListBeanX> list;

            public List<ListBeanX> getList() { return list; }

            public static class ListBeanX extends OrderManagerBean.MenuBean {
            }
        }

        public static class AdministrationBean {

            /**
             * Reuses ServiceBean.ListBeanX as its entry type instead of declaring its own.
             */
            private List<ServiceBean.ListBeanX> list;

            public List<ServiceBean.ListBeanX> getList() { return list; }
        }
    }

    /**
     * 会籍信息
     */
    public static class Membership_info {

        /**
         * String flag, while is_overdue below is an int. The end time and surplus_time are Strings
         * and are not parsed here.
         */
        private String is_membership_user;
        private int is_overdue;
        private String membership_number;
        private String membership_user_end_time;
        private String surplus_time;
        private String qrcode;

        public String getIs_membership_user() { return is_membership_user; }
        public int getIs_overdue() { return is_overdue; }
        public String getMembership_number() { return membership_number; }
        public String getMembership_user_end_time() { return membership_user_end_time; }
        public String getSurplus_time() { return surplus_time; }
        public String getQrcode() { return qrcode; }
    }

    /**
     * 注册礼包优惠券
     */
    public static class Youhui_list {

        /**
         * One coupon from the list returned by getYouhui_list, carrying only an id and a name.
         */
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}

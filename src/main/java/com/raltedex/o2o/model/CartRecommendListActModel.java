/*
 * Holds a list of recommended goods for the cart. Each entry carries an id, a name, an optional
 * name prefix label, an icon, prices and sales count as strings, a supplier and membership pricing
 * fields. Values stay as parsed; nothing here converts or checks them.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 购物车推荐商品
 */
public class CartRecommendListActModel extends BaseActModel {

    /**
     * Stays null when the response has no ref_list key.
     */
    private List<RefListBean> ref_list;

    public List<RefListBean> getRef_list() { return ref_list; }

    public static class RefListBean {

        private String id;
        private String name;
        /**
         * Nested object parsed from its own JSON object; it is null when the key is absent.
         */
        private NamePrefixModel name_prefix;
        private String f_icon;
        /**
         * Prices are strings, so any formatting or arithmetic happens in the caller.
         */
        private String current_price;
        private String origin_price;
        private String buy_count;
        private String is_presell;
        private String supplier_name;
        /**
         * The membership discount and buy-only flags are ints, while the membership price stays a
         * string.
         */
        private int membership_user_discount;
        private String membership_current_price;
        private int only_membership_user_buy;
        private String merbership_icon;

        public String getId() { return id; }
        public String getName() { return name; }
        public NamePrefixModel getName_prefix() { return name_prefix; }
        public String getF_icon() { return f_icon; }
        public String getCurrent_price() { return current_price; }
        public String getOrigin_price() { return origin_price; }
        public String getBuy_count() { return buy_count; }
        public String getIs_presell() { return is_presell; }
        public String getSupplier_name() { return supplier_name; }
        public int getMembership_user_discount() { return membership_user_discount; }
        public String getMembership_current_price() { return membership_current_price; }
        public int getOnly_membership_user_buy() { return only_membership_user_buy; }
        public String getMerbership_icon() { return merbership_icon; }
    }
}

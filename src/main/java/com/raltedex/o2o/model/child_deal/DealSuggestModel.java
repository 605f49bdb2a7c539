/*
 * Recommended-deals reply: a list of RecommendDataBean entries, one per suggested deal. Nothing
 * here assigns a field, so an entry that was never filled reads null or 0.
 */
package com.raltedex.o2o.model.child_deal;

import com.raltedex.o2o.model.BaseActModel;
import com.raltedex.o2o.model.NamePrefixModel;

import java.util.List;

/**
 * 商品详情页的推荐商品
 */
public class DealSuggestModel extends BaseActModel {

    private List<RecommendDataBean> recommend_data;

    public List<RecommendDataBean> getRecommend_data() { return recommend_data; }

    /**
     * Display data for one suggestion. Prices and buy_count are Strings, while
     * membership_user_discount and only_membership_user_buy are ints.
     */
    public static class RecommendDataBean {

        private String id;
        private String name;
        /**
         * name_prefix holds a NamePrefixModel object, not text, and stays null until assigned.
         */
        private NamePrefixModel name_prefix;
        private String f_icon;
        private String f_current_price;
        private String origin_price;
        private String buy_count;
        private String supplier_name;
        private int membership_user_discount;
        /**
         * The member price sits beside f_current_price and origin_price. All three are Strings,
         * and none is derived from another in this class.
         */
        private String membership_current_price;
        private int only_membership_user_buy;
        private String merbership_icon;

        public String getId() { return id; }
        public String getName() { return name; }
        public NamePrefixModel getName_prefix() { return name_prefix; }
        public String getF_icon() { return f_icon; }
        public String getF_current_price() { return f_current_price; }
        public String getOrigin_price() { return origin_price; }
        public String getBuy_count() { return buy_count; }
        public String getSupplier_name() { return supplier_name; }
        public int getMembership_user_discount() { return membership_user_discount; }
        public String getMembership_current_price() { return membership_current_price; }
        public int getOnly_membership_user_buy() { return only_membership_user_buy; }
        public String getMerbership_icon() { return merbership_icon; }
    }
}

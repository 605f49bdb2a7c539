/*
 * Holds one goods entry in a list: id, name, icon, prices and sales count as strings, plus
 * supplier and membership pricing fields. Getters only; nothing is converted or checked.
 */
package com.raltedex.o2o.model;

/**
 * 商品列表项
 */
public class DealListModel {

    private String id;
    private String name;
    /**
     * The icon key is f_icon_v1 here, unlike f_icon in CartRecommendListActModel, so the JSON must
     * use this name.
     */
    private String f_icon_v1;
    private String current_price;
    private String origin_price;
    private String buy_count;
    private String supplier_name;
    /**
     * Has the same membership fields as the cart and service models: two ints and a price string.
     */
    private int membership_user_discount;
    private String membership_current_price;
    private int only_membership_user_buy;
    private String merbership_icon;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getF_icon_v1() { return f_icon_v1; }
    public String getCurrent_price() { return current_price; }
    public String getOrigin_price() { return origin_price; }
    public String getBuy_count() { return buy_count; }
    public String getSupplier_name() { return supplier_name; }
    public int getMembership_user_discount() { return membership_user_discount; }
    public String getMembership_current_price() { return membership_current_price; }
    public int getOnly_membership_user_buy() { return only_membership_user_buy; }
    public String getMerbership_icon() { return merbership_icon; }
}

/*
 * Data holder for one deal's detail reply: identity, buy and cart state, group-buy and presale
 * values, the purchase-time check, collect state, share text, chat goods data and display prices.
 * Only fromType has a setter; every other field is read-only once filled, and any field never
 * filled reads null or 0.
 */
package com.raltedex.o2o.model.child_deal;

import com.raltedex.o2o.model.BaseActModel;

import java.io.Serializable;

/**
 * 商品详情
 */
public class DealDetailActModel extends BaseActModel {

    private String id;
    private String name;
    private String location_id;
    /**
     * allow_to_buy, in_cart and cart_num are ints, while the is_pt, is_presell and is_collect
     * flags further down are Strings.
     */
    private int allow_to_buy;
    private int in_cart;
    private int cart_num;
    private String is_pt;
    private String is_presell;
    /**
     * Prices and counts are Strings throughout this class and are not converted to numbers here.
     */
    private String end_price;
    private String pt_money;
    private String pt_success_user_limit;
    private CheckDealTimeBean check_deal_time;
    private String is_collect;
    private String collect_count;
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;
    /**
     * These five fields share their names with XiaoNengGoodsModel's setters, so that model can be
     * filled field by field from these getters before calling startXnChat.
     */
    private String settingid;
    private String goodsTitle;
    private String goods_URL;
    private String goods_showURL;
    private String goodsPrice;
    private String fromType;
    private String f_icon;
    private String current_price;
    private String origin_price;
    private String buy_count;
    private String description;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLocation_id() { return location_id; }
    public int getAllow_to_buy() { return allow_to_buy; }
    public int getIn_cart() { return in_cart; }
    public int getCart_num() { return cart_num; }
    public String getIs_pt() { return is_pt; }
    public String getIs_presell() { return is_presell; }
    public String getEnd_price() { return end_price; }
    public String getPt_money() { return pt_money; }
    public String getPt_success_user_limit() { return pt_success_user_limit; }
    public CheckDealTimeBean getCheck_deal_time() { return check_deal_time; }
    public String getIs_collect() { return is_collect; }
    public String getCollect_count() { return collect_count; }
    public String getShare_title() { return share_title; }
    public String getShare_content() { return share_content; }
    public String getShare_img() { return share_img; }
    public String getShare_url() { return share_url; }
    public String getSettingid() { return settingid; }
    public String getGoodsTitle() { return goodsTitle; }
    public String getGoods_URL() { return goods_URL; }
    public String getGoods_showURL() { return goods_showURL; }
    public String getGoodsPrice() { return goodsPrice; }
    public void setFromType(String fromType) { this.fromType = fromType; }
    public String getF_icon() { return f_icon; }
    public String getCurrent_price() { return current_price; }
    public String getOrigin_price() { return origin_price; }
    public String getBuy_count() { return buy_count; }
    public String getDescription() { return description; }

    /**
     * 购买时间检查：status "1" 可买；否则 data 说明原因（3 未开始，2 已结束，7 已过期）
     */
    public static class CheckDealTimeBean implements Serializable {

        /**
         * The bean is Serializable, so the check result can go into an Intent or Bundle extra on
         * its own. Status and data are both Strings, so compare them with equals rather than ==.
         */
        private String status;
        private String data;

        public String getStatus() { return status; }
        public String getData() { return data; }
    }
}

/*
 * Goods details handed to the chat: AppRuntimeWorker.startXnChat reads settingid and passes the
 * whole object on. Only settingid has a getter; the other four fields are write-only here and
 * leave the class only with the object itself.
 */
package com.raltedex.o2o.model;

/**
 * 客服聊天的商品信息
 */
public class XiaoNengGoodsModel {

    private String settingid;
    private String goodsTitle;
    private String goods_URL;
    private String goods_showURL;
    private String goodsPrice;

    public String getSettingid() { return settingid; }
    public void setSettingid(String settingid) { this.settingid = settingid; }
    public void setGoodsTitle(String goodsTitle) { this.goodsTitle = goodsTitle; }
    public void setGoods_URL(String goods_URL) { this.goods_URL = goods_URL; }
    public void setGoods_showURL(String goods_showURL) { this.goods_showURL = goods_showURL; }
    public void setGoodsPrice(String goodsPrice) { this.goodsPrice = goodsPrice; }
}

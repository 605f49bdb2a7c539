/*
 * Carries one flag; a resumed ChildDealFragment copies it into isGoods, showing the goods block
 * for true and the detail block for false.
 */
package com.raltedex.o2o.event;

/**
 * 商品页切换：true 显示商品，false 显示详情
 */
public class EDealJump2GoodsDetail {

    private boolean isGoods;

    public EDealJump2GoodsDetail(boolean isGoods) {
        this.isGoods = isGoods;
    }

    public boolean isGoods() { return isGoods; }
}

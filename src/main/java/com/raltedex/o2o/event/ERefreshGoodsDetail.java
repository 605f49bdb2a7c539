package com.raltedex.o2o.event;

/**
 * 重新加载商品详情
 */
public class ERefreshGoodsDetail {
}

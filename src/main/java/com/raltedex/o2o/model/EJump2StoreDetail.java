package com.raltedex.o2o.model;

/**
 * 事件：跳转到门店详情
 */
public class EJump2StoreDetail {
}

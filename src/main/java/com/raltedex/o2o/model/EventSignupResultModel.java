package com.raltedex.o2o.model;

/**
 * 活动报名提交结果
 */
public class EventSignupResultModel extends BaseActModel {
}

package com.raltedex.o2o.model;

/**
 * 上门服务首页分类图标，字段同GroupPurIndexIndexsListModel
 */
public class ShopIndexIndexsListModel extends GroupPurIndexIndexsListModel {
}

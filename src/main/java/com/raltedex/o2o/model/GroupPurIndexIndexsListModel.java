/*
 * Holds one category icon entry: a label, an image, an int type, a ctl string, a login flag and a
 * nested AdvsDataModel with a URL and a category id. ShopIndexIndexsListModel extends it without
 * changes.
 */
package com.raltedex.o2o.model;

/**
 * 首页分类图标
 */
public class GroupPurIndexIndexsListModel {

    private String name;
    private String img;
    private int type;
    private String ctl;
    /**
     * The login flag is a string, not a boolean.
     */
    private String is_login;
    private AdvsDataModel data;

    public String getName() { return name; }
    public String getImg() { return img; }
    public int getType() { return type; }
    public String getCtl() { return ctl; }
    public String getIs_login() { return is_login; }
    public AdvsDataModel getData() { return data; }
}

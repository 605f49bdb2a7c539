/*
 * Holds the fields read from a scanned code's json parameter: a type plus order, data, user and
 * location ids and r. All are strings with getters only, and any key missing from the JSON stays
 * null.
 */
package com.raltedex.o2o.model;

/**
 * 二维码json=参数解出的内容
 */
public class QrCodeModel {

    private String type;
    private String order_id;
    private String data_id;
    private String user_id;
    private String r;
    private String location_id;

    public String getType() { return type; }
    public String getOrder_id() { return order_id; }
    public String getData_id() { return data_id; }
    public String getUser_id() { return user_id; }
    public String getR() { return r; }
    public String getLocation_id() { return location_id; }
}

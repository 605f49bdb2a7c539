/*
 * Payment response that adds the order number and total price, both kept as strings, to the base
 * fields.
 */
package com.raltedex.o2o.model;

public class PayOrderActModel extends BaseActModel {

    private String order_sn;
    private String total_price;

    public String getOrder_sn() { return order_sn; }
    public String getTotal_price() { return total_price; }
}

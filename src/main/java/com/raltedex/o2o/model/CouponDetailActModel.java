/*
 * Holds a coupon detail response: the coupon's name and icon, the taken count and total, point,
 * score and user limits, expiry text, and one store location with its review count and rating. All
 * values stay as parsed; getters only.
 */
package com.raltedex.o2o.model;

/**
 * 优惠券详情 (ctl youhui)
 */
public class CouponDetailActModel extends BaseActModel {

    private String icon;
    private String name;
    private int user_count; //已领取数量
    /**
     * Total count kept next to user_count; nothing here compares the two.
     */
    private int total_num;
    private String point_limit;
    private String score_limit;
    private String user_limit;
    /**
     * Both expiry values arrive as text, so no date parsing happens here.
     */
    private String format_expire;
    private String format_end_time;
    private String location_id;
    private String location_name;
    /**
     * distance is a string, not a number.
     */
    private String distance;
    private String address;
    private int location_count;
    private int dp_count;
    /**
     * A float, so fractional ratings such as 4.5 are kept.
     */
    private float avg_point;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getUser_count() {
        return user_count;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getPoint_limit() {
        return point_limit;
    }

    public String getScore_limit() {
        return score_limit;
    }

    public String getUser_limit() {
        return user_limit;
    }

    public String getFormat_expire() {
        return format_expire;
    }

    public String getFormat_end_time() {
        return format_end_time;
    }

    public String getLocation_id() {
        return location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public int getLocation_count() {
        return location_count;
    }

    public int getDp_count() {
        return dp_count;
    }

    public float getAvg_point() {
        return avg_point;
    }
}

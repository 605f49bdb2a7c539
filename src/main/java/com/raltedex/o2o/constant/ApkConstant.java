/*
 * Static, app-wide holders for referral data; they start as 0 and null.
 */
package com.raltedex.o2o.constant;

public class ApkConstant {

    /** 扫码得到的推荐信息 */
    public static int QR_REF_DEAL_ID;
    public static String QR_REF_UID;
    public static String QR_LOGIN_TAG_R;
}

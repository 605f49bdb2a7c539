package com.raltedex.o2o;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.Zalmemex.saas";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Zalmemex";
    public static final int VERSION_CODE = 2018051702;
    public static final String VERSION_NAME = "6.91";

    public static final String SERVER_URL_DOMAIN = "o2o.shop.example";
    public static final boolean Enable_Bugly = false;
}

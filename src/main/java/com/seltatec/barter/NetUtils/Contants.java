package com.seltatec.barter.NetUtils;

public class Contants {
    public static String appType = "1";

    public static final String APP_ID = "wx0000000000000000";
    public static final String APP_Secret = "00000000000000000000000000000000";
}

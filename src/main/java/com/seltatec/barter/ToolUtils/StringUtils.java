package com.seltatec.barter.ToolUtils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {
    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double div(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}

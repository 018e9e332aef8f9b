package com.seltatec.barter.ToolUtils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入的小数位数
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.equals(".")) {
            return "0.";
        }
        int dot = result.indexOf(".");
        if (dot >= 0) {
            if (result.indexOf(".", dot + 1) >= 0) {
                return "";
            }
            if (result.length() - dot - 1 > decimalDigits) {
                return "";
            }
        }
        return null;
    }
}

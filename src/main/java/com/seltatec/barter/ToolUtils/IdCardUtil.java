package com.seltatec.barter.ToolUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验：isCorrect()为0时号码有效
 * 1 长度不对，2 含非法字符，3 地区码不对，4 出生日期不对，5 校验码不对
 */
public class IdCardUtil {
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String[] PROVINCE_CODE = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34",
            "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"};

    private String idCard;
    private String year;
    private String month;
    private String day;
    private int correct;

    public IdCardUtil(String idCard) {
        this.idCard = idCard.trim().toUpperCase();
        this.correct = check();
    }

    private int check() {
        if (idCard.length() == 18) {
            if (!idCard.substring(0, 17).matches("\\d{17}") || !idCard.substring(17).matches("[0-9X]")) {
                return 2;
            }
            year = idCard.substring(6, 10);
            month = idCard.substring(10, 12);
            day = idCard.substring(12, 14);
        } else if (idCard.length() == 15) {
            if (!idCard.matches("\\d{15}")) {
                return 2;
            }
            year = "19" + idCard.substring(6, 8);
            month = idCard.substring(8, 10);
            day = idCard.substring(10, 12);
        } else {
            return 1;
        }
        if (!isProvince(idCard.substring(0, 2))) {
            return 3;
        }
        if (!isBirthday()) {
            return 4;
        }
        if (idCard.length() == 18 && idCard.charAt(17) != getCheckCode()) {
            return 5;
        }
        return 0;
    }

    private boolean isProvince(String code) {
        for (String province : PROVINCE_CODE) {
            if (province.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private boolean isBirthday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(year + month + day);
        } catch (ParseException e) {
            return false;
        }
        return Integer.parseInt(year) >= 1900 && !birthday.after(new Date());
    }

    private char getCheckCode() {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * POWER[i];
        }
        return CHECK_CODE[sum % 11];
    }

    public int isCorrect() {
        return correct;
    }

    public String getYear() {
        return year;
    }
}

package com.seltatec.barter.ToolUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音首字母，用于城市列表的A-Z排序
 * 一级汉字按GB2312区位码的拼音分段取首字母，二级汉字与多音字查表
 */
public class CharacterParser {
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String[] FIRST_LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    private static final Map<Character, String> SPECIAL = new HashMap<>();

    static {
        String[][] table = {
                {"重", "C"}, {"番", "P"}, {"禅", "C"}, {"亳", "B"}, {"衢", "Q"}, {"漯", "L"}, {"儋", "D"}, {"濮", "P"}, {"婺", "W"}, {"鄱", "P"},
                {"泗", "S"}, {"岷", "M"}, {"嵊", "S"}, {"闵", "M"}, {"郫", "P"}, {"邛", "Q"}, {"崂", "L"}, {"浔", "X"}, {"鄞", "Y"}, {"邗", "H"},
                {"邳", "P"}, {"沭", "S"}, {"睢", "S"}, {"濉", "S"}, {"綦", "Q"}, {"璧", "B"}, {"汨", "M"}, {"醴", "L"}, {"耒", "L"}, {"濠", "H"},
                {"莘", "S"}, {"栾", "L"}, {"柘", "Z"}, {"黟", "Y"}, {"歙", "S"}, {"浉", "S"}, {"潢", "H"}, {"郏", "J"}, {"邺", "Y"}, {"沣", "F"},
                {"灞", "B"}, {"鄠", "H"}, {"邡", "F"}, {"犍", "Q"}, {"珲", "H"}, {"蠡", "L"}, {"涿", "Z"}, {"鄄", "J"}, {"芗", "X"}, {"珙", "G"},
                {"筠", "J"}, {"碚", "B"}, {"盱", "X"}, {"眙", "Y"}, {"邕", "Y"}, {"泸", "L"}, {"荥", "X"}, {"濑", "L"}, {"浠", "X"}, {"蕲", "Q"},
                {"莒", "J"}, {"郯", "T"}, {"嶂", "Z"}, {"沅", "Y"}, {"溆", "X"}, {"澧", "L"}, {"浏", "L"}, {"阆", "L"}, {"藁", "G"}, {"涞", "L"},
                {"甬", "Y"}, {"瓯", "O"}, {"洮", "T"}, {"岢", "K"}, {"岚", "L"}, {"隰", "X"}
        };
        for (String[] row : table) {
            SPECIAL.put(row[0].charAt(0), row[1]);
        }
    }

    /**
     * 取名称第一个字的拼音首字母（大写），不是字母或汉字时返回"#"
     */
    public String getSortKey(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase();
        }
        String letter = SPECIAL.get(c);
        if (letter != null) {
            return letter;
        }
        letter = getGbFirstLetter(c);
        return letter == null ? "#" : letter;
    }

    private String getGbFirstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        if (bytes.length != 2) {
            return null;
        }
        int secPosValue = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (secPosValue >= SEC_POS_VALUE[i] && secPosValue < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return null;
    }
}

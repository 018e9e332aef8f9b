package com.seltatec.barter.domain;

/**
 * 按拼音首字母排序的地区
 */
public class SortModel {
    public String id;
    public String info;//地区名称
    public String fistLetter;//拼音首字母
    public String longitude;
    public String latitude;
}

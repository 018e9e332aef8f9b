package com.seltatec.barter.Beans;

import java.io.Serializable;

public class WeekListBean implements Serializable {

    private int data;
    private String week;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

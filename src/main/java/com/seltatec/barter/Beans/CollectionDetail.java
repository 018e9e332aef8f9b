package com.seltatec.barter.Beans;

import java.io.Serializable;

public class CollectionDetail implements Serializable {

    private String orderIntegral;
    private String orderType;

    public String getOrderIntegral() {
        return orderIntegral;
    }

    public void setOrderIntegral(String orderIntegral) {
        this.orderIntegral = orderIntegral;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}

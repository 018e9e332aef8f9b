package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class RatesBean implements Serializable {

    private boolean success;
    private String message;
    private int code;
    private Result result;
    private long timestamp;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class Result implements Serializable {

        private List<ChargingRulesDetailList> chargingRulesDetailList;

        public List<ChargingRulesDetailList> getChargingRulesDetailList() {
            return chargingRulesDetailList;
        }

        public void setChargingRulesDetailList(List<ChargingRulesDetailList> chargingRulesDetailList) {
            this.chargingRulesDetailList = chargingRulesDetailList;
        }

        public static class ChargingRulesDetailList implements Serializable {

            private String parentCategoryName;
            private String categoryName;
            private String id;
            private String recyclingCategoryId;
            private double rates;

            public String getParentCategoryName() {
                return parentCategoryName;
            }

            public void setParentCategoryName(String parentCategoryName) {
                this.parentCategoryName = parentCategoryName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRecyclingCategoryId() {
                return recyclingCategoryId;
            }

            public void setRecyclingCategoryId(String recyclingCategoryId) {
                this.recyclingCategoryId = recyclingCategoryId;
            }

            public double getRates() {
                return rates;
            }

            public void setRates(double rates) {
                this.rates = rates;
            }
        }
    }
}

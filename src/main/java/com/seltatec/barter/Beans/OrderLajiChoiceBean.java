package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class OrderLajiChoiceBean implements Serializable {

    private boolean success;
    private String message;
    private int code;
    private List<Result> result;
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

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class Result implements Serializable {

        private String categoryName;
        private List<Children> children;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<Children> getChildren() {
            return children;
        }

        public void setChildren(List<Children> children) {
            this.children = children;
        }

        public static class Children implements Serializable {

            private String categoryName;
            private String id;
            private String chargingRulesDetailId;
            private double rates;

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

            public String getChargingRulesDetailId() {
                return chargingRulesDetailId;
            }

            public void setChargingRulesDetailId(String chargingRulesDetailId) {
                this.chargingRulesDetailId = chargingRulesDetailId;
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

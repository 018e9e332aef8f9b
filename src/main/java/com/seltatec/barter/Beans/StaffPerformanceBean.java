package com.seltatec.barter.Beans;

import java.io.Serializable;

public class StaffPerformanceBean implements Serializable {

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

        private String dayIntegrals;
        private String integralYear;
        private double integrals;
        private String dayNumber;
        private String orderYear;
        private int orderQuantity;
        private String weight;

        public String getDayIntegrals() {
            return dayIntegrals;
        }

        public void setDayIntegrals(String dayIntegrals) {
            this.dayIntegrals = dayIntegrals;
        }

        public String getIntegralYear() {
            return integralYear;
        }

        public void setIntegralYear(String integralYear) {
            this.integralYear = integralYear;
        }

        public double getIntegrals() {
            return integrals;
        }

        public void setIntegrals(double integrals) {
            this.integrals = integrals;
        }

        public String getDayNumber() {
            return dayNumber;
        }

        public void setDayNumber(String dayNumber) {
            this.dayNumber = dayNumber;
        }

        public String getOrderYear() {
            return orderYear;
        }

        public void setOrderYear(String orderYear) {
            this.orderYear = orderYear;
        }

        public int getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(int orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}

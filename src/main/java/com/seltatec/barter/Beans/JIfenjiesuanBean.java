package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class JIfenjiesuanBean implements Serializable {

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

        private String createTime;
        private String state;
        private String integralIntegral;
        private String initialValue;
        private String currentValue;
        private String iaccountsIntegral;
        private String accountsLastIntegral;
        private String accountsPeriod;
        private String accountsType;
        private String stayIntegral;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIntegralIntegral() {
            return integralIntegral;
        }

        public void setIntegralIntegral(String integralIntegral) {
            this.integralIntegral = integralIntegral;
        }

        public String getInitialValue() {
            return initialValue;
        }

        public void setInitialValue(String initialValue) {
            this.initialValue = initialValue;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public String getIaccountsIntegral() {
            return iaccountsIntegral;
        }

        public void setIaccountsIntegral(String iaccountsIntegral) {
            this.iaccountsIntegral = iaccountsIntegral;
        }

        public String getAccountsLastIntegral() {
            return accountsLastIntegral;
        }

        public void setAccountsLastIntegral(String accountsLastIntegral) {
            this.accountsLastIntegral = accountsLastIntegral;
        }

        public String getAccountsPeriod() {
            return accountsPeriod;
        }

        public void setAccountsPeriod(String accountsPeriod) {
            this.accountsPeriod = accountsPeriod;
        }

        public String getAccountsType() {
            return accountsType;
        }

        public void setAccountsType(String accountsType) {
            this.accountsType = accountsType;
        }

        public String getStayIntegral() {
            return stayIntegral;
        }

        public void setStayIntegral(String stayIntegral) {
            this.stayIntegral = stayIntegral;
        }
    }
}

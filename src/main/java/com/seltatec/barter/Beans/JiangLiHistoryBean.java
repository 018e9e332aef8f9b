package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class JiangLiHistoryBean implements Serializable {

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

        private String year;
        private List<List1> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<List1> getList() {
            return list;
        }

        public void setList(List<List1> list) {
            this.list = list;
        }

        public static class List1 implements Serializable {

            private String state;
            private String currentValue;
            private String iaccountsIntegral;
            private String accountsLastIntegral;
            private String accountsTime;
            private String accountsType;
            private String createBy;
            private String bankOf;
            private String cardNo;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            public String getAccountsTime() {
                return accountsTime;
            }

            public void setAccountsTime(String accountsTime) {
                this.accountsTime = accountsTime;
            }

            public String getAccountsType() {
                return accountsType;
            }

            public void setAccountsType(String accountsType) {
                this.accountsType = accountsType;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getBankOf() {
                return bankOf;
            }

            public void setBankOf(String bankOf) {
                this.bankOf = bankOf;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
        }
    }
}

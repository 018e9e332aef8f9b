package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class ContractTypeBean implements Serializable {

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

        private String id;
        private String categoryName;
        private String state;
        private String categoryDescribe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCategoryDescribe() {
            return categoryDescribe;
        }

        public void setCategoryDescribe(String categoryDescribe) {
            this.categoryDescribe = categoryDescribe;
        }
    }
}

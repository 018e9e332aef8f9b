package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class JiangLiHistoryDetailBean implements Serializable {

    private boolean success;
    private String message;
    private int code;
    private Map<String, List<Map<String, Object>>> result;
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

    public Map<String, List<Map<String, Object>>> getResult() {
        return result;
    }

    public void setResult(Map<String, List<Map<String, Object>>> result) {
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class JiangLiJinDuListBean implements Serializable {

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

        private int cnt;
        private List<List1> list;

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public List<List1> getList() {
            return list;
        }

        public void setList(List<List1> list) {
            this.list = list;
        }

        public static class List1 implements Serializable {

            private String id;
            private int value;
            private String quantity;
            private int isReceive;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public int getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(int isReceive) {
                this.isReceive = isReceive;
            }
        }
    }
}

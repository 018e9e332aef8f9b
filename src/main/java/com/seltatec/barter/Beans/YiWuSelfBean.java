package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class YiWuSelfBean implements Serializable {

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

        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public static class Records implements Serializable {

            private String id;
            private String productTitle;
            private int productType;
            private String conditionDegree;
            private String unitPrice;
            private String describeMsg;
            private String detailedAddr;
            private String imgIds;
            private String imgIdsUrl;
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public void setProductTitle(String productTitle) {
                this.productTitle = productTitle;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getConditionDegree() {
                return conditionDegree;
            }

            public void setConditionDegree(String conditionDegree) {
                this.conditionDegree = conditionDegree;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getDescribeMsg() {
                return describeMsg;
            }

            public void setDescribeMsg(String describeMsg) {
                this.describeMsg = describeMsg;
            }

            public String getDetailedAddr() {
                return detailedAddr;
            }

            public void setDetailedAddr(String detailedAddr) {
                this.detailedAddr = detailedAddr;
            }

            public String getImgIds() {
                return imgIds;
            }

            public void setImgIds(String imgIds) {
                this.imgIds = imgIds;
            }

            public String getImgIdsUrl() {
                return imgIdsUrl;
            }

            public void setImgIdsUrl(String imgIdsUrl) {
                this.imgIdsUrl = imgIdsUrl;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}

package com.seltatec.barter.Beans;

import java.io.Serializable;

public class YiWuDetailBean implements Serializable {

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

        private String productTitle;
        private String conditionDegree;
        private String unitPrice;
        private int productType;
        private String releaseTime;
        private int browsCount;
        private String describeMsg;
        private String createBy;
        private String imgIdsUrl;
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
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

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getBrowsCount() {
            return browsCount;
        }

        public void setBrowsCount(int browsCount) {
            this.browsCount = browsCount;
        }

        public String getDescribeMsg() {
            return describeMsg;
        }

        public void setDescribeMsg(String describeMsg) {
            this.describeMsg = describeMsg;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getImgIdsUrl() {
            return imgIdsUrl;
        }

        public void setImgIdsUrl(String imgIdsUrl) {
            this.imgIdsUrl = imgIdsUrl;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}

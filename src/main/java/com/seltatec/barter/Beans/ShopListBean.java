package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class ShopListBean implements Serializable {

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
            private String merchantName;
            private String merchantType;
            private String averageScore;
            private int sales;
            private String juli;
            private String merchantIntroduce;
            private String mainBusiness;
            private String logoId;
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(String merchantType) {
                this.merchantType = merchantType;
            }

            public String getAverageScore() {
                return averageScore;
            }

            public void setAverageScore(String averageScore) {
                this.averageScore = averageScore;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public String getJuli() {
                return juli;
            }

            public void setJuli(String juli) {
                this.juli = juli;
            }

            public String getMerchantIntroduce() {
                return merchantIntroduce;
            }

            public void setMerchantIntroduce(String merchantIntroduce) {
                this.merchantIntroduce = merchantIntroduce;
            }

            public String getMainBusiness() {
                return mainBusiness;
            }

            public void setMainBusiness(String mainBusiness) {
                this.mainBusiness = mainBusiness;
            }

            public String getLogoId() {
                return logoId;
            }

            public void setLogoId(String logoId) {
                this.logoId = logoId;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}

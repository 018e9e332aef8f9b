package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class MyShoukuanBean implements Serializable {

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

        private String initialValue;
        private String currentValue;
        private List<list> list;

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

        public List<list> getList() {
            return list;
        }

        public void setList(List<list> list) {
            this.list = list;
        }

        public static class list implements Serializable {

            private String createTime;
            private String merchantName;
            private String sumIntegral;
            private double merchantIntegral;
            private double platformIntegral;
            private String createByName;
            private List<CollectionDetail> collectionDetail;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getSumIntegral() {
                return sumIntegral;
            }

            public void setSumIntegral(String sumIntegral) {
                this.sumIntegral = sumIntegral;
            }

            public double getMerchantIntegral() {
                return merchantIntegral;
            }

            public void setMerchantIntegral(double merchantIntegral) {
                this.merchantIntegral = merchantIntegral;
            }

            public double getPlatformIntegral() {
                return platformIntegral;
            }

            public void setPlatformIntegral(double platformIntegral) {
                this.platformIntegral = platformIntegral;
            }

            public String getCreateByName() {
                return createByName;
            }

            public void setCreateByName(String createByName) {
                this.createByName = createByName;
            }

            public List<CollectionDetail> getCollectionDetail() {
                return collectionDetail;
            }

            public void setCollectionDetail(List<CollectionDetail> collectionDetail) {
                this.collectionDetail = collectionDetail;
            }

            public static class CollectionDetail implements Serializable {

                private String orderType;
                private String orderIntegral;

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public String getOrderIntegral() {
                    return orderIntegral;
                }

                public void setOrderIntegral(String orderIntegral) {
                    this.orderIntegral = orderIntegral;
                }
            }
        }
    }
}

package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class HeXiaoOrderListBean implements Serializable {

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

        private List<RecordList> recordList;

        public List<RecordList> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordList> recordList) {
            this.recordList = recordList;
        }

        public static class RecordList implements Serializable {

            private String detailNo;
            private String shopName;
            private String statusName;
            private String goodsName;
            private String currentPrice;
            private String goodsImg;

            public String getDetailNo() {
                return detailNo;
            }

            public void setDetailNo(String detailNo) {
                this.detailNo = detailNo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }
        }
    }
}

package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class OrderHeXiaoSearchBean implements Serializable {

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

        private String account;
        private String orderTime;
        private String noticeUseSegment;
        private String shopName;
        private String goodsName;
        private String price;
        private String goodsImg;
        private String verifyTime;
        private List<GoodsContent> goodsContent;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getNoticeUseSegment() {
            return noticeUseSegment;
        }

        public void setNoticeUseSegment(String noticeUseSegment) {
            this.noticeUseSegment = noticeUseSegment;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }

        public List<GoodsContent> getGoodsContent() {
            return goodsContent;
        }

        public void setGoodsContent(List<GoodsContent> goodsContent) {
            this.goodsContent = goodsContent;
        }

        public static class GoodsContent implements Serializable {

            private String name;
            private List<List1> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<List1> getList() {
                return list;
            }

            public void setList(List<List1> list) {
                this.list = list;
            }

            public static class List1 implements Serializable {

                private String content;
                private String price;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}

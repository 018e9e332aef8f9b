package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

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
            private String state;
            private int departState;
            private String reservationTime;
            private String doorTime;
            private String createTime;
            private String affirmTime;
            private String remarks;
            private Addr addr;
            private String receiverName;
            private String receivingTime;
            private String receiverPhone;
            private List<ReservationBillDetails> reservationBillDetails;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getDepartState() {
                return departState;
            }

            public void setDepartState(int departState) {
                this.departState = departState;
            }

            public String getReservationTime() {
                return reservationTime;
            }

            public void setReservationTime(String reservationTime) {
                this.reservationTime = reservationTime;
            }

            public String getDoorTime() {
                return doorTime;
            }

            public void setDoorTime(String doorTime) {
                this.doorTime = doorTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAffirmTime() {
                return affirmTime;
            }

            public void setAffirmTime(String affirmTime) {
                this.affirmTime = affirmTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public Addr getAddr() {
                return addr;
            }

            public void setAddr(Addr addr) {
                this.addr = addr;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceivingTime() {
                return receivingTime;
            }

            public void setReceivingTime(String receivingTime) {
                this.receivingTime = receivingTime;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public List<ReservationBillDetails> getReservationBillDetails() {
                return reservationBillDetails;
            }

            public void setReservationBillDetails(List<ReservationBillDetails> reservationBillDetails) {
                this.reservationBillDetails = reservationBillDetails;
            }

            public static class Addr implements Serializable {

                private String addrDetail;

                public String getAddrDetail() {
                    return addrDetail;
                }

                public void setAddrDetail(String addrDetail) {
                    this.addrDetail = addrDetail;
                }
            }

            public static class ReservationBillDetails implements Serializable {

                private String goodsName;
                private double unitPrice;
                private double weight;
                private double integral;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public double getWeight() {
                    return weight;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                public double getIntegral() {
                    return integral;
                }

                public void setIntegral(double integral) {
                    this.integral = integral;
                }
            }
        }
    }
}

package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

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

        private String id;
        private String billNo;
        private String state;
        private int departState;
        private String doorTime;
        private String remarks;
        private String receivingTime;
        private String actualDoorTime;
        private String receiverId;
        private String receiverName;
        private String receiverPhone;
        private String usrPhone;
        private String imgIds;
        private String imgIdsUrl;
        private String code;
        private int codeState;
        private String commitState;
        private String wasteType;
        private Addr addr;
        private List<ReservationBillInformationList> reservationBillInformationList;
        private Map map;
        private MerchantScore merchantScore;
        private List<TreeModels> treeModels;
        private List<ChargingRulesDetailList> chargingRulesDetailList;
        private List<ReservationBillDetails> reservationBillDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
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

        public String getDoorTime() {
            return doorTime;
        }

        public void setDoorTime(String doorTime) {
            this.doorTime = doorTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(String receivingTime) {
            this.receivingTime = receivingTime;
        }

        public String getActualDoorTime() {
            return actualDoorTime;
        }

        public void setActualDoorTime(String actualDoorTime) {
            this.actualDoorTime = actualDoorTime;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getUsrPhone() {
            return usrPhone;
        }

        public void setUsrPhone(String usrPhone) {
            this.usrPhone = usrPhone;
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCodeState() {
            return codeState;
        }

        public void setCodeState(int codeState) {
            this.codeState = codeState;
        }

        public String getCommitState() {
            return commitState;
        }

        public void setCommitState(String commitState) {
            this.commitState = commitState;
        }

        public String getWasteType() {
            return wasteType;
        }

        public void setWasteType(String wasteType) {
            this.wasteType = wasteType;
        }

        public Addr getAddr() {
            return addr;
        }

        public void setAddr(Addr addr) {
            this.addr = addr;
        }

        public List<ReservationBillInformationList> getReservationBillInformationList() {
            return reservationBillInformationList;
        }

        public void setReservationBillInformationList(List<ReservationBillInformationList> reservationBillInformationList) {
            this.reservationBillInformationList = reservationBillInformationList;
        }

        public Map getMap() {
            return map;
        }

        public void setMap(Map map) {
            this.map = map;
        }

        public MerchantScore getMerchantScore() {
            return merchantScore;
        }

        public void setMerchantScore(MerchantScore merchantScore) {
            this.merchantScore = merchantScore;
        }

        public List<TreeModels> getTreeModels() {
            return treeModels;
        }

        public void setTreeModels(List<TreeModels> treeModels) {
            this.treeModels = treeModels;
        }

        public List<ChargingRulesDetailList> getChargingRulesDetailList() {
            return chargingRulesDetailList;
        }

        public void setChargingRulesDetailList(List<ChargingRulesDetailList> chargingRulesDetailList) {
            this.chargingRulesDetailList = chargingRulesDetailList;
        }

        public List<ReservationBillDetails> getReservationBillDetails() {
            return reservationBillDetails;
        }

        public void setReservationBillDetails(List<ReservationBillDetails> reservationBillDetails) {
            this.reservationBillDetails = reservationBillDetails;
        }

        public static class Addr implements Serializable {

            private String provinceName;
            private String cityName;
            private String areaName;
            private String streetName;
            private String addrDetail;
            private String contactsName;
            private String contactsMobile;
            private String latitude;
            private String longitude;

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

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public String getAddrDetail() {
                return addrDetail;
            }

            public void setAddrDetail(String addrDetail) {
                this.addrDetail = addrDetail;
            }

            public String getContactsName() {
                return contactsName;
            }

            public void setContactsName(String contactsName) {
                this.contactsName = contactsName;
            }

            public String getContactsMobile() {
                return contactsMobile;
            }

            public void setContactsMobile(String contactsMobile) {
                this.contactsMobile = contactsMobile;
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

        public static class ReservationBillInformationList implements Serializable {

            private String iconUrl;
            private String option;
            private String goodsName;
            private double unitPrice;
            private double weight;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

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
        }

        public static class Map implements Serializable {

            private List<ReservationBillDetails1> reservationBillDetails1;
            private List<ReservationBillDetails2> reservationBillDetails2;

            public List<ReservationBillDetails1> getReservationBillDetails1() {
                return reservationBillDetails1;
            }

            public void setReservationBillDetails1(List<ReservationBillDetails1> reservationBillDetails1) {
                this.reservationBillDetails1 = reservationBillDetails1;
            }

            public List<ReservationBillDetails2> getReservationBillDetails2() {
                return reservationBillDetails2;
            }

            public void setReservationBillDetails2(List<ReservationBillDetails2> reservationBillDetails2) {
                this.reservationBillDetails2 = reservationBillDetails2;
            }

            public static class ReservationBillDetails1 implements Serializable {

                private String goodsName;
                private String option;
                private String optionJson;
                private double unitPrice;
                private double weight;
                private double integral;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getOption() {
                    return option;
                }

                public void setOption(String option) {
                    this.option = option;
                }

                public String getOptionJson() {
                    return optionJson;
                }

                public void setOptionJson(String optionJson) {
                    this.optionJson = optionJson;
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

            public static class ReservationBillDetails2 implements Serializable {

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

        public static class MerchantScore implements Serializable {

            private int clothing;
            private int service;
            private int attitude;

            public int getClothing() {
                return clothing;
            }

            public void setClothing(int clothing) {
                this.clothing = clothing;
            }

            public int getService() {
                return service;
            }

            public void setService(int service) {
                this.service = service;
            }

            public int getAttitude() {
                return attitude;
            }

            public void setAttitude(int attitude) {
                this.attitude = attitude;
            }
        }

        public static class TreeModels implements Serializable {

            private String title;
            private List<Children> children;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<Children> getChildren() {
                return children;
            }

            public void setChildren(List<Children> children) {
                this.children = children;
            }

            public static class Children implements Serializable {

                private String title;
                private List<Children1> children;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<Children1> getChildren() {
                    return children;
                }

                public void setChildren(List<Children1> children) {
                    this.children = children;
                }

                public static class Children1 implements Serializable {

                    private String title;
                    private String key;
                    private String icon;
                    private double maximum;
                    private double minimum;
                    private List<BookListBean.Result.Children.Children1.ApplianceAssessList> applianceAssessList;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public double getMaximum() {
                        return maximum;
                    }

                    public void setMaximum(double maximum) {
                        this.maximum = maximum;
                    }

                    public double getMinimum() {
                        return minimum;
                    }

                    public void setMinimum(double minimum) {
                        this.minimum = minimum;
                    }

                    public List<BookListBean.Result.Children.Children1.ApplianceAssessList> getApplianceAssessList() {
                        return applianceAssessList;
                    }

                    public void setApplianceAssessList(List<BookListBean.Result.Children.Children1.ApplianceAssessList> applianceAssessList) {
                        this.applianceAssessList = applianceAssessList;
                    }
                }
            }
        }

        public static class ChargingRulesDetailList implements Serializable {

            private String recyclingCategoryId;
            private double rates;

            public String getRecyclingCategoryId() {
                return recyclingCategoryId;
            }

            public void setRecyclingCategoryId(String recyclingCategoryId) {
                this.recyclingCategoryId = recyclingCategoryId;
            }

            public double getRates() {
                return rates;
            }

            public void setRates(double rates) {
                this.rates = rates;
            }
        }

        public static class ReservationBillDetails implements Serializable {

            private String id;
            private String billId;
            private String goodsName;
            private double unitPrice;
            private double weight;
            private double integral;
            private String goodsType;
            private String goodsTypeParent;
            private String option;
            private String optionJson;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBillId() {
                return billId;
            }

            public void setBillId(String billId) {
                this.billId = billId;
            }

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

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsTypeParent() {
                return goodsTypeParent;
            }

            public void setGoodsTypeParent(String goodsTypeParent) {
                this.goodsTypeParent = goodsTypeParent;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public String getOptionJson() {
                return optionJson;
            }

            public void setOptionJson(String optionJson) {
                this.optionJson = optionJson;
            }
        }
    }
}

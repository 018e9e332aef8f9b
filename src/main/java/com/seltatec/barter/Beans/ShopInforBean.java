package com.seltatec.barter.Beans;

import java.io.Serializable;

public class ShopInforBean implements Serializable {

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
        private String merchantIntroduce;
        private String listPic;
        private String listPicUrl;
        private String logoId;
        private String logoIdUrl;
        private String mobileNo;
        private String merchantName;
        private String merchantType;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String streetName;
        private String detailedAddr;
        private String latitude;
        private String longitude;
        private String fileId;
        private String fileIdUrl;
        private String personCharge;
        private String sex;
        private String identityId;
        private String bank;
        private String openingBank;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantIntroduce() {
            return merchantIntroduce;
        }

        public void setMerchantIntroduce(String merchantIntroduce) {
            this.merchantIntroduce = merchantIntroduce;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getListPicUrl() {
            return listPicUrl;
        }

        public void setListPicUrl(String listPicUrl) {
            this.listPicUrl = listPicUrl;
        }

        public String getLogoId() {
            return logoId;
        }

        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }

        public String getLogoIdUrl() {
            return logoIdUrl;
        }

        public void setLogoIdUrl(String logoIdUrl) {
            this.logoIdUrl = logoIdUrl;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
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

        public String getDetailedAddr() {
            return detailedAddr;
        }

        public void setDetailedAddr(String detailedAddr) {
            this.detailedAddr = detailedAddr;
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

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileIdUrl() {
            return fileIdUrl;
        }

        public void setFileIdUrl(String fileIdUrl) {
            this.fileIdUrl = fileIdUrl;
        }

        public String getPersonCharge() {
            return personCharge;
        }

        public void setPersonCharge(String personCharge) {
            this.personCharge = personCharge;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }
    }
}

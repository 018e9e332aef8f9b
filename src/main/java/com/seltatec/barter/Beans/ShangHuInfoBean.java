/*
 * Holds the same kind of response envelope as RefreshInfoBean: a success flag, message, code,
 * timestamp and one nested Result. Neither this class nor its Result implements Serializable, so
 * Java object serialization of an instance throws NotSerializableException. Every method is a
 * plain getter or setter that stores or returns a value unchanged, with no validation, conversion
 * or copying. Result differs from RefreshInfoBean.Result in types and field set, as detailed on
 * its fields, so the two Result types are not interchangeable.
 */
package com.seltatec.barter.Beans;

/**
 * Anything that requires a Serializable argument cannot accept this type. Passing it to
 * ObjectOutputStream.writeObject fails at runtime.
 */
public class ShangHuInfoBean {

    /**
     * False until set, so an untouched instance reads as unsuccessful.
     */
    private boolean success;
    private String message;
    /**
     * Defaults to 0, so an unset code and an explicit 0 look the same to a caller.
     */
    private int code;
    /**
     * Null until setResult is called. Callers reading fields of the nested record must check for
     * null first.
     */
    private Result result;
    /**
     * A long holds values past the int limit of 2,147,483,647, such as 1,700,000,000,000, without
     * overflow.
     */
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

    /**
     * Keeps the caller's reference, so the bean and the caller share one Result object. An edit
     * made on either side is visible to both.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A static nested class, so it can be built without an outer instance. Unlike
     * RefreshInfoBean.Result, it has no rebate, bank, openingBank, mapsType or
     * defaultLongitudeLatitude fields.
     */
    public static class Result {

        private String id;
        private String merchantNumber;
        private String userId;
        private String merchantName;
        private String merchantType;
        private Object merchantTypeName;
        private String merchantIntroduce;
        private Object logoId;
        private String fileId;
        private String personCharge;
        /**
         * sex and identityId are String here, while RefreshInfoBean.Result types them as Object.
         * Copying values between the two needs a cast or conversion.
         */
        private String sex;
        private String identityId;
        private String mobileNo;
        private String streetCode;
        private Object streetName;
        private Object communityCode;
        private String detailedAddr;
        /**
         * Coordinates are text. A caller converting them must handle null and non-numeric strings,
         * since Double.parseDouble throws on both.
         */
        private String longitude;
        private String latitude;
        private Object integralId;
        /**
         * invitation is a String here but an Object in RefreshInfoBean.Result.
         */
        private String invitation;
        /**
         * state, click, version and rowState are ints, so each reads 0 when never set instead of
         * null.
         */
        private int state;
        private Object stateName;
        private int click;
        private Object sales;
        private int version;
        private Object createBy;
        /**
         * Time values are unparsed strings, returned exactly as they were set.
         */
        private String createTime;
        private String updateBy;
        private String updateTime;
        private int rowState;
        private Object logout;
        private Object notGo;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        private Object provinceName;
        private Object cityName;
        private Object areaName;
        private Object orderBy;
        private Object commission;
        private Object storePic;
        /**
         * listPic, shopFeatures and mainBusiness are Object here but String in
         * RefreshInfoBean.Result. A reader must check the runtime type before casting.
         */
        private Object listPic;
        private Object shopFeatures;
        private Object mainBusiness;
        /**
         * From ossFile onward every field is an Object except averageScore and logoIdUrl, which
         * are Strings. Any value can be stored in these Object fields.
         */
        private Object ossFile;
        private Object juli;
        /**
         * The score is text, so sorting or comparing numerically requires the caller to parse it
         * first.
         */
        private String averageScore;
        private Object commentNumber;
        private Object collection;
        private Object detail;
        private Object integralIntegral;
        private Object usrConsumeBillList;
        private Object currentLongitude;
        private Object currentLatitude;
        private Object officeClerk;
        private Object urlList;
        /**
         * logoIdUrl is a String and logoId is an Object. They are set separately, and nothing
         * keeps them in step.
         */
        private String logoIdUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantNumber() {
            return merchantNumber;
        }

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public Object getMerchantTypeName() {
            return merchantTypeName;
        }

        public void setMerchantTypeName(Object merchantTypeName) {
            this.merchantTypeName = merchantTypeName;
        }

        public String getMerchantIntroduce() {
            return merchantIntroduce;
        }

        public void setMerchantIntroduce(String merchantIntroduce) {
            this.merchantIntroduce = merchantIntroduce;
        }

        public Object getLogoId() {
            return logoId;
        }

        public void setLogoId(Object logoId) {
            this.logoId = logoId;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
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

        /**
         * Accepts any string, including null or empty, with no normalisation.
         */
        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getStreetCode() {
            return streetCode;
        }

        public void setStreetCode(String streetCode) {
            this.streetCode = streetCode;
        }

        public Object getStreetName() {
            return streetName;
        }

        public void setStreetName(Object streetName) {
            this.streetName = streetName;
        }

        public Object getCommunityCode() {
            return communityCode;
        }

        public void setCommunityCode(Object communityCode) {
            this.communityCode = communityCode;
        }

        public String getDetailedAddr() {
            return detailedAddr;
        }

        public void setDetailedAddr(String detailedAddr) {
            this.detailedAddr = detailedAddr;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Stores the text as given, with no check on its content or format.
         */
        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public Object getIntegralId() {
            return integralId;
        }

        public void setIntegralId(Object integralId) {
            this.integralId = integralId;
        }

        public String getInvitation() {
            return invitation;
        }

        public void setInvitation(String invitation) {
            this.invitation = invitation;
        }

        public int getState() {
            return state;
        }

        /**
         * Accepts any int, negative values included. Nothing checks it against a fixed set of
         * states.
         */
        public void setState(int state) {
            this.state = state;
        }

        public Object getStateName() {
            return stateName;
        }

        public void setStateName(Object stateName) {
            this.stateName = stateName;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public Object getSales() {
            return sales;
        }

        public void setSales(Object sales) {
            this.sales = sales;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getRowState() {
            return rowState;
        }

        public void setRowState(int rowState) {
            this.rowState = rowState;
        }

        public Object getLogout() {
            return logout;
        }

        public void setLogout(Object logout) {
            this.logout = logout;
        }

        public Object getNotGo() {
            return notGo;
        }

        public void setNotGo(Object notGo) {
            this.notGo = notGo;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public Object getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(Object provinceName) {
            this.provinceName = provinceName;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public Object getCommission() {
            return commission;
        }

        public void setCommission(Object commission) {
            this.commission = commission;
        }

        public Object getStorePic() {
            return storePic;
        }

        public void setStorePic(Object storePic) {
            this.storePic = storePic;
        }

        public Object getListPic() {
            return listPic;
        }

        /**
         * Takes an Object, so a String, a list or any other value compiles here. The getter hands
         * back the same reference with its static type lost.
         */
        public void setListPic(Object listPic) {
            this.listPic = listPic;
        }

        public Object getShopFeatures() {
            return shopFeatures;
        }

        public void setShopFeatures(Object shopFeatures) {
            this.shopFeatures = shopFeatures;
        }

        public Object getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(Object mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public Object getOssFile() {
            return ossFile;
        }

        public void setOssFile(Object ossFile) {
            this.ossFile = ossFile;
        }

        public Object getJuli() {
            return juli;
        }

        public void setJuli(Object juli) {
            this.juli = juli;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            // Stores the text unchanged, even if it is not a number.
            this.averageScore = averageScore;
        }

        public Object getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(Object commentNumber) {
            this.commentNumber = commentNumber;
        }

        public Object getCollection() {
            return collection;
        }

        public void setCollection(Object collection) {
            this.collection = collection;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }

        public Object getIntegralIntegral() {
            return integralIntegral;
        }

        public void setIntegralIntegral(Object integralIntegral) {
            this.integralIntegral = integralIntegral;
        }

        public Object getUsrConsumeBillList() {
            return usrConsumeBillList;
        }

        public void setUsrConsumeBillList(Object usrConsumeBillList) {
            this.usrConsumeBillList = usrConsumeBillList;
        }

        public Object getCurrentLongitude() {
            return currentLongitude;
        }

        public void setCurrentLongitude(Object currentLongitude) {
            this.currentLongitude = currentLongitude;
        }

        public Object getCurrentLatitude() {
            return currentLatitude;
        }

        public void setCurrentLatitude(Object currentLatitude) {
            this.currentLatitude = currentLatitude;
        }

        public Object getOfficeClerk() {
            return officeClerk;
        }

        public void setOfficeClerk(Object officeClerk) {
            this.officeClerk = officeClerk;
        }

        public Object getUrlList() {
            return urlList;
        }

        public void setUrlList(Object urlList) {
            this.urlList = urlList;
        }

        public String getLogoIdUrl() {
            return logoIdUrl;
        }

        /**
         * The last accessor pair. A new field needs its own getter and setter in the same pattern,
         * because nothing here reads or writes fields generically.
         */
        public void setLogoIdUrl(String logoIdUrl) {
            this.logoIdUrl = logoIdUrl;
        }
    }
}

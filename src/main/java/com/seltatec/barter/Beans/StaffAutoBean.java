package com.seltatec.barter.Beans;

import java.io.Serializable;

public class StaffAutoBean implements Serializable {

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
        private String username;
        private String realname;
        private String idCard;
        private String phone;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String streetName;
        private String addrDetail;
        private AddrMgr addrMgr;
        private IntegralInfo integralInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getAddrDetail() {
            return addrDetail;
        }

        public void setAddrDetail(String addrDetail) {
            this.addrDetail = addrDetail;
        }

        public AddrMgr getAddrMgr() {
            return addrMgr;
        }

        public void setAddrMgr(AddrMgr addrMgr) {
            this.addrMgr = addrMgr;
        }

        public IntegralInfo getIntegralInfo() {
            return integralInfo;
        }

        public void setIntegralInfo(IntegralInfo integralInfo) {
            this.integralInfo = integralInfo;
        }

        public static class AddrMgr implements Serializable {

            private String provinceCode;
            private String cityCode;
            private String areaCode;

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
        }

        public static class IntegralInfo implements Serializable {

            private double integralIntegral;
            private double stayIntegral;

            public double getIntegralIntegral() {
                return integralIntegral;
            }

            public void setIntegralIntegral(double integralIntegral) {
                this.integralIntegral = integralIntegral;
            }

            public double getStayIntegral() {
                return stayIntegral;
            }

            public void setStayIntegral(double stayIntegral) {
                this.stayIntegral = stayIntegral;
            }
        }
    }
}

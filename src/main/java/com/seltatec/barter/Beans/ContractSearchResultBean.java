package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class ContractSearchResultBean implements Serializable {

    private boolean success;
    private String message;
    private int code;
    private List<Result> result;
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

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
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
        private String categoryName;
        private String contractName;
        private String companyName;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String signingTime;
        private String antisTop;
        private String contractMoney;
        private String dockingPeople;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

        public String getSigningTime() {
            return signingTime;
        }

        public void setSigningTime(String signingTime) {
            this.signingTime = signingTime;
        }

        public String getAntisTop() {
            return antisTop;
        }

        public void setAntisTop(String antisTop) {
            this.antisTop = antisTop;
        }

        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public String getDockingPeople() {
            return dockingPeople;
        }

        public void setDockingPeople(String dockingPeople) {
            this.dockingPeople = dockingPeople;
        }
    }
}

package com.seltatec.barter.Beans;

import java.io.Serializable;

public class ContractDetailBean implements Serializable {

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

        private String categoryName;
        private String contractId;
        private String contractName;
        private String dockingPeople;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String companyName;
        private String companyCertification;
        private String taxpayerId;
        private String companyPrincipal;
        private String companySynopsis;
        private String antisTop;
        private String signingTime;
        private String serviceCycle;
        private String contractMoney;
        private String fileIdUrl;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getDockingPeople() {
            return dockingPeople;
        }

        public void setDockingPeople(String dockingPeople) {
            this.dockingPeople = dockingPeople;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyCertification() {
            return companyCertification;
        }

        public void setCompanyCertification(String companyCertification) {
            this.companyCertification = companyCertification;
        }

        public String getTaxpayerId() {
            return taxpayerId;
        }

        public void setTaxpayerId(String taxpayerId) {
            this.taxpayerId = taxpayerId;
        }

        public String getCompanyPrincipal() {
            return companyPrincipal;
        }

        public void setCompanyPrincipal(String companyPrincipal) {
            this.companyPrincipal = companyPrincipal;
        }

        public String getCompanySynopsis() {
            return companySynopsis;
        }

        public void setCompanySynopsis(String companySynopsis) {
            this.companySynopsis = companySynopsis;
        }

        public String getAntisTop() {
            return antisTop;
        }

        public void setAntisTop(String antisTop) {
            this.antisTop = antisTop;
        }

        public String getSigningTime() {
            return signingTime;
        }

        public void setSigningTime(String signingTime) {
            this.signingTime = signingTime;
        }

        public String getServiceCycle() {
            return serviceCycle;
        }

        public void setServiceCycle(String serviceCycle) {
            this.serviceCycle = serviceCycle;
        }

        public String getContractMoney() {
            return contractMoney;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public String getFileIdUrl() {
            return fileIdUrl;
        }

        public void setFileIdUrl(String fileIdUrl) {
            this.fileIdUrl = fileIdUrl;
        }
    }
}

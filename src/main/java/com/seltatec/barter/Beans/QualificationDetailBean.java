package com.seltatec.barter.Beans;

import java.io.Serializable;

public class QualificationDetailBean implements Serializable {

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
        private String certificationId;
        private String certificateName;
        private String certificationName;
        private String certificationAffiliation;
        private String personTarget;
        private String educationTarget;
        private String usefulLife;
        private String loseTime;
        private String elseTarget;
        private String cost;
        private String costExplain;
        private String materialsExplain;
        private String fileIdUrl;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCertificationId() {
            return certificationId;
        }

        public void setCertificationId(String certificationId) {
            this.certificationId = certificationId;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getCertificationName() {
            return certificationName;
        }

        public void setCertificationName(String certificationName) {
            this.certificationName = certificationName;
        }

        public String getCertificationAffiliation() {
            return certificationAffiliation;
        }

        public void setCertificationAffiliation(String certificationAffiliation) {
            this.certificationAffiliation = certificationAffiliation;
        }

        public String getPersonTarget() {
            return personTarget;
        }

        public void setPersonTarget(String personTarget) {
            this.personTarget = personTarget;
        }

        public String getEducationTarget() {
            return educationTarget;
        }

        public void setEducationTarget(String educationTarget) {
            this.educationTarget = educationTarget;
        }

        public String getUsefulLife() {
            return usefulLife;
        }

        public void setUsefulLife(String usefulLife) {
            this.usefulLife = usefulLife;
        }

        public String getLoseTime() {
            return loseTime;
        }

        public void setLoseTime(String loseTime) {
            this.loseTime = loseTime;
        }

        public String getElseTarget() {
            return elseTarget;
        }

        public void setElseTarget(String elseTarget) {
            this.elseTarget = elseTarget;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCostExplain() {
            return costExplain;
        }

        public void setCostExplain(String costExplain) {
            this.costExplain = costExplain;
        }

        public String getMaterialsExplain() {
            return materialsExplain;
        }

        public void setMaterialsExplain(String materialsExplain) {
            this.materialsExplain = materialsExplain;
        }

        public String getFileIdUrl() {
            return fileIdUrl;
        }

        public void setFileIdUrl(String fileIdUrl) {
            this.fileIdUrl = fileIdUrl;
        }
    }
}

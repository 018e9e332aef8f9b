package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class QualificationSearchResultBean implements Serializable {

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
        private String certificationId;
        private String categoryName;
        private String certificateName;
        private String certificationName;
        private String loseTime;
        private String cost;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCertificationId() {
            return certificationId;
        }

        public void setCertificationId(String certificationId) {
            this.certificationId = certificationId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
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

        public String getLoseTime() {
            return loseTime;
        }

        public void setLoseTime(String loseTime) {
            this.loseTime = loseTime;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }
    }
}

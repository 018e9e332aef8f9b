package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class JiaDianBean implements Serializable {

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

                private String key;
                private String title;
                private String iconUrl;
                private double maximum;
                private double minimum;
                private List<BookListBean.Result.Children.Children1.ApplianceAssessList> applianceAssessList;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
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
}

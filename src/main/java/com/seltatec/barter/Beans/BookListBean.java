package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class BookListBean implements Serializable {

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

            private String key;
            private String title;
            private String iconUrl;
            private String rates;
            private String remark;
            private List<Children1> children;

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

            public String getRates() {
                return rates;
            }

            public void setRates(String rates) {
                this.rates = rates;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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
                private String icon;
                private String iconUrl;
                private double minimum;
                private double maximum;
                private List<ApplianceAssessList> applianceAssessList;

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

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public double getMinimum() {
                    return minimum;
                }

                public void setMinimum(double minimum) {
                    this.minimum = minimum;
                }

                public double getMaximum() {
                    return maximum;
                }

                public void setMaximum(double maximum) {
                    this.maximum = maximum;
                }

                public List<ApplianceAssessList> getApplianceAssessList() {
                    return applianceAssessList;
                }

                public void setApplianceAssessList(List<ApplianceAssessList> applianceAssessList) {
                    this.applianceAssessList = applianceAssessList;
                }

                public static class ApplianceAssessList implements Serializable {

                    private String assessKey;
                    private List<ApplianceAssessSList> applianceAssessSList;

                    public String getAssessKey() {
                        return assessKey;
                    }

                    public void setAssessKey(String assessKey) {
                        this.assessKey = assessKey;
                    }

                    public List<ApplianceAssessSList> getApplianceAssessSList() {
                        return applianceAssessSList;
                    }

                    public void setApplianceAssessSList(List<ApplianceAssessSList> applianceAssessSList) {
                        this.applianceAssessSList = applianceAssessSList;
                    }

                    public static class ApplianceAssessSList implements Serializable {

                        private String value;
                        private double price;
                        private String checked;

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }

                        public double getPrice() {
                            return price;
                        }

                        public void setPrice(double price) {
                            this.price = price;
                        }

                        public String getChecked() {
                            return checked;
                        }

                        public void setChecked(String checked) {
                            this.checked = checked;
                        }
                    }
                }
            }
        }
    }
}

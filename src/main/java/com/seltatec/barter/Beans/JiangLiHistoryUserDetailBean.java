/*
 * Serializable tree of point-history data grouped by time. The outer bean holds a list of time
 * groups. Each group holds a time label, two String values and a list of entries. Each entry holds
 * an amount, a source, a type and a creation time. All members are plain fields whose getters and
 * setters store and return references unchanged.
 */
package com.seltatec.barter.Beans;

import java.io.Serializable;
import java.util.List;

public class JiangLiHistoryUserDetailBean  implements Serializable {


    private List<TimeAll> timeBean;

    public List<TimeAll> getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(List<TimeAll> timeBean) {
        this.timeBean = timeBean;
    }

    /**
     * The nested classes implement Serializable too, because Java serialization of the outer bean
     * requires every object reached through its fields to be serializable. That includes the List
     * implementation assigned.
     */
    public static class TimeAll implements Serializable{
        private String time;
        private String shou;
        private String zhi;
        private List<timeinfo> timeinfos;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<timeinfo> getTimeinfos() {
            return timeinfos;
        }

        public void setTimeinfos(List<timeinfo> timeinfos) {
            this.timeinfos = timeinfos;
        }

        public String getShou() {
            return shou;
        }

        public void setShou(String shou) {
            this.shou = shou;
        }

        public String getZhi() {
            return zhi;
        }

        public void setZhi(String zhi) {
            this.zhi = zhi;
        }

        public static class timeinfo implements Serializable{
            /**
             * Boxed Double, so an unset amount is null rather than 0.0, and unboxing it in
             * arithmetic throws NullPointerException.
             */
            private Double integralIntegral;
            private String integralSource;
            private String  integralType;
            private String createTime;

            public Double getIntegralIntegral() {
                return integralIntegral;
            }

            public void setIntegralIntegral(Double integralIntegral) {
                this.integralIntegral = integralIntegral;
            }

            public String getIntegralSource() {
                return integralSource;
            }

            public void setIntegralSource(String integralSource) {
                this.integralSource = integralSource;
            }

            public String getIntegralType() {
                return integralType;
            }

            public void setIntegralType(String integralType) {
                this.integralType = integralType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}

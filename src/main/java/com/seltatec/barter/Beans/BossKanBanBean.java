/*
 * Holds one dashboard response as a plain tree of data. The outer object carries a success flag, a
 * message, a code and a timestamp around a single Result. Result holds equipment and staff counts
 * plus three nested groups: reservation figures, platform point and payment figures, and user and
 * merchant base figures. Every member is a private field with a getter and a setter that store and
 * return the value or reference unchanged, with no validation or computation. No setter touches
 * any other field, so setters may be called in any order.
 */
package com.seltatec.barter.Beans;

/**
 * Primitive fields start at false, 0 and 0L until set, so isSuccess returns false and getCode
 * returns 0 for a fresh instance. The message and result stay null until their setters are called.
 */
public class BossKanBanBean {

    private boolean success;
    private String message;
    private int code;
    private Result result;
    /**
     * Stored as a long exactly as given; no clock or unit conversion is applied here, so whatever
     * epoch and unit the sender used passes through unchanged.
     */
    private long timestamp;

    /**
     * The boolean getter uses the is prefix, so JavaBeans-style tools see the property as success,
     * matching setSuccess.
     */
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

    /**
     * Stores any int; no range or meaning is checked here.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same Result instance that was set, not a copy, so changes made through it are
     * seen by every holder of this bean. It is null until setResult is called.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Replaces the whole payload reference; passing null clears it.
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
     * Static nested class, so a Result can be built without an outer BossKanBanBean and attached
     * later with setResult. Its int counters read 0 when never set, while the three nested groups
     * read null until set. Callers must null-check before reading through getBossReservation,
     * getPlatformTransaction or getPlatformBase.
     */
    public static class Result {

        private BossReservation bossReservation;
        /**
         * These int counters accept any int, including negatives; nothing checks their range or
         * keeps them consistent with the nested groups.
         */
        private int staffNums;
        private int tricycle;
        private int intelligentCabinet;
        private int greenHouseCount;
        private PlatformTransaction platformTransaction;

        /**
         * Reads a field declared further down the class. Java allows instance fields to be used in
         * methods before their textual declaration, so moving the declarations does not change
         * behaviour.
         */
        public int getCleaningTransportation() {
            return cleaningTransportation;
        }

        public void setCleaningTransportation(int cleaningTransportation) {
            this.cleaningTransportation = cleaningTransportation;
        }

        public int getTrashCan() {
            return trashCan;
        }

        public void setTrashCan(int trashCan) {
            this.trashCan = trashCan;
        }

        /**
         * These two counters follow the same rules as the ints above: they default to 0 and have
         * no range check.
         */
        private int cleaningTransportation;
        private int trashCan;

        public PlatformTransaction getPlatformTransaction() {
            return platformTransaction;
        }

        public void setPlatformTransaction(PlatformTransaction platformTransaction) {
            this.platformTransaction = platformTransaction;
        }

        /**
         * Returns null until setPlatformBase has been called; the backing field is declared just
         * below.
         */
        public PlatformBase getPlatformBase() {
            return platformBase;
        }

        public void setPlatformBase(PlatformBase platformBase) {
            this.platformBase = platformBase;
        }

        private PlatformBase platformBase;

        public int getGreenHouseCount() {
            return greenHouseCount;
        }

        public void setGreenHouseCount(int greenHouseCount) {
            this.greenHouseCount = greenHouseCount;
        }


        /**
         * The reservation group is returned by reference, so editing its fields through this
         * getter changes the data held by this Result.
         */
        public BossReservation getBossReservation() {
            return bossReservation;
        }

        public void setBossReservation(BossReservation bossReservation) {
            this.bossReservation = bossReservation;
        }

        public int getStaffNums() {
            return staffNums;
        }

        public void setStaffNums(int staffNums) {
            this.staffNums = staffNums;
        }

        public int getTricycle() {
            return tricycle;
        }

        public void setTricycle(int tricycle) {
            this.tricycle = tricycle;
        }

        public int getIntelligentCabinet() {
            return intelligentCabinet;
        }

        public void setIntelligentCabinet(int intelligentCabinet) {
            this.intelligentCabinet = intelligentCabinet;
        }


        /**
         * Reservation and activity figures, kept as parallel sets of a total, a yesterday value, a
         * before-yesterday value and a percentage string for man time, weight, integral and order
         * quantity. Many fields are typed Object, so they can hold any type or null, and callers
         * must check the runtime type before casting. The int and double fields read 0 or 0.0 when
         * unset.
         */
        public static class BossReservation {

            private Object manNum;
            private Object usrNum;
            private Object participationRate;
            private int manTime;
            /**
             * Percentage fields are plain Strings stored as given; no method here derives them
             * from the yesterday and before-yesterday values. For example, setting
             * yesterdayManTime to 12 and beforeYesterdayManTime to 10 leaves manTimePercentage
             * null until setManTimePercentage is called.
             */
            private String manTimePercentage;
            private int beforeYesterdayManTime;
            private int yesterdayManTime;
            /**
             * month is an Object, while monthWeight and monthIntegral beside it are Strings, so
             * the type of the month value is not fixed by this class.
             */
            private Object month;
            private String monthWeight;
            private String monthIntegral;
            private String weightPercentage;
            /**
             * Weights and integrals are doubles and keep fractional amounts. Man time and order
             * quantity are ints and hold whole numbers only.
             */
            private double yesterdayWeight;
            private double beforeYesterdayWeight;
            /**
             * Totals are independent fields: setting the yesterday or before-yesterday values does
             * not change weightTotal, integralTotal or orderQuantityTotal.
             */
            private double weightTotal;
            private String integralPercentage;
            private double yesterdayIntegral;
            private double beforeYesterdayIntegral;
            private double integralTotal;
            private String orderQuantityPercentage;
            private int yesterdayOrderQuantity;
            private int beforeYesterdayOrderQuantity;
            private int orderQuantityTotal;
            /**
             * These Object fields default to null and are only passed through; a reader gets
             * whatever object the setter received.
             */
            private Object visitQuantityTotal;
            private Object categoryName;
            private Object overtimeReservation;
            private Object manualReservation;
            private Object cancelReservation;
            private Object reservation;
            private Object realname;
            private Object categoryNameGrouping;
            private Object nameString;

            /**
             * The accessors do not follow the order of the field declarations; each pair reads and
             * writes only its own field.
             */
            public Object getRealname() {
                return realname;
            }

            public void setRealname(Object realname) {
                this.realname = realname;
            }

            public double getWeightTotal() {
                return weightTotal;
            }

            /**
             * Accepts any double, including negatives or NaN; nothing is rounded or clamped.
             */
            public void setWeightTotal(double weightTotal) {
                this.weightTotal = weightTotal;
            }

            public double getYesterdayWeight() {
                return yesterdayWeight;
            }

            public void setYesterdayWeight(double yesterdayWeight) {
                this.yesterdayWeight = yesterdayWeight;
            }

            public double getBeforeYesterdayWeight() {
                return beforeYesterdayWeight;
            }

            public void setBeforeYesterdayWeight(double beforeYesterdayWeight) {
                this.beforeYesterdayWeight = beforeYesterdayWeight;
            }

            /**
             * weightPercentage is a String independent of the weight doubles; no formatting of
             * those doubles happens here.
             */
            public String getWeightPercentage() {
                return weightPercentage;
            }

            public void setWeightPercentage(String weightPercentage) {
                this.weightPercentage = weightPercentage;
            }

            public double getIntegralTotal() {
                return integralTotal;
            }

            public void setIntegralTotal(double integralTotal) {
                this.integralTotal = integralTotal;
            }

            public double getYesterdayIntegral() {
                return yesterdayIntegral;
            }

            public void setYesterdayIntegral(double yesterdayIntegral) {
                this.yesterdayIntegral = yesterdayIntegral;
            }

            public double getBeforeYesterdayIntegral() {
                return beforeYesterdayIntegral;
            }

            public void setBeforeYesterdayIntegral(double beforeYesterdayIntegral) {
                this.beforeYesterdayIntegral = beforeYesterdayIntegral;
            }

            public String getIntegralPercentage() {
                return integralPercentage;
            }

            public void setIntegralPercentage(String integralPercentage) {
                this.integralPercentage = integralPercentage;
            }

            public int getOrderQuantityTotal() {
                return orderQuantityTotal;
            }

            /**
             * Order quantities are ints, so a total a caller computes past Integer.MAX_VALUE wraps
             * to a negative before it ever reaches this setter.
             */
            public void setOrderQuantityTotal(int orderQuantityTotal) {
                this.orderQuantityTotal = orderQuantityTotal;
            }

            /**
             * Unlike orderQuantityTotal, the visit total is an Object, so it may be null and needs
             * a type check before numeric use.
             */
            public Object getVisitQuantityTotal() {
                return visitQuantityTotal;
            }

            public void setVisitQuantityTotal(Object visitQuantityTotal) {
                this.visitQuantityTotal = visitQuantityTotal;
            }

            public int getYesterdayOrderQuantity() {
                return yesterdayOrderQuantity;
            }

            public void setYesterdayOrderQuantity(int yesterdayOrderQuantity) {
                this.yesterdayOrderQuantity = yesterdayOrderQuantity;
            }

            public int getBeforeYesterdayOrderQuantity() {
                return beforeYesterdayOrderQuantity;
            }

            public void setBeforeYesterdayOrderQuantity(int beforeYesterdayOrderQuantity) {
                this.beforeYesterdayOrderQuantity = beforeYesterdayOrderQuantity;
            }

            public String getOrderQuantityPercentage() {
                return orderQuantityPercentage;
            }

            public void setOrderQuantityPercentage(String orderQuantityPercentage) {
                this.orderQuantityPercentage = orderQuantityPercentage;
            }

            public int getManTime() {
                return manTime;
            }

            public void setManTime(int manTime) {
                this.manTime = manTime;
            }

            /**
             * manNum, usrNum and participationRate are all Objects. participationRate is stored
             * separately and is not computed from manNum and usrNum here.
             */
            public Object getManNum() {
                return manNum;
            }

            public void setManNum(Object manNum) {
                this.manNum = manNum;
            }

            public Object getUsrNum() {
                return usrNum;
            }

            public void setUsrNum(Object usrNum) {
                this.usrNum = usrNum;
            }

            public Object getParticipationRate() {
                return participationRate;
            }

            public void setParticipationRate(Object participationRate) {
                this.participationRate = participationRate;
            }

            public int getYesterdayManTime() {
                return yesterdayManTime;
            }

            public void setYesterdayManTime(int yesterdayManTime) {
                this.yesterdayManTime = yesterdayManTime;
            }

            public int getBeforeYesterdayManTime() {
                return beforeYesterdayManTime;
            }

            public void setBeforeYesterdayManTime(int beforeYesterdayManTime) {
                this.beforeYesterdayManTime = beforeYesterdayManTime;
            }

            public String getManTimePercentage() {
                return manTimePercentage;
            }

            public void setManTimePercentage(String manTimePercentage) {
                this.manTimePercentage = manTimePercentage;
            }

            public Object getMonth() {
                return month;
            }

            public void setMonth(Object month) {
                this.month = month;
            }

            /**
             * monthWeight is a String while the daily weights are doubles, so a caller comparing
             * them must parse this value first.
             */
            public String getMonthWeight() {
                return monthWeight;
            }

            public void setMonthWeight(String monthWeight) {
                this.monthWeight = monthWeight;
            }

            public String getMonthIntegral() {
                return monthIntegral;
            }

            /**
             * The same applies to monthIntegral against the double integral fields: parse before
             * comparing.
             */
            public void setMonthIntegral(String monthIntegral) {
                this.monthIntegral = monthIntegral;
            }

            public Object getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(Object categoryName) {
                this.categoryName = categoryName;
            }

            public Object getCategoryNameGrouping() {
                return categoryNameGrouping;
            }

            public void setCategoryNameGrouping(Object categoryNameGrouping) {
                this.categoryNameGrouping = categoryNameGrouping;
            }

            public Object getNameString() {
                return nameString;
            }

            public void setNameString(Object nameString) {
                this.nameString = nameString;
            }

            /**
             * The four reservation fields are kept independently; nothing checks that the manual,
             * cancelled and overtime values relate to the reservation value.
             */
            public Object getReservation() {
                return reservation;
            }

            public void setReservation(Object reservation) {
                this.reservation = reservation;
            }

            public Object getManualReservation() {
                return manualReservation;
            }

            public void setManualReservation(Object manualReservation) {
                this.manualReservation = manualReservation;
            }

            public Object getCancelReservation() {
                return cancelReservation;
            }

            public void setCancelReservation(Object cancelReservation) {
                this.cancelReservation = cancelReservation;
            }

            public Object getOvertimeReservation() {
                return overtimeReservation;
            }

            public void setOvertimeReservation(Object overtimeReservation) {
                this.overtimeReservation = overtimeReservation;
            }
        }

        /**
         * Platform point and payment figures. Most are Object, so they may be null or of any type.
         * payNumsAverage is a primitive double that reads 0.0 when unset, and the increase fields
         * are Strings stored as given.
         */
        public static class PlatformTransaction {

            private Object accumulatedPoints;
            private Object addedYesterdayPoints;
            private String pointsIncrease; //新增积分环比
            /**
             * No unit conversion happens in this class; each point value carries whatever unit the
             * sender used.
             */
            private Object userPoints; //当日累计平台用户积分(分)
            private Object merPoints; //当日平台累计使用积分(分)
            /**
             * allPoints is not summed from userPoints and merPoints here; each is set on its own.
             */
            private Object allPoints; //当日累计平台总积分(分)
            private Object pointsAllAddYesterday; //平台昨日新增总积分
            private String pointsAllAddIncrease;  //平台累计总积分环比
            private Object beforeUserPoints; //昨日累计平台用户积分(分)
            private Object beforeMerPoints; //昨日累计平台使用积分(分)
            private Object yesterdayUserPoints; //用户昨日新增积分(分)
            private Object yesterdayMerPoints; //平台使用昨日新增积分(分)
            private Object averageActive; //平台活跃均值
            private Object beforeAccumulatedPoints;
            private Object payNums; //交易量(笔)
            private Object payNumsBefore; //昨日交易量(笔)
            /**
             * The only primitive among the payment figures. It cannot hold null and reads 0.0 when
             * never set, unlike payNums beside it.
             */
            private double payNumsAverage; //平台交易量均值(笔)
            private Object payNumsYesterday; //平台昨日新增交易量(笔)
            /**
             * payNumsYesterday and payNumsAddYesterday are separate fields despite their matching
             * notes; setting one leaves the other unchanged.
             */
            private Object payNumsAddYesterday; //平台昨日新增交易量(笔)
            private String payNumsAddIncrease;  //平台昨日交易量新增环比
            /**
             * Declared after the commented fields but accessed first; declaration order has no
             * effect on the accessors.
             */
            private Object averageAccumulatedPoints;
            private Object yesterdayAccumulatedPoints;
            private Object withdrawalPoints; //平台积分提现笔数(笔)
            private Object withdrawalPointsAddYesterday; //平台昨日积分提现笔数(笔)
            private String withdrawalPointsAddIncrease; //平台积分提现笔数新增环比

            /**
             * Returns the stored object itself. A caller that needs a number must check whether it
             * is, for example, an Integer, a Double or a String before converting.
             */
            public Object getAccumulatedPoints() {
                return accumulatedPoints;
            }

            public void setAccumulatedPoints(Object accumulatedPoints) {
                this.accumulatedPoints = accumulatedPoints;
            }

            public Object getAverageAccumulatedPoints() {
                return averageAccumulatedPoints;
            }

            public void setAverageAccumulatedPoints(Object averageAccumulatedPoints) {
                this.averageAccumulatedPoints = averageAccumulatedPoints;
            }

            public Object getYesterdayAccumulatedPoints() {
                return yesterdayAccumulatedPoints;
            }

            public void setYesterdayAccumulatedPoints(Object yesterdayAccumulatedPoints) {
                this.yesterdayAccumulatedPoints = yesterdayAccumulatedPoints;
            }

            public Object getBeforeAccumulatedPoints() {
                return beforeAccumulatedPoints;
            }

            public void setBeforeAccumulatedPoints(Object beforeAccumulatedPoints) {
                this.beforeAccumulatedPoints = beforeAccumulatedPoints;
            }

            public Object getAddedYesterdayPoints() {
                return addedYesterdayPoints;
            }

            public void setAddedYesterdayPoints(Object addedYesterdayPoints) {
                this.addedYesterdayPoints = addedYesterdayPoints;
            }

            /**
             * String increase values are passed through untouched; no parsing happens here.
             */
            public String getPointsIncrease() {
                return pointsIncrease;
            }

            public void setPointsIncrease(String pointsIncrease) {
                this.pointsIncrease = pointsIncrease;
            }

            public Object getUserPoints() {
                return userPoints;
            }

            public void setUserPoints(Object userPoints) {
                this.userPoints = userPoints;
            }

            public Object getMerPoints() {
                return merPoints;
            }

            public void setMerPoints(Object merPoints) {
                this.merPoints = merPoints;
            }

            public Object getAllPoints() {
                return allPoints;
            }

            public void setAllPoints(Object allPoints) {
                this.allPoints = allPoints;
            }

            public Object getAverageActive() {
                return averageActive;
            }

            public void setAverageActive(Object averageActive) {
                this.averageActive = averageActive;
            }

            public Object getBeforeUserPoints() {
                return beforeUserPoints;
            }

            public void setBeforeUserPoints(Object beforeUserPoints) {
                this.beforeUserPoints = beforeUserPoints;
            }

            public Object getBeforeMerPoints() {
                return beforeMerPoints;
            }

            public void setBeforeMerPoints(Object beforeMerPoints) {
                this.beforeMerPoints = beforeMerPoints;
            }

            public Object getYesterdayUserPoints() {
                return yesterdayUserPoints;
            }

            public void setYesterdayUserPoints(Object yesterdayUserPoints) {
                this.yesterdayUserPoints = yesterdayUserPoints;
            }

            public Object getYesterdayMerPoints() {
                return yesterdayMerPoints;
            }

            public void setYesterdayMerPoints(Object yesterdayMerPoints) {
                this.yesterdayMerPoints = yesterdayMerPoints;
            }

            public Object getPointsAllAddYesterday() {
                return pointsAllAddYesterday;
            }

            public void setPointsAllAddYesterday(Object pointsAllAddYesterday) {
                this.pointsAllAddYesterday = pointsAllAddYesterday;
            }

            public String getPointsAllAddIncrease() {
                return pointsAllAddIncrease;
            }

            public void setPointsAllAddIncrease(String pointsAllAddIncrease) {
                this.pointsAllAddIncrease = pointsAllAddIncrease;
            }

            public Object getPayNums() {
                return payNums;
            }

            public void setPayNums(Object payNums) {
                this.payNums = payNums;
            }

            public Object getPayNumsBefore() {
                return payNumsBefore;
            }

            public void setPayNumsBefore(Object payNumsBefore) {
                this.payNumsBefore = payNumsBefore;
            }

            public double getPayNumsAverage() {
                return payNumsAverage;
            }

            public void setPayNumsAverage(double payNumsAverage) {
                this.payNumsAverage = payNumsAverage;
            }

            public Object getPayNumsYesterday() {
                return payNumsYesterday;
            }

            public void setPayNumsYesterday(Object payNumsYesterday) {
                this.payNumsYesterday = payNumsYesterday;
            }

            public Object getPayNumsAddYesterday() {
                return payNumsAddYesterday;
            }

            public void setPayNumsAddYesterday(Object payNumsAddYesterday) {
                this.payNumsAddYesterday = payNumsAddYesterday;
            }

            public String getPayNumsAddIncrease() {
                return payNumsAddIncrease;
            }

            public void setPayNumsAddIncrease(String payNumsAddIncrease) {
                this.payNumsAddIncrease = payNumsAddIncrease;
            }

            /**
             * The withdrawal count is an Object like the other payment counts, so it may be null.
             */
            public Object getWithdrawalPoints() {
                return withdrawalPoints;
            }

            public void setWithdrawalPoints(Object withdrawalPoints) {
                this.withdrawalPoints = withdrawalPoints;
            }

            public Object getWithdrawalPointsAddYesterday() {
                return withdrawalPointsAddYesterday;
            }

            public void setWithdrawalPointsAddYesterday(Object withdrawalPointsAddYesterday) {
                this.withdrawalPointsAddYesterday = withdrawalPointsAddYesterday;
            }

            public String getWithdrawalPointsAddIncrease() {
                return withdrawalPointsAddIncrease;
            }

            public void setWithdrawalPointsAddIncrease(String withdrawalPointsAddIncrease) {
                this.withdrawalPointsAddIncrease = withdrawalPointsAddIncrease;
            }
        }

        /**
         * User and merchant base figures, grouped as total, average, yesterday, before-yesterday,
         * yesterday increase and increase percentage for registered users, active users, settled
         * merchants and active merchants. Counts are ints, averages are doubles and percentages
         * are Strings, all independent: no setter updates any other field. Fields declared after
         * their accessors behave the same as those declared before.
         */
        public static class PlatformBase{

            /**
             * An unset count reads 0, so a missing value cannot be told apart from a real zero.
             */
            private int countSysUser; //平台用户总数
            private double averageIncrease; //平台用户累计积分均值(家)
            private int registerYesterday; //昨日平台用户
            private int registerBefore; //	前日平台用户
            /**
             * addedYesterday is not computed from registerYesterday and registerBefore. For
             * example, with those at 150 and 120 it still reads 0 until setAddedYesterday is
             * called.
             */
            private int addedYesterday;  //合計昨日新增
            private String percentageIncrease; //新增环比

            public int getCountSysUser() {
                return countSysUser;
            }

            public void setCountSysUser(int countSysUser) {
                this.countSysUser = countSysUser;
            }

            public double getAverageIncrease() {
                return averageIncrease;
            }

            public void setAverageIncrease(double averageIncrease) {
                this.averageIncrease = averageIncrease;
            }

            public int getRegisterYesterday() {
                return registerYesterday;
            }

            public void setRegisterYesterday(int registerYesterday) {
                this.registerYesterday = registerYesterday;
            }

            public int getRegisterBefore() {
                return registerBefore;
            }

            public void setRegisterBefore(int registerBefore) {
                this.registerBefore = registerBefore;
            }

            public int getAddedYesterday() {
                return addedYesterday;
            }

            public void setAddedYesterday(int addedYesterday) {
                this.addedYesterday = addedYesterday;
            }

            public String getPercentageIncrease() {
                return percentageIncrease;
            }

            public void setPercentageIncrease(String percentageIncrease) {
                this.percentageIncrease = percentageIncrease;
            }

            /**
             * These two fields are declared in the middle of the accessors; their position does
             * not matter to Java, so they can be moved freely.
             */
            private int active; //平台用户活跃度(人)
            private int activeYesterday; //昨日活跃用户

            public int getActive() {
                return active;
            }

            public void setActive(int active) {
                this.active = active;
            }

            public int getActiveYesterday() {
                return activeYesterday;
            }

            public void setActiveYesterday(int activeYesterday) {
                this.activeYesterday = activeYesterday;
            }

            /**
             * This averageActive is a double in PlatformBase. It is unrelated to the Object field
             * of the same name in PlatformTransaction; each class keeps its own field.
             */
            public double getAverageActive() {
                return averageActive;
            }

            public void setAverageActive(double averageActive) {
                this.averageActive = averageActive;
            }

            public int getActiveBefore() {
                return activeBefore;
            }

            public void setActiveBefore(int activeBefore) {
                this.activeBefore = activeBefore;
            }

            /**
             * activeAddYesterday is stored as given and is not derived from activeYesterday and
             * activeBefore.
             */
            public int getActiveAddYesterday() {
                return activeAddYesterday;
            }

            public void setActiveAddYesterday(int activeAddYesterday) {
                this.activeAddYesterday = activeAddYesterday;
            }

            public String getActiveAddIncrease() {
                return activeAddIncrease;
            }

            public void setActiveAddIncrease(String activeAddIncrease) {
                this.activeAddIncrease = activeAddIncrease;
            }

            /**
             * Backs getAverageActive and setAverageActive, which are declared above.
             */
            private double averageActive; //平台活跃均值(人)
            private int activeBefore; //前日活跃用户
            private int activeAddYesterday; //活跃用户昨日新增
            private String activeAddIncrease; //活跃用户新增环比

            /**
             * The merchant accessors read fields declared at the end of the class.
             */
            public int getMerchantsSettled() {
                return merchantsSettled;
            }

            public void setMerchantsSettled(int merchantsSettled) {
                this.merchantsSettled = merchantsSettled;
            }

            public double getAverageMerchants() {
                return averageMerchants;
            }

            public void setAverageMerchants(double averageMerchants) {
                this.averageMerchants = averageMerchants;
            }

            public int getMerchantsYesterday() {
                return merchantsYesterday;
            }

            public void setMerchantsYesterday(int merchantsYesterday) {
                this.merchantsYesterday = merchantsYesterday;
            }

            public int getMerchantsBefore() {
                return merchantsBefore;
            }

            public void setMerchantsBefore(int merchantsBefore) {
                this.merchantsBefore = merchantsBefore;
            }

            /**
             * Like the user figures, merchantsAddYesterday is stored, not derived. With
             * merchantsYesterday at 8 and merchantsBefore at 5, it stays whatever
             * setMerchantsAddYesterday last received.
             */
            public int getMerchantsAddYesterday() {
                return merchantsAddYesterday;
            }

            public void setMerchantsAddYesterday(int merchantsAddYesterday) {
                this.merchantsAddYesterday = merchantsAddYesterday;
            }

            public String getMerchantsAddIncrease() {
                return merchantsAddIncrease;
            }

            public void setMerchantsAddIncrease(String merchantsAddIncrease) {
                this.merchantsAddIncrease = merchantsAddIncrease;
            }

            /**
             * merActive and merchantsActYesterday are separate counters; no link between them is
             * maintained.
             */
            public int getMerActive() {
                return merActive;
            }

            public void setMerActive(int merActive) {
                this.merActive = merActive;
            }

            public int getMerchantsActYesterday() {
                return merchantsActYesterday;
            }

            public void setMerchantsActYesterday(int merchantsActYesterday) {
                this.merchantsActYesterday = merchantsActYesterday;
            }

            /**
             * averageActMerchants is a double and keeps fractional parts, unlike the int merchant
             * counts.
             */
            public double getAverageActMerchants() {
                return averageActMerchants;
            }

            public void setAverageActMerchants(double averageActMerchants) {
                this.averageActMerchants = averageActMerchants;
            }

            public int getMerchantsActBefore() {
                return merchantsActBefore;
            }

            public void setMerchantsActBefore(int merchantsActBefore) {
                this.merchantsActBefore = merchantsActBefore;
            }

            public int getMerchantsActAddYesterday() {
                return merchantsActAddYesterday;
            }

            public void setMerchantsActAddYesterday(int merchantsActAddYesterday) {
                this.merchantsActAddYesterday = merchantsActAddYesterday;
            }

            /**
             * Returned as stored and null when never set, unlike the int and double merchant
             * fields, which default to 0.
             */
            public String getMerchantsActAddIncrease() {
                return merchantsActAddIncrease;
            }

            public void setMerchantsActAddIncrease(String merchantsActAddIncrease) {
                this.merchantsActAddIncrease = merchantsActAddIncrease;
            }

            /**
             * The usual defaults apply: ints read 0 and doubles 0.0 until set, while the two
             * String fields start null.
             */
            private int merchantsSettled; //商户累计入驻总数
            private double averageMerchants; //商户均值(家)
            private int merchantsYesterday; //商户昨日入驻
            private int merchantsBefore; //商户入驻前日数据
            private int merchantsAddYesterday; //商户昨日新增
            private String merchantsAddIncrease; //商户新增环比
            private int merActive; //商户活跃度
            private int merchantsActYesterday; //昨日活跃商户
            private double averageActMerchants; //平台活跃商户均值(家)
            private int merchantsActBefore; //前日活跃商户(家)
            private int  merchantsActAddYesterday; //活跃商户昨日新增
            private String  merchantsActAddIncrease; //活跃商户新增环比

        }

    }

}

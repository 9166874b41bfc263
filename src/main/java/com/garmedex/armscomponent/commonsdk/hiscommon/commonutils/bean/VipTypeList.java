/*
 * Holds a list of VIP product entries together with an expand string and an int total, with no
 * logic beyond getters and setters. Each entry carries price, duration, label, button and audit
 * values as strings, one int use count, a boolean selection flag and an optional nested coupon
 * object. Nothing links the fields: total is not derived from the list, and no setter checks or
 * converts its input. Every class in the graph implements Serializable, so an instance with its
 * entries and coupon can go through Java serialization as one object graph.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container with no checks, so data may be null until set and total may differ from
 * data.size(), because the two are set independently.
 */
public class VipTypeList implements Serializable {

    /**
     * Stored by reference: setData keeps the caller's list itself, so later changes to that list
     * show through getData.
     */
    private List<VipTypeListBean> data;
    /**
     * Kept as an opaque string; nothing in this class reads or parses it.
     */
    private String expand;
    /**
     * Primitive int, so it reads as 0 when never set.
     */
    private int total;

    public List<VipTypeListBean> getData() {
        return data;
    }

    public String getExpand() {
        return expand;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<VipTypeListBean> data) {
        this.data = data;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One VIP product entry. Every price-like value is a String, so a caller must parse it before
     * comparing or adding and must handle null or non-numeric text itself; for example, "9.9" and
     * "10" compare wrongly as strings.
     */
    public static class VipTypeListBean implements Serializable {

        //payPrice：支付金额
        //totalPrice：自动续费金额（收入金额入账）
        //presentPrice : 支付宝支付金额
        private String label;
        private String appType;
        private String id;
        private String productName;
        private String productType;
        private String duration;
        private String durationType;
        private String totalPrice;
        private String payPrice;
        private String remark;
        private String renewPrice;
        private String renewTxt;
        /**
         * Held as a string rather than a boolean, so its accepted values are whatever the producer
         * supplies; this class gives it no meaning.
         */
        private String isCalculate;
        private String automaticFee;
        private String copyWriting;
        /**
         * Optional nested coupon that stays null unless set, so check it before reading its
         * fields. It is a non-transient field, so its class must stay Serializable for the entry
         * to serialize when a coupon is present.
         */
        private VipSecuritiesTypeListBean couponUser;
        private String buyButtonTxt;
        private String deductionPrice;
        private String originalPrice;
        private String dailyPrice;
        /**
         * Primitive int, so an absent value reads as 0 instead of null, unlike the String fields
         * around it.
         */
        private int useNum;
        private String presentPrice;
        private String firstSpecial;
        private String firstPrice;
        /**
         * Boolean selection flag kept apart from the string isSelect; it defaults to false and,
         * not being transient, travels with the entry when it is serialized.
         */
        private boolean isClickSelected;


        public String getFirstSpecial() {
            return firstSpecial;
        }

        public void setFirstSpecial(String firstSpecial) {
            this.firstSpecial = firstSpecial;
        }

        public String getFirstPrice() {
            return firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        /**
         * Fields declared among the methods are ordinary instance fields; their position in the
         * class has no effect on the accessors.
         */
        private String isSelect;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * Declared after its own getter and setter, which Java allows for instance fields.
         */
        private String payType;

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getDailyPrice() {
            return dailyPrice;
        }

        public void setDailyPrice(String dailyPrice) {
            this.dailyPrice = dailyPrice;
        }

        /**
         * The is/set naming exposes this as the bean property clickSelected rather than
         * isClickSelected, which matters to anything that maps properties by name.
         */
        public boolean isClickSelected() {
            return isClickSelected;
        }

        /**
         * Assigns without this. because the parameter name differs from the field name.
         */
        public void setClickSelected(boolean clickSelected) {
            isClickSelected = clickSelected;
        }

        public String getLabel() {
            return label;
        }

        public String getAppType() {
            return appType;
        }

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getDuration() {
            return duration;
        }

        public String getDurationType() {
            return durationType;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getRemark() {
            return remark;
        }

        public String getRenewPrice() {
            return renewPrice;
        }

        public String getRenewTxt() {
            return renewTxt;
        }

        public String getIsCalculate() {
            return isCalculate;
        }

        public String getAutomaticFee() {
            return automaticFee;
        }

        public String getCopyWriting() {
            return copyWriting;
        }

        /**
         * Returns the stored coupon object itself, so changes made through it alter this entry's
         * coupon.
         */
        public VipSecuritiesTypeListBean getCouponUser() {
            return couponUser;
        }

        public String getBuyButtonTxt() {
            return buyButtonTxt;
        }

        public String getDeductionPrice() {
            return deductionPrice;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setDurationType(String durationType) {
            this.durationType = durationType;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRenewPrice(String renewPrice) {
            this.renewPrice = renewPrice;
        }

        public void setRenewTxt(String renewTxt) {
            this.renewTxt = renewTxt;
        }

        public void setIsCalculate(String isCalculate) {
            this.isCalculate = isCalculate;
        }

        public void setAutomaticFee(String automaticFee) {
            this.automaticFee = automaticFee;
        }

        public void setCopyWriting(String copyWriting) {
            this.copyWriting = copyWriting;
        }

        public void setCouponUser(VipSecuritiesTypeListBean couponUser) {
            this.couponUser = couponUser;
        }

        public void setBuyButtonTxt(String buyButtonTxt) {
            this.buyButtonTxt = buyButtonTxt;
        }

        public void setDeductionPrice(String deductionPrice) {
            this.deductionPrice = deductionPrice;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        /**
         * Coupon details attached to an entry. All values are strings, including couponPrice and
         * failureTime, so numeric parsing and time handling are left to the caller.
         */
        public static class VipSecuritiesTypeListBean implements Serializable{
            private String couponPrice;
            private String descrption;
            private String failureTime;
            private String id;
            private String cName;
            private String cType;

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getDescrption() {
                return descrption;
            }

            public String getFailureTime() {
                return failureTime;
            }

            public String getId() {
                return id;
            }

            /**
             * Accessor names follow the field spelling cName, giving getcName and setcName; the
             * same holds for cType.
             */
            public String getcName() {
                return cName;
            }

            public String getcType() {
                return cType;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public void setDescrption(String descrption) {
                this.descrption = descrption;
            }

            public void setFailureTime(String failureTime) {
                this.failureTime = failureTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setcName(String cName) {
                this.cName = cName;
            }

            public void setcType(String cType) {
                this.cType = cType;
            }
        }
    }
}

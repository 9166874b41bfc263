/*
 * Serializable response wrapper with an int code and a single coupon entry. The entry holds price,
 * description, expiry, id, range text, referenced ids and type, and the c-prefixed type, title and
 * name fields.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class VipSecuritiesTypeList implements Serializable {

    /**
     * code is an int here, unlike the String code in the other response wrappers of this package,
     * so comparisons with it are numeric.
     */
    private int code;
    /**
     * data holds one entry, not a list.
     */
    private VipSecuritiesTypeListBean data;

    public int getCode() {
        return code;
    }

    public VipSecuritiesTypeListBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(VipSecuritiesTypeListBean data) {
        this.data = data;
    }

    public static class VipSecuritiesTypeListBean implements Serializable {

        /**
         * couponPrice is a String, so any arithmetic on it needs parsing first.
         */
        private String couponPrice;
        private String descrption;
        /**
         * failureTime is held as text, and no date parsing happens in this class.
         */
        private String failureTime;
        private String id;
        private String rangeDesc;
        /**
         * refIds is a single String, and this class does no splitting of it.
         */
        private String refIds;
        private int refType;
        /**
         * For the c-prefixed fields the accessors keep the lowercase c after get and set, as in
         * getcType and setcType.
         */
        private String cType;
        private String cTitle;
        private String cName;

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

        public String getRangeDesc() {
            return rangeDesc;
        }

        public String getRefIds() {
            return refIds;
        }

        public int getRefType() {
            return refType;
        }

        public String getcName() {
            return cName;
        }

        public String getcTitle() {
            return cTitle;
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

        public void setRangeDesc(String rangeDesc) {
            this.rangeDesc = rangeDesc;
        }

        public void setRefIds(String refIds) {
            this.refIds = refIds;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        public void setcTitle(String cTitle) {
            this.cTitle = cTitle;
        }

        public void setcType(String cType) {
            this.cType = cType;
        }
    }
}

/*
 * Serializable wrapper for a payment response. It holds code and msg plus a data part with the
 * values a payment step reads: app id, partner id, prepay id, nonce string, sign, timestamp and
 * order number. The data part also carries the aliPay and huaWeiPay strings, the pay and renew
 * types, and a VIP signing flag.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class PayList implements Serializable {

    private String code;
    private String msg;
    private PayListBean data;

    public String getCode() {
        return code;
    }

    public PayListBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(PayListBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Shows code, msg and data. PayListBean has no toString override, so data appears only as its
     * class name and hash code, and the payment values don't show through this method.
     */
    @Override
    public String toString() {
        return "PayList{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every value is a String except isSignVip; nothing in this class parses or checks them.
     */
    public static class PayListBean implements Serializable {

        private String aliPay;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String sign;
        private String payType;
        private String renewType;
        private String orderNo;
        /**
         * timestamp is kept as a String, so any numeric use needs parsing by the caller.
         */
        private String timestamp;
        private String huaWeiPay;

        public String getAliPay() {
            return aliPay;
        }

        public String getAppid() {
            return appid;
        }

        public String getHuaWeiPay() {
            return huaWeiPay;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPayType() {
            return payType;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getRenewType() {
            return renewType;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        /**
         * The boolean isSignVip is read with isSignVip() and written with setSignVip(), and it
         * defaults to false.
         */
        public boolean isSignVip() {
            return isSignVip;
        }

        private boolean isSignVip;

        public void setAliPay(String aliPay) {
            this.aliPay = aliPay;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setHuaWeiPay(String huaWeiPay) {
            this.huaWeiPay = huaWeiPay;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setRenewType(String renewType) {
            this.renewType = renewType;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignVip(boolean signVip) {
            isSignVip = signVip;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}

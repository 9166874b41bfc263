/*
 * Serializable response wrapper with msg, code and a data part carrying VIP status, remaining
 * trial count and expiry time.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class NewVipInfoList implements Serializable {

    private String msg;
    private String code;
    private VipInfoListBean data;

    public String getCode() {
        return code;
    }

    public VipInfoListBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(VipInfoListBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * data is printed through its own toString; the nested bean doesn't override it, so only its
     * class name and hash code appear.
     */
    @Override
    public String toString() {
        return "NewVipInfoList{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Shares the simple name VipInfoListBean with the larger nested class in VipInfoList. The two
     * are distinct types, so the outer class name decides which one is meant.
     */
    public static class VipInfoListBean implements Serializable {
        private String vip;
        private int vipNum;//vip用户剩余体验次数
        private String vipTime;//过期时间

        public String getVip() {
            return vip;
        }

        public int getVipNum() {
            return vipNum;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public void setVipNum(int vipNum) {
            this.vipNum = vipNum;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }
    }
}

/*
 * Serializable response wrapper with code, msg and a data part describing the user. The data part
 * holds id, avatar and nickname, VIP status and expiry, channel and activation details, ad display
 * settings, feature fields and use counts. Only the nested bean overrides toString.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class VipInfoList implements Serializable {

    private String code;
    /**
     * data stays null until setData is called, so callers of getData() must allow for null.
     */
    private VipInfoListBean data;
    private String msg;

    /**
     * code is a String here, while VipSecuritiesTypeList keeps its code as an int.
     */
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
     * Distinct from NewVipInfoList.VipInfoListBean despite the same simple name. This one carries
     * more fields, including profile, channel, activation and ad settings.
     */
    public static class VipInfoListBean implements Serializable {
        private String id;
        private String avatar;
        private String nickName;
        private String vip;
        private String vipTime;
        private String attrChannel;
        private String activationTime;
        private String activationChannel;
        /**
         * advertIsAppear and advertAppearType are ints that default to 0; the bean gives no
         * meaning to particular values.
         */
        private int advertIsAppear;
        private int advertAppearType;
        /**
         * vipNum and vipAllNum are separate counts, and nothing here keeps vipNum at or below
         * vipAllNum.
         */
        private int vipNum;
        /**
         * functionName is text and sideFunction is an int; they default to null and 0 when unset.
         */
        private String functionName;
        private int sideFunction;
        private int vipAllNum;//VIP总共拥有的次数

        public String getActivationChannel() {
            return activationChannel;
        }

        public String getActivationTime() {
            return activationTime;
        }

        public int getAdvertAppearType() {
            return advertAppearType;
        }

        public int getAdvertIsAppear() {
            return advertIsAppear;
        }

        public String getAttrChannel() {
            return attrChannel;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFunctionName() {
            return functionName;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSideFunction() {
            return sideFunction;
        }

        public String getVip() {
            return vip;
        }

        public int getVipAllNum() {
            return vipAllNum;
        }

        public int getVipNum() {
            return vipNum;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setActivationChannel(String activationChannel) {
            this.activationChannel = activationChannel;
        }

        public void setActivationTime(String activationTime) {
            this.activationTime = activationTime;
        }

        public void setAdvertAppearType(int advertAppearType) {
            this.advertAppearType = advertAppearType;
        }

        public void setAdvertIsAppear(int advertIsAppear) {
            this.advertIsAppear = advertIsAppear;
        }

        public void setAttrChannel(String attrChannel) {
            this.attrChannel = attrChannel;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSideFunction(int sideFunction) {
            this.sideFunction = sideFunction;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public void setVipAllNum(int vipAllNum) {
            this.vipAllNum = vipAllNum;
        }

        public void setVipNum(int vipNum) {
            this.vipNum = vipNum;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        /**
         * Lists eleven of the fourteen fields, so functionName, sideFunction and vipAllNum won't
         * show in logged output. The printed order also differs from the declaration order: the ad
         * fields come before the channel and activation fields.
         */
        @Override
        public String toString() {
            return "VipInfoListBean{" +
                    "id='" + id + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", vip='" + vip + '\'' +
                    ", vipTime='" + vipTime + '\'' +
                    ", advertIsAppear=" + advertIsAppear +
                    ", advertAppearType=" + advertAppearType +
                    ", attrChannel='" + attrChannel + '\'' +
                    ", activationTime='" + activationTime + '\'' +
                    ", activationChannel='" + activationChannel + '\'' +
                    ", vipNum=" + vipNum +
                    '}';
        }
    }
}

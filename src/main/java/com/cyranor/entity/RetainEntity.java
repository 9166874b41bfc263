/*
 * Serializable payload for a retention offer: a list of vouchers, the current popup configuration
 * in ConfigInfo, and a showType code. The nested IntDef annotations ShowType, RetainType and
 * VoucherType name the allowed int codes. In this file only ShowType is attached to a field and a
 * parameter, so the other codes are held in plain ints.
 */
package com.cyranor.entity;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class RetainEntity implements Serializable {

    /**
     * Null until setVoucherList is called; the getter returns the same list reference it was
     * given.
     */
    private List<VoucherEntity> voucherList;
    private ConfigInfo retain;

    /**
     * Defaults to 0, which equals ShowType.NONE, so a new instance means no popup is shown.
     */
    @ShowType
    private int showType;

    public ConfigInfo getRetain() {
        return retain;
    }
    public int getShowType() {
        return showType;
    }

    public List<VoucherEntity> getVoucherList() {
        return voucherList;
    }

    public void setRetain(ConfigInfo retain) {
        this.retain = retain;
    }

    /**
     * The annotated parameter lets lint flag any literal outside 0, 1 and 2.
     */
    public void setShowType(@ShowType int showType) {
        this.showType = showType;
    }

    public void setVoucherList(List<VoucherEntity> voucherList) {
        this.voucherList = voucherList;
    }

    /**
     * CLASS retention keeps the annotation in the class file but not at runtime, so it serves only
     * static checks.
     */
    @IntDef({ShowType.NONE, ShowType.CLOSE,ShowType.PAY_FAILED})
    @Retention(RetentionPolicy.CLASS)
    public @interface ShowType {
        // 无需展示
        int NONE = 0;
        // 关闭弹框展示
        int CLOSE = 1;
        // 支付失败弹框展示
        int PAY_FAILED = 2;
    }

    /**
     * Same 0 to 3 codes as ConfigInfo.retainType, but that field is a plain int, so nothing checks
     * it against this list.
     */
    @IntDef({RetainType.NONE, RetainType.BENEFITS, RetainType.COUPON, RetainType.DISCOUNT})
    @Retention(RetentionPolicy.CLASS)
    public @interface RetainType {
        // 无周卡会员挽留金
        int NONE = 0;
        // 小于周卡会员挽留金
        int BENEFITS = 1;
        // 周卡会员优惠券挽留金
        int COUPON = 2;
        // 周卡会员折扣类挽留金
        int DISCOUNT = 3;
    }

    /**
     * Its values 1 and 2 match the voucherType codes documented in both nested classes.
     */
    @IntDef({VoucherType.COUPON, VoucherType.DISCOUNT})
    @Retention(RetentionPolicy.CLASS)
    public @interface VoucherType {
        // 优惠券类
        int COUPON = 1;
        // 折扣类
        int DISCOUNT = 2;
    }

    /**
     * 优惠券信息
     */
    public static class VoucherEntity implements Serializable {

        private int voucherId;
        // 原价（不计算优惠券）
        private BigDecimal price;
        // 1=优惠券，2=折扣券
        private int voucherType;
        /**
         * Stored as received; this class applies no scaling to it.
         */
        private int voucherDiscount;
        // 券生效开始时间
        private String voucherStartTime;
        // 券生效结束时间
        private String voucherEndTime;
        // 服务器当前时间（yyyy-MM-dd HH:mm:ss）
        private String serverTime;
        // 券可用套餐
        private String availablePackage;
        // 券引导文案
        private String guideCopywriting;
        // 1=列表，2=折扣
        private int sourceType;

        public String getAvailablePackage() {
            return availablePackage;
        }

        public String getGuideCopywriting() {
            return guideCopywriting;
        }

        /**
         * BigDecimal keeps decimal amounts exact; the value is null if it was never set.
         */
        public BigDecimal getPrice() {
            return price;
        }

        /**
         * Kept as text; nothing here parses it or compares it with the start and end times.
         */
        public String getServerTime() {
            return serverTime;
        }

        /**
         * Plain int with no IntDef; the codes in its field comment are not enforced.
         */
        public int getSourceType() {
            return sourceType;
        }

        public int getVoucherDiscount() {
            return voucherDiscount;
        }

        public String getVoucherEndTime() {
            return voucherEndTime;
        }

        public int getVoucherId() {
            return voucherId;
        }

        public String getVoucherStartTime() {
            return voucherStartTime;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setAvailablePackage(String availablePackage) {
            this.availablePackage = availablePackage;
        }

        public void setGuideCopywriting(String guideCopywriting) {
            this.guideCopywriting = guideCopywriting;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setVoucherDiscount(int voucherDiscount) {
            this.voucherDiscount = voucherDiscount;
        }

        public void setVoucherEndTime(String voucherEndTime) {
            this.voucherEndTime = voucherEndTime;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        public void setVoucherStartTime(String voucherStartTime) {
            this.voucherStartTime = voucherStartTime;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }
    }

    /**
     * 当前弹框信息
     */
    public static class ConfigInfo implements Serializable {

        /**
         * Plain int with no constants defined in this file.
         */
        private int vipPackageType;
        // 挽留金类型 0无挽留金, 1 小于周卡套餐价格, 2 周卡会员优惠券，3 周卡包赠送折扣券
        private int retainType;
        /**
         * Text flag that is read through isShowClosePay rather than used directly.
         */
        private String showClosePay;
        private String showPayFail;
        // 原价（不计算优惠券）
        private BigDecimal currentPrice;
        // 0=无券，others=券id
        private int voucherId;
        // 挽留类型=2时，1=优惠券，2=折扣券
        private int voucherType;
        // 挽留类型=2时，折扣值（回显时候需要*0.1）
        private int voucherDiscount;
        // 券生效开始时间
        private String voucherStartTime;
        // 券生效结束时间
        private String voucherEndTime;
        // 服务器当前时间（yyyy-MM-dd HH:mm:ss）
        private String serverTime;
        // 券可用套餐
        private String availablePackage;
        // 券引导文案
        private String guideCopywriting;


        /**
         * True only when showClosePay equals "1". Objects.equals makes a null field give false
         * instead of throwing, so "1" gives true, while "0", " 1" and null give false.
         */
        public boolean isShowClosePay() {
            return Objects.equals(showClosePay, "1");
        }

        /**
         * Uses the same rule on showPayFail: only the exact string "1" counts as true.
         */
        public boolean isShowPayFailed() {
            return Objects.equals(showPayFail, "1");
        }

        public String getAvailablePackage() {
            return availablePackage;
        }

        public BigDecimal getCurrentPrice() {
            return currentPrice;
        }

        public String getGuideCopywriting() {
            return guideCopywriting;
        }

        /**
         * A never-set value of 0 equals RetainType.NONE.
         */
        public int getRetainType() {
            return retainType;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getShowClosePay() {
            return showClosePay;
        }

        public String getShowPayFail() {
            return showPayFail;
        }

        public int getVipPackageType() {
            return vipPackageType;
        }

        /**
         * Raw integer; for example a stored 85 would be shown as 8.5 after the times 0.1 scaling
         * noted on the field.
         */
        public int getVoucherDiscount() {
            return voucherDiscount;
        }

        public String getVoucherEndTime() {
            return voucherEndTime;
        }

        /**
         * A default of 0 reads as no voucher, following the field's own 0 rule.
         */
        public int getVoucherId() {
            return voucherId;
        }

        public String getVoucherStartTime() {
            return voucherStartTime;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setAvailablePackage(String availablePackage) {
            this.availablePackage = availablePackage;
        }

        public void setCurrentPrice(BigDecimal currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setGuideCopywriting(String guideCopywriting) {
            this.guideCopywriting = guideCopywriting;
        }

        public void setRetainType(int retainType) {
            this.retainType = retainType;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public void setShowClosePay(String showClosePay) {
            this.showClosePay = showClosePay;
        }

        public void setShowPayFail(String showPayFail) {
            this.showPayFail = showPayFail;
        }

        public void setVipPackageType(int vipPackageType) {
            this.vipPackageType = vipPackageType;
        }

        public void setVoucherDiscount(int voucherDiscount) {
            this.voucherDiscount = voucherDiscount;
        }

        public void setVoucherEndTime(String voucherEndTime) {
            this.voucherEndTime = voucherEndTime;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        public void setVoucherStartTime(String voucherStartTime) {
            this.voucherStartTime = voucherStartTime;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }

    }
}

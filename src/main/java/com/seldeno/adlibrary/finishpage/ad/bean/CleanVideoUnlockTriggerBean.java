/*
 * Per-feature state for unlocking a feature by watching a rewarded video: lock flags, unlock and
 * last-request timestamps, watch counters, an auto-unlock cycle in days, and popup style and flag.
 * It can be passed between Android components as a Parcelable and is also saved to JSON by
 * StimulateVideoTriggerUtil. The parcel write and read list the fields in the same order and with
 * the same types, and that match is what makes a bean survive the round trip.
 */
package com.seldeno.adlibrary.finishpage.ad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CleanVideoUnlockTriggerBean implements Serializable, Parcelable {
    private String functionName;
    private long unlockTimeStamp;//解锁时间戳
    private long lastRequestTimeStamp;  //上次请求时间戳
    private boolean isWatchedAd;// 是否看过激励广告
    private boolean isVideoLocked;
    private boolean isDeployVideoLocked; //是否需要本地部署判断锁定
    private int watchedCount; //观看次数
    private int watchedSum;   //附加使用次数
    /**
     * Integer.MIN_VALUE means no local cycle is configured; it keeps that value after the Parcel
     * round trip and whenever JSON without this field is read through the no-argument constructor.
     */
    private int unlockCycleDays = Integer.MIN_VALUE; //几天后自动解锁，Integer.MIN_VALUE表示本地不配置
    private String style;   //样式
    private boolean isOpenDialog;   //是否打开弹窗

    public String getFunctionName() {
        return functionName;
    }

    public long getLastRequestTimeStamp() {
        return lastRequestTimeStamp;
    }

    public String getStyle() {
        return style;
    }

    public int getUnlockCycleDays() {
        return unlockCycleDays;
    }

    public long getUnlockTimeStamp() {
        return unlockTimeStamp;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public int getWatchedSum() {
        return watchedSum;
    }

    public boolean isDeployVideoLocked() {
        return isDeployVideoLocked;
    }

    public boolean isOpenDialog() {
        return isOpenDialog;
    }

    public boolean isVideoLocked() {
        return isVideoLocked;
    }

    public boolean isWatchedAd() {
        return isWatchedAd;
    }

    public void setDeployVideoLocked(boolean deployVideoLocked) {
        isDeployVideoLocked = deployVideoLocked;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setLastRequestTimeStamp(long lastRequestTimeStamp) {
        this.lastRequestTimeStamp = lastRequestTimeStamp;
    }

    public void setOpenDialog(boolean openDialog) {
        isOpenDialog = openDialog;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setUnlockCycleDays(int unlockCycleDays) {
        this.unlockCycleDays = unlockCycleDays;
    }

    public void setUnlockTimeStamp(long unlockTimeStamp) {
        this.unlockTimeStamp = unlockTimeStamp;
    }

    public void setVideoLocked(boolean videoLocked) {
        isVideoLocked = videoLocked;
    }

    public void setWatchedAd(boolean watchedAd) {
        isWatchedAd = watchedAd;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public void setWatchedSum(int watchedSum) {
        this.watchedSum = watchedSum;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order and types here must match the Parcel constructor exactly; adding, removing or
     * reordering a field on only one side shifts every read after it. Each boolean is written as
     * one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.functionName);
        dest.writeLong(this.unlockTimeStamp);
        dest.writeLong(this.lastRequestTimeStamp);
        dest.writeByte(this.isWatchedAd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideoLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDeployVideoLocked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.watchedCount);
        dest.writeInt(this.watchedSum);
        dest.writeInt(this.unlockCycleDays);
        dest.writeString(this.style);
        dest.writeByte(this.isOpenDialog ? (byte) 1 : (byte) 0);
    }

    /**
     * Keeping this no-argument constructor lets field initializers such as unlockCycleDays =
     * Integer.MIN_VALUE run when an instance is created without a Parcel, for example by Gson.
     */
    public CleanVideoUnlockTriggerBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; any nonzero byte becomes true.
     */
    public CleanVideoUnlockTriggerBean(Parcel in) {
        this.functionName = in.readString();
        this.unlockTimeStamp = in.readLong();
        this.lastRequestTimeStamp = in.readLong();
        this.isWatchedAd = in.readByte() != 0;
        this.isVideoLocked = in.readByte() != 0;
        this.isDeployVideoLocked = in.readByte() != 0;
        this.watchedCount = in.readInt();
        this.watchedSum = in.readInt();
        this.unlockCycleDays = in.readInt();
        this.style = in.readString();
        this.isOpenDialog = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this static CREATOR field by name to rebuild beans from a
     * Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CleanVideoUnlockTriggerBean> CREATOR = new Parcelable.Creator<CleanVideoUnlockTriggerBean>() {
        @Override
        public CleanVideoUnlockTriggerBean createFromParcel(Parcel source) {
            return new CleanVideoUnlockTriggerBean(source);
        }

        @Override
        public CleanVideoUnlockTriggerBean[] newArray(int size) {
            return new CleanVideoUnlockTriggerBean[size];
        }
    };
}

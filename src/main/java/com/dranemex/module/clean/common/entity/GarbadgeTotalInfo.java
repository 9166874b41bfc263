/*
 * Holds a garbage category code and its total byte size, and can be written to and read back from
 * an Android Parcel. compareTo orders by size, largest first, so a sorted list puts the biggest
 * totals at the front. writeToParcel and the Parcel constructor must keep the same field order,
 * type then totalSize, or values come back swapped.
 */
package com.dranemex.module.clean.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GarbadgeTotalInfo implements Parcelable, Comparable {
    public int type;
    public long totalSize;
    /**
     * These are the codes stored in type, and compareTo uses them only as a tie-breaker: when
     * sizes match, the higher code sorts first.
     */
    public static final int GARBADGE_TYPE_CACHE = 0;
    public static final int GARBADGE_TYPE_AD = 1; //广告
    public static final int GARBADGE_TYPE_REMAIN_DATA = 2; //残留数据
    public static final int GARBADGE_TYPE_APK = 3;
    public static final int GARBADGE_TYPE_MEMORY = 4;
    public static final int GARBADGE_TYPE_OTHER = 5;


    public GarbadgeTotalInfo() {
    }

    public GarbadgeTotalInfo(int type) {
        this.type = type;
    }

    public GarbadgeTotalInfo(int type, long totalSize) {
        this.type = type;
        this.totalSize = totalSize;
    }

    @Override
    public int compareTo(Object o) {
        // The cast is unchecked, so comparing against an object of any other class throws
        // ClassCastException.
        GarbadgeTotalInfo info = (GarbadgeTotalInfo) o;
        if (this.totalSize > info.totalSize) {
            return -1;
        } else if (this.totalSize < info.totalSize) {
            return 1;
        } else if (this.type > info.type) {
            return -1;
        }
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.totalSize);
    }

    protected GarbadgeTotalInfo(Parcel in) {
        this.type = in.readInt();
        this.totalSize = in.readLong();
    }

    public static final Creator<GarbadgeTotalInfo> CREATOR = new Creator<GarbadgeTotalInfo>() {
        @Override
        public GarbadgeTotalInfo createFromParcel(Parcel source) {
            return new GarbadgeTotalInfo(source);
        }

        @Override
        public GarbadgeTotalInfo[] newArray(int size) {
            return new GarbadgeTotalInfo[size];
        }
    };
}

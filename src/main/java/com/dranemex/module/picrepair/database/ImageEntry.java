/*
 * A row of image_entries that is also a Parcelable value. It pairs a repair task id with the
 * original and enhanced image paths plus status, feature and timestamp strings. Room builds rows
 * through the seven-argument constructor. The Parcel constructor rebuilds an instance by reading
 * the fields in exactly the order writeToParcel writes them.
 */
package com.dranemex.module.picrepair.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "image_entries")
public class ImageEntry implements Parcelable {
    
    /**
     * With autoGenerate, inserting an entry whose id is 0 lets SQLite assign the next rowid, which
     * insert then returns.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * A primitive long, so it is stored NOT NULL and is 0 when never set.
     */
    private long repairTaskId;
    private String origPath;   // 原始图片路径
    private String enhancedPath; // 修复后图片路径
    private String status;
    private String feature;
    private String timestamp;
    

    
    // 必须的构造函数
    public ImageEntry(long id, long repairTaskId, String origPath, String enhancedPath, String status, String feature, String timestamp) {
        this.id = id;
        this.repairTaskId = repairTaskId;
        this.origPath = origPath;
        this.enhancedPath = enhancedPath;
        this.status = status;
        this.feature = feature;
        this.timestamp = timestamp;
    }

    
    // Getters 和 Setters
    public long getId() { return id; }
    public String getEnhancedPath() { return enhancedPath; }
    public String getFeature() { return feature; }
    public long getRepairTaskId() { return repairTaskId; }
    public String getStatus() { return status; }
    public String getOrigPath() { return origPath; }
    public String getTimestamp() { return timestamp; }
    public void setEnhancedPath(String enhancedPath) { this.enhancedPath = enhancedPath; }
    public void setFeature(String feature) { this.feature = feature; }
    public void setId(long id) { this.id = id; }
    public void setOrigPath(String origPath) { this.origPath = origPath; }
    public void setRepairTaskId(long repairTaskId) { this.repairTaskId = repairTaskId; }
    public void setStatus(String status) { this.status = status; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    // Parcelable 实现
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor: id, repairTaskId, then the five
        // strings. Reordering either side shifts every later field. writeString accepts null, so
        // nullable columns round-trip.
        dest.writeLong(id);
        dest.writeLong(repairTaskId);
        dest.writeString(origPath);
        dest.writeString(enhancedPath);
        dest.writeString(status);
        dest.writeString(feature);
        dest.writeString(timestamp);
    }
    
    /**
     * Android uses this static CREATOR to rebuild single ImageEntry objects and arrays from a
     * Parcel.
     */
    public static final Creator<ImageEntry> CREATOR = new Creator<ImageEntry>() {
        @Override
        public ImageEntry createFromParcel(Parcel in) {
            return new ImageEntry(in);
        }
        
        @Override
        public ImageEntry[] newArray(int size) {
            return new ImageEntry[size];
        }
    };
    
    protected ImageEntry(Parcel in) {
        id = in.readLong();
        repairTaskId = in.readLong();
        origPath = in.readString();
        enhancedPath = in.readString();
        status = in.readString();
        feature = in.readString();
        timestamp = in.readString();
    }
}

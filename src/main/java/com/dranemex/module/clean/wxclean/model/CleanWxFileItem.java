/*
 * Data holder for one scanned file: its file handle, its size, a checked flag, its age in days
 * with a display string, and a type code.
 */
package com.dranemex.module.clean.wxclean.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

/** One file found by the WeChat / QQ scans, with its size, age in days and type code. */
public class CleanWxFileItem implements MultiItemEntity {
    private PublicCompatFile file;
    private long size;
    private boolean checked;
    private int days;
    private String stringDay;
    /**
     * Category code kept separate from getItemType, which the adapter uses to pick a row layout.
     */
    private int type;

    public PublicCompatFile getFile() { return file; }
    public void setFile(PublicCompatFile file) { this.file = file; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public String getStringDay() { return stringDay; }
    public void setStringDay(String stringDay) { this.stringDay = stringDay; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    @Override
    public int getItemType() {
        // Always 2, so every file item takes the same row layout in a multi-type adapter, whatever
        // its type field holds.
        return 2;
    }
}

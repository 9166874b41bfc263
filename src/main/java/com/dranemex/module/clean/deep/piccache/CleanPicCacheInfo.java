/*
 * Data holder for one picture from the scan: path, name, size, time and date, a type code, and a
 * checked flag that callers toggle with setChecked.
 */
package com.dranemex.module.clean.deep.piccache;

import java.util.Date;

/** One picture found by the picture-cache scan. */
public class CleanPicCacheInfo implements com.dranemex.module.clean.common.view.PhotoPreviewDialog.SelectableItem {
    private String filePath;
    private String fileName;
    private long size;
    /**
     * time and date are stored separately, so setting one doesn't update the other.
     */
    private long time;
    private Date date;
    private int type;
    private boolean checked;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public void setDate(Date date) { this.date = date; }
    public void setType(int type) { this.type = type; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}

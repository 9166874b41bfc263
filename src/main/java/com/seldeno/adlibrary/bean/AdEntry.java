/*
 * Room entity for one cached ad. The table stores the columns of the embedded slot, plus title,
 * description, show count and click state. A unique index on title and description allows only one
 * row per pair. Runtime state is marked @Ignore and is not stored: uuid, timestamp, listener,
 * selection, source and extra. equals and hashCode use the same title and description pair.
 */
package com.seldeno.adlibrary.bean;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.seldeno.adlibrary.cache.AdInteractionListener;

import java.util.UUID;

/**
 * 广告条目,按标题和描述唯一
 */
@Entity(indices = {@Index(value = {"title", "description"}, unique = true)})
public class AdEntry {
    // With autoGenerate, a rowId of 0 lets Room assign the key on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    private int rowId;

    // Only the fields of AdSlotInfo that are not @Ignore are embedded as columns: code, type,
    // priority and position.
    @Embedded
    private AdSlotInfo slot;

    @Ignore
    private String uuid;
    @Ignore
    private long timestamp;
    @Ignore
    private AdInteractionListener displayInfo;
    @Ignore
    private boolean selected;
    //广告所属的source
    @Ignore
    private String source;
    //广告附带的对象
    @Ignore
    private Object extra;
    //标题
    private String title;
    //描述
    private String description;
    @ColumnInfo(name = "show_count")
    //展示的次数
    private int showCount;
    @ColumnInfo(name = "click")
    //广告点击状态
    private boolean click;

    public AdEntry(AdSlotInfo slot) {
        this.slot = slot;
        // A new random uuid is made on every construction, including when Room rebuilds a row
        // through this constructor. A loaded entry therefore never keeps a uuid from before.
        this.uuid = UUID.randomUUID().toString();
    }

    public AdInteractionListener getDisplayInfo() {
        return displayInfo;
    }

    public AdSlotInfo getSlot() {
        return slot;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }

    public Object getExtra() {
        return extra;
    }

    public int getRowId() {
        return rowId;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getTitle() {
        return title;
    }

    // Plain concatenation, so title "AB" with description "C" gives the same result as title "A"
    // with description "BC". A null part becomes "null".
    public String getTitleAndDescription() {
        return title + description;
    }

    public boolean isClick() {
        return click;
    }

    public void setSlot(AdSlotInfo slot) {
        this.slot = slot;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {
        // Both title and description must be non-null here. The result is 31 * title hash +
        // description hash.
        int result = title.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass never equals an AdEntry.
        if (getClass() != obj.getClass()) {
            return false;
        }

        AdEntry entry = (AdEntry) obj;
        if (!this.title.equals(entry.title)) {
            return false;
        }
        if (!this.description.equals(entry.description)) {
            return false;
        }
        return true;
    }
}

/*
 * Holds the limits and switches for one picker session as plain fields with getters and setters.
 * Only setMimeTypes has logic: it recomputes showVideo and showImage from the types given, so
 * those two flags have no setters of their own. The media lists stay null until they are set.
 */
package com.dranemex.imagepicker.bean.selectconfig;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** What a picker shows and allows. selectMode: 0 single, 1 multi, 3 single then crop, 4 sets by time/size. */
public class BaseSelectConfig implements Serializable {
    /**
     * interceptItemAction in the base fragment refuses a new check once the selection reaches this
     * count.
     */
    private int maxCount = 9;
    private long maxSize = Long.MAX_VALUE;
    /**
     * PickerItemAdapter divides the parent width by this, so zero throws once the parent has been
     * measured.
     */
    private int columnCount = 4;
    private int selectMode = 1;
    private boolean showCamera;
    private boolean showCameraInAllMedia;
    private boolean preview = true;
    private boolean canPreviewVideo = true;
    private boolean singlePickAutoComplete;
    private boolean videoSinglePickAndAutoComplete;
    private boolean defaultOriginal = true;
    /**
     * Read by loadMediaSets to name the safe-box set; it changes only through setMimeTypes.
     */
    private boolean showVideo;
    private boolean showImage = true;
    private long maxVideoDuration = Long.MAX_VALUE;
    private long minVideoDuration;
    private int pageStyle;
    /**
     * Starts empty, with showImage true and showVideo false, until setMimeTypes sets both flags.
     */
    private Set<MimeType> mimeTypes = new HashSet<>();
    /**
     * Null until set.
     */
    private ArrayList<ImageItem> lastImageList;
    private ArrayList<ImageItem> shieldImageList;

    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public long getMaxSize() { return maxSize; }
    public void setMaxSize(long maxSize) { this.maxSize = maxSize; }
    public int getColumnCount() { return columnCount; }
    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }
    public int getSelectMode() { return selectMode; }
    public void setSelectMode(int selectMode) { this.selectMode = selectMode; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isShowCameraInAllMedia() { return showCameraInAllMedia; }
    public boolean isPreview() { return preview; }
    public void setPreview(boolean preview) { this.preview = preview; }
    public boolean isCanPreviewVideo() { return canPreviewVideo; }
    public boolean isSinglePickAutoComplete() { return singlePickAutoComplete; }
    public void setSinglePickAutoComplete(boolean b) { this.singlePickAutoComplete = b; }
    public boolean isVideoSinglePickAndAutoComplete() { return videoSinglePickAndAutoComplete; }
    public void setVideoSinglePickAndAutoComplete(boolean b) { this.videoSinglePickAndAutoComplete = b; }
    public boolean isDefaultOriginal() { return defaultOriginal; }
    public void setDefaultOriginal(boolean defaultOriginal) { this.defaultOriginal = defaultOriginal; }
    public boolean isShowVideo() { return showVideo; }
    public boolean isShowImage() { return showImage; }
    public long getMaxVideoDuration() { return maxVideoDuration; }
    public void setMaxVideoDuration(long d) { this.maxVideoDuration = d; }
    public long getMinVideoDuration() { return minVideoDuration; }
    public void setMinVideoDuration(long d) { this.minVideoDuration = d; }
    public int getPageStyle() { return pageStyle; }
    public void setPageStyle(int pageStyle) { this.pageStyle = pageStyle; }
    public Set<MimeType> getMimeTypes() { return mimeTypes; }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        // The set is stored as given, not copied, and must not be null because the loop below
        // iterates over it.
        this.mimeTypes = mimeTypes;
        // Both flags are cleared first so flags from earlier types do not linger; {JPEG, MP4} then
        // turns both on, and an empty set leaves both off.
        showVideo = false;
        showImage = false;
        for (MimeType t : mimeTypes) {
            if (MimeType.isVideo(t.toString())) showVideo = true; else showImage = true;
        }
    }

    public ArrayList<ImageItem> getLastImageList() { return lastImageList; }
    public void setLastImageList(ArrayList<ImageItem> list) { this.lastImageList = list; }
    public ArrayList<ImageItem> getShieldImageList() { return shieldImageList; }
    public void setShieldImageList(ArrayList<ImageItem> list) { this.shieldImageList = list; }
}

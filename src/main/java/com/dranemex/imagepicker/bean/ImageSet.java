/*
 * Holds one folder's items together with display state. Sets compare by id, and the two constants
 * mark the all-media and all-video sets.
 */
package com.dranemex.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A folder (bucket) of media, or the set of all media. */
public class ImageSet implements Serializable {
    public static final String ID_ALL_MEDIA = "-1";
    public static final String ID_ALL_VIDEO = "-2";

    public String id;
    public String name;
    public int count;
    public ImageItem cover;
    /**
     * Starts empty, but callers may replace it with null or with another list.
     */
    public ArrayList<ImageItem> imageItems = new ArrayList<>();
    public boolean isSelected;
    public int timePosition;
    public int sizePosition;

    public boolean isAllMedia() {
        return ID_ALL_MEDIA.equals(id);
    }

    public boolean isAllVideo() {
        return ID_ALL_VIDEO.equals(id);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageSet)) return false;
        ImageSet other = (ImageSet) o;
        // With a null id only the same object is equal, which matches hashCode returning 0.
        return id != null ? id.equals(other.id) : this == o;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

/*
 * Holds one media entry; equality and hashing both go by path, so lists find items by file path.
 * getUri prefers an explicit uriPath, then a media-store id, then the file path. The bitmap is
 * transient and is lost on serialization.
 */
package com.dranemex.imagepicker.bean;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.Serializable;

/** One picture or video of the picker. */
public class ImageItem implements Serializable {
    public long id;
    public int width;
    public int height;
    public long time;
    public long duration;
    public String mimeType;
    public String timeFormat;
    public String durationFormat;
    public String fileSize;
    public String displayName;
    public String path;
    public boolean isOriginalImage = true;
    /**
     * Not serialized, so it is null after the item passes through Java serialization.
     */
    public transient Bitmap bitmap;
    private String uriPath;
    private boolean isVideo;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isGif() {
        return MimeType.GIF.toString().equals(mimeType);
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public boolean isUriPath() {
        // Only content-scheme strings count; a file path set as uriPath gives false here, yet
        // getUri still parses it.
        return uriPath != null && uriPath.startsWith("content://");
    }

    /** The content Uri of a media-store item, else the Uri set on it, else the file's Uri. */
    public Uri getUri() {
        if (uriPath != null && uriPath.length() > 0) {
            return Uri.parse(uriPath);
        }
        // For example, id 42 on an image gives the external images content Uri ending in /42; the
        // video flag switches to the video table.
        if (id > 0) {
            return ContentUris.withAppendedId(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
        return path == null ? null : Uri.fromFile(new File(path));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        // Two items with a null path are never equal unless they are the same object; hashCode
        // returns 0 for them, which stays consistent with this rule.
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}

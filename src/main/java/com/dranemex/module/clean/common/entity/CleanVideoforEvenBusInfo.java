/*
 * Carries a video's type, size and file path as one payload. The fields start at 0, 0 and null
 * until set, and toString lists all three for logging.
 */
package com.dranemex.module.clean.common.entity;

import androidx.annotation.NonNull;

public class CleanVideoforEvenBusInfo {
   private int videoType;
   private long videoSize;

    public String getFilePath() {
        return filePath;
    }

    private String filePath;

    public int getVideoType() {
        return videoType;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Never returns null; a filePath that is not set appears as the text null inside the quotes.
     */
    @NonNull
    @Override
    public String toString() {
        return "CleanVideoforEvenBusInfo{" +
                "videoType=" + videoType +
                ", videoSize=" + videoSize +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}

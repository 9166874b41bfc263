package com.garmedex.armscomponent.commonservice.picker.bean;

/** What a folder scan found: how many pictures and videos, and one path of each. */
public class PickerScanInfo {
    private int picCount;
    private int videoCount;
    private String picPath;
    private String videoPath;

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

/*
 * Holds one short-drama video parsed from a flat JSON object: display data, an episode index,
 * collection labels and report-point strings. Parsing happens once, in the constructor. Afterwards
 * only selected, lastIndex and videoPvid change, through their setters. PlayletItem reads and
 * writes lastIndex as its progress, so the index is shared with the wrapping item.
 */
package com.baidu.mobads.container.nativecpu.playlet.model;

import org.json.JSONObject;

/**
 * 包含短剧视频的相关信息
 */
public class PlayletVideo {
    private String id;
    private String nid;
    private String abstracts;
    private String coverImages;
    /**
     * Boxed, so it is null only when the object was built from null JSON. Otherwise optLong gives
     * 0 for a missing key.
     */
    private Long duration;
    private String publishAt;
    private String title;
    private String playUrl;
    private int videoHeight;
    private int videoWidth;
    // numOfEpisode 减一
    private int lastIndex;

    // 集合相关
    private String colTitle;
    private String colAuthor;

    // 上报点
    private String playCompleteDc;
    private String playProgressDc;
    private String collectDc;

    /**
     * Each report point is read from the same-named key ending in DC, for example videoClickDC
     * into videoClickDc, and defaults to an empty string. This class only stores them.
     */
    private String videoClickDc;
    private String videoShowDc;

    private String selectionsClickDc;
    private String selectionsSlideDc;

    private String videoUnlockDc;

    private String videoPvid;
    private String videoPvDc;
    /**
     * Not read from JSON. It starts false and changes only through setSelected.
     */
    private boolean selected;
    private String firstFrameCover;

    public PlayletVideo(JSONObject jsonObject) {
        parseFields(jsonObject);
    }

    private void parseFields(JSONObject jsonObject) {
        // With null JSON every String field stays null instead of empty, duration stays null, and
        // the ints, lastIndex included, stay 0.
        if (jsonObject != null) {
            this.id = jsonObject.optString("id", "");
            this.nid = jsonObject.optString("nid", "");
            this.abstracts = jsonObject.optString("abstracts", "");
            this.coverImages = jsonObject.optString("coverImages", "");
            this.duration = jsonObject.optLong("duration");
            this.publishAt = jsonObject.optString("publishAt", "");
            this.title = jsonObject.optString("title", "");
            this.playUrl = jsonObject.optString("playUrl", "");
            this.videoHeight = jsonObject.optInt("videoHeight");
            this.videoWidth = jsonObject.optInt("videoWidth");
            // Zero-based episode index. numOfEpisode 5 gives 4 and numOfEpisode 1 gives 0; a
            // missing key uses the -1 fallback and gives -2.
            this.lastIndex = jsonObject.optInt("numOfEpisode", -1) - 1;

            this.colTitle = jsonObject.optString("colTitle", "");
            this.colAuthor = jsonObject.optString("colAuthor", "");
            this.collectDc = jsonObject.optString("collectDC", "");
            this.selectionsClickDc = jsonObject.optString("selectionsClickDC", "");
            this.selectionsSlideDc = jsonObject.optString("selectionsSlideDC", "");
            this.playProgressDc = jsonObject.optString("playProgressDC", "");
            this.playCompleteDc = jsonObject.optString("playCompleteDC", "");
            this.videoShowDc = jsonObject.optString("videoShowDC", "");
            this.videoClickDc = jsonObject.optString("videoClickDC", "");
            this.videoPvDc = jsonObject.optString("videoPvDC", "");
            // Parsed here but replaceable through setVideoPvid, so the getter may return a value
            // that did not come from the response.
            this.videoPvid = jsonObject.optString("videoPvid", "");
            this.videoUnlockDc = jsonObject.optString("videoUnlockDC", "");
            this.firstFrameCover = jsonObject.optString("firstFrameCover", "");
        }
    }

    public String getFirstFrameCover() {
        return firstFrameCover;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPlayProgressDc() {
        return playProgressDc;
    }

    public String getVideoUnlockDc() {
        return videoUnlockDc;
    }

    public String getSelectionsSlideDc() {
        return selectionsSlideDc;
    }

    public String getSelectionsClickDc() {
        return selectionsClickDc;
    }

    public String getCollectDc() {
        return collectDc;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public Long getDuration() {
        return duration;
    }

    public String getCoverImages() {
        return coverImages;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public String getNid() {
        return nid;
    }

    public String getId() {
        return id;
    }

    public String getPlayCompleteDc() {
        return playCompleteDc;
    }

    public String getVideoShowDc() {
        return videoShowDc;
    }

    public String getVideoClickDc() {
        return videoClickDc;
    }

    /**
     * PlayletItem.setProgress calls this with a truncated float, overwriting the index parsed from
     * numOfEpisode.
     */
    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public String getColAuthor() {
        return colAuthor;
    }

    public String getColTitle() {
        return colTitle;
    }

    public String getVideoPvid() {
        return videoPvid;
    }

    public String getVideoPvDc() {
        return videoPvDc;
    }

    public void setVideoPvid(String videoPvid) {
        this.videoPvid = videoPvid;
    }
}

/*
 * Holds one drama collection parsed from a data object. Its own fields come from keys prefixed
 * with col. The nested PlayletVideo is built from the very same object and reads the unprefixed
 * video keys.
 */
package com.baidu.mobads.container.nativecpu.playlet.model;

import org.json.JSONObject;

/**
 * 包含短剧专辑的相关信息。
 */
public class PlayletCollection {

    private String nid;
    private String abstracts;
    private String desc;
    private String rmbImage;
    private String source;
    private int contentNums;
    private int represent;
    private String tag;
    private String title;
    private String clickDc;
    private String showDc;
    private int width;
    private int height;
    private PlayletVideo video;

    /**
     * jsonObject must not be null, because parseFields uses it with no check.
     */
    public PlayletCollection(JSONObject jsonObject) {
        parseFields(jsonObject);
        video = new PlayletVideo(jsonObject);
    }

    private void parseFields(JSONObject jsonObject) {
        this.nid = jsonObject.optString("colNid", "");
        this.abstracts = jsonObject.optString("colAbstracts", "");
        this.desc = jsonObject.optString("colDesc", "");
        this.rmbImage = jsonObject.optString("colRmbImage", "");
        this.source = jsonObject.optString("colSource", "");
        this.title = jsonObject.optString("colTitle", "");
        // Missing string keys give empty strings and missing int keys give 0. Here 0 is an
        // explicit fallback, while colRepresent, colHeight and colWidth rely on optInt's own
        // default of 0.
        this.contentNums = jsonObject.optInt("colContentNums", 0);
        this.represent = jsonObject.optInt("colRepresent");
        this.height = jsonObject.optInt("colHeight");
        this.width = jsonObject.optInt("colWidth");
        // Only stores these report points; nothing in this class sends them.
        this.clickDc = jsonObject.optString("colClickDC", "");
        this.showDc = jsonObject.optString("colShowDC", "");
    }

    public String getNid() {
        return nid;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public String getDesc() {
        return desc;
    }

    public String getRmbImage() {
        return rmbImage;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getContentNums() {
        return contentNums;
    }

    public int getRepresent() {
        return represent;
    }

    public String getClickDc() {
        return clickDc;
    }

    public String getShowDc() {
        return showDc;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PlayletVideo getVideo() {
        return video;
    }
}

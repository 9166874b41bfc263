package com.garmedex.frame.app.mvp.model.bean;

/**
 * One page of the welcome guide: title, text and picture.
 */
public class WelcomeBannerData {
    private String title;
    private String content;
    private int drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}

/*
 * Mutable holder for the material needed to show one ad: texts, image and link URLs, drawables, a
 * rating and an animation file name. Every field is null or 0 until its setter is called, and
 * nothing is validated. The Drawable objects are held directly, so they stay referenced for as
 * long as the instance lives.
 */
package com.seldeno.adlibrary.bean;

import android.graphics.drawable.Drawable;

/**
 * 广告样式信息
 */
public class AdStyleInfo {
    private String description;//描述
    private String imageUrl;//广告显示的图片
    private String tag;//标签
    private String title;//标题
    /**
     * No fallback exists between icon and defaultIcon, so getIcon returns null even when
     * defaultIcon is set.
     */
    private Drawable icon;//广告的icon
    private String packageName;//包名
    private String buttonText;//按钮
    private String label;//名字
    /**
     * No range is enforced; any int is stored.
     */
    private int rating;//评分
    private Drawable defaultIcon;//默认的logo
    private Drawable closeIcon;//关闭的icon
    private Drawable banner;//广告banner的样式
    /**
     * Kept separate from clickUrl. Neither one is derived from the other.
     */
    private String downloadUrl;//下载的url
    private String clickUrl;//点击的地址
    private String logoUrl;//logo的地址

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the icon as stored, without falling back to defaultIcon or logoUrl.
     */
    public Drawable getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getDefaultIcon() {
        return defaultIcon;
    }

    public Drawable getCloseIcon() {
        return closeIcon;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getBanner() {
        return banner;
    }

    /**
     * Returns 0 when the rating was never set.
     */
    public int getRating() {
        return rating;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setCloseIcon(Drawable closeIcon) {
        this.closeIcon = closeIcon;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the drawable as given, and null is accepted.
     */
    public void setBanner( Drawable banner) {
        this.banner = banner;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /** The lottie file the sister app's card plays. */
    private String animationFile;

    /**
     * Stores the name exactly as given, with no check that the file exists.
     */
    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
    }

    public String getAnimationFile() {
        return animationFile;
    }
}

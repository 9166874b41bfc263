/*
 * Serializable holder for the text and tracking fields of a VIP popup: titles, message,
 * description, button labels, source, and page function, scene and style, plus a color-change
 * flag.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean;

import java.io.Serializable;

public class VipPopBean implements Serializable {
    /**
     * isChangeColor defaults to false; it is read through isChangeColor() and written through
     * setChangeColor().
     */
    private boolean isChangeColor;
    private String comeFrom;//来源
    /**
     * desc has no note of its own and is a separate field from message; each getter returns only
     * its own field.
     */
    private String desc;
    private String leftTitle;//左按钮标题
    private String message;//Vip界面描述文字
    private String pageFunction;//页面功能
    private String pageScene;//页面场景
    private String pageStyle;//页面风格
    private String rightTitle;//右按钮标题
    /**
     * Every String field starts as null, and the setters store values without checks, so a popup
     * built without setTitle has a null title.
     */
    private String title;//Vip界面文字

    public boolean isChangeColor() {
        return isChangeColor;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public String getDesc() {
        return desc;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getPageFunction() {
        return pageFunction;
    }

    public String getPageScene() {
        return pageScene;
    }

    public String getPageStyle() {
        return pageStyle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageFunction(String pageFunction) {
        this.pageFunction = pageFunction;
    }

    public void setPageScene(String pageScene) {
        this.pageScene = pageScene;
    }

    public void setPageStyle(String pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

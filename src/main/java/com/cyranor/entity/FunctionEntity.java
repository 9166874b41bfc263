/*
 * Serializable description of one selectable function: a title, a name, a resource id, a color, a
 * kind code from FunctionType, selection and new flags, and a URL. Each setter returns this for
 * chaining.
 */
package com.cyranor.entity;

import java.io.Serializable;

public class FunctionEntity implements Serializable {

    private String title;
    /**
     * Starts as an empty string rather than null, so getName gives "" until setName is called.
     */
    private String name="";
    /**
     * -1 marks a resource that was never set, whereas colorRes defaults to 0.
     */
    private int res = -1;
    private boolean isSelected;
    private boolean isNew;
    /**
     * Meant to hold a FunctionType constant; when never set it stays 0, which is not one of those
     * constants.
     */
    private @FunctionType  int functionType ;
    private String homeRotationUrl;
    private int colorRes;

    public int getColorRes() {
        return colorRes;
    }

    public FunctionEntity setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getFunctionType() {
        return functionType;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public FunctionEntity setFunctionType(int functionType) {
        this.functionType = functionType;
        return this;
    }

    public FunctionEntity setName(String name) {
        this.name = name;
        return this;
    }

    public FunctionEntity setNew(boolean aNew) {
        isNew = aNew;
        return this;
    }

    public FunctionEntity setRes(int res) {
        this.res = res;
        return this;
    }

    public FunctionEntity setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public FunctionEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHomeRotationUrl() {
        return homeRotationUrl;
    }

    public FunctionEntity setHomeRotationUrl(String homeRotationUrl) {
        this.homeRotationUrl = homeRotationUrl;
        return this;
    }
}

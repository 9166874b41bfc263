/*
 * A Serializable bean holding one named image-adjustment preset: a config type id with its name, a
 * preset name, and ten integer adjustment values. Each value is exposed through a plain getter and
 * setter.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.entity;

import java.io.Serializable;

/**
 * Being Serializable, a whole preset can be passed as an Intent extra or Bundle value. Unset ints
 * stay 0 and unset Strings stay null.
 */
public class ImageParams implements Serializable {
    /**
     * Paired with configTypeName; nothing here keeps the id and the name consistent with each
     * other.
     */
    private int configType;
    private String configTypeName;
    private String name;
    /**
     * Setters store each adjustment as given with no range check, so negative or large values pass
     * through unchanged.
     */
    private int brightness;
    private int contrast;
    private int highlight;
    private int shadow;
    private int saturation;
    private int colorTemperature;
    private int tone;
    private int sharpen;
    private int definition;
    private int grain;



    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public String getConfigTypeName() {
        return configTypeName;
    }

    public void setConfigTypeName(String configTypeName) {
        this.configTypeName = configTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public int getShadow() {
        return shadow;
    }

    public void setShadow(int shadow) {
        this.shadow = shadow;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public int getSharpen() {
        return sharpen;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getGrain() {
        return grain;
    }

    public void setGrain(int grain) {
        this.grain = grain;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nulls print as null, so a fresh object
        // gives "ImageParams{configType=0, configTypeName='null', name='null', brightness=0, …,
        // grain=0}".
        return "ImageParams{" +
                "configType=" + configType +
                ", configTypeName='" + configTypeName + '\'' +
                ", name='" + name + '\'' +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", highlight=" + highlight +
                ", shadow=" + shadow +
                ", saturation=" + saturation +
                ", colorTemperature=" + colorTemperature +
                ", tone=" + tone +
                ", sharpen=" + sharpen +
                ", definition=" + definition +
                ", grain=" + grain +
                '}';
    }
}

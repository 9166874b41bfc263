/*
 * Typed reader over a node's background JSON, which ViewFactory passes to
 * GraphicsUtils.createDrawable. Numbers come from optDouble or optInt, colours from
 * Color.parseColor through color, and radii from a JSON array. A null object is replaced by an
 * empty one, so on empty input every getter answers its default.
 */
package com.component.ad.style.model;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The look of a template node (its "background" object): shape, colours, alphas, stroke, gradient,
 * corner radii; each getter answers the given default when the key is missing or unreadable.
 */
public class StyleAttributes {
    private final JSONObject json;

    public StyleAttributes(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getShape(String def) {
        return json.optString("shape", def);
    }

    public int getColor(int def) {
        return color("color", def);
    }

    public float getAlpha(float def) {
        return (float) json.optDouble("alpha", def);
    }

    public float getStrokeWidth(float def) {
        return (float) json.optDouble("stroke_width", def);
    }

    public int getStrokeColor(int def) {
        return color("stroke_color", def);
    }

    public float getStrokeAlpha(float def) {
        return (float) json.optDouble("stroke_alpha", def);
    }

    public int getGradientOrientation() {
        // Unlike the other getters, this one has a fixed default of 0.
        return json.optInt("gradient_orientation", 0);
    }

    public int getStartColor(int def) {
        return color("start_color", def);
    }

    public float getStartAlpha(float def) {
        return (float) json.optDouble("start_alpha", def);
    }

    public int getEndColor(int def) {
        return color("end_color", def);
    }

    public float getEndAlpha(float def) {
        return (float) json.optDouble("end_alpha", def);
    }

    public float[] getCornerRadii(float[] def) {
        JSONArray a = json.optJSONArray("radius");
        if (a == null) {
            return def;
        }
        // The result keeps the JSON array's length, even when that length is 0, and a non-numeric
        // entry becomes 0: [8, "x", 8, 8] gives {8, 0, 8, 8}.
        float[] r = new float[a.length()];
        for (int i = 0; i < r.length; i++) {
            r[i] = (float) a.optDouble(i, 0);
        }
        return r;
    }

    public float getAngle(float def) {
        return (float) json.optDouble("angle", def);
    }

    private int color(String key, int def) {
        try {
            String v = json.optString(key, "");
            // An empty or missing value returns def without parsing, and a value that parseColor
            // rejects throws IllegalArgumentException, which is caught to return def as well.
            return v.isEmpty() ? def : Color.parseColor(v);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}

/*
 * Wraps an ad's JSON object together with lists of tracking events and callbacks. Null JSON, or
 * text that does not parse, becomes an empty object, so getJson and getTemplate never return null.
 * resolve reads "@AdInfo/" sources from the ad_info object, and dispatch calls the callbacks in
 * the order they were added.
 */
package com.component.ad.data;

import com.component.ad.callback.AdCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad as a template view shows it: the node JSON (the template: id, type, child_view ...) and the
 * ad's own fields that "@AdInfo/<key>" sources in it read (the "ad_info" object), with its
 * tracking events and callbacks.
 */
public class AdData {
    private final JSONObject json;
    private final List<TrackEvent> trackEvents = new ArrayList<>();
    private final List<AdCallback> callbacks = new ArrayList<>();

    public AdData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public AdData(String json) {
        this(parse(json));
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public JSONObject getJson() {
        return json;
    }

    /** The template's root node: "template" when given, else the JSON itself. */
    public JSONObject getTemplate() {
        Object t = json.opt("template");
        if (t instanceof JSONObject) {
            return (JSONObject) t;
        }
        if (t instanceof String) {
            // A string template is parsed again on every call. Text that does not parse gives an
            // empty node, which ViewFactory builds as an empty RelativeLayout.
            return parse((String) t);
        }
        return json;
    }

    /** The value of a source: "@AdInfo/<key>" reads the ad's field, any other text is itself. */
    public String resolve(String src) {
        if (src == null) {
            return "";
        }
        if (src.startsWith("@AdInfo/")) {
            JSONObject info = json.optJSONObject("ad_info");
            // For example, "@AdInfo/title" with ad_info {"title":"Sale"} gives "Sale"; a missing
            // ad_info or key gives "".
            return info == null ? "" : info.optString(src.substring("@AdInfo/".length()), "");
        }
        return src;
    }

    /** The node's "content" text. */
    public String optContent(String def) {
        return json.optString("content", def);
    }

    public void addTrackEvent(TrackEvent event) {
        trackEvents.add(event);
    }

    public List<TrackEvent> getTrackEvents() {
        return trackEvents;
    }

    public void addCallback(AdCallback callback) {
        // Null callbacks are dropped, so dispatch can call each entry without a check.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void dispatch(ViewEvent event) {
        for (AdCallback c : callbacks) {
            c.onEvent(event);
        }
    }
}

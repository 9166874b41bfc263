/*
 * Value object pairing an event name with its JSON parameters, both kept as given and possibly
 * null; AdData keeps these in a list.
 */
package com.component.ad.data;

import org.json.JSONObject;

/**
 * A tracking event of an ad (its name and parameters), as AdViewBuilder.addEvent adds it.
 */
public class TrackEvent {
    private final String name;
    private final JSONObject params;

    public TrackEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public JSONObject getParams() {
        return params;
    }
}

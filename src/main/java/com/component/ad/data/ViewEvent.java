/*
 * Value object carrying the view an event came from, the event's name and the AdData it concerns.
 * ViewFactory creates these for readiness and clicks, and AdData.dispatch passes them to the
 * callbacks.
 */
package com.component.ad.data;

import android.view.View;

/**
 * Something that happened to a template view ("root_ready", "root_attach", "ad_click" ...).
 */
public class ViewEvent {
    private final View view;
    private final String name;
    private final AdData data;

    public ViewEvent(View view, String name, AdData data) {
        this.view = view;
        this.name = name;
        this.data = data;
    }

    public View getView() {
        return view;
    }

    public String getName() {
        return name;
    }

    public AdData getData() {
        return data;
    }
}

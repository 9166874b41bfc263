package com.component.ad.callback;

import com.component.ad.data.ViewEvent;

/**
 * Told of the events of a template view (a click on a node whose "click" is set, ...).
 */
public interface AdCallback {
    void onEvent(ViewEvent event);
}

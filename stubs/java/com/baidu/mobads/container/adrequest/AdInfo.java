// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.adrequest;

import org.json.JSONObject;

/** One ad of a response: the fields the ad container code reads. */
public class AdInfo {
    private final JSONObject json;

    public AdInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getClickThroughUrl() {
        return json.optString("curl", "");
    }
}

// Stand-in for the Baidu mobads container SDK class of this name (not served): the members 002_com calls.
package com.baidu.mobads.container.adrequest;

import org.json.JSONObject;

/** One ad of a response: the fields 002_com reads. */
public class AdInfo {
    private final JSONObject json;

    public AdInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getClickThroughUrl() {
        return json.optString("curl", "");
    }
}

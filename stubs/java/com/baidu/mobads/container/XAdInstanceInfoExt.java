// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container;

import org.json.JSONObject;

/** One ad instance parsed from its JSON: the links the ad container code reads. */
public class XAdInstanceInfoExt {
    private final JSONObject json;

    public XAdInstanceInfoExt(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getPermissionLink() {
        return json.optString("permission_link", "");
    }

    public String getPrivacyLink() {
        return json.optString("privacy_link", "");
    }

    public String getTitle() {
        return json.optString("tit", "");
    }
}

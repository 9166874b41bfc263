/*
 * Copies the routing fields of a UMessage into plain public fields once, at construction.
 */
package com.garmedex.frame.app.push.bean;

import com.umeng.message.entity.UMessage;

/**
 * The fields of a Umeng push the app routes on: the target activity and url of the message, the
 * label, template and smart-type values from its extra map.
 */
public class UmengPushBean {
    public String activity;
    public String url;
    public String labelId;
    public String templateId;
    public String SmarTtype;

    public UmengPushBean(UMessage message) {
        activity = message.activity;
        // An "url" key in the extra map wins over message.url, even when its value there is null
        // or empty.
        url = message.extra.containsKey("url") ? message.extra.get("url") : message.url;
        // Keys missing from the extra map leave these fields null.
        labelId = message.extra.get("labelId");
        templateId = message.extra.get("templateId");
        SmarTtype = message.extra.get("SmarTtype");
    }
}

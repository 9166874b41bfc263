/*
 * Carries one string, tag, for receivers to compare. attrChannelTag is a ready-made value for it.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "attrchannel_success_msg"): the install channel became known. */
public class AttrChannelEvent {
    public static final String attrChannelTag = "attr_channel_success";

    public String tag;

    public AttrChannelEvent(String tag) {
        this.tag = tag;
    }
}

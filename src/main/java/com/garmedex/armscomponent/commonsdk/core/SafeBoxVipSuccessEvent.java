/*
 * A single int payload, stored as given with no check of its range.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "safebox_vip_success_message"): the user agreed / paid; type 1 is yes. */
public class SafeBoxVipSuccessEvent {
    public int type;

    public SafeBoxVipSuccessEvent(int type) {
        this.type = type;
    }
}

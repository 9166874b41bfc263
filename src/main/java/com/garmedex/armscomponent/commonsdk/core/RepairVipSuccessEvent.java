/*
 * Adds only a name: type goes straight to RepairVipEvent, so fields and toString are shared.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** The same message as RepairVipEvent, under the name the VIP screens post and receive it by. */
public class RepairVipSuccessEvent extends RepairVipEvent {

    public RepairVipSuccessEvent(String type) {
        super(type);
    }
}

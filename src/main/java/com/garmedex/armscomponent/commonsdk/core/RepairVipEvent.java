/*
 * Carries a type string. Every constant here is an alias of TYPE_SUCCESS, so comparing type with
 * equals against any of them gives the same answer.
 */
package com.garmedex.armscomponent.commonsdk.core;

/**
 * Event bus message (tag "repair_vip_success_message"): a purchase for picture repair went through.
 * The screens name the one success value differently; all the names below are that one value.
 */
public class RepairVipEvent {
    public static final String TYPE_SUCCESS = "repair_vip_success";
    public static final String SUCCESS = TYPE_SUCCESS;
    public static final String ACTION_SUCCESS = TYPE_SUCCESS;
    public static final String TYPE_REPAIR_VIP = TYPE_SUCCESS;
    public static final String TYPE_REPAIR = TYPE_SUCCESS;
    public static final String successType = TYPE_SUCCESS;

    /**
     * Not limited to the constants; the constructor stores whatever string it is given.
     */
    public String type;

    public RepairVipEvent(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RepairVipEvent{type=" + type + "}";
    }
}

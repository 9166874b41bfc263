package com.garmedex.armscomponent.commonservice.router.params;

/** Names of route extras shared by the modules. */
public class RouterParams {
    /** Which page a screen was opened from. */
    public static final String TO_TYPE = "toType";
}

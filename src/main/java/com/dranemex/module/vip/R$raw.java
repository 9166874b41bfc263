/*
 * Holds int IDs for two raw resources as constant static fields.
 */
package com.dranemex.module.vip;

public final class R$raw {
    public static final int keep = 2131755010;
    public static final int zeus_keep_res_live = 2131755012;

    private R$raw() {
    }
}

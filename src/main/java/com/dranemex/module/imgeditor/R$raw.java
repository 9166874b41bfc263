/*
 * Holds constants identifying two raw resource files, read by static reference.
 */
package com.dranemex.module.imgeditor;

public final class R$raw {
    public static final int keep = 2131755010;
    public static final int zeus_keep_res_live = 2131755012;

    private R$raw() {
    }
}

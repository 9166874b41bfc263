/*
 * Holds two raw resource IDs, both in the 0x7F10 type range.
 */
package com.seldeno.adlibrary;

public final class R$raw {
    public static final int keep = 2131755010;
    public static final int zeus_keep_res_live = 2131755012;

    private R$raw() {
    }
}

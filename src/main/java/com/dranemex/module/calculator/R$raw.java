/*
 * Holds two compile-time integer identifiers for raw resources, in a final class with no
 * instances.
 */
package com.dranemex.module.calculator;

public final class R$raw {
    public static final int keep = 2131755010;
    public static final int zeus_keep_res_live = 2131755012;

    private R$raw() {
    }
}

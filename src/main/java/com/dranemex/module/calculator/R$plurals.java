/*
 * Holds one compile-time integer identifier for a plurals resource, in a final class with no
 * instances.
 */
package com.dranemex.module.calculator;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}

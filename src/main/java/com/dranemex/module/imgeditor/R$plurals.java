/*
 * Holds one plural-string resource constant for badge content descriptions.
 */
package com.dranemex.module.imgeditor;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}

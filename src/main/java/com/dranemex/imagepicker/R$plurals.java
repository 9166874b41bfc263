/*
 * Holds one compile-time constant int identifier for a plurals resource.
 */
package com.dranemex.imagepicker;

public final class R$plurals {

    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {}
}

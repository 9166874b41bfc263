/*
 * Holds one plurals resource ID, for quantity-string lookups such as getQuantityString.
 */
package com.dranemex.module.vip;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}

/*
 * Holds one plurals resource ID, 2131689474, which is 0x7F0F0002.
 */
package com.seldeno.adlibrary;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}

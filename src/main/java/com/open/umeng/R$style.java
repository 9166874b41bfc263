package com.open.umeng;

/**
 * Holds the static integer resource id of one translucent style.
 */
public final class R$style {
    public static final int Base_Translucent = 2131886312;

    private R$style() {}
}

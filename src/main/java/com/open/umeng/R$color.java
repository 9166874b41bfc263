/*
 * Holds the integer resource ids of three gray colors as static constants.
 */
package com.open.umeng;

public final class R$color {
    public static final int emui_color_gray_1 = 2131099965;
    public static final int emui_color_gray_10 = 2131099966;
    public static final int emui_color_gray_7 = 2131099967;

    private R$color() {}
}

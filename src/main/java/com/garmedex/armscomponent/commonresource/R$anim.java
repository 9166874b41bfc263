/*
 * Maps twelve animation resource names to Android resource IDs; all share the 0x7f01 prefix and
 * run without a gap from entry 0x4b to 0x56, one per constant in name order.
 */
package com.garmedex.armscomponent.commonresource;

public final class R$anim {

    public static final int public_bottom_to_center = 0x7f01004b;
    public static final int public_center_to_bottom = 0x7f01004c;
    public static final int public_dialog_enter = 0x7f01004d;
    public static final int public_dialog_exit = 0x7f01004e;
    public static final int public_no_anim = 0x7f01004f;
    public static final int public_slide_anim_delay_180 = 0x7f010050;
    public static final int public_slide_in_from_right = 0x7f010051;
    public static final int public_slide_out_to_right = 0x7f010052;
    public static final int public_translate_center_to_left = 0x7f010053;
    public static final int public_translate_center_to_right = 0x7f010054;
    public static final int public_translate_left_to_center = 0x7f010055;
    public static final int public_translate_right_to_center = 0x7f010056;

    /**
     * Private so the class serves only as a namespace of constants and is never instantiated.
     */
    private R$anim() {
    }
}

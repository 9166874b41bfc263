/*
 * Gives compile-time int IDs for the view attributes of this resource module, in the Android
 * layout where the top byte is the package and the next byte, here 0x04, the resource type.
 * Entries are sorted by name, so their low 16 bits rise down the list, but the numbering skips
 * values between many neighbours. A resource lookup uses only the integer, so each value has to
 * equal the ID the compiled resource table gives the same name.
 */
package com.garmedex.armscomponent.commonresource;

public final class R$attr {

    /**
     * Lowest entry in the class: 0x7f040037 leaves index 0x37, which is 55, in the attribute
     * table.
     */
    public static final int arrow_right_visible = 0x7f040037;
    public static final int checkable = 0x7f0400a8;
    public static final int color_checked = 0x7f0400fd;
    public static final int color_tick = 0x7f0400fe;
    public static final int color_unchecked = 0x7f0400ff;
    public static final int color_unchecked_stroke = 0x7f040100;
    /**
     * Name order goes by character, so commonBackground sorts before commonBackgroundDrawable
     * (0x102 before 0x103), because the shorter name is a prefix of the longer.
     */
    public static final int commonBackground = 0x7f040102;
    public static final int commonBackgroundDrawable = 0x7f040103;
    public static final int commonOneTextColor = 0x7f040104;
    public static final int commonThreeTextColor = 0x7f040105;
    public static final int commonTwoTextColor = 0x7f040106;
    /**
     * The nine cornerview attributes take the consecutive indexes 0x12c to 0x134 with no gap.
     */
    public static final int cornerview_clip_background = 0x7f04012c;
    public static final int cornerview_round_as_circle = 0x7f04012d;
    public static final int cornerview_round_corner = 0x7f04012e;
    public static final int cornerview_round_corner_bottom_left = 0x7f04012f;
    public static final int cornerview_round_corner_bottom_right = 0x7f040130;
    public static final int cornerview_round_corner_top_left = 0x7f040131;
    public static final int cornerview_round_corner_top_right = 0x7f040132;
    public static final int cornerview_stroke_color = 0x7f040133;
    public static final int cornerview_stroke_width = 0x7f040134;
    public static final int custom_color = 0x7f040147;
    public static final int custom_radius = 0x7f040148;
    public static final int cut_line_visible = 0x7f040149;
    public static final int dot_dark_color = 0x7f04015d;
    public static final int dot_light_color = 0x7f04015e;
    public static final int dot_move_rate = 0x7f04015f;
    public static final int dot_radius = 0x7f040160;
    public static final int dot_spacing = 0x7f040161;
    public static final int duration = 0x7f040173;
    public static final int end_text = 0x7f040184;
    public static final int gr_corner_radius = 0x7f0401e3;
    public static final int icon = 0x7f040204;
    /**
     * The indicator attributes do not sit in a solid block: indexes 0x211, 0x212, 0x214 and 0x218
     * fall between them, so an attribute's ID cannot be worked out from a neighbour's by adding
     * one.
     */
    public static final int indicatorColor = 0x7f040210;
    public static final int indicatorGravity = 0x7f040213;
    public static final int indicatorInterval = 0x7f040215;
    public static final int indicatorName = 0x7f040216;
    public static final int indicatorSelectRes = 0x7f040217;
    public static final int indicatorStyle = 0x7f040219;
    public static final int indicatorUnSelectRes = 0x7f04021a;
    public static final int maxHeight = 0x7f04036c;
    public static final int maxWidth = 0x7f040372;
    public static final int minHeight = 0x7f040376;
    public static final int minWidth = 0x7f04037c;
    public static final int rc_shimmer_angle = 0x7f0403de;
    public static final int rc_shimmer_animation_duration = 0x7f0403df;
    public static final int rc_shimmer_auto_start = 0x7f0403e0;
    public static final int rc_shimmer_bitmap_marginBottom = 0x7f0403e1;
    public static final int rc_shimmer_color = 0x7f0403e2;
    public static final int rc_shimmer_gradient_center_color_width = 0x7f0403e3;
    public static final int rc_shimmer_mask_width = 0x7f0403e4;
    public static final int rc_shimmer_reverse_animation = 0x7f0403e5;
    public static final int red_dot_visible = 0x7f0403eb;
    public static final int shimmer_clip_background = 0x7f04041b;
    public static final int stroke_width = 0x7f04048d;
    public static final int text_red_dot = 0x7f0404eb;
    public static final int title = 0x7f040503;
    public static final int toggle = 0x7f04050f;
    public static final int toggle_visible = 0x7f040510;

    private R$attr() {
    }
}

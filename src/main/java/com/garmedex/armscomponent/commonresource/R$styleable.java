/*
 * Holds integer arrays for custom view attribute sets, and index constants that share each array's
 * name as a prefix. A view passes an array when it reads its styled attributes, then uses a
 * constant with that array's prefix to pick one value out of the returned set. All fields are
 * static constants, and the class holds no state and cannot be instantiated.
 */
package com.garmedex.armscomponent.commonresource;

/**
 * In each group the index constants count up from 0 in alphabetical order of the attribute names.
 * Each array lists its entries in that same order, so index n of a group refers to element n of
 * its array.
 */
public final class R$styleable {
    public static final int AVLoadingIndicatorView_indicatorColor = 0;
    public static final int AVLoadingIndicatorView_indicatorName = 1;
    public static final int AVLoadingIndicatorView_maxHeight = 2;
    public static final int AVLoadingIndicatorView_maxWidth = 3;
    public static final int AVLoadingIndicatorView_minHeight = 4;
    public static final int AVLoadingIndicatorView_minWidth = 5;
    /**
     * Six entries, read with the AVLoadingIndicatorView_* indices 0 to 5; for example,
     * AVLoadingIndicatorView_maxWidth (3) selects the fourth entry.
     */
    public static final int[] AVLoadingIndicatorView = {2130969104, 2130969110, 2130969452, 2130969458, 2130969462, 2130969468};
    public static final int Common56dpItemView_arrow_right_visible = 0;
    public static final int Common56dpItemView_cut_line_visible = 1;
    public static final int Common56dpItemView_end_text = 2;
    public static final int Common56dpItemView_icon = 3;
    public static final int Common56dpItemView_red_dot_visible = 4;
    public static final int Common56dpItemView_text_red_dot = 5;
    public static final int Common56dpItemView_title = 6;
    public static final int Common56dpItemView_toggle = 7;
    public static final int Common56dpItemView_toggle_visible = 8;
    /**
     * Nine entries for Common56dpItemView; the last index, Common56dpItemView_toggle_visible, is
     * 8, which is one less than the array length.
     */
    public static final int[] Common56dpItemView = {2130968631, 2130968905, 2130968964, 2130969092, 2130969579, 2130969835, 2130969859, 2130969871, 2130969872};
    public static final int DotAlternatelyView_dot_dark_color = 0;
    public static final int DotAlternatelyView_dot_light_color = 1;
    public static final int DotAlternatelyView_dot_move_rate = 2;
    public static final int DotAlternatelyView_dot_radius = 3;
    public static final int DotAlternatelyView_dot_spacing = 4;
    /**
     * Five entries, read with the DotAlternatelyView_* indices 0 to 4.
     */
    public static final int[] DotAlternatelyView = {2130968925, 2130968926, 2130968927, 2130968928, 2130968929};
    public static final int GeneralRoundConstraintLayout_gr_corner_radius = 0;
    /**
     * The four GeneralRound* arrays each hold the same single entry. Each of their
     * gr_corner_radius indices is therefore 0, and a value read at 0 means the same attribute in
     * all four.
     */
    public static final int[] GeneralRoundConstraintLayout = {2130969059};
    public static final int GeneralRoundFrameLayout_gr_corner_radius = 0;
    public static final int[] GeneralRoundFrameLayout = {2130969059};
    public static final int GeneralRoundLinearLayout_gr_corner_radius = 0;
    public static final int[] GeneralRoundLinearLayout = {2130969059};
    public static final int GeneralRoundRelativeLayout_gr_corner_radius = 0;
    public static final int[] GeneralRoundRelativeLayout = {2130969059};
    public static final int NewsRefreshDotsViewAttribute_custom_color = 0;
    public static final int NewsRefreshDotsViewAttribute_custom_radius = 1;
    /**
     * Two entries: custom_color is read at 0 and custom_radius at 1.
     */
    public static final int[] NewsRefreshDotsViewAttribute = {2130968903, 2130968904};
    public static final int RCAttrs_cornerview_clip_background = 0;
    public static final int RCAttrs_cornerview_round_as_circle = 1;
    public static final int RCAttrs_cornerview_round_corner = 2;
    public static final int RCAttrs_cornerview_round_corner_bottom_left = 3;
    public static final int RCAttrs_cornerview_round_corner_bottom_right = 4;
    public static final int RCAttrs_cornerview_round_corner_top_left = 5;
    public static final int RCAttrs_cornerview_round_corner_top_right = 6;
    public static final int RCAttrs_cornerview_stroke_color = 7;
    public static final int RCAttrs_cornerview_stroke_width = 8;
    /**
     * RCAttrs and RCImageView hold identical entries and identical indices, so code that reads
     * corner settings can use the constants of either set.
     */
    public static final int[] RCAttrs = {2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
    public static final int RCImageView_cornerview_clip_background = 0;
    public static final int RCImageView_cornerview_round_as_circle = 1;
    public static final int RCImageView_cornerview_round_corner = 2;
    public static final int RCImageView_cornerview_round_corner_bottom_left = 3;
    public static final int RCImageView_cornerview_round_corner_bottom_right = 4;
    public static final int RCImageView_cornerview_round_corner_top_left = 5;
    public static final int RCImageView_cornerview_round_corner_top_right = 6;
    public static final int RCImageView_cornerview_stroke_color = 7;
    public static final int RCImageView_cornerview_stroke_width = 8;
    public static final int[] RCImageView = {2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
    public static final int RCShimmerLayout_cornerview_clip_background = 0;
    public static final int RCShimmerLayout_cornerview_round_as_circle = 1;
    public static final int RCShimmerLayout_cornerview_round_corner = 2;
    public static final int RCShimmerLayout_cornerview_round_corner_bottom_left = 3;
    public static final int RCShimmerLayout_cornerview_round_corner_bottom_right = 4;
    public static final int RCShimmerLayout_cornerview_round_corner_top_left = 5;
    public static final int RCShimmerLayout_cornerview_round_corner_top_right = 6;
    public static final int RCShimmerLayout_cornerview_stroke_color = 7;
    public static final int RCShimmerLayout_cornerview_stroke_width = 8;
    public static final int RCShimmerLayout_rc_shimmer_angle = 9;
    public static final int RCShimmerLayout_rc_shimmer_animation_duration = 10;
    public static final int RCShimmerLayout_rc_shimmer_auto_start = 11;
    public static final int RCShimmerLayout_rc_shimmer_bitmap_marginBottom = 12;
    public static final int RCShimmerLayout_rc_shimmer_color = 13;
    public static final int RCShimmerLayout_rc_shimmer_gradient_center_color_width = 14;
    public static final int RCShimmerLayout_rc_shimmer_mask_width = 15;
    public static final int RCShimmerLayout_rc_shimmer_reverse_animation = 16;
    public static final int RCShimmerLayout_shimmer_clip_background = 17;
    /**
     * Starts with the same nine entries as RCAttrs, so the RCShimmerLayout_cornerview_* indices 0
     * to 8 equal the RCAttrs ones. The shimmer indices continue from 9 to 17, which matches the
     * array length of 18.
     */
    public static final int[] RCShimmerLayout = {2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969627};
    public static final int SmoothCheckBox_checkable = 0;
    public static final int SmoothCheckBox_color_checked = 1;
    public static final int SmoothCheckBox_color_tick = 2;
    public static final int SmoothCheckBox_color_unchecked = 3;
    public static final int SmoothCheckBox_color_unchecked_stroke = 4;
    public static final int SmoothCheckBox_duration = 5;
    public static final int SmoothCheckBox_stroke_width = 6;
    /**
     * Seven entries, read with the SmoothCheckBox_* indices 0 to 6.
     */
    public static final int[] SmoothCheckBox = {2130968744, 2130968829, 2130968830, 2130968831, 2130968832, 2130968947, 2130969741};
    public static final int custom_banner_indicatorGravity = 0;
    public static final int custom_banner_indicatorInterval = 1;
    public static final int custom_banner_indicatorSelectRes = 2;
    public static final int custom_banner_indicatorStyle = 3;
    public static final int custom_banner_indicatorUnSelectRes = 4;
    /**
     * Five entries; this group's constants use the lower-case custom_banner prefix, and
     * indicatorUnSelectRes, at 4, is the last one.
     */
    public static final int[] custom_banner = {2130969107, 2130969109, 2130969111, 2130969113, 2130969114};

    /**
     * Private, so the class only holds static constants and is never instantiated.
     */
    private R$styleable() {
    }
}

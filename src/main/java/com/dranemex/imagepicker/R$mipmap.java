/*
 * Holds int identifiers for mipmap resources. It mixes compile-time constants with picker_ blank
 * finals, which the static initializer assigns when the class is first initialized. Values rise
 * with the names, so the block's assignments interleave with constants such as picker_arrow_up and
 * picker_ic_camera.
 */
package com.dranemex.imagepicker;

public final class R$mipmap {

    public static final int arms_component_logo = 2131623937;
    public static final int clean_permission23_guide_line = 2131623938;
    public static final int gank_ic_logo = 2131623939;
    public static final int gold_ic_logo = 2131623940;
    public static final int live_loading = 2131623943;
    public static final int live_loading_cancel = 2131623944;
    public static final int permission_close = 2131623945;
    public static final int permission_ic_launcher = 2131623946;
    public static final int permission_ic_launcher_round = 2131623947;
    public static final int permission_step01 = 2131623948;
    public static final int permission_step02 = 2131623949;
    public static final int permission_switch_on_icon = 2131623950;
    /**
     * Blank final, one value below the constant picker_arrow_up. Unlike that field, it is read
     * through this class at run time and cannot serve as a switch case label.
     */
    public static final int picker_arrow_down;
    public static final int picker_arrow_up = 2131623952;
    public static final int picker_checkbox_checked;
    public static final int picker_checkbox_unchecked;
    public static final int picker_ic_camera = 2131623965;
    public static final int picker_icon_close_black = 2131623966;
    public static final int picker_icon_fill;
    public static final int picker_icon_fit;
    public static final int picker_icon_full;
    public static final int picker_icon_haswhite;
    public static final int picker_icon_item_photo = 2131623971;
    public static final int picker_icon_unselect;
    public static final int picker_icon_video;
    public static final int picker_import_bg = 2131623974;
    public static final int picker_item_import_icon = 2131623975;
    public static final int picker_item_video;
    public static final int picker_item_video_mask = 2131623977;
    public static final int picker_text_indicator = 2131623978;
    public static final int picker_wechat_select;
    public static final int picker_wechat_unselect;
    public static final int pricker_drop_down_checked = 2131623981;
    public static final int video_play_small = 2131623982;
    public static final int zhihu_ic_logo = 2131623985;

    static {
        // Each blank final above gets its only assignment here. The values step around numbers
        // already held by constants; for example, 2131623952 belongs to picker_arrow_up, between
        // 2131623951 and 2131623953.
        picker_arrow_down = 2131623951;

        picker_checkbox_checked = 2131623953;
        picker_checkbox_unchecked = 2131623954;

        picker_icon_fill = 2131623967;
        picker_icon_fit = 2131623968;
        picker_icon_full = 2131623969;
        picker_icon_haswhite = 2131623970;

        picker_icon_unselect = 2131623972;
        picker_icon_video = 2131623973;

        picker_item_video = 2131623976;

        picker_wechat_select = 2131623979;
        picker_wechat_unselect = 2131623980;


    }

    private R$mipmap() {}
}

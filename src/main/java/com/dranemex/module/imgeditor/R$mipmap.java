/*
 * Holds int constants that name images stored as mipmap resources, one for each icon or picture
 * used by permission guides, a media picker with crop-ratio buttons, loading indicators and video
 * markers. Code passes one of these constants to Android resource APIs instead of a file name. The
 * class holds no state and cannot be instantiated, so every constant is read statically.
 */
package com.dranemex.module.imgeditor;

/**
 * Declared final so that no subclass can add or shadow constants.
 */
public final class R$mipmap {
    /**
     * Each value must match the identifier in the app's resource table. Changing a number by hand
     * makes a lookup fail or return a different image.
     */
    public static final int add_pic = 2131623936;
    public static final int arms_component_logo = 2131623937;
    public static final int clean_permission23_guide_line = 2131623938;
    public static final int gank_ic_logo = 2131623939;
    public static final int gold_ic_logo = 2131623940;
    public static final int image_close = 2131623941;
    /**
     * The values rise by one per name but skip a step between image_close and live_loading. Code
     * must therefore use each constant by name and never compute one from its neighbour.
     */
    public static final int live_loading = 2131623943;
    public static final int live_loading_cancel = 2131623944;
    public static final int permission_close = 2131623945;
    public static final int permission_ic_launcher = 2131623946;
    public static final int permission_ic_launcher_round = 2131623947;
    public static final int permission_step01 = 2131623948;
    public static final int permission_step02 = 2131623949;
    public static final int permission_switch_on_icon = 2131623950;
    public static final int picker_arrow_down = 2131623951;
    public static final int picker_arrow_up = 2131623952;
    public static final int picker_checkbox_checked = 2131623953;
    public static final int picker_checkbox_unchecked = 2131623954;
    /**
     * Each crop ratio (16:9, 1:1, 3:4, 4:3) has one constant for the normal state and one for the
     * pressed state.
     */
    public static final int picker_crop_16_9_normal = 2131623955;
    public static final int picker_crop_16_9_pressed = 2131623956;
    public static final int picker_crop_1_1_normal = 2131623957;
    public static final int picker_crop_1_1_pressed = 2131623958;
    public static final int picker_crop_3_4_normal = 2131623959;
    public static final int picker_crop_3_4_pressed = 2131623960;
    public static final int picker_crop_4_3_normal = 2131623961;
    public static final int picker_crop_4_3_pressed = 2131623962;
    public static final int picker_crop_close = 2131623963;
    public static final int picker_crop_ok = 2131623964;
    public static final int picker_ic_camera = 2131623965;
    public static final int picker_icon_close_black = 2131623966;
    public static final int picker_icon_fill = 2131623967;
    public static final int picker_icon_fit = 2131623968;
    public static final int picker_icon_full = 2131623969;
    public static final int picker_icon_haswhite = 2131623970;
    public static final int picker_icon_item_photo = 2131623971;
    public static final int picker_icon_unselect = 2131623972;
    public static final int picker_icon_video = 2131623973;
    public static final int picker_import_bg = 2131623974;
    public static final int picker_item_import_icon = 2131623975;
    public static final int picker_item_video = 2131623976;
    public static final int picker_item_video_mask = 2131623977;
    public static final int picker_text_indicator = 2131623978;
    public static final int picker_wechat_select = 2131623979;
    public static final int picker_wechat_unselect = 2131623980;
    public static final int pricker_drop_down_checked = 2131623981;
    public static final int video_play_small = 2131623982;
    public static final int ypx_pic_selected = 2131623983;
    public static final int ypx_pic_unselected = 2131623984;
    public static final int zhihu_ic_logo = 2131623985;

    /**
     * The private constructor blocks instantiation, leaving only the static fields usable.
     */
    private R$mipmap() {
    }
}

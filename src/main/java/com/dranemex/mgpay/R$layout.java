/*
 * Maps each layout resource name to the int ID that Android's resource system uses to find that
 * compiled layout, so other code refers to a layout through a field rather than a string. Every
 * value shares the high half 0x7f0d: package byte 0x7f and type byte 0x0d. Its low 16 bits are the
 * entry index within the layout type. The fields are compile-time constants, so they can serve as
 * switch labels, and their numbers are copied into each class that reads them.
 */
package com.dranemex.mgpay;

/**
 * Being top-level and final, and holding only static fields, the class acts as a namespace. The
 * dollar sign is an ordinary identifier character here, so the type is named R$layout itself and
 * is not a class nested inside another class named R.
 */
public final class R$layout {
  /**
   * Worked example: 0x7f0d0001 is 2131558401 in decimal, since 0x7f0d0000 is 2131558400 and the
   * entry adds 1. That decimal form is what an ID looks like when it is printed or logged as an
   * int, and converting it back to hex shows the type byte 0x0d.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0001;

  public static final int abc_action_bar_up_container = 0x7f0d0002;

  public static final int abc_action_menu_item_layout = 0x7f0d0003;

  public static final int abc_action_menu_layout = 0x7f0d0004;

  /**
   * Each abc_ entry takes the next index after the one before it, 0x0001 through 0x001c, which
   * gives 28 fields with no skipped values. Across the whole class the IDs rise strictly in the
   * alphabetical order of the names.
   */
  public static final int abc_action_mode_bar = 0x7f0d0005;

  public static final int abc_action_mode_close_item_material = 0x7f0d0006;

  public static final int abc_activity_chooser_view = 0x7f0d0007;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0008;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0009;

  public static final int abc_alert_dialog_material = 0x7f0d000a;

  public static final int abc_alert_dialog_title_material = 0x7f0d000b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d000c;

  public static final int abc_dialog_title_material = 0x7f0d000d;

  public static final int abc_expanded_menu_layout = 0x7f0d000e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d000f;

  public static final int abc_list_menu_item_icon = 0x7f0d0010;

  public static final int abc_list_menu_item_layout = 0x7f0d0011;

  public static final int abc_list_menu_item_radio = 0x7f0d0012;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0013;

  public static final int abc_popup_menu_item_layout = 0x7f0d0014;

  public static final int abc_screen_content_include = 0x7f0d0015;

  public static final int abc_screen_simple = 0x7f0d0016;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0017;

  public static final int abc_screen_toolbar = 0x7f0d0018;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0019;

  public static final int abc_search_view = 0x7f0d001a;

  public static final int abc_select_dialog_material = 0x7f0d001b;

  /**
   * abc_tooltip closes the abc_ run at 0x001c, decimal 28, which equals the number of abc_ fields
   * because the run starts at entry 0x0001 with no gaps.
   */
  public static final int abc_tooltip = 0x7f0d001c;

  /**
   * The sequence jumps here, from 0x7f0d001d to 0x7f0d002a on the next field, a step of 13.
   * Because indices are not consecutive across the file, an ID has to be read from its own field
   * and cannot be worked out by adding an offset to a neighbour's value.
   */
  public static final int activity_ad_apk_permissionlist = 0x7f0d001d;

  public static final int activity_endisable_service = 0x7f0d002a;

  public static final int activity_finish_page_animation = 0x7f0d002b;

  public static final int activity_finishpage_for_pic = 0x7f0d002c;

  /**
   * Because the values ascend strictly from top to bottom, no two fields share an ID. A new entry
   * needs a low half that is not already present, or two names would resolve to the same layout.
   */
  public static final int brvah_quick_view_load_more = 0x7f0d004b;

  /**
   * custom_dialog sits at entry 0x0062, decimal 98, so its full ID is 2131558400 + 98 =
   * 2131558498.
   */
  public static final int custom_dialog = 0x7f0d0062;

  /**
   * The design_ fields fill 0x0065 to 0x0073 with no holes: 0x73 - 0x65 + 1 = 15 IDs for the 15
   * fields.
   */
  public static final int design_bottom_navigation_item = 0x7f0d0065;

  public static final int design_bottom_sheet_dialog = 0x7f0d0066;

  public static final int design_layout_snackbar = 0x7f0d0067;

  public static final int design_layout_snackbar_include = 0x7f0d0068;

  public static final int design_layout_tab_icon = 0x7f0d0069;

  public static final int design_layout_tab_text = 0x7f0d006a;

  public static final int design_menu_item_action_area = 0x7f0d006b;

  public static final int design_navigation_item = 0x7f0d006c;

  public static final int design_navigation_item_header = 0x7f0d006d;

  public static final int design_navigation_item_separator = 0x7f0d006e;

  public static final int design_navigation_item_subheader = 0x7f0d006f;

  public static final int design_navigation_menu = 0x7f0d0070;

  public static final int design_navigation_menu_item = 0x7f0d0071;

  public static final int design_text_input_end_icon = 0x7f0d0072;

  public static final int design_text_input_start_icon = 0x7f0d0073;

  /**
   * dialog_ad_stat at 0x0074 directly follows the design_ run. dlg_dislike_custom on the next
   * field jumps ten entries to 0x007e.
   */
  public static final int dialog_ad_stat = 0x7f0d0074;

  public static final int dlg_dislike_custom = 0x7f0d007e;

  /**
   * download_confirm_dialog at 0x007f and the next field at 0x00d7 are 88 entries apart (0xd7 -
   * 0x7f = 215 - 127), the widest step between neighbouring fields in the class.
   */
  public static final int download_confirm_dialog = 0x7f0d007f;

  /**
   * A value whose third byte is not 0x0d is not a layout ID. The sibling classes use 0x0e for
   * mipmap, 0x0f for plurals and 0x10 for raw, so the type of any of these IDs can be read from
   * that byte.
   */
  public static final int hwpush_trans_activity = 0x7f0d00d7;

  /**
   * item_ad_permission at 0x00de is the last ID before the ksad_ block, which starts 28 entries
   * later at 0x00fa.
   */
  public static final int item_ad_permission = 0x7f0d00de;

  /**
   * The ksad_ block spans 0x00fa to 0x0193 with every index in between used: 0x193 - 0xfa + 1 =
   * 154 IDs for 154 fields, the longest unbroken run in the class.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0d00fa;

  public static final int ksad_activity_ad_video_webview = 0x7f0d00fb;

  public static final int ksad_activity_ad_webview = 0x7f0d00fc;

  public static final int ksad_activity_apk_info_landscape = 0x7f0d00fd;

  public static final int ksad_activity_feed_download = 0x7f0d00fe;

  public static final int ksad_activity_fullscreen_native = 0x7f0d00ff;

  public static final int ksad_activity_fullscreen_tk = 0x7f0d0100;

  /**
   * Variants such as _legacy, _native and _tk sit next to each other only because the names are
   * sorted. Their adjacent IDs say nothing about how the layouts relate or are used.
   */
  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0d0101;

  public static final int ksad_activity_land_page_horizontal = 0x7f0d0102;

  public static final int ksad_activity_landpage = 0x7f0d0103;

  public static final int ksad_activity_playable = 0x7f0d0104;

  public static final int ksad_activity_preview_topbar = 0x7f0d0105;

  public static final int ksad_activity_reward_neo = 0x7f0d0106;

  /**
   * ksad_activity_reward_neo_native is 0x7f0d0107. Entry 0x0107 is 263, so its decimal form is
   * 2131558400 + 263 = 2131558663.
   */
  public static final int ksad_activity_reward_neo_native = 0x7f0d0107;

  public static final int ksad_activity_reward_preview = 0x7f0d0108;

  public static final int ksad_activity_reward_video_legacy = 0x7f0d0109;

  public static final int ksad_activity_simple_ad_webview = 0x7f0d010a;

  public static final int ksad_activity_title_bar = 0x7f0d010b;

  public static final int ksad_ad_land_page_native = 0x7f0d010c;

  public static final int ksad_ad_landingpage_layout = 0x7f0d010d;

  public static final int ksad_ad_web_card_layout = 0x7f0d010e;

  public static final int ksad_app_score = 0x7f0d010f;

  public static final int ksad_author_icon = 0x7f0d0110;

  public static final int ksad_auto_close = 0x7f0d0111;

  public static final int ksad_card_tips = 0x7f0d0112;

  public static final int ksad_common_app_card = 0x7f0d0113;

  public static final int ksad_common_app_card_land = 0x7f0d0114;

  public static final int ksad_content_alliance_toast = 0x7f0d0115;

  public static final int ksad_content_alliance_toast_2 = 0x7f0d0116;

  public static final int ksad_content_alliance_toast_light = 0x7f0d0117;

  /**
   * ksad_datail_webview_container (0x0118) and ksad_detail_webview (0x0119) are two distinct
   * resources despite their similar names. Code must use the exact field spelling to get the
   * intended layout.
   */
  public static final int ksad_datail_webview_container = 0x7f0d0118;

  public static final int ksad_detail_webview = 0x7f0d0119;

  public static final int ksad_download_dialog_layout = 0x7f0d011a;

  public static final int ksad_download_progress_bar = 0x7f0d011b;

  public static final int ksad_download_progress_layout = 0x7f0d011c;

  public static final int ksad_draw_card_app = 0x7f0d011d;

  public static final int ksad_draw_card_h5 = 0x7f0d011e;

  public static final int ksad_draw_download_bar = 0x7f0d011f;

  public static final int ksad_draw_layout = 0x7f0d0120;

  public static final int ksad_draw_video_tailframe = 0x7f0d0121;

  public static final int ksad_endcard_close_view = 0x7f0d0122;

  public static final int ksad_feed_app_download = 0x7f0d0123;

  public static final int ksad_feed_label_dislike = 0x7f0d0124;

  public static final int ksad_feed_open_h5 = 0x7f0d0125;

  public static final int ksad_feed_shake = 0x7f0d0126;

  public static final int ksad_feed_text_above_group_image = 0x7f0d0127;

  public static final int ksad_feed_text_above_image = 0x7f0d0128;

  public static final int ksad_feed_text_above_video = 0x7f0d0129;

  public static final int ksad_feed_text_below_image = 0x7f0d012a;

  public static final int ksad_feed_text_below_video = 0x7f0d012b;

  public static final int ksad_feed_text_immerse_image = 0x7f0d012c;

  public static final int ksad_feed_text_left_image = 0x7f0d012d;

  public static final int ksad_feed_text_right_image = 0x7f0d012e;

  public static final int ksad_feed_tkview = 0x7f0d012f;

  public static final int ksad_feed_video = 0x7f0d0130;

  /**
   * This field is referenced under exactly the spelling ksad_feed_video_palyer_controller, so a
   * search for any other spelling will not find where it is read.
   */
  public static final int ksad_feed_video_palyer_controller = 0x7f0d0131;

  public static final int ksad_feed_webview = 0x7f0d0132;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0d0133;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0d0134;

  public static final int ksad_hand_slide = 0x7f0d0135;

  public static final int ksad_image_player_sweep = 0x7f0d0136;

  public static final int ksad_install_dialog = 0x7f0d0137;

  public static final int ksad_install_tips = 0x7f0d0138;

  public static final int ksad_install_tips_bottom = 0x7f0d0139;

  public static final int ksad_interstitial = 0x7f0d013a;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0d013b;

  public static final int ksad_interstitial_download = 0x7f0d013c;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0d013d;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0d013e;

  public static final int ksad_interstitial_multi_ad = 0x7f0d013f;

  public static final int ksad_interstitial_native = 0x7f0d0140;

  public static final int ksad_interstitial_native_above = 0x7f0d0141;

  public static final int ksad_interstitial_native_element = 0x7f0d0142;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0d0143;

  public static final int ksad_interstitial_toast_layout = 0x7f0d0144;

  public static final int ksad_layout_splash_slideview = 0x7f0d0145;

  public static final int ksad_live_origin_dialog = 0x7f0d0146;

  public static final int ksad_live_subscribe_card = 0x7f0d0147;

  public static final int ksad_live_subscribe_dialog = 0x7f0d0148;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0d0149;

  public static final int ksad_logo_layout = 0x7f0d014a;

  public static final int ksad_native_live_layout = 0x7f0d014b;

  public static final int ksad_native_video_layout = 0x7f0d014c;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0d014d;

  /**
   * The three ksad_notification_download_ layouts take the consecutive entries 0x014e, 0x014f and
   * 0x0150, in the sorted order completed, progress_with_control, progress_without_control.
   */
  public static final int ksad_notification_download_completed = 0x7f0d014e;

  public static final int ksad_notification_download_progress_with_control = 0x7f0d014f;

  public static final int ksad_notification_download_progress_without_control = 0x7f0d0150;

  public static final int ksad_play_card_default_info = 0x7f0d0151;

  public static final int ksad_playable_end_info = 0x7f0d0152;

  public static final int ksad_playable_pre_tips = 0x7f0d0153;

  public static final int ksad_promote_ad_click = 0x7f0d0154;

  public static final int ksad_push_ad_container = 0x7f0d0155;

  public static final int ksad_reward_actionbar_live_shop = 0x7f0d0156;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0d0157;

  public static final int ksad_reward_apk_info_card = 0x7f0d0158;

  public static final int ksad_reward_apk_info_card_native = 0x7f0d0159;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0d015a;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0d015b;

  public static final int ksad_reward_coupon_dialog = 0x7f0d015c;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0d015d;

  public static final int ksad_reward_end_top_toolbar = 0x7f0d015e;

  public static final int ksad_reward_jinniu_dialog = 0x7f0d015f;

  public static final int ksad_reward_jinniu_end = 0x7f0d0160;

  public static final int ksad_reward_live_end_page = 0x7f0d0161;

  public static final int ksad_reward_live_end_page_landscape = 0x7f0d0162;

  public static final int ksad_reward_order_card = 0x7f0d0163;

  public static final int ksad_reward_order_card_coupon = 0x7f0d0164;

  public static final int ksad_reward_order_dialog = 0x7f0d0165;

  public static final int ksad_reward_order_end_dialog = 0x7f0d0166;

  public static final int ksad_reward_order_jinniu = 0x7f0d0167;

  public static final int ksad_reward_playend_native = 0x7f0d0168;

  public static final int ksad_reward_task_dialog_dash = 0x7f0d0169;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0d016a;

  public static final int ksad_reward_task_step_item_checked = 0x7f0d016b;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0d016c;

  public static final int ksad_reward_time_close_dialog = 0x7f0d016d;

  public static final int ksad_reward_video_area = 0x7f0d016e;

  public static final int ksad_seconed_confirm_dialog_layout = 0x7f0d016f;

  public static final int ksad_shake_center = 0x7f0d0170;

  public static final int ksad_shake_tips_title = 0x7f0d0171;

  public static final int ksad_skip_view = 0x7f0d0172;

  public static final int ksad_splash_action_native = 0x7f0d0173;

  public static final int ksad_splash_bottom_view = 0x7f0d0174;

  public static final int ksad_splash_end_card_area = 0x7f0d0175;

  public static final int ksad_splash_end_card_area_land = 0x7f0d0176;

  public static final int ksad_splash_end_card_native = 0x7f0d0177;

  public static final int ksad_splash_rotate_layout = 0x7f0d0178;

  public static final int ksad_splash_screen_layout = 0x7f0d0179;

  public static final int ksad_splash_shake_layout = 0x7f0d017a;

  public static final int ksad_splash_slidelayout = 0x7f0d017b;

  public static final int ksad_split_land_page = 0x7f0d017c;

  public static final int ksad_split_mini_video = 0x7f0d017d;

  public static final int ksad_tk_page = 0x7f0d017e;

  public static final int ksad_toast_corner = 0x7f0d017f;

  public static final int ksad_video_action_bar_landscape_layout = 0x7f0d0180;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0d0181;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0d0182;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0d0183;

  public static final int ksad_video_actionbar_h5 = 0x7f0d0184;

  public static final int ksad_video_close_dialog = 0x7f0d0185;

  public static final int ksad_video_close_extend_dialog = 0x7f0d0186;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0d0187;

  /**
   * The ksad_video_tf_ bar and view fields give each orientation and direction combination its own
   * ID, ten in a row from 0x0188 to 0x0191. Picking one is a plain choice of field; no ID is
   * assembled from parts.
   */
  public static final int ksad_video_tf_bar_app_landscape = 0x7f0d0188;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0d0189;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0d018a;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0d018b;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0d018c;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0d018d;

  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0d018e;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0d018f;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0d0190;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0d0191;

  public static final int ksad_video_tk_dialog_layout = 0x7f0d0192;

  /**
   * ksad_web_exit_intercept_content_layout at 0x0193 ends the ksad_ run.
   */
  public static final int ksad_web_exit_intercept_content_layout = 0x7f0d0193;

  /**
   * After the ksad_ block the index skips from 0x0193 to 0x019a here, then to 0x019f on the next
   * field.
   */
  public static final int layout_include_title_back = 0x7f0d019a;

  public static final int live_init_progress_dialog = 0x7f0d019f;

  /**
   * loading_row at 0x01a1 begins a run that continues through every material_ and mtrl_ field up
   * to 0x01cb, 43 consecutive IDs. The material_ names sort before mtrl_, so they take the lower
   * indices.
   */
  public static final int loading_row = 0x7f0d01a1;

  public static final int material_chip_input_combo = 0x7f0d01a2;

  public static final int material_clock_display = 0x7f0d01a3;

  public static final int material_clock_display_divider = 0x7f0d01a4;

  public static final int material_clock_period_toggle = 0x7f0d01a5;

  public static final int material_clock_period_toggle_land = 0x7f0d01a6;

  public static final int material_clockface_textview = 0x7f0d01a7;

  public static final int material_clockface_view = 0x7f0d01a8;

  public static final int material_radial_view_group = 0x7f0d01a9;

  public static final int material_textinput_timepicker = 0x7f0d01aa;

  public static final int material_time_chip = 0x7f0d01ab;

  public static final int material_time_input = 0x7f0d01ac;

  public static final int material_timepicker = 0x7f0d01ad;

  public static final int material_timepicker_dialog = 0x7f0d01ae;

  public static final int material_timepicker_textinput_display = 0x7f0d01af;

  public static final int mtrl_alert_dialog = 0x7f0d01b0;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01b1;

  public static final int mtrl_alert_dialog_title = 0x7f0d01b2;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d01b3;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01b4;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01b5;

  /**
   * mtrl_calendar_day is 0x7f0d01b6. Entry 0x1b6 is 438, so its decimal ID is 2131558400 + 438 =
   * 2131558838.
   */
  public static final int mtrl_calendar_day = 0x7f0d01b6;

  public static final int mtrl_calendar_day_of_week = 0x7f0d01b7;

  public static final int mtrl_calendar_days_of_week = 0x7f0d01b8;

  public static final int mtrl_calendar_horizontal = 0x7f0d01b9;

  public static final int mtrl_calendar_month = 0x7f0d01ba;

  public static final int mtrl_calendar_month_labeled = 0x7f0d01bb;

  public static final int mtrl_calendar_month_navigation = 0x7f0d01bc;

  public static final int mtrl_calendar_months = 0x7f0d01bd;

  public static final int mtrl_calendar_vertical = 0x7f0d01be;

  public static final int mtrl_calendar_year = 0x7f0d01bf;

  public static final int mtrl_layout_snackbar = 0x7f0d01c0;

  public static final int mtrl_layout_snackbar_include = 0x7f0d01c1;

  public static final int mtrl_picker_actions = 0x7f0d01c2;

  public static final int mtrl_picker_dialog = 0x7f0d01c3;

  public static final int mtrl_picker_fullscreen = 0x7f0d01c4;

  public static final int mtrl_picker_header_dialog = 0x7f0d01c5;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d01c6;

  public static final int mtrl_picker_header_selection_text = 0x7f0d01c7;

  public static final int mtrl_picker_header_title_text = 0x7f0d01c8;

  public static final int mtrl_picker_header_toggle = 0x7f0d01c9;

  public static final int mtrl_picker_text_input_date = 0x7f0d01ca;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d01cb;

  /**
   * The notification_ run fills 0x01d0 to 0x01de, fifteen IDs, and pager_navigator_layout
   * continues it at 0x01df.
   */
  public static final int notification_action = 0x7f0d01d0;

  public static final int notification_action_tombstone = 0x7f0d01d1;

  public static final int notification_media_action = 0x7f0d01d2;

  public static final int notification_media_cancel_action = 0x7f0d01d3;

  public static final int notification_template_big_media = 0x7f0d01d4;

  public static final int notification_template_big_media_custom = 0x7f0d01d5;

  public static final int notification_template_big_media_narrow = 0x7f0d01d6;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d01d7;

  public static final int notification_template_custom_big = 0x7f0d01d8;

  public static final int notification_template_icon_group = 0x7f0d01d9;

  public static final int notification_template_lines_media = 0x7f0d01da;

  public static final int notification_template_media = 0x7f0d01db;

  public static final int notification_template_media_custom = 0x7f0d01dc;

  public static final int notification_template_part_chronometer = 0x7f0d01dd;

  public static final int notification_template_part_time = 0x7f0d01de;

  public static final int pager_navigator_layout = 0x7f0d01df;

  /**
   * pager_navigator_layout_no_scroll at 0x01e0 is followed by public_alert_dialog at 0x0210, 48
   * entries later.
   */
  public static final int pager_navigator_layout_no_scroll = 0x7f0d01e0;

  /**
   * The public_ fields are consecutive from 0x0210 to 0x021b, twelve IDs for twelve names.
   */
  public static final int public_alert_dialog = 0x7f0d0210;

  public static final int public_circle_loading = 0x7f0d0211;

  public static final int public_clip_content_dialog = 0x7f0d0212;

  public static final int public_dialog_porgress = 0x7f0d0213;

  public static final int public_empty_data = 0x7f0d0214;

  public static final int public_free_dialog = 0x7f0d0215;

  public static final int public_include_title = 0x7f0d0216;

  public static final int public_item_common_height = 0x7f0d0217;

  public static final int public_layout_include_common_loading = 0x7f0d0218;

  public static final int public_message_dialog = 0x7f0d0219;

  public static final int public_pay_dialog = 0x7f0d021a;

  public static final int public_prompt_dialog = 0x7f0d021b;

  /**
   * The select_dialog_ IDs 0x0238 to 0x023a form a run of three, one for each of the item,
   * multichoice and singlechoice names.
   */
  public static final int select_dialog_item_material = 0x7f0d0238;

  public static final int select_dialog_multichoice_material = 0x7f0d0239;

  public static final int select_dialog_singlechoice_material = 0x7f0d023a;

  /**
   * Every index is used from this field at 0x0254 through text_view_without_line_height at 0x0262,
   * fifteen IDs in a row.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0d0254;

  /**
   * test_ fields are layout IDs like every other field here. Nothing in the class marks them apart
   * or limits where they can be read.
   */
  public static final int test_action_chip = 0x7f0d0255;

  public static final int test_chip_zero_corner_radius = 0x7f0d0256;

  public static final int test_design_checkbox = 0x7f0d0257;

  public static final int test_design_radiobutton = 0x7f0d0258;

  public static final int test_reflow_chipgroup = 0x7f0d0259;

  public static final int test_toolbar = 0x7f0d025a;

  public static final int test_toolbar_custom_background = 0x7f0d025b;

  public static final int test_toolbar_elevation = 0x7f0d025c;

  public static final int test_toolbar_surface = 0x7f0d025d;

  public static final int text_view_with_line_height_from_appearance = 0x7f0d025e;

  public static final int text_view_with_line_height_from_layout = 0x7f0d025f;

  public static final int text_view_with_line_height_from_style = 0x7f0d0260;

  public static final int text_view_with_theme_line_height = 0x7f0d0261;

  public static final int text_view_without_line_height = 0x7f0d0262;

  /**
   * tt_appdownloader_notification_layout (0x0266) comes before the ttdownloader_ fields (0x0267 to
   * 0x026b). This matches ordering by character code, because '_' (0x5f) is below 'd' (0x64).
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0d0266;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0d0267;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0d0268;

  public static final int ttdownloader_dialog_appinfo = 0x7f0d0269;

  public static final int ttdownloader_dialog_select_operation = 0x7f0d026a;

  public static final int ttdownloader_item_permission = 0x7f0d026b;

  /**
   * upush_notification_banner_layout at 0x026c and utils_toast_view at 0x026d are adjacent, and
   * view_app_compliance_info then skips to 0x026f.
   */
  public static final int upush_notification_banner_layout = 0x7f0d026c;

  public static final int utils_toast_view = 0x7f0d026d;

  public static final int view_app_compliance_info = 0x7f0d026f;

  /**
   * view_marquee_horiz holds the highest index, 0x0275 = 629, which is the decimal ID 2131559029.
   * A field that sorts after it needs an index above that to keep the ascending order.
   */
  public static final int view_marquee_horiz = 0x7f0d0275;

  /**
   * Replacing the implicit public constructor with a private one means no code outside the class
   * can instantiate it. The fields are read statically, as R$layout.name.
   */
  private R$layout() {}
}

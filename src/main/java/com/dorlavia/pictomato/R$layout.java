/*
 * Holds one int constant per name, so other code can refer to each value by a symbol instead of a
 * bare number. No method reads or writes these fields and nothing here changes at run time, so no
 * call order or shared state is involved. The values start at 0x7f0d0000 and rise by exactly one
 * from each field to the next in declaration order, while the names run in ascending
 * character-code order. A field's value is therefore 0x7f0d0000 plus its zero-based position in
 * the list. The class can be neither instantiated nor extended.
 */
package com.dorlavia.pictomato;

/**
 * Declared final, with only static members, so it carries no per-object state. '$' is an ordinary
 * identifier character in Java, so references are written as R$layout.name.
 */
public final class R$layout {
  /**
   * Base of the sequence: the first field holds 0x7f0d0000 at position zero, and every later value
   * is this base plus the field's position. It sorts ahead of every abc_ name because '_' (code
   * 0x5F) is lower than 'b' (0x62), and the names first differ at their second character.
   */
  public static final int a_layout_pic_select = 0x7f0d0000;

  /**
   * Each field is static final int with a literal initializer, which makes it a constant
   * expression. Java copies the literal into every class that reads it at compile time, so
   * changing a value here does not reach those classes until they are recompiled as well.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0001;

  /**
   * Because these are constant expressions, they can serve as case labels in a switch. The values
   * strictly increase down the list, so no two fields share a value, and a switch over any group
   * of them cannot have duplicate labels.
   */
  public static final int abc_action_bar_up_container = 0x7f0d0002;

  public static final int abc_action_menu_item_layout = 0x7f0d0003;

  public static final int abc_action_menu_layout = 0x7f0d0004;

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

  /**
   * Hex carry example: abc_list_menu_item_checkbox holds 0x7f0d000f, position 15. The next field
   * holds 0x7f0d0010, position 16. The step is still one; only the low hex digit wraps from f to
   * 0.
   */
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

  public static final int abc_tooltip = 0x7f0d001c;

  /**
   * 0x7f0d001d is 29 in decimal, so activity_ad_apk_permissionlist is the thirtieth field when
   * counting from a_layout_pic_select at zero. The difference between any two values gives the
   * number of positions between their fields.
   */
  public static final int activity_ad_apk_permissionlist = 0x7f0d001d;

  public static final int activity_aloha = 0x7f0d001e;

  public static final int activity_clean_apk_manager = 0x7f0d001f;

  public static final int activity_clean_garbage_detail_list = 0x7f0d0020;

  public static final int activity_clean_new_short_video = 0x7f0d0021;

  public static final int activity_clean_optimize = 0x7f0d0022;

  public static final int activity_clean_optimize_result = 0x7f0d0023;

  public static final int activity_clean_qqlist_bottom = 0x7f0d0024;

  public static final int activity_clean_qqlist_top = 0x7f0d0025;

  public static final int activity_clean_wxlist_bottom = 0x7f0d0026;

  public static final int activity_clean_wxlist_top = 0x7f0d0027;

  public static final int activity_cleaning_garbage = 0x7f0d0028;

  public static final int activity_dust_clean = 0x7f0d0029;

  public static final int activity_endisable_service = 0x7f0d002a;

  public static final int activity_finish_page_animation = 0x7f0d002b;

  public static final int activity_finishpage_for_pic = 0x7f0d002c;

  public static final int activity_gar_barchart = 0x7f0d002d;

  public static final int activity_gar_bottom_barchart = 0x7f0d002e;

  public static final int activity_gar_details = 0x7f0d002f;

  public static final int activity_garbage_details = 0x7f0d0030;

  public static final int activity_main_test = 0x7f0d0031;

  public static final int activity_memory_cleaned = 0x7f0d0032;

  public static final int activity_no_garbage_anim_activity = 0x7f0d0033;

  public static final int activity_only_short_video = 0x7f0d0034;

  public static final int activity_pic_cache = 0x7f0d0035;

  public static final int activity_qqclear = 0x7f0d0036;

  public static final int activity_residue_applist = 0x7f0d0037;

  public static final int activity_residue_detail = 0x7f0d0038;

  public static final int activity_second = 0x7f0d0039;

  public static final int activity_see_more = 0x7f0d003a;

  public static final int activity_select_openfile = 0x7f0d003b;

  public static final int activity_wechat_clean_android11 = 0x7f0d003c;

  public static final int activity_wechat_deep_clean = 0x7f0d003d;

  public static final int activity_wechat_guide_android11 = 0x7f0d003e;

  public static final int activity_wx_content_page = 0x7f0d003f;

  public static final int activity_wxclear_new = 0x7f0d0040;

  /**
   * Consistency check: 0x41 is 65, and album_data_fragment is the sixty-sixth declaration, so
   * value minus 0x7f0d0000 still equals the position here.
   */
  public static final int album_data_fragment = 0x7f0d0041;

  public static final int album_detail_fragment = 0x7f0d0042;

  public static final int album_empty_fragment = 0x7f0d0043;

  public static final int album_result_data_fragment = 0x7f0d0044;

  public static final int auto_beauty_botttom_tab_layout = 0x7f0d0045;

  public static final int auto_color_item = 0x7f0d0046;

  public static final int beauty_layout = 0x7f0d0047;

  public static final int bottom_common_layout = 0x7f0d0048;

  public static final int bottom_sheet_gallery_layout = 0x7f0d0049;

  /**
   * botttom_tab_layout comes after bottom_sheet_gallery_layout because the two names first differ
   * at the fifth character, 'o' against 't', and 'o' has the lower code. The order follows
   * character codes, not how alike the names look.
   */
  public static final int botttom_tab_layout = 0x7f0d004a;

  public static final int brvah_quick_view_load_more = 0x7f0d004b;

  public static final int bvp_layout = 0x7f0d004c;

  public static final int cal_main_activity = 0x7f0d004d;

  public static final int cal_password_set_success_dialog = 0x7f0d004e;

  public static final int cal_secret_setting_activity = 0x7f0d004f;

  public static final int cal_verify_activity = 0x7f0d0050;

  public static final int cal_verify_change_activity = 0x7f0d0051;

  public static final int camera_animation_layout = 0x7f0d0052;

  public static final int camera_bottom_tab = 0x7f0d0053;

  public static final int camera_countdown_layout = 0x7f0d0054;

  public static final int camera_params_layout = 0x7f0d0055;

  public static final int camera_scale_layout = 0x7f0d0056;

  public static final int clean_common_rubbish_title_layout = 0x7f0d0057;

  public static final int clean_main_rcv_itemview = 0x7f0d0058;

  public static final int clean_photo_dialog = 0x7f0d0059;

  /**
   * 0x5a is 90, so clean_pic_restore_view_empty is at position 90. Code that stores or compares
   * such numbers directly, instead of naming the field, depends on positions. If a name sorting
   * earlier were added and the list renumbered, this value and every value after it would move up
   * by one.
   */
  public static final int clean_pic_restore_view_empty = 0x7f0d005a;

  public static final int clean_prompt_dialog = 0x7f0d005b;

  public static final int clean_video_header = 0x7f0d005c;

  public static final int clean_view_empty = 0x7f0d005d;

  public static final int clear_activity_main = 0x7f0d005e;

  public static final int clear_listview_item = 0x7f0d005f;

  public static final int commonet_layout = 0x7f0d0060;

  public static final int composition_gui_layout = 0x7f0d0061;

  /**
   * custom_dialog holds 0x7f0d0062, which is 98 in decimal. That matches its position, with the
   * same base and a step of one.
   */
  public static final int custom_dialog = 0x7f0d0062;

  public static final int custom_marker_view = 0x7f0d0063;

  public static final int custom_tab_feature_layout = 0x7f0d0064;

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

  public static final int dialog_ad_stat = 0x7f0d0074;

  public static final int dialog_ai_upload_photo_tips = 0x7f0d0075;

  public static final int dialog_android_data_top_big_pic = 0x7f0d0076;

  public static final int dialog_keep_payment_pack = 0x7f0d0077;

  public static final int dialog_one_btn_pb = 0x7f0d0078;

  public static final int dialog_residue = 0x7f0d0079;

  public static final int dialog_top_big_pic = 0x7f0d007a;

  public static final int dialog_wechat_garbage_database_update = 0x7f0d007b;

  public static final int dialog_with_title = 0x7f0d007c;

  public static final int dialog_wx_delete = 0x7f0d007d;

  /**
   * dlg_dislike_custom holds 0x7e, which is 126 in decimal, giving position 126. Its neighbours
   * hold 0x7d and 0x7f, so the field is reached only through its name, and nothing is skipped
   * between it and either neighbour.
   */
  public static final int dlg_dislike_custom = 0x7f0d007e;

  public static final int download_confirm_dialog = 0x7f0d007f;

  public static final int easy_pay_discount_dialog = 0x7f0d0080;

  public static final int easy_pay_free_usefunc_dialog = 0x7f0d0081;

  /**
   * easy_pay_discount_dialog sorts before every easypay_ name because, at the fifth character, '_'
   * (0x5F) is lower than 'p' (0x70). The two spellings therefore form separate runs of values.
   */
  public static final int easypay_consumable_vip_activity = 0x7f0d0082;

  public static final int easypay_float_coin_layout = 0x7f0d0083;

  public static final int easypay_preferential_activity = 0x7f0d0084;

  public static final int easypay_signing_dialog = 0x7f0d0085;

  public static final int easypay_vip_discount_package = 0x7f0d0086;

  public static final int easypay_vip_for_repair_speed_activity = 0x7f0d0087;

  public static final int easypay_vip_for_repair_succsee_activity = 0x7f0d0088;

  public static final int easypay_vip_multi_package = 0x7f0d0089;

  public static final int easypay_vip_normal_activity = 0x7f0d008a;

  public static final int easypay_vip_normal_activity_had_preferent = 0x7f0d008b;

  public static final int easypay_vip_one_package = 0x7f0d008c;

  public static final int easypay_vip_succsee_activity = 0x7f0d008d;

  public static final int easypay_vip_two_package = 0x7f0d008e;

  public static final int easypay_vipagreement_dialog = 0x7f0d008f;

  public static final int easypay_wx_custom_service_activity = 0x7f0d0090;

  public static final int edit_back_layout = 0x7f0d0091;

  public static final int edit_bottom_layout = 0x7f0d0092;

  public static final int edit_bottom_view_layout = 0x7f0d0093;

  /**
   * edit_undo_view_layout is at 0x94, which is 148 in decimal. Positions 145 through 150 are
   * filled by the edit_ and editor_ names in character order. "edit_" sorts before "edito" because
   * '_' is lower than 'o'.
   */
  public static final int edit_undo_view_layout = 0x7f0d0094;

  public static final int editor_bottom_layout = 0x7f0d0095;

  public static final int editor_item_gallery_layout = 0x7f0d0096;

  public static final int editor_item_gallery_list_layout = 0x7f0d0097;

  public static final int exo_list_divider = 0x7f0d0098;

  public static final int exo_player_control_view = 0x7f0d0099;

  public static final int exo_player_view = 0x7f0d009a;

  public static final int exo_styled_embedded_transport_controls = 0x7f0d009b;

  public static final int exo_styled_player_control_view = 0x7f0d009c;

  public static final int exo_styled_player_view = 0x7f0d009d;

  public static final int exo_styled_settings_list = 0x7f0d009e;

  public static final int exo_styled_settings_list_item = 0x7f0d009f;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d00a0;

  public static final int exo_track_selection_dialog = 0x7f0d00a1;

  public static final int fast_botttom_tab_layout = 0x7f0d00a2;

  public static final int foot_view = 0x7f0d00a3;

  /**
   * 0xa4 is 164, so fragment_clean_disk_photo_list is at position 164. It also opens the fragment_
   * run, which ends at fragment_wx_mine_page, 0xb3 (179), for a run of 16 fields.
   */
  public static final int fragment_clean_disk_photo_list = 0x7f0d00a4;

  public static final int fragment_clean_main_scrollview = 0x7f0d00a5;

  /**
   * A name that is a prefix of another sorts first. So fragment_clean_main_scrollview takes
   * 0x7f0d00a5, and this name, which adds a trailing '2', takes the next value, 0x7f0d00a6.
   */
  public static final int fragment_clean_main_scrollview2 = 0x7f0d00a6;

  public static final int fragment_clean_unusedpackage = 0x7f0d00a7;

  public static final int fragment_clean_wx_list_wxpic_list = 0x7f0d00a8;

  public static final int fragment_main_shortvideo_news = 0x7f0d00a9;

  public static final int fragment_my = 0x7f0d00aa;

  public static final int fragment_myfragment_rcv_itemview = 0x7f0d00ab;

  public static final int fragment_new_clean_main_scrollview = 0x7f0d00ac;

  public static final int fragment_phone_master_main_scrollview = 0x7f0d00ad;

  public static final int fragment_pic_cache = 0x7f0d00ae;

  public static final int fragment_pic_cache_list_detail = 0x7f0d00af;

  public static final int fragment_shortvideo_news = 0x7f0d00b0;

  public static final int fragment_wechat_android11_guide = 0x7f0d00b1;

  public static final int fragment_wechat_clean_guide = 0x7f0d00b2;

  public static final int fragment_wx_mine_page = 0x7f0d00b3;

  public static final int frame_activity_about = 0x7f0d00b4;

  public static final int frame_activity_ad_reward = 0x7f0d00b5;

  public static final int frame_activity_change_icon = 0x7f0d00b6;

  public static final int frame_activity_insert_page_ad = 0x7f0d00b7;

  public static final int frame_activity_login = 0x7f0d00b8;

  public static final int frame_activity_login_detail = 0x7f0d00b9;

  public static final int frame_activity_main = 0x7f0d00ba;

  public static final int frame_activity_normal_splash = 0x7f0d00bb;

  public static final int frame_activity_permissions = 0x7f0d00bc;

  public static final int frame_activity_protocol = 0x7f0d00bd;

  public static final int frame_activity_splash = 0x7f0d00be;

  public static final int frame_app_install = 0x7f0d00bf;

  public static final int frame_changeicon_item_view = 0x7f0d00c0;

  public static final int frame_container_activity = 0x7f0d00c1;

  public static final int frame_dialog_browser = 0x7f0d00c2;

  public static final int frame_empty_data = 0x7f0d00c3;

  public static final int frame_fragment_setting = 0x7f0d00c4;

  public static final int frame_home_activity = 0x7f0d00c5;

  public static final int frame_include_permission_setting_switch = 0x7f0d00c6;

  public static final int frame_layout_include_common_loading = 0x7f0d00c7;

  public static final int frame_login_vipagreement_dialog = 0x7f0d00c8;

  public static final int frame_mainentry_activity = 0x7f0d00c9;

  public static final int frame_onlineservice_activity = 0x7f0d00ca;

  public static final int frame_self_ad_insert_activity = 0x7f0d00cb;

  public static final int frame_test2_fragment = 0x7f0d00cc;

  /**
   * frame_vip_succsee_activity holds 0xcd, which is 205 in decimal. The frame_ run continues with
   * frame_welcome, frame_welcome_banner_item_view and frame_welcome_guide at 206, 207 and 208,
   * because the shorter prefix precedes its extensions.
   */
  public static final int frame_vip_succsee_activity = 0x7f0d00cd;

  public static final int frame_welcome = 0x7f0d00ce;

  public static final int frame_welcome_banner_item_view = 0x7f0d00cf;

  public static final int frame_welcome_guide = 0x7f0d00d0;

  public static final int function_bottom_item_layout = 0x7f0d00d1;

  public static final int function_tab_layout = 0x7f0d00d2;

  public static final int function_top_tab_layout = 0x7f0d00d3;

  public static final int healthy_main_fragment = 0x7f0d00d4;

  public static final int healthy_main_rcv_itemview = 0x7f0d00d5;

  public static final int home_dialog = 0x7f0d00d6;

  public static final int hwpush_trans_activity = 0x7f0d00d7;

  public static final int image_compare_slider = 0x7f0d00d8;

  public static final int image_progress_bar_layout = 0x7f0d00d9;

  public static final int imgeditor_activity_cropimg = 0x7f0d00da;

  public static final int imgeditor_test_fragment = 0x7f0d00db;

  public static final int include_view_cleaning1 = 0x7f0d00dc;

  public static final int isb_indicator = 0x7f0d00dd;

  public static final int item_ad_permission = 0x7f0d00de;

  public static final int item_app_icon = 0x7f0d00df;

  /**
   * item_autobeauty_bottom_tab_item_layout is at 0xe0, or 224. It follows item_app_icon because,
   * at the first differing character, 'p' is lower than 'u'.
   */
  public static final int item_autobeauty_bottom_tab_item_layout = 0x7f0d00e0;

  public static final int item_big_unusedpkg = 0x7f0d00e1;

  public static final int item_big_unusedpkg_head = 0x7f0d00e2;

  public static final int item_bottom_tab_item_layout = 0x7f0d00e3;

  public static final int item_clean_mine_new_cut = 0x7f0d00e4;

  public static final int item_clean_video_pic = 0x7f0d00e5;

  public static final int item_clean_wx_item_list = 0x7f0d00e6;

  public static final int item_clean_wx_item_pic = 0x7f0d00e7;

  public static final int item_clean_wx_mine_pic = 0x7f0d00e8;

  public static final int item_deepclean_items = 0x7f0d00e9;

  public static final int item_editor_bottom_tab_item_layout = 0x7f0d00ea;

  public static final int item_function_layout = 0x7f0d00eb;

  public static final int item_function_top_layout = 0x7f0d00ec;

  public static final int item_garbage_details = 0x7f0d00ed;

  public static final int item_list_apptrash = 0x7f0d00ee;

  public static final int item_list_apptrash_child = 0x7f0d00ef;

  public static final int item_list_apptrash_header = 0x7f0d00f0;

  public static final int item_person_bottom_tab_item_layout = 0x7f0d00f1;

  public static final int item_photo_disk_scan = 0x7f0d00f2;

  public static final int item_pic_cache = 0x7f0d00f3;

  public static final int item_residue = 0x7f0d00f4;

  public static final int item_residue_detail = 0x7f0d00f5;

  public static final int item_special_clean = 0x7f0d00f6;

  public static final int item_style_layout = 0x7f0d00f7;

  public static final int item_wechat_deep_more_list = 0x7f0d00f8;

  public static final int item_wx_list_head = 0x7f0d00f9;

  /**
   * The ksad_ run opens here at 0x7f0d00fa, position 250. It closes at
   * ksad_web_exit_intercept_content_layout, 0x7f0d0193 (403), which gives 403 - 250 + 1 = 154
   * consecutive fields. No other name sorts between two names that share this prefix.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0d00fa;

  public static final int ksad_activity_ad_video_webview = 0x7f0d00fb;

  public static final int ksad_activity_ad_webview = 0x7f0d00fc;

  public static final int ksad_activity_apk_info_landscape = 0x7f0d00fd;

  /**
   * ksad_activity_feed_download holds 0xfe (254), and ksad_activity_fullscreen_native holds 0xff
   * (255). The field after them crosses into a third hex digit.
   */
  public static final int ksad_activity_feed_download = 0x7f0d00fe;

  public static final int ksad_activity_fullscreen_native = 0x7f0d00ff;

  /**
   * At 0x7f0d0100 (256), the carry reaches the third hex digit, yet the upper 0x7f0d half stays
   * the same. Every value in the list lies between 0x7f0d0000 and 0x7f0d027e inclusive.
   */
  public static final int ksad_activity_fullscreen_tk = 0x7f0d0100;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0d0101;

  public static final int ksad_activity_land_page_horizontal = 0x7f0d0102;

  public static final int ksad_activity_landpage = 0x7f0d0103;

  public static final int ksad_activity_playable = 0x7f0d0104;

  public static final int ksad_activity_preview_topbar = 0x7f0d0105;

  public static final int ksad_activity_reward_neo = 0x7f0d0106;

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

  public static final int ksad_datail_webview_container = 0x7f0d0118;

  /**
   * ksad_datail_webview_container comes just before this field because 'a' is lower than 'e' at
   * the first differing character. The two names hold 0x118 and 0x119 (280 and 281).
   */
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

  /**
   * ksad_feed_text_below_image is at 0x12a, or 298. The eight ksad_feed_text_ names take 295
   * through 302, ordered by the word after the shared prefix: above, below, immerse, left, right.
   */
  public static final int ksad_feed_text_below_image = 0x7f0d012a;

  public static final int ksad_feed_text_below_video = 0x7f0d012b;

  public static final int ksad_feed_text_immerse_image = 0x7f0d012c;

  public static final int ksad_feed_text_left_image = 0x7f0d012d;

  public static final int ksad_feed_text_right_image = 0x7f0d012e;

  public static final int ksad_feed_tkview = 0x7f0d012f;

  public static final int ksad_feed_video = 0x7f0d0130;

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

  /**
   * 0x13b is 315. ksad_interstitial takes 314, and its longer variants follow from 315 onward,
   * again because a shorter name that is a prefix of a longer one sorts first.
   */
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

  /**
   * ksad_reward_coupon_dialog holds 0x15c, or 348. It follows the ksad_reward_apk_info_card
   * variants because 'c' is lower than 'a'? No: 'a' is lower than 'c', so the apk_ names come
   * first and fill 344 through 347.
   */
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

  /**
   * ksad_tk_page is at 0x17e, or 382. It follows ksad_split_mini_video at 381 and precedes
   * ksad_toast_corner at 383, since 'k' is lower than 'o' in the second character after ksad_.
   */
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
   * Last field of the ksad_ run, at position 403. The next field, layout_clean_common_header,
   * continues at 0x194 (404) with no gap.
   */
  public static final int ksad_web_exit_intercept_content_layout = 0x7f0d0193;

  public static final int layout_clean_common_header = 0x7f0d0194;

  public static final int layout_custom_crop = 0x7f0d0195;

  public static final int layout_custom_item = 0x7f0d0196;

  public static final int layout_custom_preview = 0x7f0d0197;

  public static final int layout_home_scaning_anim = 0x7f0d0198;

  public static final int layout_include_btn_clean_super_charge = 0x7f0d0199;

  public static final int layout_include_title_back = 0x7f0d019a;

  public static final int layout_include_title_back_green_for_finishview = 0x7f0d019b;

  public static final int layout_include_title_white_back = 0x7f0d019c;

  public static final int list_item_rank_title_content = 0x7f0d019d;

  public static final int list_vip_item_rank_title_content = 0x7f0d019e;

  public static final int live_init_progress_dialog = 0x7f0d019f;

  public static final int loading_data_view = 0x7f0d01a0;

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

  /**
   * The mtrl_ run starts here at 0x1b0 (432) and ends at mtrl_picker_text_input_date_range, 0x1cb
   * (459), for 28 fields. It follows the material_ names because 'a' is lower than 't' at the
   * second character.
   */
  public static final int mtrl_alert_dialog = 0x7f0d01b0;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01b1;

  public static final int mtrl_alert_dialog_title = 0x7f0d01b2;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d01b3;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01b4;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01b5;

  public static final int mtrl_calendar_day = 0x7f0d01b6;

  public static final int mtrl_calendar_day_of_week = 0x7f0d01b7;

  public static final int mtrl_calendar_days_of_week = 0x7f0d01b8;

  public static final int mtrl_calendar_horizontal = 0x7f0d01b9;

  public static final int mtrl_calendar_month = 0x7f0d01ba;

  public static final int mtrl_calendar_month_labeled = 0x7f0d01bb;

  /**
   * mtrl_calendar_month_navigation holds 0x1bc, or 444. It comes after mtrl_calendar_month and
   * mtrl_calendar_month_labeled, and before mtrl_calendar_months. The reason is that '_' is lower
   * than 's', which in turn places the longer _labeled and _navigation names ahead of the plural.
   */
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

  public static final int new_clean_main_rcv_itemview = 0x7f0d01cc;

  public static final int new_image_compare_slider = 0x7f0d01cd;

  public static final int new_seekbar_tab_layout = 0x7f0d01ce;

  public static final int not_net_layout = 0x7f0d01cf;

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

  /**
   * notification_template_part_time is at 0x1de, or 478. It follows
   * notification_template_part_chronometer because 'c' is lower than 't'. It closes the
   * notification_ run that began at notification_action, 0x1d0 (464).
   */
  public static final int notification_template_part_time = 0x7f0d01de;

  public static final int pager_navigator_layout = 0x7f0d01df;

  public static final int pager_navigator_layout_no_scroll = 0x7f0d01e0;

  public static final int permission_activity_data_dialog = 0x7f0d01e1;

  public static final int permission_activity_denied = 0x7f0d01e2;

  public static final int permission_activity_mseeage_dialog = 0x7f0d01e3;

  public static final int permission_activity_permission_sdk23_guide = 0x7f0d01e4;

  public static final int permission_activity_repairguide_dialog = 0x7f0d01e5;

  public static final int permission_activity_temp_mseeage_dialog = 0x7f0d01e6;

  public static final int permission_all_file_access_dialog = 0x7f0d01e7;

  public static final int permission_lock_activity_repairguide_dialog = 0x7f0d01e8;

  public static final int person_botttom_tab_layout = 0x7f0d01e9;

  public static final int phone_window_preview = 0x7f0d01ea;

  public static final int phont_master_main_rcv_itemview = 0x7f0d01eb;

  public static final int pic_completed_item = 0x7f0d01ec;

  public static final int pic_container_activity = 0x7f0d01ed;

  public static final int pic_introduction_activity = 0x7f0d01ee;

  public static final int pic_repair_fragment = 0x7f0d01ef;

  public static final int pic_repair_include_title = 0x7f0d01f0;

  public static final int pic_repair_rcv_itemview = 0x7f0d01f1;

  public static final int pic_result_fragment = 0x7f0d01f2;

  public static final int pic_video_pop_activity = 0x7f0d01f3;

  public static final int picker_activity_crop = 0x7f0d01f4;

  public static final int picker_activity_crop_cover = 0x7f0d01f5;

  public static final int picker_activity_editor = 0x7f0d01f6;

  public static final int picker_activity_fragment_wrapper = 0x7f0d01f7;

  public static final int picker_activity_multi_crop = 0x7f0d01f8;

  public static final int picker_activity_multipick = 0x7f0d01f9;

  public static final int picker_activity_preview = 0x7f0d01fa;

  public static final int picker_default_bottombar = 0x7f0d01fb;

  public static final int picker_default_titlebar = 0x7f0d01fc;

  public static final int picker_editor_bottombar = 0x7f0d01fd;

  public static final int picker_editor_contenbar = 0x7f0d01fe;

  public static final int picker_editor_folder_item = 0x7f0d01ff;

  /**
   * picker_editor_preview_bottombar holds 0x200, which is 512, exactly two times 256. The carry
   * reaches the third hex digit again, while the step from 0x1ff stays one.
   */
  public static final int picker_editor_preview_bottombar = 0x7f0d0200;

  public static final int picker_folder_item = 0x7f0d0201;

  public static final int picker_image_grid_item = 0x7f0d0202;

  public static final int picker_item = 0x7f0d0203;

  public static final int picker_item_camera = 0x7f0d0204;

  public static final int picker_item_image_set = 0x7f0d0205;

  public static final int picker_item_import = 0x7f0d0206;

  public static final int picker_item_root = 0x7f0d0207;

  public static final int picker_redbook_titlebar = 0x7f0d0208;

  public static final int picker_wx_crop_titlebar = 0x7f0d0209;

  public static final int picker_wx_preview_bottombar = 0x7f0d020a;

  public static final int popu_layout = 0x7f0d020b;

  public static final int popup_window_ranking_classify = 0x7f0d020c;

  public static final int popup_window_vip_classify = 0x7f0d020d;

  public static final int process_loading_layout = 0x7f0d020e;

  public static final int process_process_item = 0x7f0d020f;

  /**
   * public_alert_dialog is at 0x210, or 528. The public_ run ends at public_prompt_dialog, 0x21b
   * (539), for 12 consecutive fields.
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

  public static final int puzzle_horizontal_layout = 0x7f0d021c;

  public static final int repair_ring_layout = 0x7f0d021d;

  public static final int restore_activity_pic_restore_history = 0x7f0d021e;

  public static final int restore_banner_item_view = 0x7f0d021f;

  public static final int restore_dialog_one_btn_pb = 0x7f0d0220;

  public static final int restore_dialog_pic_restore_delete = 0x7f0d0221;

  public static final int restore_dialog_pic_restore_first = 0x7f0d0222;

  public static final int restore_dialog_pic_restore_history_viewer = 0x7f0d0223;

  public static final int restore_dialog_pic_scan_stop = 0x7f0d0224;

  public static final int restore_fragment_pic_main = 0x7f0d0225;

  public static final int restore_fragment_pic_main_scroll_itemview = 0x7f0d0226;

  public static final int restore_fragment_pic_main_use_banner = 0x7f0d0227;

  public static final int restore_fragment_pic_new_main = 0x7f0d0228;

  public static final int restore_fragment_pic_tomato_main = 0x7f0d0229;

  public static final int restore_fragment_picmonkey_new_main = 0x7f0d022a;

  public static final int restore_include_title = 0x7f0d022b;

  public static final int restore_item_pic_history = 0x7f0d022c;

  public static final int restore_item_pic_restore = 0x7f0d022d;

  public static final int restore_list_item_rank_title_content = 0x7f0d022e;

  public static final int restore_photo_dialog = 0x7f0d022f;

  public static final int restore_pic_main_rcv_itemview = 0x7f0d0230;

  public static final int restore_popup_window_ranking_classify = 0x7f0d0231;

  public static final int restore_refactor_activity_picrestore = 0x7f0d0232;

  /**
   * retain_view_layout holds 0x233, which is 563. It follows every restore_ name because, at the
   * third character, 's' is lower than 't'.
   */
  public static final int retain_view_layout = 0x7f0d0233;

  public static final int ring_tab_layout = 0x7f0d0234;

  public static final int safebox_activity = 0x7f0d0235;

  public static final int safebox_activity_dialog = 0x7f0d0236;

  public static final int seekbar_tab_layout = 0x7f0d0237;

  public static final int select_dialog_item_material = 0x7f0d0238;

  public static final int select_dialog_multichoice_material = 0x7f0d0239;

  public static final int select_dialog_singlechoice_material = 0x7f0d023a;

  /**
   * show_pic_reslut_activity is used as spelled. It holds 0x23b, or 571. It sits between
   * select_dialog_singlechoice_material and smart_bottom_item_layout because 'h' falls between 'e'
   * and 'm'.
   */
  public static final int show_pic_reslut_activity = 0x7f0d023b;

  public static final int smart_bottom_item_layout = 0x7f0d023c;

  public static final int smart_botttom_tab_layout = 0x7f0d023d;

  public static final int splash_layout = 0x7f0d023e;

  public static final int srl_classics_footer = 0x7f0d023f;

  public static final int star_activity_about = 0x7f0d0240;

  public static final int star_activity_banner_recycler_view = 0x7f0d0241;

  public static final int star_activity_pair_detail = 0x7f0d0242;

  public static final int star_activity_permissions = 0x7f0d0243;

  public static final int star_activity_recommend_recyclerview_list = 0x7f0d0244;

  public static final int star_activity_recomnent_detail = 0x7f0d0245;

  public static final int star_activity_setting = 0x7f0d0246;

  public static final int star_detail_fragment = 0x7f0d0247;

  public static final int star_detail_tablaout_activity = 0x7f0d0248;

  public static final int star_main_activity = 0x7f0d0249;

  public static final int star_main_fragment_item_view = 0x7f0d024a;

  public static final int star_main_fragment_item_view3 = 0x7f0d024b;

  public static final int star_main_select_dialog = 0x7f0d024c;

  public static final int star_pair_select_dialog = 0x7f0d024d;

  public static final int star_star_fragment = 0x7f0d024e;

  public static final int star_view_banner_item = 0x7f0d024f;

  public static final int star_view_banner_view = 0x7f0d0250;

  public static final int style_function_layout = 0x7f0d0251;

  public static final int submit_status_activity = 0x7f0d0252;

  public static final int success_loading_layout = 0x7f0d0253;

  /**
   * support_simple_spinner_dropdown_item is at 0x254, or 596. The test_ names that follow fill 597
   * through 605.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0d0254;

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

  /**
   * text_view_without_line_height comes after text_view_with_theme_line_height because, at the
   * first differing character, '_' (0x5F) is lower than 'o' (0x6F). So "with_" sorts before
   * "witho".
   */
  public static final int text_view_without_line_height = 0x7f0d0262;

  public static final int top_factor_layout = 0x7f0d0263;

  public static final int trade_count_down_view = 0x7f0d0264;

  public static final int transient_toast = 0x7f0d0265;

  public static final int tt_appdownloader_notification_layout = 0x7f0d0266;

  /**
   * Every ttdownloader_ name comes after tt_appdownloader_notification_layout, because '_' (0x5F)
   * is lower than 'd' (0x64) at the third character. That places the tt_ field at 614 and these at
   * 615 through 619.
   */
  public static final int ttdownloader_activity_app_detail_info = 0x7f0d0267;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0d0268;

  public static final int ttdownloader_dialog_appinfo = 0x7f0d0269;

  public static final int ttdownloader_dialog_select_operation = 0x7f0d026a;

  public static final int ttdownloader_item_permission = 0x7f0d026b;

  /**
   * upush_notification_banner_layout holds 0x26c, or 620. It precedes utils_toast_view at 621
   * because 'p' is lower than 't'.
   */
  public static final int upush_notification_banner_layout = 0x7f0d026c;

  public static final int utils_toast_view = 0x7f0d026d;

  public static final int video_loading_layout = 0x7f0d026e;

  public static final int view_app_compliance_info = 0x7f0d026f;

  public static final int view_clean_swirl = 0x7f0d0270;

  public static final int view_clean_swirl_frag_sub = 0x7f0d0271;

  public static final int view_clean_swirl_sub = 0x7f0d0272;

  public static final int view_cleaning_brash = 0x7f0d0273;

  public static final int view_cleaning_like = 0x7f0d0274;

  public static final int view_marquee_horiz = 0x7f0d0275;

  public static final int view_mobile_speed_sub = 0x7f0d0276;

  public static final int view_qq_scaning = 0x7f0d0277;

  public static final int view_safe_scan_top = 0x7f0d0278;

  public static final int view_scan_result_congratulation = 0x7f0d0279;

  public static final int view_trophy = 0x7f0d027a;

  public static final int vip_comment_layout = 0x7f0d027b;

  public static final int vip_free_dialog = 0x7f0d027c;

  public static final int vs_cleaning_fan = 0x7f0d027d;

  /**
   * Highest value in the list: 0x7f0d027e, where 0x27e is 638. Positions 0 through 638 give 639
   * fields in all.
   */
  public static final int zoom_factor_layout = 0x7f0d027e;

  /**
   * The only constructor is private and empty, so no code outside the class can create an
   * instance. With final on the class, nothing can subclass it either, and every field is reached
   * through the class name.
   */
  private R$layout() {}
}

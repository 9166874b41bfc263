/*
 * Holds a fixed table of named int identifiers that other code reads as plain integer keys.
 * Nothing here changes after class initialization. Every field but two gets its value in its
 * declaration, which makes it a compile-time constant. Callers copy such constants into themselves
 * when they are compiled, so a new value reaches them only after they are recompiled.
 * public_default_gray_placeholder and public_ic_empty_picture are blank finals set in the static
 * block, so reading either one loads the field at run time and first forces that block to run.
 * Sorted by name, the values rise strictly, so no two fields in the table share a value.
 */
package com.garmedex.armscomponent.commonresource;

/**
 * The class is final and has a private constructor, so it can be neither extended nor instantiated
 * from outside, and all use goes through its static fields.
 */
public final class R$drawable {
  /**
   * Blank final assigned 2131232226 in the static block, so it is not a constant expression. It
   * cannot be a switch case label, and each read from another class is a live field access rather
   * than a copied literal.
   */
  public static final int public_default_gray_placeholder;

  /**
   * Declared out of name order, yet its value 2131232240 still sits between public_gridview_icon
   * (2131232239) and public_ic_empty_picture (2131232241). The numbering follows alphabetical
   * names, not the order of declaration in this class.
   */
  public static final int public_ic_arrow_back_white_24dp = 2131232240;

  /**
   * Same rule as public_default_gray_placeholder: it is set to 2131232241 in the static block and
   * cannot be a case label. A read from another class triggers this class's initialization if that
   * has not run yet.
   */
  public static final int public_ic_empty_picture;

  /**
   * From here the fields are listed alphabetically and their values climb with them, for example
   * app_logo 2131230820, baidu 2131230826 and clean_app_logo 2131230940. The gaps between
   * neighbours vary.
   */
  public static final int app_logo = 2131230820;

  public static final int baidu = 2131230826;

  public static final int clean_app_logo = 2131230940;

  public static final int common_loading = 2131231110;

  /**
   * Neighbouring values are not always adjacent. frame_about_left_ico and
   * frame_automatic_vip_left_ico differ by 1, but frame_calculator_icon jumps to 2131231275, so
   * one identifier cannot be derived from another by adding an offset.
   */
  public static final int frame_about_left_ico = 2131231269;

  public static final int frame_automatic_vip_left_ico = 2131231270;

  public static final int frame_calculator_icon = 2131231275;

  public static final int frame_calendar_icon = 2131231276;

  public static final int frame_compass_icon = 2131231277;

  public static final int frame_first_insirt_ad_bg = 2131231282;

  public static final int frame_fix_net_icon = 2131231283;

  public static final int frame_fresh_net_icon = 2131231284;

  public static final int frame_headlines_icon = 2131231286;

  /**
   * The _normal, _pressed and _selector fields under one prefix get consecutive values, here
   * 2131231287, 2131231288 and 2131231289, only because their names sort together. Nothing in this
   * class ties the three to one another.
   */
  public static final int frame_home_firstbtn_normal = 2131231287;

  public static final int frame_home_firstbtn_pressed = 2131231288;

  public static final int frame_home_firstbtn_selector = 2131231289;

  /**
   * The firstbtn, pic, product and second prefixes each have _normal and _pressed fields.
   * frame_home_four_seloector and frame_home_third_seloector have neither in this table.
   */
  public static final int frame_home_four_seloector = 2131231290;

  public static final int frame_home_my_normal = 2131231291;

  public static final int frame_home_my_pressed = 2131231292;

  public static final int frame_home_pic_normal = 2131231293;

  public static final int frame_home_pic_pressed = 2131231294;

  public static final int frame_home_pic_seloector = 2131231295;

  public static final int frame_home_product_normal = 2131231296;

  public static final int frame_home_product_pressed = 2131231297;

  public static final int frame_home_product_selector = 2131231298;

  public static final int frame_home_second_normal = 2131231299;

  public static final int frame_home_second_pressed = 2131231300;

  public static final int frame_home_second_selector = 2131231301;

  public static final int frame_home_third_seloector = 2131231302;

  public static final int frame_icon_no_net = 2131231303;

  /**
   * The four frame_item_loading fields hold the consecutive values 2131231304 through 2131231307.
   * The class imposes no order of use on them.
   */
  public static final int frame_item_loading1_big = 2131231304;

  public static final int frame_item_loading2_big = 2131231305;

  public static final int frame_item_loading3_big = 2131231306;

  public static final int frame_item_loading4_big = 2131231307;

  public static final int frame_map_icon = 2131231310;

  public static final int frame_music_icon = 2131231311;

  public static final int frame_my_right_ico = 2131231312;

  public static final int frame_no_vip_user_icon = 2131231314;

  public static final int frame_notepad_icon = 2131231316;

  public static final int frame_online_left_ico = 2131231317;

  public static final int frame_other_left_ico = 2131231318;

  public static final int frame_pdfreading_icon = 2131231319;

  public static final int frame_permission_pop_device_icon = 2131231320;

  public static final int frame_permission_pop_storage_icon = 2131231321;

  public static final int frame_personal_abstract_left_ico = 2131231322;

  public static final int frame_personal_left_ico = 2131231323;

  public static final int frame_pre_left_ico = 2131231327;

  public static final int frame_privacy_left_ico = 2131231328;

  public static final int frame_pro_left_ico = 2131231329;

  public static final int frame_prpose_left_ico = 2131231334;

  public static final int frame_robot_icon = 2131231336;

  public static final int frame_rocommend_left_ico = 2131231337;

  public static final int frame_service_left_ico = 2131231347;

  public static final int frame_setting_left_ico = 2131231348;

  /**
   * frame_setting_off sorts before frame_setting_on, so it gets the lower value, 2131231349
   * against 2131231350. Comparing the two ints reflects their spelling, not any state.
   */
  public static final int frame_setting_off = 2131231349;

  public static final int frame_setting_on = 2131231350;

  public static final int frame_update_left_ico = 2131231366;

  public static final int frame_video_icon = 2131231369;

  public static final int frame_vip_left_ico = 2131231370;

  public static final int frame_vip_user_icon = 2131231372;

  public static final int frame_weather_icon = 2131231373;

  public static final int gdt = 2131231384;

  public static final int healthy_app_logo = 2131231390;

  public static final int icon_back_black = 2131231433;

  public static final int icon_back_normal = 2131231434;

  public static final int icon_back_pressed = 2131231436;

  public static final int icon_center_pic_logo = 2131231486;

  public static final int icon_logo_back = 2131231586;

  public static final int icon_photo_edit_return = 2131231642;

  public static final int icon_photo_edit_return_pressed = 2131231643;

  public static final int icon_photo_preview_back = 2131231644;

  public static final int icon_white_back = 2131231748;

  public static final int kuaishou = 2131231978;

  public static final int layer_splash_bg = 2131231982;

  public static final int lemon_scan_app_logo = 2131231983;

  public static final int lock_app_logo = 2131231988;

  /**
   * lock_perssion_battery_one, lock_perssion_battery_two and lock_perssion_selfstarting take
   * 2131231989 to 2131231991, again in the order of their spelling.
   */
  public static final int lock_perssion_battery_one = 2131231989;

  public static final int lock_perssion_battery_two = 2131231990;

  public static final int lock_perssion_selfstarting = 2131231991;

  public static final int mg_scan_app_logo = 2131232018;

  public static final int mymv_app_logo = 2131232030;

  public static final int pdf_document_app_logo = 2131232067;

  public static final int permission_lock_img = 2131232078;

  public static final int pic_app_logo = 2131232103;

  public static final int pic_scrollbar_icon = 2131232157;

  public static final int pic_vip_normal_logo = 2131232173;

  public static final int pic_vip_press_logo = 2131232174;

  public static final int picmonkey_app_logo = 2131232184;

  /**
   * A dense run starts here. Counting the three public_ fields declared at the top, values climb
   * by exactly one from 2131232196 up to 2131232370 at public_white_back_selector. The run has a
   * single hole at 2131232318, a value no field in this table holds.
   */
  public static final int public_album_recovery_confirm_delete_icon = 2131232196;

  public static final int public_album_recovery_confirm_message_icon = 2131232197;

  public static final int public_arrow_right_icon = 2131232198;

  public static final int public_arrow_to_right_icon = 2131232199;

  public static final int public_bg_oval_f0f6ff = 2131232200;

  public static final int public_bg_shape_corner_100_solid_807eff = 2131232201;

  public static final int public_bg_shape_corner_100_solid_b77900 = 2131232202;

  public static final int public_bg_shape_corner_100_solid_fab7235 = 2131232203;

  public static final int public_bg_shape_corner_100_solid_fe912d = 2131232204;

  public static final int public_bg_shape_corner_100_solid_ffdc24 = 2131232205;

  public static final int public_black_back_selector = 2131232206;

  public static final int public_btn_left_round_4dffffff_middle = 2131232207;

  public static final int public_btn_left_round_ccd8fd_middle = 2131232208;

  public static final int public_btn_left_round_ffffff_middle = 2131232209;

  public static final int public_btn_round_border_000000 = 2131232210;

  public static final int public_btn_round_border_c9d6fd_middle = 2131232211;

  public static final int public_btn_round_border_fe994f_fb4848_middle = 2131232212;

  public static final int public_btn_round_border_middle = 2131232213;

  public static final int public_btn_round_border_middle_386af6 = 2131232214;

  public static final int public_btn_round_border_middle_73edfc_to_c83aff = 2131232215;

  public static final int public_btn_round_border_middle_ffdc24 = 2131232216;

  public static final int public_btn_top_round_border_minimum = 2131232217;

  public static final int public_circle_arrow_left = 2131232218;

  public static final int public_circle_arrow_right = 2131232219;

  public static final int public_circle_loading_ani = 2131232220;

  public static final int public_click_ripple_effect_item = 2131232221;

  public static final int public_clip_content_bg = 2131232222;

  public static final int public_close_grey_icon = 2131232223;

  public static final int public_close_ico = 2131232224;

  /**
   * The gray placeholder set in the static block takes the next value, 2131232226. That is why
   * public_dot_style below holds 2131232227 rather than 2131232226.
   */
  public static final int public_default_black_placeholder = 2131232225;

  public static final int public_dot_style = 2131232227;

  public static final int public_finish_content_icon = 2131232228;

  public static final int public_fix_net_icon = 2131232229;

  public static final int public_flow_checxbox_selector = 2131232230;

  public static final int public_free_popup_icon = 2131232231;

  public static final int public_fresh_net_icon = 2131232232;

  public static final int public_gradient_3d4256_252432_small = 2131232233;

  public static final int public_gradient_afaeff_to_ffffff_corners_8 = 2131232234;

  public static final int public_gradient_alpha_0_60_black = 2131232235;

  public static final int public_gradient_f0d1de_feecc5 = 2131232236;

  public static final int public_gradient_ffffff = 2131232237;

  public static final int public_gradient_solid_ffe454_stroke_ffab2d = 2131232238;

  /**
   * The jump from 2131232239 here to 2131232242 at public_icon_no_net is filled by
   * public_ic_arrow_back_white_24dp and public_ic_empty_picture, both declared at the top.
   */
  public static final int public_gridview_icon = 2131232239;

  public static final int public_icon_no_net = 2131232242;

  public static final int public_icon_shimmer = 2131232243;

  public static final int public_item_right_arrow = 2131232244;

  public static final int public_left_black_back_icon = 2131232245;

  public static final int public_left_white_back_icon = 2131232246;

  public static final int public_line = 2131232247;

  public static final int public_line_drawable = 2131232248;

  public static final int public_listview_icon = 2131232249;

  public static final int public_loading = 2131232250;

  public static final int public_loading_ani = 2131232251;

  public static final int public_main_bg_round_border_32bd7b = 2131232252;

  public static final int public_my_change_icon = 2131232253;

  public static final int public_my_hd_repair_icon = 2131232254;

  public static final int public_my_msg_icon = 2131232255;

  public static final int public_my_old_repair_icon = 2131232256;

  public static final int public_my_pic_icon = 2131232257;

  public static final int public_my_privacy_icon = 2131232258;

  public static final int public_my_small_repair_icon = 2131232259;

  public static final int public_my_uneffect_repair_icon = 2131232260;

  public static final int public_myframe_bg_small = 2131232261;

  public static final int public_myframe_copy_name = 2131232262;

  public static final int public_normalbtn_bg_white_theme = 2131232263;

  public static final int public_per_battery_left_icon = 2131232264;

  public static final int public_per_bckgroundpopup_left_icon = 2131232265;

  public static final int public_per_camera_left_icon = 2131232266;

  public static final int public_per_gprs_left_icon = 2131232267;

  public static final int public_per_othersofttop_left_icon = 2131232268;

  public static final int public_per_phone_left_icon = 2131232269;

  public static final int public_per_selfstarting_left_icon = 2131232270;

  public static final int public_per_storage_left_icon = 2131232271;

  public static final int public_per_usageaccess_left_icon = 2131232272;

  public static final int public_per_voice_left_icon = 2131232273;

  public static final int public_perm_icon_switch_off = 2131232274;

  public static final int public_perm_icon_switch_on = 2131232275;

  public static final int public_perssion_num_ico = 2131232276;

  public static final int public_pic_theme_small_corner = 2131232277;

  public static final int public_scrollbar_height = 2131232278;

  public static final int public_selectbackground_bottom_cornes_big = 2131232279;

  public static final int public_selectbackground_bottom_cornes_middle = 2131232280;

  public static final int public_selectbackground_bottom_cornes_small = 2131232281;

  public static final int public_selectbackground_cornes_big = 2131232282;

  public static final int public_selectbackground_cornes_middle = 2131232283;

  public static final int public_selectbackground_cornes_small = 2131232284;

  public static final int public_selectbackground_left_round_middle = 2131232285;

  public static final int public_selectbackground_top_cornes_big = 2131232286;

  public static final int public_selectbackground_top_cornes_middle = 2131232287;

  public static final int public_selectbackground_top_cornes_minimum = 2131232288;

  public static final int public_selectbackground_top_cornes_small = 2131232289;

  public static final int public_setting = 2131232290;

  public static final int public_shape_corner_middle_stroke_333333 = 2131232291;

  public static final int public_shape_corner_middle_stroke_666666 = 2131232292;

  public static final int public_shape_corner_middle_stroke_807eff = 2131232293;

  public static final int public_shape_corner_middle_stroke_f0f6ff = 2131232294;

  public static final int public_shape_ebebeb_corner_samll = 2131232295;

  public static final int public_shape_ffffff_corner_samll = 2131232296;

  public static final int public_solid_1e69eb_corners_big = 2131232297;

  public static final int public_solid_32bd7b_corners_20 = 2131232298;

  public static final int public_solid_333333_corner_5 = 2131232299;

  public static final int public_solid_3333ff_corners_middle_half_left = 2131232300;

  public static final int public_solid_386af6_corner_small = 2131232301;

  public static final int public_solid_386af6_corners_big = 2131232302;

  public static final int public_solid_386af6_corners_medium = 2131232303;

  public static final int public_solid_386af6_corners_middle = 2131232304;

  public static final int public_solid_386af6_corners_top_small = 2131232305;

  public static final int public_solid_3cc152_corners_big = 2131232306;

  public static final int public_solid_3d4256_corners_small = 2131232307;

  public static final int public_solid_4a4a4a_corners_small = 2131232308;

  public static final int public_solid_63638d_corners_small = 2131232309;

  public static final int public_solid_63638d_top_corners_small = 2131232310;

  public static final int public_solid_66000000_corners_big = 2131232311;

  public static final int public_solid_66000000_corners_small = 2131232312;

  public static final int public_solid_70black_corners_small = 2131232313;

  public static final int public_solid_807eff_corners_20 = 2131232314;

  public static final int public_solid_807eff_corners_big = 2131232315;

  public static final int public_solid_807eff_corners_middle = 2131232316;

  /**
   * The value after this one, 2131232318, is the single hole in the public_ run.
   * public_solid_alpha_black_corner_5 continues the run at 2131232319.
   */
  public static final int public_solid_99000000_middle = 2131232317;

  public static final int public_solid_alpha_black_corner_5 = 2131232319;

  public static final int public_solid_alpha_theme_corners_middle = 2131232320;

  public static final int public_solid_cccccc_corners_big = 2131232321;

  public static final int public_solid_cccccc_corners_middle = 2131232322;

  public static final int public_solid_d23314a_corners_middle = 2131232323;

  public static final int public_solid_e38b24_corners_big = 2131232324;

  public static final int public_solid_e38b24_corners_middle_half_left = 2131232325;

  public static final int public_solid_e38b24_oval = 2131232326;

  public static final int public_solid_ececec_corner_middle = 2131232327;

  public static final int public_solid_f1f1f1_corners_big = 2131232328;

  public static final int public_solid_f1f1f1_corners_small = 2131232329;

  public static final int public_solid_f4f4ff_minimum = 2131232330;

  public static final int public_solid_f4f4ff_stroke_df17ff_minimum = 2131232331;

  public static final int public_solid_f5f7f8_corners_big = 2131232332;

  public static final int public_solid_f5f7fb_corners_mimimum = 2131232333;

  public static final int public_solid_f8f8ff_corners_middle = 2131232334;

  public static final int public_solid_f8f9ff_corners_small = 2131232335;

  public static final int public_solid_fbe5e3_dd6961_corners_small = 2131232336;

  public static final int public_solid_ff9c15_corners_small = 2131232337;

  public static final int public_solid_ffe9e9_stroke_f23f14_minimum = 2131232338;

  public static final int public_solid_ffecd2_corners_small = 2131232339;

  public static final int public_solid_ffefef_corners_mimimum = 2131232340;

  public static final int public_solid_fff2df_corners_mimimum = 2131232341;

  public static final int public_solid_ffffff_000000_corners_small = 2131232342;

  public static final int public_solid_ffffff_bottom_corners_middle = 2131232343;

  public static final int public_solid_ffffff_corners_big = 2131232344;

  public static final int public_solid_ffffff_corners_middle = 2131232345;

  public static final int public_solid_ffffff_corners_mimimum = 2131232346;

  public static final int public_solid_ffffff_corners_small = 2131232347;

  public static final int public_solid_ffffff_stroke_08080035_corners_small = 2131232348;

  public static final int public_solid_ffffff_stroke_666666_small = 2131232349;

  public static final int public_solid_ffffff_stroke_no_small = 2131232350;

  public static final int public_solid_ffffff_top_corners_medium = 2131232351;

  public static final int public_solid_ffffff_top_corners_middle = 2131232352;

  public static final int public_solid_theme_corners_middle = 2131232353;

  public static final int public_splash_bg = 2131232354;

  public static final int public_storage_permission_ico = 2131232355;

  public static final int public_stroke_1654ff_solid_ffffff_corners_middle = 2131232356;

  public static final int public_success_dialog_ico = 2131232357;

  public static final int public_thumb = 2131232358;

  public static final int public_thumb_drawable = 2131232359;

  public static final int public_transarent_drawable = 2131232360;

  public static final int public_vip_bg = 2131232361;

  public static final int public_vip_bg_small = 2131232362;

  public static final int public_vip_for_repair_success_bg_small = 2131232363;

  public static final int public_vip_logo = 2131232364;

  public static final int public_vip_pay_novip_middle_bg = 2131232365;

  public static final int public_vip_pay_novip_small_bg = 2131232366;

  public static final int public_vip_selector = 2131232367;

  public static final int public_vip_selete_checkbox = 2131232368;

  public static final int public_vip_success_bg_small = 2131232369;

  public static final int public_white_back_selector = 2131232370;

  /**
   * After public_white_back_selector at 2131232370 the numbering jumps to 2131232506, so the dense
   * public_ run ends there and uneven gaps return.
   */
  public static final int splash_app_logo = 2131232506;

  public static final int splash_logo = 2131232507;

  public static final int star_app_logo = 2131232509;

  public static final int toutiao = 2131232586;

  public static final int umeng_push_notification_default_small_icon = 2131232610;

  public static final int vip_free_select_checkbox_unchecked = 2131232632;

  /**
   * The six vip_func_ icons are numbered by the spelling of their suffix: five is 2131232633, then
   * four, one, six and three, and two is 2131232638. They are not in the order one to six, so
   * adding 1 to vip_func_one_icon gives vip_func_six_icon.
   */
  public static final int vip_func_five_icon = 2131232633;

  public static final int vip_func_four_icon = 2131232634;

  public static final int vip_func_one_icon = 2131232635;

  public static final int vip_func_six_icon = 2131232636;

  public static final int vip_func_three_icon = 2131232637;

  public static final int vip_func_two_icon = 2131232638;

  /**
   * Shares its suffix with public_gradient_3d4256_252432_small but holds a different value,
   * 2131232640 against 2131232233, so the two are separate identifiers.
   */
  public static final int vip_gradient_3d4256_252432_small = 2131232640;

  /**
   * Paired by name with vip_select_checkbox_unchecked at 2131232669.
   * vip_free_select_checkbox_unchecked has no checked counterpart in this table.
   */
  public static final int vip_select_checkbox_checked = 2131232668;

  public static final int vip_select_checkbox_unchecked = 2131232669;

  public static final int vip_vip_right_bg = 2131232686;

  public static final int vip_vip_top_bg = 2131232687;

  public static final int wifi_app_logo = 2131232703;

  /**
   * This is the highest value in the table, 2131232704, one above wifi_app_logo.
   */
  public static final int wxclean_checkbox_checked = 2131232704;

  static {
    // Runs once, during class initialization, before any read of these two fields completes. Each
    // value slots into the sorted sequence: 2131232226 after public_default_black_placeholder, and
    // 2131232241 after public_ic_arrow_back_white_24dp.
    public_default_gray_placeholder = 2131232226;
    public_ic_empty_picture = 2131232241;
  }

  /**
   * Nothing in the class calls this constructor, and being private it cannot be reached from
   * elsewhere, so no instance ever exists. Without it, the language would supply a public
   * no-argument constructor.
   */
  private R$drawable() {
  }
}

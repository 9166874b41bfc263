package com.dorlavia.pictomato;

/**
 * Holds the view id constants for this package as public static final ints. Java treats each one
 * as a compile-time constant, so its value is copied into every class that reads it when that
 * class is compiled. If a value here changes, every class that uses it must be rebuilt too, or it
 * keeps the old number and looks up the wrong view. Because they are constant expressions, these
 * fields can also serve as case labels in a switch on a view id. Every value has the form
 * 0x7fTTEEEE: the top byte is the package id, the next byte is the resource type, and the low 16
 * bits are the entry index. All ids here share the type byte 0x0a, so two ids are equal only if
 * their entry indexes are equal.
 */
public final class R$id {
  /**
   * This is the lowest entry in the block, 0x0327 = 807, and each later constant is exactly one
   * greater. The top byte 0x7f has its high bit clear, so every value here is a positive int and
   * comparing or sorting ids as signed ints keeps the same order.
   */
  public static final int frame_automatic_vip_view = 0x7f0a0327;
  public static final int frame_battery_permission_position = 0x7f0a0328;
  public static final int frame_battery_permission_position_tx = 0x7f0a0329;
  public static final int frame_bckgroundPopup_permission_position = 0x7f0a032a;
  public static final int frame_bckgroundPopup_permission_position_tx = 0x7f0a032b;
  public static final int frame_bottom_llyt = 0x7f0a032c;
  public static final int frame_calendar_permission_position = 0x7f0a032d;
  public static final int frame_calendar_permission_position_tx = 0x7f0a032e;
  public static final int frame_change_info_text = 0x7f0a032f;
  public static final int frame_change_recyclerview = 0x7f0a0330;
  public static final int frame_clear_session_tv = 0x7f0a0331;
  public static final int frame_home_float_bottom_tv = 0x7f0a0332;
  public static final int frame_home_float_rly = 0x7f0a0333;
  public static final int frame_home_float_top_left_tv = 0x7f0a0334;
  public static final int frame_home_float_top_tv = 0x7f0a0335;
  public static final int frame_home_scroll_pager = 0x7f0a0336;
  public static final int frame_isvip_linearLayout = 0x7f0a0337;
  public static final int frame_login_btn = 0x7f0a0338;
  public static final int frame_login_close = 0x7f0a0339;
  public static final int frame_login_name = 0x7f0a033a;
  public static final int frame_login_protocol_checkbox = 0x7f0a033b;
  public static final int frame_login_protocol_llyt = 0x7f0a033c;
  public static final int frame_login_protocol_message = 0x7f0a033d;
  public static final int frame_mg_name = 0x7f0a033e;
  public static final int frame_my_about = 0x7f0a033f;
  public static final int frame_my_about_left_img = 0x7f0a0340;
  public static final int frame_my_abstract = 0x7f0a0341;
  public static final int frame_my_complaint = 0x7f0a0342;
  public static final int frame_my_complaint_left_img = 0x7f0a0343;
  public static final int frame_my_login_image = 0x7f0a0344;
  public static final int frame_my_loin_linearLayout = 0x7f0a0345;
  public static final int frame_my_loin_right_button = 0x7f0a0346;
  public static final int frame_my_loin_title_linearLayout = 0x7f0a0347;
  public static final int frame_my_onlineservice = 0x7f0a0348;
  /**
   * Constants follow their names in plain character-code order, not in case-insensitive order.
   * Uppercase 'V' (0x56) sorts before lowercase 'l' (0x6c), so "_View" comes before "_left_img"
   * here. Because each value is tied to its position, adding a name anywhere except after the last
   * one shifts the value of every constant below it.
   */
  public static final int frame_my_onlineservice_View = 0x7f0a0349;
  public static final int frame_my_onlineservice_left_img = 0x7f0a034a;
  public static final int frame_my_setting = 0x7f0a034b;
  public static final int frame_my_setting_left_img = 0x7f0a034c;
  public static final int frame_my_userInfo = 0x7f0a034d;
  public static final int frame_my_userName = 0x7f0a034e;
  public static final int frame_my_user_image = 0x7f0a034f;
  public static final int frame_my_vip = 0x7f0a0350;
  public static final int frame_my_vip_iv0 = 0x7f0a0351;
  public static final int frame_my_vip_iv1 = 0x7f0a0352;
  public static final int frame_my_vip_iv2 = 0x7f0a0353;
  public static final int frame_my_vip_iv3 = 0x7f0a0354;
  public static final int frame_my_vip_left_img = 0x7f0a0355;
  public static final int frame_my_vip_tx0 = 0x7f0a0356;
  public static final int frame_my_vip_tx1 = 0x7f0a0357;
  public static final int frame_my_vip_tx2 = 0x7f0a0358;
  public static final int frame_my_vip_tx3 = 0x7f0a0359;
  /**
   * The same character-code order puts "bottom_LinearLayout" here and "close" after it. The
   * capital 'L' affects only the comparison against sibling names that share the
   * "frame_online_bottom_" prefix.
   */
  public static final int frame_online_bottom_LinearLayout = 0x7f0a035a;
  public static final int frame_online_close = 0x7f0a035b;
  public static final int frame_online_close_imageView = 0x7f0a035c;
  public static final int frame_online_close_relativeLayout = 0x7f0a035d;
  public static final int frame_online_ewm_relativeLayout = 0x7f0a035e;
  public static final int frame_online_info1_LinearLayout = 0x7f0a035f;
  public static final int frame_online_info_LinearLayout = 0x7f0a0360;
  public static final int frame_online_relativeLayout = 0x7f0a0361;
  public static final int frame_online_title_LinearLayout = 0x7f0a0362;
  public static final int frame_otherSoftTop_permission_position = 0x7f0a0363;
  public static final int frame_otherSoftTop_permission_position_tx = 0x7f0a0364;
  public static final int frame_pay_button = 0x7f0a0365;
  public static final int frame_permissions_camera = 0x7f0a0366;
  public static final int frame_permissions_camera_tx = 0x7f0a0367;
  public static final int frame_permissions_device_information = 0x7f0a0368;
  public static final int frame_permissions_device_information_tx = 0x7f0a0369;
  public static final int frame_permissions_position = 0x7f0a036a;
  public static final int frame_permissions_position_tx = 0x7f0a036b;
  public static final int frame_permissions_storage = 0x7f0a036c;
  public static final int frame_permissions_storage_tx = 0x7f0a036d;
  public static final int frame_pic_main_indicator_view = 0x7f0a036e;
  public static final int frame_pic_main_recyclerview = 0x7f0a036f;
  public static final int frame_quit_session_tv = 0x7f0a0370;
  public static final int frame_recommend_llyt = 0x7f0a0371;
  public static final int frame_selfStarting_permission_position = 0x7f0a0372;
  public static final int frame_selfStarting_permission_position_tx = 0x7f0a0373;
  public static final int frame_setting_a_recyclerview = 0x7f0a0374;
  public static final int frame_setting_abstract_left_img = 0x7f0a0375;
  public static final int frame_setting_ad = 0x7f0a0376;
  public static final int frame_setting_ad_arrow = 0x7f0a0377;
  public static final int frame_setting_ad_content = 0x7f0a0378;
  public static final int frame_setting_ad_left_img = 0x7f0a0379;
  public static final int frame_setting_ad_title = 0x7f0a037a;
  public static final int frame_setting_other = 0x7f0a037b;
  public static final int frame_setting_other_left_img = 0x7f0a037c;
  public static final int frame_setting_personal_information = 0x7f0a037d;
  public static final int frame_setting_personal_information_left_img = 0x7f0a037e;
  public static final int frame_setting_pre = 0x7f0a037f;
  public static final int frame_setting_pre_left_img = 0x7f0a0380;
  public static final int frame_setting_privacy = 0x7f0a0381;
  public static final int frame_setting_privacy_left_img = 0x7f0a0382;
  public static final int frame_setting_vip_left_img = 0x7f0a0383;
  public static final int frame_sport_permission_position = 0x7f0a0384;
  public static final int frame_sport_permission_position_tx = 0x7f0a0385;
  public static final int frame_usageAccess_permission_position = 0x7f0a0386;
  public static final int frame_usageAccess_permission_position_tx = 0x7f0a0387;
  public static final int frame_use_icon_tv = 0x7f0a0388;
  public static final int frame_view_automatic_vip = 0x7f0a0389;
  public static final int frame_view_my_vip = 0x7f0a038a;
  public static final int frame_vip_frameLayout = 0x7f0a038b;
  public static final int frame_vip_success_top_close_imageView = 0x7f0a038c;
  public static final int free_for_pic_content_tv = 0x7f0a038d;
  public static final int free_for_pic_img = 0x7f0a038e;
  public static final int free_for_pic_rlyt = 0x7f0a038f;
  public static final int free_for_pic_title_tv = 0x7f0a0390;
  public static final int func_btn_tv = 0x7f0a0391;
  public static final int function_iv_animation = 0x7f0a0392;
  public static final int gar_details_recyclerview = 0x7f0a0393;
  public static final int garbage_bottom_barchart = 0x7f0a0394;
  public static final int garbage_bottom_desc = 0x7f0a0395;
  public static final int garbage_bottom_title = 0x7f0a0396;
  public static final int garbage_detail_cache_bar = 0x7f0a0397;
  public static final int garbage_detail_cache_icon = 0x7f0a0398;
  public static final int garbage_detail_cache_size = 0x7f0a0399;
  public static final int garbage_detail_cache_title = 0x7f0a039a;
  public static final int garbage_head_barchart = 0x7f0a039b;
  public static final int garbage_head_desc = 0x7f0a039c;
  public static final int garbage_see_more = 0x7f0a039d;
  public static final int gdt_media_view = 0x7f0a039e;
  public static final int ghost_view = 0x7f0a039f;
  public static final int ghost_view_holder = 0x7f0a03a0;
  public static final int gl_congratulation_center_line = 0x7f0a03a1;
  public static final int glide_custom_view_target_tag = 0x7f0a03a2;
  public static final int gone = 0x7f0a03a3;
  public static final int graph = 0x7f0a03a4;
  public static final int graph_wrap = 0x7f0a03a5;
  public static final int grid = 0x7f0a03a6;
  public static final int gridLayout = 0x7f0a03a7;
  public static final int group_button = 0x7f0a03a8;
  public static final int group_button_layout = 0x7f0a03a9;
  public static final int group_button_view = 0x7f0a03aa;
  public static final int group_divider = 0x7f0a03ab;
  public static final int groups = 0x7f0a03ac;
  public static final int gt_button = 0x7f0a03ad;
  public static final int gt_layout = 0x7f0a03ae;
  public static final int guide_close_img = 0x7f0a03af;
  public static final int guide_for_pic_rlyt = 0x7f0a03b0;
  public static final int guide_pic_img = 0x7f0a03b1;
  public static final int guide_root_layout = 0x7f0a03b2;
  public static final int guide_tabLayout = 0x7f0a03b3;
  public static final int guide_text = 0x7f0a03b4;
  public static final int guide_viewPager = 0x7f0a03b5;
  public static final int guide_webView = 0x7f0a03b6;
  public static final int guideline = 0x7f0a03b7;
  public static final int h_t = 0x7f0a03b8;
  public static final int had_selected_info_tv = 0x7f0a03b9;
  public static final int had_selected_item_rlyt = 0x7f0a03ba;
  public static final int had_selected_tv = 0x7f0a03bb;
  public static final int had_selete_num_tv = 0x7f0a03bc;
  public static final int handler = 0x7f0a03bd;
  public static final int handler_seek = 0x7f0a03be;
  public static final int hardware = 0x7f0a03bf;
  public static final int head = 0x7f0a03c0;
  public static final int head_icon = 0x7f0a03c1;
  public static final int head_layout = 0x7f0a03c2;
  public static final int head_title_rlyt = 0x7f0a03c3;
  /**
   * Here "headerLayout" comes before "header_back_image" because 'L' (0x4c) sorts before '_'
   * (0x5f). A mixed-case name can therefore sit ahead of underscore names that look like they
   * belong earlier.
   */
  public static final int headerLayout = 0x7f0a03c4;
  public static final int header_back_image = 0x7f0a03c5;
  public static final int header_back_layout = 0x7f0a03c6;
  public static final int header_title = 0x7f0a03c7;
  public static final int healthy_main_rcv_content_tv = 0x7f0a03c8;
  public static final int healthy_main_rcv_img = 0x7f0a03c9;
  public static final int healthy_main_rcv_title_tv = 0x7f0a03ca;
  public static final int hideable = 0x7f0a03cb;
  public static final int home = 0x7f0a03cc;
  public static final int homeAsUp = 0x7f0a03cd;
  public static final int home_pay_vip = 0x7f0a03ce;
  public static final int honorRequest = 0x7f0a03cf;
  public static final int horizontal = 0x7f0a03d0;
  public static final int hour = 0x7f0a03d1;
  public static final int icon = 0x7f0a03d2;
  public static final int icon_camera = 0x7f0a03d3;
  public static final int icon_group = 0x7f0a03d4;
  public static final int ifRoom = 0x7f0a03d5;
  public static final int ignore = 0x7f0a03d6;
  public static final int ignoreRequest = 0x7f0a03d7;
  public static final int image = 0x7f0a03d8;
  public static final int imageProgressBarLayout = 0x7f0a03d9;
  public static final int imageView_import_vip = 0x7f0a03da;
  public static final int image_progress_bar__ry = 0x7f0a03db;
  public static final int image_progress_bar_animation = 0x7f0a03dc;
  public static final int image_progress_root_ry = 0x7f0a03dd;
  public static final int img = 0x7f0a03de;
  public static final int img1 = 0x7f0a03df;
  public static final int img2 = 0x7f0a03e0;
  public static final int img3 = 0x7f0a03e1;
  public static final int img_flow = 0x7f0a03e2;
  public static final int img_head_view = 0x7f0a03e3;
  public static final int imgeditor_frame_contains = 0x7f0a03e4;
  public static final int include_cache_pic = 0x7f0a03e5;
  public static final int include_garbage_pic = 0x7f0a03e6;
  public static final int include_uninstall_file = 0x7f0a03e7;
  public static final int include_uninstall_garbage = 0x7f0a03e8;
  public static final int include_wg_garbage = 0x7f0a03e9;
  public static final int indicator = 0x7f0a03ea;
  public static final int indicatorGuideline = 0x7f0a03eb;
  public static final int indicator_arrow = 0x7f0a03ec;
  public static final int indicator_container = 0x7f0a03ed;
  public static final int indicator_view = 0x7f0a03ee;
  public static final int info = 0x7f0a03ef;
  public static final int intro_llyt = 0x7f0a03f0;
  public static final int invisible = 0x7f0a03f1;
  public static final int inward = 0x7f0a03f2;
  public static final int isb_progress = 0x7f0a03f3;
  public static final int italic = 0x7f0a03f4;
  public static final int item = 0x7f0a03f5;
  public static final int itemCount = 0x7f0a03f6;
  public static final int itemImage = 0x7f0a03f7;
  public static final int itemSize = 0x7f0a03f8;
  public static final int itemTime = 0x7f0a03f9;
  public static final int itemTitle = 0x7f0a03fa;
  public static final int item_app_icon_list_iv_icon = 0x7f0a03fb;
  public static final int item_child = 0x7f0a03fc;
  public static final int item_personalized_recommend = 0x7f0a03fd;
  public static final int item_programed_advertisement = 0x7f0a03fe;
  public static final int item_pull_alive = 0x7f0a03ff;
  public static final int item_touch_helper_previous_elevation = 0x7f0a0400;
  public static final int item_wechat_android11_describe = 0x7f0a0401;
  public static final int item_wechat_android11_image = 0x7f0a0402;
  public static final int item_wechat_android11_title = 0x7f0a0403;
  public static final int iv = 0x7f0a0404;
  /**
   * By the same rule, the camel-case "ivAlbum..." and "ivProcessing" names come before every "iv_"
   * name, since 'A' and 'P' both sort before '_'.
   */
  public static final int ivAlbumEmpty = 0x7f0a0405;
  public static final int ivAlbumRowItem = 0x7f0a0406;
  /**
   * "ivProcessing" (0x7f0a0407) and "iv_ad_logo" (0x7f0a0408) are adjacent in value even though
   * they look unrelated. This shows that the values record name order only and say nothing about
   * which layout or screen a view belongs to.
   */
  public static final int ivProcessing = 0x7f0a0407;
  public static final int iv_ad_logo = 0x7f0a0408;
  public static final int iv_ad_pic = 0x7f0a0409;
  public static final int iv_agreement = 0x7f0a040a;
  public static final int iv_agreement_arrow = 0x7f0a040b;
  public static final int iv_allvideo_clear_back = 0x7f0a040c;
  public static final int iv_app_icon = 0x7f0a040d;
  public static final int iv_appicon = 0x7f0a040e;
  public static final int iv_appinfo_manu = 0x7f0a040f;
  public static final int iv_arrow = 0x7f0a0410;
  public static final int iv_arrow1 = 0x7f0a0411;
  public static final int iv_arrow2 = 0x7f0a0412;
  public static final int iv_arrow_right = 0x7f0a0413;
  public static final int iv_back = 0x7f0a0414;
  public static final int iv_back_layout = 0x7f0a0415;
  public static final int iv_beauty = 0x7f0a0416;
  public static final int iv_bg = 0x7f0a0417;
  public static final int iv_big_child_unused_package_pic = 0x7f0a0418;
  public static final int iv_big_empty = 0x7f0a0419;
  public static final int iv_black = 0x7f0a041a;
  public static final int iv_blue = 0x7f0a041b;
  public static final int iv_bottom = 0x7f0a041c;
  public static final int iv_brash = 0x7f0a041d;
  public static final int iv_center = 0x7f0a041e;
  public static final int iv_charge_btn_crown = 0x7f0a041f;
  public static final int iv_circle = 0x7f0a0420;
  public static final int iv_clean_permission_repair_business = 0x7f0a0421;
  public static final int iv_clean_result_thumb = 0x7f0a0422;
  public static final int iv_clean_result_thumb_green_star = 0x7f0a0423;
  public static final int iv_clean_result_thumb_white_star_1 = 0x7f0a0424;
  public static final int iv_clean_result_thumb_white_star_2 = 0x7f0a0425;
  public static final int iv_clean_short_video_btn = 0x7f0a0426;
  public static final int iv_clean_short_video_garbage_detail_arrow = 0x7f0a0427;
  public static final int iv_clean_video_all_cache = 0x7f0a0428;
  public static final int iv_clean_wx_warning = 0x7f0a0429;
  public static final int iv_close = 0x7f0a042a;
  public static final int iv_collect_emoji = 0x7f0a042b;
  public static final int iv_compare = 0x7f0a042c;
  public static final int iv_content = 0x7f0a042d;
  public static final int iv_deep_blue = 0x7f0a042e;
  public static final int iv_detail_back = 0x7f0a042f;
  public static final int iv_dialog_title_pic = 0x7f0a0430;
  public static final int iv_download = 0x7f0a0431;
  public static final int iv_fan = 0x7f0a0432;
  public static final int iv_filter = 0x7f0a0433;
  public static final int iv_first = 0x7f0a0434;
  public static final int iv_firstbtn = 0x7f0a0435;
  public static final int iv_fivebtn = 0x7f0a0436;
  public static final int iv_flash = 0x7f0a0437;
  public static final int iv_fourbtn = 0x7f0a0438;
  public static final int iv_garbageicon = 0x7f0a0439;
  public static final int iv_gesture_smooth = 0x7f0a043a;
  public static final int iv_green = 0x7f0a043b;
  public static final int iv_head = 0x7f0a043c;
  public static final int iv_home_timer = 0x7f0a043d;
  public static final int iv_hot = 0x7f0a043e;
  public static final int iv_icon = 0x7f0a043f;
  public static final int iv_icon_finish = 0x7f0a0440;
  public static final int iv_icon_save_pic = 0x7f0a0441;
  public static final int iv_icon_save_video = 0x7f0a0442;
  public static final int iv_image = 0x7f0a0443;
  public static final int iv_img = 0x7f0a0444;
  public static final int iv_item_main_pic_1 = 0x7f0a0445;
  public static final int iv_item_main_pic_2 = 0x7f0a0446;
  public static final int iv_jian = 0x7f0a0447;
  public static final int iv_landscape = 0x7f0a0448;
  public static final int iv_left = 0x7f0a0449;
  public static final int iv_like = 0x7f0a044a;
  public static final int iv_list_selected = 0x7f0a044b;
  public static final int iv_main_business = 0x7f0a044c;
  public static final int iv_net_save_success = 0x7f0a044d;
  public static final int iv_one = 0x7f0a044e;
  public static final int iv_open = 0x7f0a044f;
  public static final int iv_pb = 0x7f0a0450;
  public static final int iv_permission_arrow = 0x7f0a0451;
  public static final int iv_phone = 0x7f0a0452;
  public static final int iv_phone_real = 0x7f0a0453;
  public static final int iv_photo_checked = 0x7f0a0454;
  public static final int iv_photo_checked_1 = 0x7f0a0455;
  public static final int iv_photo_checked_2 = 0x7f0a0456;
  public static final int iv_photo_checked_3 = 0x7f0a0457;
  public static final int iv_photo_checked_4 = 0x7f0a0458;
  public static final int iv_photo_dialog_delete = 0x7f0a0459;
  public static final int iv_photo_mouth = 0x7f0a045a;
  public static final int iv_photo_mouth_1 = 0x7f0a045b;
  public static final int iv_photo_mouth_2 = 0x7f0a045c;
  public static final int iv_photo_mouth_3 = 0x7f0a045d;
  public static final int iv_photo_mouth_4 = 0x7f0a045e;
  public static final int iv_pic = 0x7f0a045f;
  public static final int iv_picture = 0x7f0a0460;
  public static final int iv_point = 0x7f0a0461;
  public static final int iv_point_red = 0x7f0a0462;
  public static final int iv_privacy_back = 0x7f0a0463;
  public static final int iv_re_undo = 0x7f0a0464;
  public static final int iv_re_undo_layout = 0x7f0a0465;
  public static final int iv_receive_file = 0x7f0a0466;
  public static final int iv_red = 0x7f0a0467;
  public static final int iv_red_dot = 0x7f0a0468;
  public static final int iv_remove = 0x7f0a0469;
  public static final int iv_resize = 0x7f0a046a;
  public static final int iv_resize_close = 0x7f0a046b;
  public static final int iv_retain_close = 0x7f0a046c;
  public static final int iv_ring = 0x7f0a046d;
  public static final int iv_secondbtn = 0x7f0a046e;
  public static final int iv_secondbtn_imageView = 0x7f0a046f;
  public static final int iv_shadow = 0x7f0a0470;
  public static final int iv_sixbtn = 0x7f0a0471;
  public static final int iv_star = 0x7f0a0472;
  public static final int iv_template_ad_loading = 0x7f0a0473;
  public static final int iv_thirdbtn = 0x7f0a0474;
  public static final int iv_three = 0x7f0a0475;
  public static final int iv_time = 0x7f0a0476;
  public static final int iv_top_img = 0x7f0a0477;
  public static final int iv_trash_appicon = 0x7f0a0478;
  public static final int iv_trash_appicon_1 = 0x7f0a0479;
  public static final int iv_trash_appicon_2 = 0x7f0a047a;
  public static final int iv_trash_appicon_3 = 0x7f0a047b;
  public static final int iv_trash_appicon_4 = 0x7f0a047c;
  public static final int iv_two = 0x7f0a047d;
  public static final int iv_unapply = 0x7f0a047e;
  public static final int iv_undo = 0x7f0a047f;
  public static final int iv_undo_layout = 0x7f0a0480;
  public static final int iv_video_icon = 0x7f0a0481;
  public static final int iv_wave_bg = 0x7f0a0482;
  public static final int iv_white = 0x7f0a0483;
  public static final int iv_wx_pic_expand = 0x7f0a0484;
  public static final int iv_wx_star1 = 0x7f0a0485;
  public static final int iv_wx_star2 = 0x7f0a0486;
  public static final int iv_wx_star3 = 0x7f0a0487;
  public static final int iv_wx_video_image_1 = 0x7f0a0488;
  public static final int iv_wx_video_image_2 = 0x7f0a0489;
  public static final int iv_wx_video_image_3 = 0x7f0a048a;
  public static final int iv_wx_video_image_4 = 0x7f0a048b;
  public static final int iv_wx_video_player = 0x7f0a048c;
  public static final int iv_yellow = 0x7f0a048d;
  public static final int iv_zhishi = 0x7f0a048e;
  /**
   * After the "iv" group the order goes on to "jump...", then the "ksad_" prefix. The numbering is
   * continuous across prefixes, so no gap marks where one group ends and the next begins.
   */
  public static final int jumpToEnd = 0x7f0a048f;
  public static final int jumpToStart = 0x7f0a0490;
  public static final int jump_button = 0x7f0a0491;
  public static final int ksad_activity_apk_info_area_native = 0x7f0a0492;
  public static final int ksad_ad_btn_sub_title = 0x7f0a0493;
  public static final int ksad_ad_btn_title = 0x7f0a0494;
  public static final int ksad_ad_cover = 0x7f0a0495;
  public static final int ksad_ad_desc = 0x7f0a0496;
  public static final int ksad_ad_desc_layout = 0x7f0a0497;
  public static final int ksad_ad_developer_text = 0x7f0a0498;
  public static final int ksad_ad_dislike = 0x7f0a0499;
  public static final int ksad_ad_dislike_logo = 0x7f0a049a;
  public static final int ksad_ad_download_container = 0x7f0a049b;
  public static final int ksad_ad_endcard_appdesc = 0x7f0a049c;
  public static final int ksad_ad_endcard_appname = 0x7f0a049d;
  public static final int ksad_ad_endcard_appversion = 0x7f0a049e;
  public static final int ksad_ad_endcard_close_root = 0x7f0a049f;
  public static final int ksad_ad_endcard_icon = 0x7f0a04a0;
  public static final int ksad_ad_endcard_line = 0x7f0a04a1;
  public static final int ksad_ad_endcard_logo = 0x7f0a04a2;
  public static final int ksad_ad_endcard_second = 0x7f0a04a3;
  public static final int ksad_ad_endcard_title_view = 0x7f0a04a4;
  public static final int ksad_ad_h5_container = 0x7f0a04a5;
  public static final int ksad_ad_image = 0x7f0a04a6;
  public static final int ksad_ad_image_left = 0x7f0a04a7;
  public static final int ksad_ad_image_mid = 0x7f0a04a8;
  public static final int ksad_ad_image_right = 0x7f0a04a9;
  public static final int ksad_ad_info = 0x7f0a04aa;
  public static final int ksad_ad_interstitial_logo = 0x7f0a04ab;
  public static final int ksad_ad_label_play_bar = 0x7f0a04ac;
  public static final int ksad_ad_land_page_native = 0x7f0a04ad;
  public static final int ksad_ad_light_convert_btn = 0x7f0a04ae;
  public static final int ksad_ad_normal_container = 0x7f0a04af;
  public static final int ksad_ad_normal_convert_btn = 0x7f0a04b0;
  public static final int ksad_ad_normal_des = 0x7f0a04b1;
  public static final int ksad_ad_normal_logo = 0x7f0a04b2;
  public static final int ksad_ad_normal_title = 0x7f0a04b3;
  public static final int ksad_ad_title = 0x7f0a04b4;
  public static final int ksad_app_ad_desc = 0x7f0a04b5;
  public static final int ksad_app_container = 0x7f0a04b6;
  public static final int ksad_app_desc = 0x7f0a04b7;
  public static final int ksad_app_download = 0x7f0a04b8;
  public static final int ksad_app_download_btn = 0x7f0a04b9;
  public static final int ksad_app_download_count = 0x7f0a04ba;
  public static final int ksad_app_icon = 0x7f0a04bb;
  public static final int ksad_app_introduce = 0x7f0a04bc;
  public static final int ksad_app_name = 0x7f0a04bd;
  public static final int ksad_app_score = 0x7f0a04be;
  public static final int ksad_app_title = 0x7f0a04bf;
  public static final int ksad_author_animator = 0x7f0a04c0;
  public static final int ksad_author_animator2 = 0x7f0a04c1;
  /**
   * This is the highest entry in the block, 0x04c2 = 1218. The whole range runs from 807 to 1218
   * inclusive, so it holds 1218 - 807 + 1 = 412 constants with no gaps and no repeated values. A
   * view lookup that is passed an int outside this range cannot match any of these names.
   */
  public static final int ksad_author_arrow_down = 0x7f0a04c2;
}

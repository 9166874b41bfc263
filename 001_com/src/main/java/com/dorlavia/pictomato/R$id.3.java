package com.dorlavia.pictomato;

/**
 * View identifiers for this package, one constant per name, sorted by name and numbered in that
 * order. Every field is a compile-time constant, so Java copies the value into each class that
 * reads it. After the resource set changes, any class compiled against the old numbers keeps those
 * numbers until it is rebuilt. Values must match the resource table packed with the app, so they
 * are not edited by hand.
 */
public final class R$id {
  /**
   * Each value splits into three parts. For 0x7f0a07a2, the top byte 0x7f is the app's own
   * package, the next byte 0x0a is the resource type, and the low 16 bits 0x07a2 (1954) are the
   * entry index. The top byte is below 0x80, so every value here is a positive int.
   */
  public static final int material_textinput_timepicker = 0x7f0a07a2;
  public static final int material_timepicker_cancel_button = 0x7f0a07a3;
  public static final int material_timepicker_container = 0x7f0a07a4;
  public static final int material_timepicker_edit_text = 0x7f0a07a5;
  public static final int material_timepicker_mode_button = 0x7f0a07a6;
  public static final int material_timepicker_ok_button = 0x7f0a07a7;
  public static final int material_timepicker_view = 0x7f0a07a8;
  public static final int material_value_index = 0x7f0a07a9;
  /**
   * The numbering is dense, and each field is exactly one more than the field above it. Adding,
   * removing or renaming an id anywhere earlier in the order therefore renumbers everything after
   * it. Never store these numbers in preferences, files, databases or intents that outlive one
   * install; store the name and look it up instead.
   */
  public static final int media_actions = 0x7f0a07aa;
  public static final int mem_garbage_progress = 0x7f0a07ab;
  /**
   * message and message1 are separate ids, 0x7f0a07ac and 0x7f0a07ad. A findViewById with an id
   * absent from the current layout returns null, so code must ask for the one its layout actually
   * declares.
   */
  public static final int message = 0x7f0a07ac;
  public static final int message1 = 0x7f0a07ad;
  public static final int message_tv = 0x7f0a07ae;
  public static final int middle = 0x7f0a07af;
  public static final int min = 0x7f0a07b0;
  public static final int mini = 0x7f0a07b1;
  public static final int monospace = 0x7f0a07b2;
  public static final int month_grid = 0x7f0a07b3;
  public static final int month_navigation_bar = 0x7f0a07b4;
  public static final int month_navigation_fragment_toggle = 0x7f0a07b5;
  public static final int month_navigation_next = 0x7f0a07b6;
  public static final int month_navigation_previous = 0x7f0a07b7;
  public static final int month_title = 0x7f0a07b8;
  public static final int more_func_llyt = 0x7f0a07b9;
  public static final int more_tools_clean_vertical_RelativeLayout01 = 0x7f0a07ba;
  public static final int more_tools_clean_vertical_RelativeLayout02 = 0x7f0a07bb;
  public static final int more_tools_clean_vertical_RelativeLayout03 = 0x7f0a07bc;
  public static final int more_tools_clean_vertical_RelativeLayout04 = 0x7f0a07bd;
  public static final int more_tools_clean_vertical_constraintLayout = 0x7f0a07be;
  public static final int more_tools_title = 0x7f0a07bf;
  public static final int motion_base = 0x7f0a07c0;
  public static final int mr_mr = 0x7f0a07c1;
  public static final int mtrl_anchor_parent = 0x7f0a07c2;
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a07c3;
  public static final int mtrl_calendar_days_of_week = 0x7f0a07c4;
  public static final int mtrl_calendar_frame = 0x7f0a07c5;
  public static final int mtrl_calendar_main_pane = 0x7f0a07c6;
  public static final int mtrl_calendar_months = 0x7f0a07c7;
  public static final int mtrl_calendar_selection_frame = 0x7f0a07c8;
  public static final int mtrl_calendar_text_input_frame = 0x7f0a07c9;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a07ca;
  public static final int mtrl_card_checked_layer_id = 0x7f0a07cb;
  public static final int mtrl_child_content_container = 0x7f0a07cc;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a07cd;
  public static final int mtrl_motion_snapshot_view = 0x7f0a07ce;
  public static final int mtrl_picker_fullscreen = 0x7f0a07cf;
  public static final int mtrl_picker_header = 0x7f0a07d0;
  public static final int mtrl_picker_header_selection_text = 0x7f0a07d1;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a07d2;
  public static final int mtrl_picker_header_toggle = 0x7f0a07d3;
  public static final int mtrl_picker_text_input_date = 0x7f0a07d4;
  public static final int mtrl_picker_text_input_range_end = 0x7f0a07d5;
  public static final int mtrl_picker_text_input_range_start = 0x7f0a07d6;
  public static final int mtrl_picker_title_text = 0x7f0a07d7;
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a07d8;
  /**
   * The order is plain character-code order, not case-insensitive. mtrl_view_tag_bottom_padding
   * sorts before mtvAlbumEmptyTitle because 'r' comes before 'v', so mixed-case names are not
   * grouped apart from snake_case ones.
   */
  public static final int mtvAlbumEmptyTitle = 0x7f0a07d9;
  public static final int multi_page = 0x7f0a07da;
  public static final int multi_page_overlap = 0x7f0a07db;
  public static final int multi_page_scale = 0x7f0a07dc;
  public static final int multiply = 0x7f0a07dd;
  /**
   * myProgressBar comes before my_fragment, which comes before
   * myframe_new_main_top_free_linearLayout. This follows from 'P' (0x50) < '_' (0x5f) < 'f'
   * (0x66). A new name lands by that rule, which decides which later values shift.
   */
  public static final int myProgressBar = 0x7f0a07de;
  public static final int my_fragment = 0x7f0a07df;
  public static final int myframe_new_main_top_free_linearLayout = 0x7f0a07e0;
  public static final int name = 0x7f0a07e1;
  public static final int name_layout = 0x7f0a07e2;
  public static final int native_ad_close = 0x7f0a07e3;
  public static final int native_ad_container = 0x7f0a07e4;
  public static final int navigation_header_container = 0x7f0a07e5;
  public static final int never = 0x7f0a07e6;
  public static final int news_summary_ad = 0x7f0a07e7;
  public static final int night_light = 0x7f0a07e8;
  /**
   * noScroll sorts ahead of no_garbage_anim for the same reason: uppercase letters precede the
   * underscore.
   */
  public static final int noScroll = 0x7f0a07e9;
  public static final int no_garbage_anim = 0x7f0a07ea;
  public static final int none = 0x7f0a07eb;
  public static final int normal = 0x7f0a07ec;
  public static final int notification_background = 0x7f0a07ed;
  public static final int notification_main_column = 0x7f0a07ee;
  public static final int notification_main_column_container = 0x7f0a07ef;
  public static final int number = 0x7f0a07f0;
  public static final int numberDecimal = 0x7f0a07f1;
  public static final int numberPassword = 0x7f0a07f2;
  public static final int numberSigned = 0x7f0a07f3;
  public static final int off = 0x7f0a07f4;
  public static final int on = 0x7f0a07f5;
  public static final int onAttachStateChangeListener = 0x7f0a07f6;
  public static final int onDateChanged = 0x7f0a07f7;
  public static final int one = 0x7f0a07f8;
  public static final int open = 0x7f0a07f9;
  public static final int optimize_center_layout = 0x7f0a07fa;
  public static final int optimize_result_list = 0x7f0a07fb;
  public static final int optimize_scanner_count = 0x7f0a07fc;
  public static final int optimize_scanner_progress = 0x7f0a07fd;
  public static final int optimize_scanner_rocket = 0x7f0a07fe;
  /**
   * optimize_scanner_sight is entry 0x07ff (2047). The next field, optimize_scanner_status, is
   * 0x0800 (2048). The carry stays inside the 16-bit entry part, so the package byte 0x7f and type
   * byte 0x0a do not change.
   */
  public static final int optimize_scanner_sight = 0x7f0a07ff;
  public static final int optimize_scanner_status = 0x7f0a0800;
  public static final int outline = 0x7f0a0801;
  public static final int outward = 0x7f0a0802;
  public static final int oval = 0x7f0a0803;
  public static final int packed = 0x7f0a0804;
  public static final int packpage_vPager = 0x7f0a0805;
  public static final int parallax = 0x7f0a0806;
  public static final int parent = 0x7f0a0807;
  public static final int parentPanel = 0x7f0a0808;
  public static final int parentRelative = 0x7f0a0809;
  public static final int parent_matrix = 0x7f0a080a;
  public static final int password_toggle = 0x7f0a080b;
  public static final int path = 0x7f0a080c;
  public static final int pathRelative = 0x7f0a080d;
  public static final int pay_btn_speedup = 0x7f0a080e;
  public static final int pb_clean_qq_easy_cache = 0x7f0a080f;
  public static final int pb_clean_wx_easy_cache = 0x7f0a0810;
  public static final int pb_clean_wx_easy_cache2 = 0x7f0a0811;
  public static final int pdf_ai_anim = 0x7f0a0812;
  public static final int peekHeight = 0x7f0a0813;
  public static final int percent = 0x7f0a0814;
  public static final int permission_list = 0x7f0a0815;
  public static final int permission_lock_dialog_close_button = 0x7f0a0816;
  public static final int permission_lock_dialog_img = 0x7f0a0817;
  public static final int permission_lock_dialog_main = 0x7f0a0818;
  public static final int permission_msg_text = 0x7f0a0819;
  public static final int phone = 0x7f0a081a;
  public static final int phone_layout = 0x7f0a081b;
  public static final int phone_list = 0x7f0a081c;
  public static final int phone_top = 0x7f0a081d;
  public static final int photo_hd = 0x7f0a081e;
  public static final int photo_hd_bg = 0x7f0a081f;
  public static final int pic_intro_content_tv = 0x7f0a0820;
  public static final int pic_intro_frly = 0x7f0a0821;
  public static final int pic_intro_lottie = 0x7f0a0822;
  public static final int pic_intro_title_tv = 0x7f0a0823;
  public static final int pic_main_rcv_content_tv = 0x7f0a0824;
  public static final int pic_main_rcv_content_tv2 = 0x7f0a0825;
  public static final int pic_main_rcv_img = 0x7f0a0826;
  public static final int pic_main_rcv_title_tv = 0x7f0a0827;
  public static final int pic_new_main_bottom_img1 = 0x7f0a0828;
  public static final int pic_new_main_bottom_img2 = 0x7f0a0829;
  public static final int pic_new_main_bottom_img3 = 0x7f0a082a;
  public static final int pic_new_main_bottom_img4 = 0x7f0a082b;
  public static final int pic_new_main_bottom_img5 = 0x7f0a082c;
  public static final int pic_new_main_bottom_img6 = 0x7f0a082d;
  public static final int pic_new_main_bottom_img7 = 0x7f0a082e;
  public static final int pic_new_main_bottom_img8 = 0x7f0a082f;
  /**
   * The eight pic_new_main_bottom_relativeLayout fields take consecutive values, 0x7f0a0830 to
   * 0x7f0a0837. Their order here comes only from the digit suffix. Code that computes one from
   * another by adding an offset depends on no name being inserted between them.
   */
  public static final int pic_new_main_bottom_relativeLayout1 = 0x7f0a0830;
  public static final int pic_new_main_bottom_relativeLayout2 = 0x7f0a0831;
  public static final int pic_new_main_bottom_relativeLayout3 = 0x7f0a0832;
  public static final int pic_new_main_bottom_relativeLayout4 = 0x7f0a0833;
  public static final int pic_new_main_bottom_relativeLayout5 = 0x7f0a0834;
  public static final int pic_new_main_bottom_relativeLayout6 = 0x7f0a0835;
  public static final int pic_new_main_bottom_relativeLayout7 = 0x7f0a0836;
  public static final int pic_new_main_bottom_relativeLayout8 = 0x7f0a0837;
  /**
   * The numbered pic_new_main_rcv_content_info_tv1..8 and pic_new_main_rcv_content_tv1..8 form two
   * runs. pic_new_main_rcv_content_t4 sits before the second run, so the same digit does not give
   * the same offset in both runs. For example, info_tv1 is 0x7f0a0838 but content_tv1 is
   * 0x7f0a0841.
   */
  public static final int pic_new_main_rcv_content_info_tv1 = 0x7f0a0838;
  public static final int pic_new_main_rcv_content_info_tv2 = 0x7f0a0839;
  public static final int pic_new_main_rcv_content_info_tv3 = 0x7f0a083a;
  public static final int pic_new_main_rcv_content_info_tv4 = 0x7f0a083b;
  public static final int pic_new_main_rcv_content_info_tv5 = 0x7f0a083c;
  public static final int pic_new_main_rcv_content_info_tv6 = 0x7f0a083d;
  public static final int pic_new_main_rcv_content_info_tv7 = 0x7f0a083e;
  public static final int pic_new_main_rcv_content_info_tv8 = 0x7f0a083f;
  public static final int pic_new_main_rcv_content_t4 = 0x7f0a0840;
  public static final int pic_new_main_rcv_content_tv1 = 0x7f0a0841;
  public static final int pic_new_main_rcv_content_tv2 = 0x7f0a0842;
  public static final int pic_new_main_rcv_content_tv3 = 0x7f0a0843;
  public static final int pic_new_main_rcv_content_tv4 = 0x7f0a0844;
  public static final int pic_new_main_rcv_content_tv5 = 0x7f0a0845;
  public static final int pic_new_main_rcv_content_tv6 = 0x7f0a0846;
  public static final int pic_new_main_rcv_content_tv7 = 0x7f0a0847;
  public static final int pic_new_main_rcv_content_tv8 = 0x7f0a0848;
  public static final int pic_new_main_scrollView = 0x7f0a0849;
  public static final int pic_new_main_title_tv = 0x7f0a084a;
  public static final int pic_new_main_top_but = 0x7f0a084b;
  public static final int pic_new_main_top_constraintLayout = 0x7f0a084c;
  public static final int pic_new_main_top_content_tv = 0x7f0a084d;
  public static final int pic_new_main_top_free_linearLayout = 0x7f0a084e;
  public static final int pic_new_main_top_img = 0x7f0a084f;
  public static final int pic_new_main_top_relativeLayout = 0x7f0a0850;
  public static final int pic_new_main_top_title = 0x7f0a0851;
  public static final int pic_new_main_top_title_linearLayout = 0x7f0a0852;
  public static final int pic_new_main_top_title_relativeLayout = 0x7f0a0853;
  public static final int pic_new_main_top_title_vip_img = 0x7f0a0854;
  public static final int pic_new_main_top_title_vip_linearLayout = 0x7f0a0855;
  public static final int pic_new_main_top_tv = 0x7f0a0856;
  public static final int pic_permission_data_dialog_bottom_LinearLayout = 0x7f0a0857;
  public static final int pic_permission_data_top_img1 = 0x7f0a0858;
  public static final int pic_permission_data_top_img2 = 0x7f0a0859;
  public static final int pic_permission_dialog_RelativeLayout_close = 0x7f0a085a;
  public static final int pic_permission_dialog_bottom_LinearLayout = 0x7f0a085b;
  public static final int pic_permission_dialog_close = 0x7f0a085c;
  public static final int pic_permission_dialog_info_tv = 0x7f0a085d;
  public static final int pic_permission_dialog_main = 0x7f0a085e;
  public static final int pic_permission_dialog_main_relativeLayout = 0x7f0a085f;
  public static final int pic_permission_dialog_relativeLayout = 0x7f0a0860;
  public static final int pic_permission_dialog_text = 0x7f0a0861;
  public static final int pic_permission_dialog_title_tv = 0x7f0a0862;
  public static final int pic_permission_dialog_top_LinearLayout = 0x7f0a0863;
  public static final int pic_permission_dialog_top_tv1 = 0x7f0a0864;
  public static final int pic_permission_dialog_top_tv2 = 0x7f0a0865;
  public static final int pic_permission_dialog_top_tv3 = 0x7f0a0866;
  public static final int pic_permission_dialog_top_tv4 = 0x7f0a0867;
  public static final int pic_permission_dialog_view = 0x7f0a0868;
  public static final int pic_permission_message_info_tv = 0x7f0a0869;
  public static final int pic_permission_message_relativeLayout = 0x7f0a086a;
  public static final int pic_repair_check_result_button = 0x7f0a086b;
  public static final int pic_repair_intro_btn = 0x7f0a086c;
  public static final int pic_repair_intro_constraintLayout = 0x7f0a086d;
  public static final int pic_repair_main_recyclerview = 0x7f0a086e;
  public static final int pic_repair_main_top_btn = 0x7f0a086f;
  public static final int pic_repair_main_top_constraintLayout = 0x7f0a0870;
  public static final int pic_repair_main_top_frly = 0x7f0a0871;
  public static final int pic_repair_main_top_playview = 0x7f0a0872;
  public static final int pic_repair_main_top_relativeLayout = 0x7f0a0873;
  public static final int pic_repair_online_img = 0x7f0a0874;
  public static final int pic_repair_result_bottom_view = 0x7f0a0875;
  public static final int pic_repair_top_rlyt = 0x7f0a0876;
  public static final int pic_repair_vip_msg_iv = 0x7f0a0877;
  public static final int pic_repeat_animation = 0x7f0a0878;
  public static final int pic_restore_result_unlock_bottom = 0x7f0a0879;
  public static final int pic_restore_result_unlock_rlyt = 0x7f0a087a;
  public static final int pic_scan_anim = 0x7f0a087b;
  public static final int pic_video_pop_gg_textView = 0x7f0a087c;
  public static final int pic_video_pop_title = 0x7f0a087d;
  public static final int pic_video_pop_top_close_img = 0x7f0a087e;
  public static final int pic_video_pop_vip_button = 0x7f0a087f;
  public static final int pic_video_vip_sl_anim = 0x7f0a0880;
  public static final int pick_delected_rlyt = 0x7f0a0881;
  public static final int picker_check_all_box = 0x7f0a0882;
  public static final int picker_check_all_frlt = 0x7f0a0883;
  public static final int picker_editor_bottom_root = 0x7f0a0884;
  public static final int picker_item_bg_view = 0x7f0a0885;
  public static final int picker_recover_pic_btn = 0x7f0a0886;
  public static final int picmonkey_new_main_top_img = 0x7f0a0887;
  public static final int picture = 0x7f0a0888;
  public static final int pin = 0x7f0a0889;
  public static final int position = 0x7f0a088a;
  public static final int postLayout = 0x7f0a088b;
  public static final int price_layout = 0x7f0a088c;
  public static final int price_suffix_text = 0x7f0a088d;
  public static final int price_text = 0x7f0a088e;
  public static final int price_text_flag = 0x7f0a088f;
  public static final int privacy_webview = 0x7f0a0890;
  public static final int process_tv_msg = 0x7f0a0891;
  /**
   * progress, progressBar, progressBarBackground, progressText, progress_bar, progress_circular
   * and progress_horizontal are seven distinct ids, 0x7f0a0892 to 0x7f0a0898. Names that differ
   * only by case or underscore are not interchangeable. A lookup with the wrong one returns null
   * rather than the intended view.
   */
  public static final int progress = 0x7f0a0892;
  public static final int progressBar = 0x7f0a0893;
  public static final int progressBarBackground = 0x7f0a0894;
  public static final int progressText = 0x7f0a0895;
  public static final int progress_bar = 0x7f0a0896;
  public static final int progress_circular = 0x7f0a0897;
  public static final int progress_horizontal = 0x7f0a0898;
  public static final int pross = 0x7f0a0899;
  public static final int public_bt_connect_error_refresh = 0x7f0a089a;
  public static final int public_bt_connect_error_setting = 0x7f0a089b;
  public static final int public_connect_error_txt = 0x7f0a089c;
  public static final int public_freepopup_info_tv = 0x7f0a089d;
  public static final int public_freepopup_main = 0x7f0a089e;
  public static final int public_freepopup_main_linearLayout = 0x7f0a089f;
  public static final int public_freepopup_title_ig = 0x7f0a08a0;
  public static final int public_freepopup_title_tv = 0x7f0a08a1;
  public static final int public_freepopup_top_close = 0x7f0a08a2;
  public static final int public_ll_connect_error = 0x7f0a08a3;
  public static final int public_pay_dialog_icon = 0x7f0a08a4;
  public static final int public_pay_dialog_title_LinearLayout = 0x7f0a08a5;
  public static final int public_rlt_loading = 0x7f0a08a6;
  public static final int public_stu_emptyview = 0x7f0a08a7;
  public static final int public_toolbar = 0x7f0a08a8;
  public static final int public_toolbar_back = 0x7f0a08a9;
  public static final int public_toolbar_img_back = 0x7f0a08aa;
  public static final int public_toolbar_rl = 0x7f0a08ab;
  public static final int public_toolbar_title = 0x7f0a08ac;
  public static final int public_toolbar_view = 0x7f0a08ad;
  /**
   * public_tootbar_right is spelled this way in its layout. Code must use this exact name, and it
   * sorts after public_toolbar_view because of that spelling.
   */
  public static final int public_tootbar_right = 0x7f0a08ae;
  public static final int public_tv_cancel = 0x7f0a08af;
  public static final int public_tv_confirm = 0x7f0a08b0;
  public static final int public_tv_icon_image = 0x7f0a08b1;
  public static final int public_tv_message_info = 0x7f0a08b2;
  public static final int public_tv_message_scr = 0x7f0a08b3;
  public static final int public_tv_message_title = 0x7f0a08b4;
  public static final int radio = 0x7f0a08b5;
  public static final int ratio = 0x7f0a08b6;
  public static final int rb_autoCrop = 0x7f0a08b7;
  public static final int rb_crop = 0x7f0a08b8;
  public static final int rb_custom = 0x7f0a08b9;
  public static final int rb_multi = 0x7f0a08ba;
  public static final int rb_new = 0x7f0a08bb;
  public static final int rb_redBook = 0x7f0a08bc;
  public static final int rb_save = 0x7f0a08bd;
  public static final int rb_shield = 0x7f0a08be;
  public static final int rb_single = 0x7f0a08bf;
  public static final int rb_takePhoto = 0x7f0a08c0;
  public static final int rb_takePhotoAndCrop = 0x7f0a08c1;
  public static final int rb_weChat = 0x7f0a08c2;
  public static final int re_zoom = 0x7f0a08c3;
  public static final int record_image = 0x7f0a08c4;
  public static final int record_time = 0x7f0a08c5;
  public static final int recover_finish_content = 0x7f0a08c6;
  public static final int recover_finish_rlyt = 0x7f0a08c7;
  public static final int recover_hd_tv = 0x7f0a08c8;
  public static final int recover_item_bg_iv = 0x7f0a08c9;
  public static final int recover_item_rlyt = 0x7f0a08ca;
  public static final int recover_scanfile_num_tv = 0x7f0a08cb;
  public static final int recover_scanpic_num_tv = 0x7f0a08cc;
  public static final int recover_vip_icon = 0x7f0a08cd;
  public static final int rectangle = 0x7f0a08ce;
  public static final int rectangles = 0x7f0a08cf;
  /**
   * recycler, recyclerView, recycler_list and recycler_view are four different values. A layout
   * that declares one of them cannot be found through the others.
   */
  public static final int recycler = 0x7f0a08d0;
  public static final int recyclerView = 0x7f0a08d1;
  public static final int recycler_list = 0x7f0a08d2;
  public static final int recycler_view = 0x7f0a08d3;
  public static final int refresh = 0x7f0a08d4;
  public static final int repair_permission_tv = 0x7f0a08d5;
  public static final int replace_layout = 0x7f0a08d6;
  public static final int reset = 0x7f0a08d7;
  public static final int restart = 0x7f0a08d8;
  public static final int restore_for_hd_close_iv = 0x7f0a08d9;
  public static final int restore_for_hd_llyt = 0x7f0a08da;
  public static final int restore_for_hd_rlyt = 0x7f0a08db;
  public static final int restore_new_main_top_free_linearLayout = 0x7f0a08dc;
  public static final int retain_content_layout = 0x7f0a08dd;
  public static final int reverse = 0x7f0a08de;
  public static final int reverseSawtooth = 0x7f0a08df;
  public static final int rg_nextPickType = 0x7f0a08e0;
  public static final int rg_openType = 0x7f0a08e1;
  public static final int rg_openType2 = 0x7f0a08e2;
  public static final int rg_style = 0x7f0a08e3;
  public static final int right = 0x7f0a08e4;
  public static final int rightToLeft = 0x7f0a08e5;
  public static final int right_icon = 0x7f0a08e6;
  public static final int right_layout = 0x7f0a08e7;
  public static final int right_side = 0x7f0a08e8;
  public static final int rippleView = 0x7f0a08e9;
  public static final int rippview = 0x7f0a08ea;
  public static final int rl_ad = 0x7f0a08eb;
  public static final int rl_ad_all = 0x7f0a08ec;
  /**
   * rl_all_1 to rl_all_4 run 0x7f0a08ed to 0x7f0a08f0 and are followed directly by rl_all_window.
   * Any range check written as "rl_all_1 <= id <= rl_all_4" holds only while no new name sorts
   * between them.
   */
  public static final int rl_all_1 = 0x7f0a08ed;
  public static final int rl_all_2 = 0x7f0a08ee;
  public static final int rl_all_3 = 0x7f0a08ef;
  public static final int rl_all_4 = 0x7f0a08f0;
  public static final int rl_all_window = 0x7f0a08f1;
  public static final int rl_background = 0x7f0a08f2;
  public static final int rl_big_empty = 0x7f0a08f3;
  public static final int rl_big_title = 0x7f0a08f4;
  public static final int rl_bottom = 0x7f0a08f5;
  public static final int rl_btn = 0x7f0a08f6;
  public static final int rl_buttom_button = 0x7f0a08f7;
  public static final int rl_center_size = 0x7f0a08f8;
  public static final int rl_clean_allvideo_back = 0x7f0a08f9;
  public static final int rl_clean_qq_big_text = 0x7f0a08fa;
  public static final int rl_clean_qq_top = 0x7f0a08fb;
  public static final int rl_clean_sd_big_text = 0x7f0a08fc;
  public static final int rl_clean_video_all = 0x7f0a08fd;
  /**
   * Each rl_clean_video_* group follows the same suffix order: bare, _cb, _left_img, _right,
   * _size, _title. This is alphabetical order, not layout order. The wxsph group has no _left_img
   * field, so its members sit one step closer together than the other groups' members. Offsets
   * between members therefore differ from group to group.
   */
  public static final int rl_clean_video_all_cb = 0x7f0a08fe;
  public static final int rl_clean_video_all_left_img = 0x7f0a08ff;
  public static final int rl_clean_video_all_right = 0x7f0a0900;
  public static final int rl_clean_video_all_size = 0x7f0a0901;
  public static final int rl_clean_video_all_title = 0x7f0a0902;
  public static final int rl_clean_video_dy = 0x7f0a0903;
  public static final int rl_clean_video_dy_cb = 0x7f0a0904;
  public static final int rl_clean_video_dy_left_img = 0x7f0a0905;
  public static final int rl_clean_video_dy_right = 0x7f0a0906;
  public static final int rl_clean_video_dy_size = 0x7f0a0907;
  public static final int rl_clean_video_dy_title = 0x7f0a0908;
  public static final int rl_clean_video_ks = 0x7f0a0909;
  public static final int rl_clean_video_ks_cb = 0x7f0a090a;
  public static final int rl_clean_video_ks_left_img = 0x7f0a090b;
  public static final int rl_clean_video_ks_right = 0x7f0a090c;
  public static final int rl_clean_video_ks_size = 0x7f0a090d;
  public static final int rl_clean_video_ks_title = 0x7f0a090e;
  public static final int rl_clean_video_other = 0x7f0a090f;
  public static final int rl_clean_video_other_cb = 0x7f0a0910;
  public static final int rl_clean_video_other_left_img = 0x7f0a0911;
  public static final int rl_clean_video_other_right = 0x7f0a0912;
  public static final int rl_clean_video_other_size = 0x7f0a0913;
  public static final int rl_clean_video_other_title = 0x7f0a0914;
  public static final int rl_clean_video_taobao = 0x7f0a0915;
  public static final int rl_clean_video_taobao_cb = 0x7f0a0916;
  public static final int rl_clean_video_taobao_left_img = 0x7f0a0917;
  public static final int rl_clean_video_taobao_right = 0x7f0a0918;
  public static final int rl_clean_video_taobao_size = 0x7f0a0919;
  public static final int rl_clean_video_taobao_title = 0x7f0a091a;
  public static final int rl_clean_video_wxsph = 0x7f0a091b;
  public static final int rl_clean_video_wxsph_cb = 0x7f0a091c;
  public static final int rl_clean_video_wxsph_right = 0x7f0a091d;
  public static final int rl_clean_video_wxsph_size = 0x7f0a091e;
  public static final int rl_clean_video_wxsph_title = 0x7f0a091f;
  public static final int rl_clean_wx_big_num = 0x7f0a0920;
  public static final int rl_clean_wx_big_text = 0x7f0a0921;
  public static final int rl_clean_wx_easy = 0x7f0a0922;
  public static final int rl_clean_wx_top = 0x7f0a0923;
  public static final int rl_close = 0x7f0a0924;
  public static final int rl_collect_emoji = 0x7f0a0925;
  public static final int rl_congratulation = 0x7f0a0926;
  public static final int rl_congratulation_thumb_container = 0x7f0a0927;
  /**
   * Last field in this range, entry 0x0928 (2344). From 0x07a2 (1954), that is 2344 - 1954 + 1 =
   * 391 constants with no gaps and no repeated value.
   */
  public static final int rl_content = 0x7f0a0928;
}

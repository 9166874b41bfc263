/*
 * Declares one public static final int view id per name and nothing else: the class has no
 * methods, holds no instance state, and needs no call order. Other code reads a field by name
 * wherever an int view id is expected, and gets the value fixed when that code was compiled.
 * Across the whole class the values rise strictly in the same order as the names, so where a name
 * falls in that order decides its number. Each int has to equal the id that the packaged resource
 * table gives the same name. The class checks none of this itself, so a mismatch shows up only at
 * run time, as a lookup that finds no view or the wrong one.
 */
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
  /**
   * The _position and _position_tx names form a pair here and in each later
   * frame_*_permission_position group. A name always sorts before any longer name that begins with
   * it, so the _tx id is exactly one more than its partner: here 0x0328 (808) and 0x0329 (809).
   * This holds only because no other name sorts between them.
   */
  public static final int frame_battery_permission_position = 0x7f0a0328;
  public static final int frame_battery_permission_position_tx = 0x7f0a0329;
  /**
   * frame_battery_ and frame_bckgroundPopup_ first differ at the letter after "frame_b", where 'a'
   * (0x61) sorts before 'c' (0x63), so this pair follows the battery pair. The capital 'P' is
   * never compared, because the names have already parted before it.
   */
  public static final int frame_bckgroundPopup_permission_position = 0x7f0a032a;
  public static final int frame_bckgroundPopup_permission_position_tx = 0x7f0a032b;
  /**
   * frame_bottom_llyt, entry 0x032c (812), falls between the bckgroundPopup pair and the calendar
   * pair: against "bckground" its 'o' sorts after 'c', and against "calendar" its 'b' sorts before
   * 'c'.
   */
  public static final int frame_bottom_llyt = 0x7f0a032c;
  public static final int frame_calendar_permission_position = 0x7f0a032d;
  public static final int frame_calendar_permission_position_tx = 0x7f0a032e;
  /**
   * frame_change_info_text and frame_change_recyclerview first differ at 'i' against 'r', which
   * gives them 0x032f and 0x0330. The step from 0x..2f to 0x..30 is an ordinary carry inside the
   * entry part.
   */
  public static final int frame_change_info_text = 0x7f0a032f;
  public static final int frame_change_recyclerview = 0x7f0a0330;
  /**
   * frame_clear_session_tv (0x0331) and frame_quit_session_tv (0x0370) share their tail but are 63
   * entries apart, because only the first differing letter, 'c' against 'q', decides their places.
   */
  public static final int frame_clear_session_tv = 0x7f0a0331;
  public static final int frame_home_float_bottom_tv = 0x7f0a0332;
  public static final int frame_home_float_rly = 0x7f0a0333;
  /**
   * Among the four frame_home_float_ ids, top_left_tv sorts before top_tv because after the shared
   * "top_" the letter 'l' (0x6c) precedes 't' (0x74). The longer, more specific name therefore
   * gets the smaller value, 0x0334, and top_tv gets 0x0335.
   */
  public static final int frame_home_float_top_left_tv = 0x7f0a0334;
  public static final int frame_home_float_top_tv = 0x7f0a0335;
  public static final int frame_home_scroll_pager = 0x7f0a0336;
  /**
   * Lookups must use this exact name. frame_vip_frameLayout (0x038b) and frame_my_vip (0x0350) are
   * other ids that merely share the word vip.
   */
  public static final int frame_isvip_linearLayout = 0x7f0a0337;
  /**
   * The six frame_login_ ids run from 0x0338 to 0x033d in the order btn, close, name,
   * protocol_checkbox, protocol_llyt, protocol_message. Under the shared protocol_ segment, 'c' <
   * 'l' < 'm' decides the last three.
   */
  public static final int frame_login_btn = 0x7f0a0338;
  public static final int frame_login_close = 0x7f0a0339;
  public static final int frame_login_name = 0x7f0a033a;
  public static final int frame_login_protocol_checkbox = 0x7f0a033b;
  public static final int frame_login_protocol_llyt = 0x7f0a033c;
  public static final int frame_login_protocol_message = 0x7f0a033d;
  /**
   * frame_mg_name (0x033e) falls between the frame_login_ ids and the frame_my_ ids: 'l' sorts
   * before 'm', and after the shared 'm' the letter 'g' (0x67) sorts before 'y' (0x79).
   */
  public static final int frame_mg_name = 0x7f0a033e;
  /**
   * frame_my_about (0x033f) and frame_my_about_left_img (0x0340) follow the prefix rule: the bare
   * name comes first and its suffixed form comes next. The same bare-then-_left_img shape repeats
   * for complaint, onlineservice, setting and vip, but the gap is not always one: onlineservice
   * has a gap of 2 and vip a gap of 5.
   */
  public static final int frame_my_about = 0x7f0a033f;
  public static final int frame_my_about_left_img = 0x7f0a0340;
  /**
   * frame_my_abstract sorts after both about ids because 'o' (0x6f) precedes 's' (0x73) after
   * "ab". It has no _left_img partner, while frame_setting_abstract_left_img (0x0375) has no bare
   * partner, so the suffix pattern cannot be assumed from one prefix to another.
   */
  public static final int frame_my_abstract = 0x7f0a0341;
  public static final int frame_my_complaint = 0x7f0a0342;
  public static final int frame_my_complaint_left_img = 0x7f0a0343;
  /**
   * frame_my_login_image (0x0344) sorts before the three frame_my_loin_ ids because after "lo" the
   * letter 'g' (0x67) comes before 'i' (0x69). The loin spelling is used as it stands, and those
   * three ids run 0x0345 to 0x0347, with right_button before title_linearLayout because 'r'
   * precedes 't'.
   */
  public static final int frame_my_login_image = 0x7f0a0344;
  public static final int frame_my_loin_linearLayout = 0x7f0a0345;
  public static final int frame_my_loin_right_button = 0x7f0a0346;
  public static final int frame_my_loin_title_linearLayout = 0x7f0a0347;
  /**
   * frame_my_onlineservice is entry 0x0348 (840). Its two suffixed forms take 841 and 842 only
   * because no other name sorts between them.
   */
  public static final int frame_my_onlineservice = 0x7f0a0348;
  /**
   * Constants follow their names in plain character-code order, not in case-insensitive order.
   * Uppercase 'V' (0x56) sorts before lowercase 'l' (0x6c), so "_View" comes before "_left_img"
   * here. Because each value is tied to its position, adding a name anywhere except after the last
   * one shifts the value of every constant below it.
   */
  public static final int frame_my_onlineservice_View = 0x7f0a0349;
  /**
   * frame_my_onlineservice_left_img is two above its bare name, not one, because _View sorts in
   * between. Code that took the bare id plus one to reach the left image would get
   * frame_my_onlineservice_View instead.
   */
  public static final int frame_my_onlineservice_left_img = 0x7f0a034a;
  /**
   * frame_my_setting and frame_my_setting_left_img (0x034b, 0x034c) have no numeric tie to the
   * frame_setting_ ids that start at 0x0374. The my_ segment places them in a different part of
   * the order.
   */
  public static final int frame_my_setting = 0x7f0a034b;
  public static final int frame_my_setting_left_img = 0x7f0a034c;
  /**
   * The three frame_my_user ids sort as userInfo, userName, user_image, because 'I' (0x49) and 'N'
   * (0x4e) both come before '_' (0x5f). Their values are 0x034d, 0x034e and 0x034f, and they share
   * nothing but the prefix.
   */
  public static final int frame_my_userInfo = 0x7f0a034d;
  public static final int frame_my_userName = 0x7f0a034e;
  public static final int frame_my_user_image = 0x7f0a034f;
  /**
   * frame_my_vip opens a run of ten ids, 0x0350 to 0x0359, that mixes four iv ids, one left_img id
   * and four tx ids. The bare name comes first by the prefix rule, and the letters and digits
   * after it decide the rest.
   */
  public static final int frame_my_vip = 0x7f0a0350;
  /**
   * frame_my_vip_ivN equals 0x7f0a0351 + N for N from 0 to 3, so iv2 is 0x0353. The left_img id
   * sits between the iv and tx runs because 'l' falls between 'i' and 't', so tx0 is iv3 + 2, not
   * iv3 + 1.
   */
  public static final int frame_my_vip_iv0 = 0x7f0a0351;
  public static final int frame_my_vip_iv1 = 0x7f0a0352;
  public static final int frame_my_vip_iv2 = 0x7f0a0353;
  public static final int frame_my_vip_iv3 = 0x7f0a0354;
  public static final int frame_my_vip_left_img = 0x7f0a0355;
  /**
   * frame_my_vip_txN equals 0x7f0a0356 + N, so tx3 is 0x0359. The two runs line up index for
   * index, but txN is always ivN + 5, not + 4, because of the left_img id between them.
   */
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
  /**
   * frame_online_close, close_imageView and close_relativeLayout are 0x035b, 0x035c and 0x035d.
   * The bare name sorts first because it is the shorter prefix, then 'i' before 'r' decides the
   * other two.
   */
  public static final int frame_online_close = 0x7f0a035b;
  public static final int frame_online_close_imageView = 0x7f0a035c;
  public static final int frame_online_close_relativeLayout = 0x7f0a035d;
  public static final int frame_online_ewm_relativeLayout = 0x7f0a035e;
  /**
   * Across the frame_online_ ids, the first letter after "frame_online_" decides the order: b
   * (bottom), c (close), e (ewm), i (info1, info), r (relativeLayout), t (title). Capitals later
   * in a name never matter once one of these letters differs.
   */
  public static final int frame_online_info1_LinearLayout = 0x7f0a035f;
  public static final int frame_online_info_LinearLayout = 0x7f0a0360;
  public static final int frame_online_relativeLayout = 0x7f0a0361;
  public static final int frame_online_title_LinearLayout = 0x7f0a0362;
  /**
   * Both frame_otherSoftTop_ ids come after every frame_online_ id because, after the shared
   * "frame_o", 't' (0x74) follows 'n' (0x6e). The capital 'S' and 'T' inside the segment matter
   * only against names that share "frame_other".
   */
  public static final int frame_otherSoftTop_permission_position = 0x7f0a0363;
  public static final int frame_otherSoftTop_permission_position_tx = 0x7f0a0364;
  /**
   * frame_pay_button (0x0365) and pay_btn_speedup (0x080e) are separate ids with no numeric
   * relation. The frame_ prefix alone places this one among the other frame_ names.
   */
  public static final int frame_pay_button = 0x7f0a0365;
  /**
   * The four frame_permissions_ pairs run camera, device_information, position, storage, each a
   * bare id with its _tx id on the next value, from 0x0366/0x0367 to 0x036c/0x036d.
   * frame_permissions_position (0x036a) is a different id from the frame_*_permission_position
   * ids, which use another word and prefix.
   */
  public static final int frame_permissions_camera = 0x7f0a0366;
  public static final int frame_permissions_camera_tx = 0x7f0a0367;
  public static final int frame_permissions_device_information = 0x7f0a0368;
  public static final int frame_permissions_device_information_tx = 0x7f0a0369;
  public static final int frame_permissions_position = 0x7f0a036a;
  public static final int frame_permissions_position_tx = 0x7f0a036b;
  public static final int frame_permissions_storage = 0x7f0a036c;
  public static final int frame_permissions_storage_tx = 0x7f0a036d;
  /**
   * frame_pic_main_indicator_view and frame_pic_main_recyclerview are 0x036e and 0x036f. They have
   * no numeric tie to the pic_main_rcv_ ids that start at 0x0824, since the frame_ prefix sorts
   * them much earlier.
   */
  public static final int frame_pic_main_indicator_view = 0x7f0a036e;
  public static final int frame_pic_main_recyclerview = 0x7f0a036f;
  public static final int frame_quit_session_tv = 0x7f0a0370;
  public static final int frame_recommend_llyt = 0x7f0a0371;
  /**
   * The frame_selfStarting_ pair comes before every frame_setting_ id because "sel" and "set"
   * first differ at 'l' (0x6c) against 't' (0x74).
   */
  public static final int frame_selfStarting_permission_position = 0x7f0a0372;
  public static final int frame_selfStarting_permission_position_tx = 0x7f0a0373;
  /**
   * frame_setting_a_recyclerview (0x0374) sorts ahead of frame_setting_abstract_left_img (0x0375)
   * because after "frame_setting_a" the underscore (0x5f) is compared with 'b' (0x62). A
   * one-letter segment therefore lands before any longer word that starts with the same letter.
   */
  public static final int frame_setting_a_recyclerview = 0x7f0a0374;
  public static final int frame_setting_abstract_left_img = 0x7f0a0375;
  /**
   * The frame_setting_ad group is bare, arrow, content, left_img, title, at 0x0376 to 0x037a. The
   * step from a bare frame_setting_ id to its _left_img id is not uniform: +3 here, but +1 for
   * other, personal_information, pre and privacy.
   */
  public static final int frame_setting_ad = 0x7f0a0376;
  public static final int frame_setting_ad_arrow = 0x7f0a0377;
  public static final int frame_setting_ad_content = 0x7f0a0378;
  public static final int frame_setting_ad_left_img = 0x7f0a0379;
  public static final int frame_setting_ad_title = 0x7f0a037a;
  public static final int frame_setting_other = 0x7f0a037b;
  public static final int frame_setting_other_left_img = 0x7f0a037c;
  /**
   * frame_setting_personal_information sorts before frame_setting_pre because after
   * "frame_setting_p" the letter 'e' precedes 'r'. Both frame_setting_pre ids come before
   * frame_setting_privacy because after "pr" the letter 'e' (0x65) precedes 'i' (0x69).
   */
  public static final int frame_setting_personal_information = 0x7f0a037d;
  public static final int frame_setting_personal_information_left_img = 0x7f0a037e;
  public static final int frame_setting_pre = 0x7f0a037f;
  public static final int frame_setting_pre_left_img = 0x7f0a0380;
  public static final int frame_setting_privacy = 0x7f0a0381;
  public static final int frame_setting_privacy_left_img = 0x7f0a0382;
  /**
   * frame_setting_vip_left_img (0x0383) has no bare frame_setting_vip id, so it cannot be reached
   * by adding one to another constant. It is the last frame_setting_ id because 'v' sorts after
   * 'p'.
   */
  public static final int frame_setting_vip_left_img = 0x7f0a0383;
  /**
   * The frame_sport_ pair follows every frame_setting_ id because, after "frame_s", 'p' (0x70)
   * sorts after 'e' (0x65).
   */
  public static final int frame_sport_permission_position = 0x7f0a0384;
  public static final int frame_sport_permission_position_tx = 0x7f0a0385;
  /**
   * frame_usageAccess_ and frame_use_icon_tv first differ after "frame_us", at 'a' against 'e', so
   * both usageAccess ids (0x0386, 0x0387) come before frame_use_icon_tv (0x0388). The capital 'A'
   * is never compared.
   */
  public static final int frame_usageAccess_permission_position = 0x7f0a0386;
  public static final int frame_usageAccess_permission_position_tx = 0x7f0a0387;
  public static final int frame_use_icon_tv = 0x7f0a0388;
  /**
   * frame_view_automatic_vip (0x0389) and frame_automatic_vip_view (0x0327) use the same words in
   * a different order and are 98 entries apart. Writing one in place of the other compiles without
   * complaint but names a different view.
   */
  public static final int frame_view_automatic_vip = 0x7f0a0389;
  public static final int frame_view_my_vip = 0x7f0a038a;
  /**
   * After frame_view_my_vip the order moves to frame_vip_, because "vie" sorts before "vip" ('e'
   * before 'p'). These two are the last frame_ ids, 0x038b and 0x038c.
   */
  public static final int frame_vip_frameLayout = 0x7f0a038b;
  public static final int frame_vip_success_top_close_imageView = 0x7f0a038c;
  /**
   * The four free_for_pic_ ids (0x038d to 0x0390) follow every frame_ id because at the third
   * letter 'a' (0x61) sorts before 'r' (0x72). Inside the group the order is content_tv, img,
   * rlyt, title_tv.
   */
  public static final int free_for_pic_content_tv = 0x7f0a038d;
  public static final int free_for_pic_img = 0x7f0a038e;
  public static final int free_for_pic_rlyt = 0x7f0a038f;
  public static final int free_for_pic_title_tv = 0x7f0a0390;
  /**
   * func_btn_tv (0x0391) comes before function_iv_animation (0x0392) because after "func" the
   * underscore (0x5f) is compared with 't' (0x74).
   */
  public static final int func_btn_tv = 0x7f0a0391;
  public static final int function_iv_animation = 0x7f0a0392;
  /**
   * gar_details_recyclerview (0x0393) comes before every garbage_ id by the same underscore rule:
   * after "gar", '_' sorts before 'b'. The garbage_ ids then run 0x0394 to 0x039d, ordered by
   * their next segment: bottom, detail, head, see.
   */
  public static final int gar_details_recyclerview = 0x7f0a0393;
  public static final int garbage_bottom_barchart = 0x7f0a0394;
  public static final int garbage_bottom_desc = 0x7f0a0395;
  public static final int garbage_bottom_title = 0x7f0a0396;
  public static final int garbage_detail_cache_bar = 0x7f0a0397;
  public static final int garbage_detail_cache_icon = 0x7f0a0398;
  public static final int garbage_detail_cache_size = 0x7f0a0399;
  public static final int garbage_detail_cache_title = 0x7f0a039a;
  /**
   * garbage_head_barchart (0x039b) and garbage_bottom_barchart (0x0394) are separate ids. Sharing
   * the trailing word does not make them interchangeable in a lookup.
   */
  public static final int garbage_head_barchart = 0x7f0a039b;
  public static final int garbage_head_desc = 0x7f0a039c;
  public static final int garbage_see_more = 0x7f0a039d;
  public static final int gdt_media_view = 0x7f0a039e;
  /**
   * ghost_view and ghost_view_holder are 0x039f and 0x03a0, a bare name followed directly by its
   * extension.
   */
  public static final int ghost_view = 0x7f0a039f;
  public static final int ghost_view_holder = 0x7f0a03a0;
  /**
   * gl_congratulation_center_line (0x03a1) sorts after the ghost_ ids because 'l' follows 'h'. It
   * has no numeric tie to rl_congratulation (0x0926).
   */
  public static final int gl_congratulation_center_line = 0x7f0a03a1;
  public static final int glide_custom_view_target_tag = 0x7f0a03a2;
  /**
   * gone (0x03a3), like the other single-word names here, is an ordinary id whose value comes only
   * from its place in the order, between gl_congratulation_center_line and graph.
   */
  public static final int gone = 0x7f0a03a3;
  public static final int graph = 0x7f0a03a4;
  public static final int graph_wrap = 0x7f0a03a5;
  /**
   * grid (0x03a6) and gridLayout (0x03a7) follow graph_wrap because "gra" sorts before "gri".
   * gridLayout comes straight after grid because the bare word is its prefix.
   */
  public static final int grid = 0x7f0a03a6;
  public static final int gridLayout = 0x7f0a03a7;
  /**
   * groups (0x03ac) sorts after all four group_ ids because after "group" the underscore (0x5f) is
   * less than 's' (0x73). A name that only adds a letter can therefore land several entries away
   * from the names that share its stem.
   */
  public static final int group_button = 0x7f0a03a8;
  public static final int group_button_layout = 0x7f0a03a9;
  public static final int group_button_view = 0x7f0a03aa;
  public static final int group_divider = 0x7f0a03ab;
  public static final int groups = 0x7f0a03ac;
  public static final int gt_button = 0x7f0a03ad;
  public static final int gt_layout = 0x7f0a03ae;
  /**
   * guideline (0x03b7) comes after all eight guide_ ids (0x03af to 0x03b6) because '_' (0x5f)
   * sorts before 'l' (0x6c). Within them, guide_tabLayout precedes guide_text because 'a' precedes
   * 'e'.
   */
  public static final int guide_close_img = 0x7f0a03af;
  public static final int guide_for_pic_rlyt = 0x7f0a03b0;
  public static final int guide_pic_img = 0x7f0a03b1;
  public static final int guide_root_layout = 0x7f0a03b2;
  public static final int guide_tabLayout = 0x7f0a03b3;
  public static final int guide_text = 0x7f0a03b4;
  public static final int guide_viewPager = 0x7f0a03b5;
  public static final int guide_webView = 0x7f0a03b6;
  public static final int guideline = 0x7f0a03b7;
  /**
   * h_t (0x03b8) is used as it stands. It opens the h names because after 'h' the underscore sorts
   * before every lowercase letter, so it comes ahead of had_, handler and head.
   */
  public static final int h_t = 0x7f0a03b8;
  /**
   * had_selected_tv (0x03bb) comes after had_selected_info_tv and had_selected_item_rlyt because
   * 't' follows 'i'. had_selete_num_tv (0x03bc) comes after all three because "selec" sorts before
   * "selet".
   */
  public static final int had_selected_info_tv = 0x7f0a03b9;
  public static final int had_selected_item_rlyt = 0x7f0a03ba;
  public static final int had_selected_tv = 0x7f0a03bb;
  public static final int had_selete_num_tv = 0x7f0a03bc;
  public static final int handler = 0x7f0a03bd;
  public static final int handler_seek = 0x7f0a03be;
  public static final int hardware = 0x7f0a03bf;
  /**
   * The four head ids run 0x03c0 to 0x03c3. All of them sort before headerLayout because, after
   * "head", both the end of the name and '_' (0x5f) come before 'e' (0x65).
   */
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
  /**
   * The healthy_main_rcv_ trio (0x03c8 to 0x03ca) has the same suffixes as
   * pic_main_rcv_content_tv, pic_main_rcv_img and pic_main_rcv_title_tv. The pic_ group also has
   * content_tv2, so the offsets inside the two groups differ.
   */
  public static final int healthy_main_rcv_content_tv = 0x7f0a03c8;
  public static final int healthy_main_rcv_img = 0x7f0a03c9;
  public static final int healthy_main_rcv_title_tv = 0x7f0a03ca;
  public static final int hideable = 0x7f0a03cb;
  /**
   * home (0x03cc), homeAsUp (0x03cd) and home_pay_vip (0x03ce) show two rules at once: the bare
   * word comes first, then the camel-case form, because 'A' (0x41) precedes '_' (0x5f).
   */
  public static final int home = 0x7f0a03cc;
  public static final int homeAsUp = 0x7f0a03cd;
  public static final int home_pay_vip = 0x7f0a03ce;
  public static final int honorRequest = 0x7f0a03cf;
  public static final int horizontal = 0x7f0a03d0;
  public static final int hour = 0x7f0a03d1;
  /**
   * icon, icon_camera and icon_group run 0x03d2 to 0x03d4. head_icon (0x03c1) and iv_icon (0x043f)
   * are separate ids that only share the word.
   */
  public static final int icon = 0x7f0a03d2;
  public static final int icon_camera = 0x7f0a03d3;
  public static final int icon_group = 0x7f0a03d4;
  /**
   * ifRoom (0x03d5) sorts before ignore because 'f' comes before 'g'. ignoreRequest follows ignore
   * as its extension.
   */
  public static final int ifRoom = 0x7f0a03d5;
  public static final int ignore = 0x7f0a03d6;
  public static final int ignoreRequest = 0x7f0a03d7;
  /**
   * After image (0x03d8), imageProgressBarLayout and imageView_import_vip come next because 'P'
   * (0x50) and 'V' (0x56) precede '_'. Among the image_progress_ ids, image_progress_bar__ry with
   * its doubled underscore sorts before image_progress_bar_animation, since '_' (0x5f) is less
   * than 'a' (0x61).
   */
  public static final int image = 0x7f0a03d8;
  public static final int imageProgressBarLayout = 0x7f0a03d9;
  public static final int imageView_import_vip = 0x7f0a03da;
  public static final int image_progress_bar__ry = 0x7f0a03db;
  public static final int image_progress_bar_animation = 0x7f0a03dc;
  public static final int image_progress_root_ry = 0x7f0a03dd;
  /**
   * img (0x03de) is followed by img1 to img3 at 0x03df to 0x03e1, so imgN equals img + N for N
   * from 1 to 3. img_flow comes next because '3' (0x33) sorts before '_'.
   */
  public static final int img = 0x7f0a03de;
  public static final int img1 = 0x7f0a03df;
  public static final int img2 = 0x7f0a03e0;
  public static final int img3 = 0x7f0a03e1;
  public static final int img_flow = 0x7f0a03e2;
  /**
   * img_head_view sorts before imgeditor_frame_contains because, after "img", '_' (0x5f) is less
   * than 'e' (0x65).
   */
  public static final int img_head_view = 0x7f0a03e3;
  public static final int imgeditor_frame_contains = 0x7f0a03e4;
  public static final int include_cache_pic = 0x7f0a03e5;
  public static final int include_garbage_pic = 0x7f0a03e6;
  public static final int include_uninstall_file = 0x7f0a03e7;
  public static final int include_uninstall_garbage = 0x7f0a03e8;
  public static final int include_wg_garbage = 0x7f0a03e9;
  /**
   * indicator (0x03ea) is followed by indicatorGuideline (0x03eb), and only then by the three
   * indicator_ ids, since 'G' (0x47) sorts before '_'.
   */
  public static final int indicator = 0x7f0a03ea;
  public static final int indicatorGuideline = 0x7f0a03eb;
  public static final int indicator_arrow = 0x7f0a03ec;
  public static final int indicator_container = 0x7f0a03ed;
  public static final int indicator_view = 0x7f0a03ee;
  /**
   * info, intro_llyt, invisible and inward run 0x03ef to 0x03f2. After "in", the next letters f,
   * t, v and w decide the order.
   */
  public static final int info = 0x7f0a03ef;
  public static final int intro_llyt = 0x7f0a03f0;
  public static final int invisible = 0x7f0a03f1;
  public static final int inward = 0x7f0a03f2;
  public static final int isb_progress = 0x7f0a03f3;
  public static final int italic = 0x7f0a03f4;
  /**
   * item (0x03f5) is followed by five camel-case ids, itemCount to itemTitle, at 0x03f6 to 0x03fa.
   * The item_ ids start only at 0x03fb, because every capital letter sorts before '_'. itemTime
   * precedes itemTitle because 'm' (0x6d) comes before 't' (0x74).
   */
  public static final int item = 0x7f0a03f5;
  public static final int itemCount = 0x7f0a03f6;
  public static final int itemImage = 0x7f0a03f7;
  public static final int itemSize = 0x7f0a03f8;
  public static final int itemTime = 0x7f0a03f9;
  public static final int itemTitle = 0x7f0a03fa;
  /**
   * item_personalized_recommend, item_programed_advertisement and item_pull_alive are ordered by
   * the letter after "item_p": 'e', 'r', 'u'.
   */
  public static final int item_app_icon_list_iv_icon = 0x7f0a03fb;
  public static final int item_child = 0x7f0a03fc;
  public static final int item_personalized_recommend = 0x7f0a03fd;
  public static final int item_programed_advertisement = 0x7f0a03fe;
  public static final int item_pull_alive = 0x7f0a03ff;
  /**
   * item_touch_helper_previous_elevation (0x0400) is where the entry part steps from 0x03ff to
   * 0x0400. The carry stays in the low 16 bits.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a0400;
  public static final int item_wechat_android11_describe = 0x7f0a0401;
  public static final int item_wechat_android11_image = 0x7f0a0402;
  public static final int item_wechat_android11_title = 0x7f0a0403;
  /**
   * iv (0x0404, entry 1028) is a prefix of every iv name that follows, so it sorts first among
   * them.
   */
  public static final int iv = 0x7f0a0404;
  /**
   * By the same rule, the camel-case "ivAlbum..." and "ivProcessing" names come before every "iv_"
   * name, since 'A' and 'P' both sort before '_'.
   */
  public static final int ivAlbumEmpty = 0x7f0a0405;
  /**
   * ivAlbumEmpty and ivAlbumRowItem differ at 'E' against 'R'. Both come before ivProcessing
   * because 'A' precedes 'P'.
   */
  public static final int ivAlbumRowItem = 0x7f0a0406;
  /**
   * "ivProcessing" (0x7f0a0407) and "iv_ad_logo" (0x7f0a0408) are adjacent in value even though
   * they look unrelated. This shows that the values record name order only and say nothing about
   * which layout or screen a view belongs to.
   */
  public static final int ivProcessing = 0x7f0a0407;
  /**
   * iv_ad_logo (0x0408) opens the iv_ run, which ends at iv_zhishi (0x048e), 135 ids in all.
   */
  public static final int iv_ad_logo = 0x7f0a0408;
  public static final int iv_ad_pic = 0x7f0a0409;
  public static final int iv_agreement = 0x7f0a040a;
  public static final int iv_agreement_arrow = 0x7f0a040b;
  public static final int iv_allvideo_clear_back = 0x7f0a040c;
  /**
   * iv_app_icon (0x040d), iv_appicon (0x040e) and iv_appinfo_manu (0x040f) are three ids.
   * iv_app_icon is first because '_' sorts before 'i', and iv_appicon precedes iv_appinfo_manu
   * because 'c' comes before 'n'. Adding or dropping the underscore names a different view.
   */
  public static final int iv_app_icon = 0x7f0a040d;
  public static final int iv_appicon = 0x7f0a040e;
  public static final int iv_appinfo_manu = 0x7f0a040f;
  /**
   * iv_arrow, iv_arrow1, iv_arrow2 and iv_arrow_right are 0x0410 to 0x0413. The digit forms sit
   * between the bare name and iv_arrow_right because '1' and '2' sort before '_'.
   * iv_agreement_arrow (0x040b) and iv_permission_arrow (0x0451) have unrelated values.
   */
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
  /**
   * iv_black and iv_blue open a set of color-named ids spread through the iv_ run by spelling:
   * iv_deep_blue is 0x042e, iv_green 0x043b, iv_red 0x0467, iv_white 0x0483 and iv_yellow 0x048d.
   * Code that walks these colors has to list each constant, since no stride links them.
   */
  public static final int iv_black = 0x7f0a041a;
  public static final int iv_blue = 0x7f0a041b;
  public static final int iv_bottom = 0x7f0a041c;
  public static final int iv_brash = 0x7f0a041d;
  public static final int iv_center = 0x7f0a041e;
  public static final int iv_charge_btn_crown = 0x7f0a041f;
  public static final int iv_circle = 0x7f0a0420;
  public static final int iv_clean_permission_repair_business = 0x7f0a0421;
  public static final int iv_clean_result_thumb = 0x7f0a0422;
  /**
   * iv_clean_result_thumb_green_star (0x0423) sorts before the two white_star ids (0x0424, 0x0425)
   * because 'g' precedes 'w'. The white stars sit one apart only because their digit suffixes are
   * adjacent.
   */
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
  /**
   * iv_first (0x0434) and iv_firstbtn (0x0435) begin a set of word-numbered button ids whose
   * values follow spelling, not counting order: firstbtn 0x0435, fivebtn 0x0436, fourbtn 0x0438,
   * secondbtn 0x046e, sixbtn 0x0471, thirdbtn 0x0474. Mapping a button number to its id needs an
   * explicit table of the six constants.
   */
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
  /**
   * iv_one (0x044e), iv_three (0x0475) and iv_two (0x047d) follow the same spelling order, so
   * three sorts before two, and one and three are 39 entries apart.
   */
  public static final int iv_one = 0x7f0a044e;
  public static final int iv_open = 0x7f0a044f;
  public static final int iv_pb = 0x7f0a0450;
  public static final int iv_permission_arrow = 0x7f0a0451;
  public static final int iv_phone = 0x7f0a0452;
  public static final int iv_phone_real = 0x7f0a0453;
  /**
   * iv_photo_checked is 0x0454, and iv_photo_checked_N equals 0x0454 + N for N from 1 to 4.
   * iv_photo_dialog_delete (0x0459) falls between this run and iv_photo_mouth because 'c' < 'd' <
   * 'm'.
   */
  public static final int iv_photo_checked = 0x7f0a0454;
  public static final int iv_photo_checked_1 = 0x7f0a0455;
  public static final int iv_photo_checked_2 = 0x7f0a0456;
  public static final int iv_photo_checked_3 = 0x7f0a0457;
  public static final int iv_photo_checked_4 = 0x7f0a0458;
  public static final int iv_photo_dialog_delete = 0x7f0a0459;
  /**
   * iv_photo_mouth_N equals 0x045a + N for N from 1 to 4. This is the same shape as the checked
   * run, six entries higher.
   */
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
  /**
   * iv_re_undo and iv_re_undo_layout (0x0464, 0x0465) sort before iv_receive_file because, after
   * "iv_re", '_' comes before 'c'. iv_undo and iv_undo_layout are separate ids at 0x047f and
   * 0x0480.
   */
  public static final int iv_re_undo = 0x7f0a0464;
  public static final int iv_re_undo_layout = 0x7f0a0465;
  public static final int iv_receive_file = 0x7f0a0466;
  public static final int iv_red = 0x7f0a0467;
  /**
   * iv_red_dot (0x0468) and iv_point_red (0x0462) use the same two words in a different order and
   * are different ids.
   */
  public static final int iv_red_dot = 0x7f0a0468;
  public static final int iv_remove = 0x7f0a0469;
  public static final int iv_resize = 0x7f0a046a;
  public static final int iv_resize_close = 0x7f0a046b;
  public static final int iv_retain_close = 0x7f0a046c;
  public static final int iv_ring = 0x7f0a046d;
  /**
   * iv_secondbtn_imageView (0x046f) is the only suffixed form in the word-numbered button set. It
   * sits between iv_secondbtn and iv_shadow, so iv_sixbtn is 0x0471.
   */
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
  /**
   * iv_trash_appicon is 0x0478, and iv_trash_appicon_N equals 0x0478 + N for N from 1 to 4. This
   * is the same bare-then-digit shape as iv_photo_checked.
   */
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
  /**
   * iv_wx_starN equals 0x0484 + N for N from 1 to 3, and iv_wx_video_image_N equals 0x0487 + N for
   * N from 1 to 4. The star names have no underscore before their digit, while the video image
   * names do.
   */
  public static final int iv_wx_star1 = 0x7f0a0485;
  public static final int iv_wx_star2 = 0x7f0a0486;
  public static final int iv_wx_star3 = 0x7f0a0487;
  public static final int iv_wx_video_image_1 = 0x7f0a0488;
  public static final int iv_wx_video_image_2 = 0x7f0a0489;
  public static final int iv_wx_video_image_3 = 0x7f0a048a;
  public static final int iv_wx_video_image_4 = 0x7f0a048b;
  /**
   * iv_wx_video_player (0x048c) follows image_4 because 'i' precedes 'p'.
   */
  public static final int iv_wx_video_player = 0x7f0a048c;
  public static final int iv_yellow = 0x7f0a048d;
  public static final int iv_zhishi = 0x7f0a048e;
  /**
   * After the "iv" group the order goes on to "jump...", then the "ksad_" prefix. The numbering is
   * continuous across prefixes, so no gap marks where one group ends and the next begins.
   */
  public static final int jumpToEnd = 0x7f0a048f;
  /**
   * jumpToEnd and jumpToStart are ordered by 'E' before 'S'. Both precede jump_button (0x0491)
   * because capitals sort before '_'.
   */
  public static final int jumpToStart = 0x7f0a0490;
  public static final int jump_button = 0x7f0a0491;
  /**
   * ksad_activity_apk_info_area_native, entry 0x0492 (1170), is the first ksad_ id. The ksad_
   * names then fill 0x0492 to 0x0618, 391 ids.
   */
  public static final int ksad_activity_apk_info_area_native = 0x7f0a0492;
  /**
   * ksad_ad_btn_sub_title (0x0493) sorts before ksad_ad_btn_title (0x0494) because 's' comes
   * before 't'. The two are different ids even though both end in title.
   */
  public static final int ksad_ad_btn_sub_title = 0x7f0a0493;
  public static final int ksad_ad_btn_title = 0x7f0a0494;
  public static final int ksad_ad_cover = 0x7f0a0495;
  public static final int ksad_ad_desc = 0x7f0a0496;
  public static final int ksad_ad_desc_layout = 0x7f0a0497;
  public static final int ksad_ad_developer_text = 0x7f0a0498;
  public static final int ksad_ad_dislike = 0x7f0a0499;
  public static final int ksad_ad_dislike_logo = 0x7f0a049a;
  /**
   * ksad_ad_download_container (0x049b) and ksad_download_container (0x0504) differ only by the
   * ad_ segment and are 105 entries apart.
   */
  public static final int ksad_ad_download_container = 0x7f0a049b;
  /**
   * The nine ksad_ad_endcard_ ids run 0x049c to 0x04a4 in letter order, so appdesc, appname and
   * appversion come first and title_view comes last.
   */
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
  /**
   * ksad_ad_image is 0x04a6, and its left, mid and right forms follow at 0x04a7 to 0x04a9. That
   * left-mid-right order comes from 'l' < 'm' < 'r', which here happens to match the words.
   */
  public static final int ksad_ad_image = 0x7f0a04a6;
  public static final int ksad_ad_image_left = 0x7f0a04a7;
  public static final int ksad_ad_image_mid = 0x7f0a04a8;
  public static final int ksad_ad_image_right = 0x7f0a04a9;
  public static final int ksad_ad_info = 0x7f0a04aa;
  public static final int ksad_ad_interstitial_logo = 0x7f0a04ab;
  /**
   * ksad_ad_label_play_bar (0x04ac) sorts before ksad_ad_land_page_native (0x04ad) because, after
   * "ksad_ad_la", 'b' comes before 'n'.
   */
  public static final int ksad_ad_label_play_bar = 0x7f0a04ac;
  public static final int ksad_ad_land_page_native = 0x7f0a04ad;
  /**
   * ksad_ad_light_convert_btn (0x04ae) and ksad_ad_normal_convert_btn (0x04b0) are two ids.
   * ksad_ad_normal_container falls between them by spelling.
   */
  public static final int ksad_ad_light_convert_btn = 0x7f0a04ae;
  public static final int ksad_ad_normal_container = 0x7f0a04af;
  public static final int ksad_ad_normal_convert_btn = 0x7f0a04b0;
  public static final int ksad_ad_normal_des = 0x7f0a04b1;
  public static final int ksad_ad_normal_logo = 0x7f0a04b2;
  public static final int ksad_ad_normal_title = 0x7f0a04b3;
  /**
   * ksad_ad_title (0x04b4) is the last ksad_ad_ id. ksad_app_ad_desc follows it because, after
   * "ksad_a", 'd' sorts before 'p'.
   */
  public static final int ksad_ad_title = 0x7f0a04b4;
  public static final int ksad_app_ad_desc = 0x7f0a04b5;
  /**
   * The ksad_app_ ids have counterparts under ksad_card_app_, but the two groups do not hold the
   * same members, so no fixed offset maps one onto the other. For example ksad_app_icon is 0x04bb
   * and ksad_card_app_icon 0x04d5, a gap of 26, while ksad_app_name 0x04bd and ksad_card_app_name
   * 0x04d6 are 25 apart.
   */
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

/**
 * Resource identifier constants for the ksad_ view ids.
 */
    /**
     * Each value packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x0a shared by
     * every constant in this class, and a 16-bit entry index. Here the entry is 0x04c3, i.e. 1219.
     * Each later constant adds one, so the last, 0x7f0a0618, is entry 1560, giving 342 ids in this
     * block.
     */
    public static final int ksad_author_btn_follow = 0x7f0a04c3;
    public static final int ksad_author_icon = 0x7f0a04c4;
    public static final int ksad_author_icon_frame = 0x7f0a04c5;
    public static final int ksad_author_icon_layout = 0x7f0a04c6;
    public static final int ksad_author_icon_outer = 0x7f0a04c7;
    /**
     * ksad_author_name_txt_landscape (0x04c9) sits directly after ksad_author_name_txt, the same
     * _landscape pairing that appears in the ksad_live_end_ ids.
     */
    public static final int ksad_author_name_txt = 0x7f0a04c8;
    public static final int ksad_author_name_txt_landscape = 0x7f0a04c9;
    public static final int ksad_auto_close_btn = 0x7f0a04ca;
    public static final int ksad_auto_close_text = 0x7f0a04cb;
    public static final int ksad_back_icon = 0x7f0a04cc;
    public static final int ksad_blur_end_cover = 0x7f0a04cd;
    public static final int ksad_blur_video_cover = 0x7f0a04ce;
    /**
     * The ksad_card_ ids run 0x04cf to 0x04df. Among them, ksad_card_app_score and
     * ksad_card_app_score_container (0x04d7, 0x04d8) follow the prefix rule, and ksad_card_close
     * (0x04d9) is a different id from ksad_card_app_close (0x04d0).
     */
    public static final int ksad_card_ad_desc = 0x7f0a04cf;
    public static final int ksad_card_app_close = 0x7f0a04d0;
    public static final int ksad_card_app_container = 0x7f0a04d1;
    public static final int ksad_card_app_desc = 0x7f0a04d2;
    public static final int ksad_card_app_download_btn = 0x7f0a04d3;
    public static final int ksad_card_app_download_count = 0x7f0a04d4;
    public static final int ksad_card_app_icon = 0x7f0a04d5;
    public static final int ksad_card_app_name = 0x7f0a04d6;
    public static final int ksad_card_app_score = 0x7f0a04d7;
    public static final int ksad_card_app_score_container = 0x7f0a04d8;
    public static final int ksad_card_close = 0x7f0a04d9;
    public static final int ksad_card_h5_container = 0x7f0a04da;
    public static final int ksad_card_h5_open_btn = 0x7f0a04db;
    public static final int ksad_card_logo = 0x7f0a04dc;
    public static final int ksad_card_tips_root = 0x7f0a04dd;
    public static final int ksad_card_tips_title = 0x7f0a04de;
    public static final int ksad_card_tips_view = 0x7f0a04df;
    /**
     * Entry numbers follow the alphabetical order of the names, not layout or screen order, so
     * adding or removing one name shifts every value after it. Refer to the constants by name, and
     * never store or compare the raw numbers across builds.
     */
    public static final int ksad_center = 0x7f0a04e0;
    public static final int ksad_click_mask = 0x7f0a04e1;
    /**
     * ksad_close_btn (0x04e2), ksad_auto_close_btn (0x04ca), ksad_detail_close_btn (0x04fe) and
     * ksad_end_close_btn (0x0514) are four separate ids. The shared ending does not group their
     * values.
     */
    public static final int ksad_close_btn = 0x7f0a04e2;
    public static final int ksad_common_app_action = 0x7f0a04e3;
    /**
     * ksad_common_app_card_land_stub (0x04e4) sorts before ksad_common_app_card_root and
     * ksad_common_app_card_stub because 'l' precedes both 'r' and 's'.
     */
    public static final int ksad_common_app_card_land_stub = 0x7f0a04e4;
    public static final int ksad_common_app_card_root = 0x7f0a04e5;
    public static final int ksad_common_app_card_stub = 0x7f0a04e6;
    public static final int ksad_common_app_desc = 0x7f0a04e7;
    public static final int ksad_common_app_desc2 = 0x7f0a04e8;
    public static final int ksad_common_app_icon = 0x7f0a04e9;
    public static final int ksad_common_app_install_container = 0x7f0a04ea;
    public static final int ksad_common_app_logo = 0x7f0a04eb;
    public static final int ksad_common_app_name = 0x7f0a04ec;
    public static final int ksad_common_app_tags = 0x7f0a04ed;
    /**
     * ksad_compliance_view (0x04f1) comes after left_view, right_view and splash_endcard because
     * 'v' sorts last. The shortest name in the group is therefore not its lowest value.
     */
    public static final int ksad_compliance_left_view = 0x7f0a04ee;
    public static final int ksad_compliance_right_view = 0x7f0a04ef;
    public static final int ksad_compliance_splash_endcard = 0x7f0a04f0;
    public static final int ksad_compliance_view = 0x7f0a04f1;
    /**
     * ksad_container (0x04f2) sorts before ksad_continue_btn (0x04f3) because "conta" and "conti"
     * differ at 'a' against 'i'.
     */
    public static final int ksad_container = 0x7f0a04f2;
    public static final int ksad_continue_btn = 0x7f0a04f3;
    public static final int ksad_coupon_dialog_bg = 0x7f0a04f4;
    public static final int ksad_coupon_dialog_btn_action = 0x7f0a04f5;
    public static final int ksad_coupon_dialog_card = 0x7f0a04f6;
    public static final int ksad_coupon_dialog_content = 0x7f0a04f7;
    public static final int ksad_coupon_dialog_desc = 0x7f0a04f8;
    public static final int ksad_coupon_dialog_title = 0x7f0a04f9;
    public static final int ksad_data_flow_container = 0x7f0a04fa;
    public static final int ksad_data_flow_play_btn = 0x7f0a04fb;
    public static final int ksad_data_flow_play_tip = 0x7f0a04fc;
    public static final int ksad_detail_call_btn = 0x7f0a04fd;
    public static final int ksad_detail_close_btn = 0x7f0a04fe;
    /**
     * ksad_detail_reward_deep_task_view_playend (0x0500) is one above
     * ksad_detail_reward_deep_task_view (0x04ff). The same _playend pairing holds for
     * ksad_reward_deep_task_count_down (0x05e7) and its _playend form (0x05e8).
     */
    public static final int ksad_detail_reward_deep_task_view = 0x7f0a04ff;
    public static final int ksad_detail_reward_deep_task_view_playend = 0x7f0a0500;
    public static final int ksad_detail_reward_icon = 0x7f0a0501;
    /**
     * ksad_download_bar with ksad_download_bar_cover, and ksad_download_progress with
     * ksad_download_progress_cover, each form a bare-then-_cover pair one apart: 0x0502/0x0503 and
     * 0x050c/0x050d.
     */
    public static final int ksad_download_bar = 0x7f0a0502;
    public static final int ksad_download_bar_cover = 0x7f0a0503;
    public static final int ksad_download_container = 0x7f0a0504;
    public static final int ksad_download_control_bg_image = 0x7f0a0505;
    public static final int ksad_download_control_btn = 0x7f0a0506;
    public static final int ksad_download_control_view = 0x7f0a0507;
    public static final int ksad_download_icon = 0x7f0a0508;
    public static final int ksad_download_install = 0x7f0a0509;
    public static final int ksad_download_name = 0x7f0a050a;
    public static final int ksad_download_percent_num = 0x7f0a050b;
    public static final int ksad_download_progress = 0x7f0a050c;
    public static final int ksad_download_progress_cover = 0x7f0a050d;
    public static final int ksad_download_size = 0x7f0a050e;
    public static final int ksad_download_status = 0x7f0a050f;
    public static final int ksad_download_tips_web_card_webView = 0x7f0a0510;
    public static final int ksad_download_title_view = 0x7f0a0511;
    public static final int ksad_draw_h5_logo = 0x7f0a0512;
    public static final int ksad_draw_tailframe_logo = 0x7f0a0513;
    /**
     * ksad_end_left_call_btn (0x0515) and ksad_end_right_call_btn (0x0518) are three entries
     * apart, not one, because the two ksad_end_reward_icon ids sort between 'l' and 'r'.
     */
    public static final int ksad_end_close_btn = 0x7f0a0514;
    public static final int ksad_end_left_call_btn = 0x7f0a0515;
    public static final int ksad_end_reward_icon = 0x7f0a0516;
    public static final int ksad_end_reward_icon_layout = 0x7f0a0517;
    public static final int ksad_end_right_call_btn = 0x7f0a0518;
    public static final int ksad_exit_intercept_content = 0x7f0a0519;
    public static final int ksad_exit_intercept_content_layout = 0x7f0a051a;
    public static final int ksad_exit_intercept_dialog_layout = 0x7f0a051b;
    public static final int ksad_fans_count = 0x7f0a051c;
    public static final int ksad_fans_hot_icon = 0x7f0a051d;
    public static final int ksad_feed_ad_label = 0x7f0a051e;
    public static final int ksad_feed_logo = 0x7f0a051f;
    public static final int ksad_feed_shake_bg = 0x7f0a0520;
    public static final int ksad_feed_shake_icon = 0x7f0a0521;
    public static final int ksad_feed_video_container = 0x7f0a0522;
    public static final int ksad_foreground_cover = 0x7f0a0523;
    public static final int ksad_h5_ad_desc = 0x7f0a0524;
    public static final int ksad_h5_container = 0x7f0a0525;
    public static final int ksad_h5_desc = 0x7f0a0526;
    /**
     * ksad_h5_open, ksad_h5_open_btn and ksad_h5_open_cover (0x0527 to 0x0529) are a bare name and
     * its two extensions, with 'b' before 'c' ordering the last two.
     */
    public static final int ksad_h5_open = 0x7f0a0527;
    public static final int ksad_h5_open_btn = 0x7f0a0528;
    public static final int ksad_h5_open_cover = 0x7f0a0529;
    public static final int ksad_hand = 0x7f0a052a;
    public static final int ksad_hand_slide_hand = 0x7f0a052b;
    public static final int ksad_hand_slide_tail = 0x7f0a052c;
    public static final int ksad_image_container = 0x7f0a052d;
    public static final int ksad_info_container = 0x7f0a052e;
    /**
     * ksad_inside_circle (0x052f) and ksad_outside_circle (0x05a8) are 121 entries apart. Their
     * shared suffix plays no part in their numbering.
     */
    public static final int ksad_inside_circle = 0x7f0a052f;
    public static final int ksad_install_cancel = 0x7f0a0530;
    public static final int ksad_install_tips_close = 0x7f0a0531;
    public static final int ksad_install_tips_content = 0x7f0a0532;
    public static final int ksad_install_tips_icon = 0x7f0a0533;
    public static final int ksad_install_tips_install = 0x7f0a0534;
    public static final int ksad_install_tv = 0x7f0a0535;
    /**
     * The ksad_interstitial_ ids fill 0x0536 to 0x0550, 27 entries. The three aggregate ids come
     * first, and ksad_interstitial_native, native_container and native_video_container (0x0548 to
     * 0x054a) follow the bare-then-extension rule.
     */
    public static final int ksad_interstitial_aggregate_convert = 0x7f0a0536;
    public static final int ksad_interstitial_aggregate_cut = 0x7f0a0537;
    public static final int ksad_interstitial_aggregate_refresh = 0x7f0a0538;
    public static final int ksad_interstitial_auto_close = 0x7f0a0539;
    public static final int ksad_interstitial_close_outer = 0x7f0a053a;
    public static final int ksad_interstitial_count_down = 0x7f0a053b;
    public static final int ksad_interstitial_desc = 0x7f0a053c;
    public static final int ksad_interstitial_download_btn = 0x7f0a053d;
    public static final int ksad_interstitial_full_bg = 0x7f0a053e;
    public static final int ksad_interstitial_intercept_app_icon = 0x7f0a053f;
    public static final int ksad_interstitial_intercept_app_title = 0x7f0a0540;
    /**
     * The btn_continue and btn_deny pair here (0x0541, 0x0542) has the same suffixes as the pairs
     * under ksad_live_subscribe_dialog_ (0x0587, 0x0588) and ksad_reward_jinniu_dialog_ (0x05f1,
     * 0x05f2). Within each pair continue is one below deny, but the pairs share no offset, so code
     * handling several of these must be given the matching pair.
     */
    public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f0a0541;
    public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f0a0542;
    public static final int ksad_interstitial_intercept_dialog_desc = 0x7f0a0543;
    public static final int ksad_interstitial_intercept_dialog_detail = 0x7f0a0544;
    public static final int ksad_interstitial_logo = 0x7f0a0545;
    public static final int ksad_interstitial_mute = 0x7f0a0546;
    public static final int ksad_interstitial_name = 0x7f0a0547;
    public static final int ksad_interstitial_native = 0x7f0a0548;
    public static final int ksad_interstitial_native_container = 0x7f0a0549;
    public static final int ksad_interstitial_native_video_container = 0x7f0a054a;
    /**
     * ksad_interstitial_play_end (0x054b) sorts before ksad_interstitial_playable_timer and
     * ksad_interstitial_playing because '_' is less than both 'a' and 'i'.
     */
    public static final int ksad_interstitial_play_end = 0x7f0a054b;
    public static final int ksad_interstitial_playable_timer = 0x7f0a054c;
    public static final int ksad_interstitial_playing = 0x7f0a054d;
    public static final int ksad_interstitial_tail_frame = 0x7f0a054e;
    public static final int ksad_interstitial_toast_container = 0x7f0a054f;
    public static final int ksad_interstitial_video_blur = 0x7f0a0550;
    public static final int ksad_js_container = 0x7f0a0551;
    public static final int ksad_js_full_card = 0x7f0a0552;
    public static final int ksad_js_interact = 0x7f0a0553;
    public static final int ksad_js_live_card = 0x7f0a0554;
    public static final int ksad_js_reward_card = 0x7f0a0555;
    public static final int ksad_js_reward_image_card = 0x7f0a0556;
    public static final int ksad_js_task = 0x7f0a0557;
    public static final int ksad_js_tk_back_dialog = 0x7f0a0558;
    public static final int ksad_js_topfloor = 0x7f0a0559;
    public static final int ksad_kwad_titlebar = 0x7f0a055a;
    public static final int ksad_kwad_titlebar_title = 0x7f0a055b;
    public static final int ksad_kwad_web_navi_back = 0x7f0a055c;
    public static final int ksad_kwad_web_navi_close = 0x7f0a055d;
    public static final int ksad_kwad_web_title_bar = 0x7f0a055e;
    /**
     * ksad_land_page_logo and ksad_land_page_root (0x055f, 0x0560) come before the three
     * ksad_landing_page_ ids because, after "land", the underscore sorts before 'i'.
     * ksad_land_page_root and ksad_landing_page_root are different ids, 0x0560 and 0x0562.
     */
    public static final int ksad_land_page_logo = 0x7f0a055f;
    public static final int ksad_land_page_root = 0x7f0a0560;
    public static final int ksad_landing_page_container = 0x7f0a0561;
    public static final int ksad_landing_page_root = 0x7f0a0562;
    public static final int ksad_landing_page_webview = 0x7f0a0563;
    public static final int ksad_left_slide = 0x7f0a0564;
    public static final int ksad_live_actionbar_btn = 0x7f0a0565;
    public static final int ksad_live_author_icon = 0x7f0a0566;
    public static final int ksad_live_bg_img = 0x7f0a0567;
    public static final int ksad_live_container = 0x7f0a0568;
    public static final int ksad_live_end_bg_mantle = 0x7f0a0569;
    public static final int ksad_live_end_bottom_action_btn = 0x7f0a056a;
    /**
     * A _landscape id sits one above its portrait partner only because the two names sort next to
     * each other. Deriving one from the other by adding 1 would break as soon as a name sorting
     * between them is added.
     */
    public static final int ksad_live_end_bottom_action_btn_landscape = 0x7f0a056b;
    /**
     * ksad_live_end_bottom_des_btn is 0x056c and its landscape form 0x056d. Up to
     * ksad_live_end_page_bg_landscape (0x057d), every portrait id keeps its partner on the next
     * value, so in that stretch portrait ids are even and landscape ids odd.
     */
    public static final int ksad_live_end_bottom_des_btn = 0x7f0a056c;
    public static final int ksad_live_end_bottom_des_btn_landscape = 0x7f0a056d;
    public static final int ksad_live_end_bottom_divider = 0x7f0a056e;
    public static final int ksad_live_end_bottom_divider_landscape = 0x7f0a056f;
    public static final int ksad_live_end_bottom_title = 0x7f0a0570;
    public static final int ksad_live_end_bottom_title_landscape = 0x7f0a0571;
    public static final int ksad_live_end_detail_layout = 0x7f0a0572;
    public static final int ksad_live_end_detail_layout_landscape = 0x7f0a0573;
    public static final int ksad_live_end_detail_like_person_count = 0x7f0a0574;
    public static final int ksad_live_end_detail_like_person_count_landscape = 0x7f0a0575;
    public static final int ksad_live_end_detail_watch_person_count = 0x7f0a0576;
    public static final int ksad_live_end_detail_watch_person_count_landscape = 0x7f0a0577;
    public static final int ksad_live_end_detail_watch_time = 0x7f0a0578;
    public static final int ksad_live_end_detail_watch_time_landscape = 0x7f0a0579;
    public static final int ksad_live_end_page_author_icon = 0x7f0a057a;
    public static final int ksad_live_end_page_author_icon_landscape = 0x7f0a057b;
    public static final int ksad_live_end_page_bg = 0x7f0a057c;
    public static final int ksad_live_end_page_bg_landscape = 0x7f0a057d;
    /**
     * ksad_live_end_page_close_btn (0x057e) has no _landscape partner, so the parity of the pairs
     * flips after it: ksad_live_end_page_layout_root is 0x057f (odd) and its landscape form 0x0580
     * (even). Any rule based on odd or even values would pick the wrong view.
     */
    public static final int ksad_live_end_page_close_btn = 0x7f0a057e;
    public static final int ksad_live_end_page_layout_root = 0x7f0a057f;
    public static final int ksad_live_end_page_layout_root_landscape = 0x7f0a0580;
    /**
     * ksad_live_end_text (0x0581) and ksad_live_end_txt (0x0584) are distinct ids three entries
     * apart, with the top_divider pair sorting between them ('e' < 'o' < 'x'). Only
     * ksad_live_end_txt has a _landscape partner.
     */
    public static final int ksad_live_end_text = 0x7f0a0581;
    public static final int ksad_live_end_top_divider = 0x7f0a0582;
    public static final int ksad_live_end_top_divider_landscape = 0x7f0a0583;
    public static final int ksad_live_end_txt = 0x7f0a0584;
    public static final int ksad_live_end_txt_landscape = 0x7f0a0585;
    public static final int ksad_live_subscribe_dialog_btn_close = 0x7f0a0586;
    public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f0a0587;
    public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f0a0588;
    public static final int ksad_live_subscribe_dialog_content = 0x7f0a0589;
    public static final int ksad_live_subscribe_dialog_content_txt = 0x7f0a058a;
    public static final int ksad_live_subscribe_dialog_icon = 0x7f0a058b;
    public static final int ksad_live_subscribe_dialog_title = 0x7f0a058c;
    public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f0a058d;
    public static final int ksad_live_subscribe_end_btn_close = 0x7f0a058e;
    public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f0a058f;
    public static final int ksad_live_subscribe_end_icon = 0x7f0a0590;
    public static final int ksad_live_subscribe_end_root = 0x7f0a0591;
    public static final int ksad_live_subscribe_end_start_time = 0x7f0a0592;
    public static final int ksad_live_subscribe_end_subscribe_count = 0x7f0a0593;
    public static final int ksad_live_subscribe_end_title = 0x7f0a0594;
    public static final int ksad_live_video_container = 0x7f0a0595;
    public static final int ksad_logo_container = 0x7f0a0596;
    public static final int ksad_logo_icon = 0x7f0a0597;
    public static final int ksad_logo_text = 0x7f0a0598;
    public static final int ksad_manual_tips_view = 0x7f0a0599;
    public static final int ksad_message_toast_txt = 0x7f0a059a;
    public static final int ksad_middle_end_card = 0x7f0a059b;
    public static final int ksad_middle_end_card_webview_container = 0x7f0a059c;
    public static final int ksad_multi_ad_container = 0x7f0a059d;
    public static final int ksad_multi_ad_indicator = 0x7f0a059e;
    public static final int ksad_native_container_stub = 0x7f0a059f;
    /**
     * The five ksad_no_title_common_ ids run 0x05a0 to 0x05a4. negative_btn sorts before
     * positive_btn only because 'n' precedes 'p'.
     */
    public static final int ksad_no_title_common_content_layout = 0x7f0a05a0;
    public static final int ksad_no_title_common_content_text = 0x7f0a05a1;
    public static final int ksad_no_title_common_dialog_layout = 0x7f0a05a2;
    public static final int ksad_no_title_common_negative_btn = 0x7f0a05a3;
    public static final int ksad_no_title_common_positive_btn = 0x7f0a05a4;
    public static final int ksad_normal_text = 0x7f0a05a5;
    public static final int ksad_origin_live_bottom_layout = 0x7f0a05a6;
    public static final int ksad_origin_live_bottom_text = 0x7f0a05a7;
    public static final int ksad_outside_circle = 0x7f0a05a8;
    /**
     * ksad_play_right_area (0x05ac) comes before its _bg_img and _container forms. Every
     * ksad_play_ id, up to ksad_play_web_card_webView (0x05af), precedes the ksad_playabale_ ids
     * because after "play" the underscore sorts before 'a'.
     */
    public static final int ksad_play_detail_top_toolbar = 0x7f0a05a9;
    public static final int ksad_play_end_top_toolbar = 0x7f0a05aa;
    public static final int ksad_play_end_web_card_container = 0x7f0a05ab;
    public static final int ksad_play_right_area = 0x7f0a05ac;
    public static final int ksad_play_right_area_bg_img = 0x7f0a05ad;
    public static final int ksad_play_right_area_container = 0x7f0a05ae;
    public static final int ksad_play_web_card_webView = 0x7f0a05af;
    /**
     * ksad_playabale_, ksad_playabel_ and ksad_playable_ are three distinct prefixes that sort in
     * that order, which is why their groups run 0x05b0 to 0x05ba, then 0x05bb to 0x05bc, then
     * 0x05bd to 0x05c2. Each constant name must match its view id exactly, so renaming it only
     * here would leave the two out of step.
     */
    public static final int ksad_playabale_end_blur_img = 0x7f0a05b0;
    public static final int ksad_playabale_end_btn_action = 0x7f0a05b1;
    public static final int ksad_playabale_end_btn_container = 0x7f0a05b2;
    public static final int ksad_playabale_end_card = 0x7f0a05b3;
    public static final int ksad_playabale_end_content = 0x7f0a05b4;
    public static final int ksad_playabale_end_desc = 0x7f0a05b5;
    public static final int ksad_playabale_end_icon = 0x7f0a05b6;
    public static final int ksad_playabale_end_title = 0x7f0a05b7;
    public static final int ksad_playabale_logo = 0x7f0a05b8;
    public static final int ksad_playabale_middle_divider = 0x7f0a05b9;
    public static final int ksad_playabale_try = 0x7f0a05ba;
    public static final int ksad_playabel_pre_tips_icon = 0x7f0a05bb;
    public static final int ksad_playabel_pre_tips_text = 0x7f0a05bc;
    public static final int ksad_playable_activity_root = 0x7f0a05bd;
    public static final int ksad_playable_end_stub = 0x7f0a05be;
    public static final int ksad_playable_end_tags = 0x7f0a05bf;
    public static final int ksad_playable_pre_tips_root = 0x7f0a05c0;
    public static final int ksad_playable_pre_tips_stub = 0x7f0a05c1;
    public static final int ksad_playable_webview = 0x7f0a05c2;
    /**
     * ksad_playend_ ids come after the three playab- prefixes because "playa" sorts before
     * "playe".
     */
    public static final int ksad_playend_native_container = 0x7f0a05c3;
    public static final int ksad_playend_native_jinniu = 0x7f0a05c4;
    /**
     * ksad_pre_form_card sorts before the ksad_preload_ ids because '_' precedes 'l', and
     * ksad_preload_ sorts before ksad_preview_ because 'l' precedes 'v'.
     */
    public static final int ksad_pre_form_card = 0x7f0a05c5;
    public static final int ksad_preload_left_container = 0x7f0a05c6;
    public static final int ksad_preload_right_container = 0x7f0a05c7;
    public static final int ksad_preview_topbar_close = 0x7f0a05c8;
    public static final int ksad_preview_topbar_progress = 0x7f0a05c9;
    public static final int ksad_preview_topbar_reward_count = 0x7f0a05ca;
    public static final int ksad_preview_topbar_reward_gift_icon = 0x7f0a05cb;
    public static final int ksad_preview_topbar_reward_tips = 0x7f0a05cc;
    public static final int ksad_preview_webview_container = 0x7f0a05cd;
    public static final int ksad_product_price = 0x7f0a05ce;
    /**
     * ksad_progress_bar (0x05cf) and the plain progress_bar (0x0896) are different ids. The ksad_
     * prefix is part of the name.
     */
    public static final int ksad_progress_bar = 0x7f0a05cf;
    public static final int ksad_progress_bg = 0x7f0a05d0;
    public static final int ksad_push_ad_contaiber = 0x7f0a05d1;
    /**
     * ksad_recycler_container and ksad_recycler_view are 0x05d2 and 0x05d3. ksad_recycler_view and
     * recycler_view (0x08d3) have the same low byte 0xd3 by chance and are 0x300 (768) entries
     * apart.
     */
    public static final int ksad_recycler_container = 0x7f0a05d2;
    public static final int ksad_recycler_view = 0x7f0a05d3;
    public static final int ksad_reward_apk_info_card_h5 = 0x7f0a05d4;
    public static final int ksad_reward_apk_info_card_native_container = 0x7f0a05d5;
    public static final int ksad_reward_apk_info_card_root = 0x7f0a05d6;
    public static final int ksad_reward_apk_info_desc = 0x7f0a05d7;
    /**
     * ksad_reward_apk_info_desc_2 (0x05d8) directly follows ksad_reward_apk_info_desc. Unlike
     * ksad_common_app_desc2, it has an underscore before the digit, so the two names do not share
     * one pattern.
     */
    public static final int ksad_reward_apk_info_desc_2 = 0x7f0a05d8;
    public static final int ksad_reward_apk_info_icon = 0x7f0a05d9;
    public static final int ksad_reward_apk_info_install_action = 0x7f0a05da;
    public static final int ksad_reward_apk_info_install_container = 0x7f0a05db;
    public static final int ksad_reward_apk_info_install_start = 0x7f0a05dc;
    public static final int ksad_reward_apk_info_name = 0x7f0a05dd;
    public static final int ksad_reward_apk_info_score = 0x7f0a05de;
    public static final int ksad_reward_apk_info_stub = 0x7f0a05df;
    public static final int ksad_reward_apk_info_tags = 0x7f0a05e0;
    public static final int ksad_reward_app_download_btn = 0x7f0a05e1;
    public static final int ksad_reward_btn_for_live_cover = 0x7f0a05e2;
    public static final int ksad_reward_close_extend_dialog_btn_continue = 0x7f0a05e3;
    public static final int ksad_reward_close_extend_dialog_btn_deny = 0x7f0a05e4;
    public static final int ksad_reward_close_extend_dialog_gift = 0x7f0a05e5;
    public static final int ksad_reward_close_extend_dialog_play_time_tips = 0x7f0a05e6;
    public static final int ksad_reward_deep_task_count_down = 0x7f0a05e7;
    public static final int ksad_reward_deep_task_count_down_playend = 0x7f0a05e8;
    public static final int ksad_reward_deep_task_sound_switch = 0x7f0a05e9;
    /**
     * The ksad_reward_jinniu_ ids fill 0x05ea to 0x0607, 30 entries, ordered by the segment after
     * that prefix: btn, card, coupon, desc, dialog, end, icon, light, price, right, root, text,
     * title.
     */
    public static final int ksad_reward_jinniu_btn_buy = 0x7f0a05ea;
    public static final int ksad_reward_jinniu_card = 0x7f0a05eb;
    public static final int ksad_reward_jinniu_coupon = 0x7f0a05ec;
    /**
     * ksad_reward_jinniu_coupon_layout sorts before ksad_reward_jinniu_coupon_prefix because 'l'
     * precedes 'p'.
     */
    public static final int ksad_reward_jinniu_coupon_layout = 0x7f0a05ed;
    public static final int ksad_reward_jinniu_coupon_prefix = 0x7f0a05ee;
    public static final int ksad_reward_jinniu_desc = 0x7f0a05ef;
    public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f0a05f0;
    public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f0a05f1;
    public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f0a05f2;
    public static final int ksad_reward_jinniu_dialog_desc = 0x7f0a05f3;
    public static final int ksad_reward_jinniu_dialog_detail = 0x7f0a05f4;
    public static final int ksad_reward_jinniu_dialog_icon = 0x7f0a05f5;
    public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f0a05f6;
    public static final int ksad_reward_jinniu_dialog_title = 0x7f0a05f7;
    /**
     * ksad_reward_jinniu_end_btn_buy (0x05f8) and ksad_reward_jinniu_btn_buy (0x05ea) both end in
     * btn_buy but are 14 entries apart.
     */
    public static final int ksad_reward_jinniu_end_btn_buy = 0x7f0a05f8;
    public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f0a05f9;
    public static final int ksad_reward_jinniu_end_card = 0x7f0a05fa;
    public static final int ksad_reward_jinniu_end_card_root = 0x7f0a05fb;
    public static final int ksad_reward_jinniu_end_desc = 0x7f0a05fc;
    public static final int ksad_reward_jinniu_end_icon = 0x7f0a05fd;
    public static final int ksad_reward_jinniu_end_price = 0x7f0a05fe;
    public static final int ksad_reward_jinniu_end_title = 0x7f0a05ff;
    /**
     * ksad_reward_jinniu_icon is where the entry part steps from 0x05ff to 0x0600, a carry inside
     * the low 16 bits.
     */
    public static final int ksad_reward_jinniu_icon = 0x7f0a0600;
    public static final int ksad_reward_jinniu_light_sweep = 0x7f0a0601;
    public static final int ksad_reward_jinniu_price = 0x7f0a0602;
    public static final int ksad_reward_jinniu_price_layout = 0x7f0a0603;
    public static final int ksad_reward_jinniu_right_label = 0x7f0a0604;
    public static final int ksad_reward_jinniu_root = 0x7f0a0605;
    public static final int ksad_reward_jinniu_text_area = 0x7f0a0606;
    public static final int ksad_reward_jinniu_title = 0x7f0a0607;
    /**
     * The five open_ ids are numbered by name, so colon, desc, minute, second and tip get 0x0608
     * to 0x060c in that order, whatever order the views appear in.
     */
    public static final int ksad_reward_land_page_open_colon = 0x7f0a0608;
    public static final int ksad_reward_land_page_open_desc = 0x7f0a0609;
    public static final int ksad_reward_land_page_open_minute = 0x7f0a060a;
    public static final int ksad_reward_land_page_open_second = 0x7f0a060b;
    public static final int ksad_reward_land_page_open_tip = 0x7f0a060c;
    public static final int ksad_reward_live_kwai_logo = 0x7f0a060d;
    public static final int ksad_reward_live_subscribe_badge = 0x7f0a060e;
    /**
     * ksad_reward_live_subscribe_btn_follow (0x060f) and ksad_author_btn_follow (0x04c3) are
     * separate ids with the same ending.
     */
    public static final int ksad_reward_live_subscribe_btn_follow = 0x7f0a060f;
    public static final int ksad_reward_live_subscribe_count = 0x7f0a0610;
    public static final int ksad_reward_live_subscribe_desc = 0x7f0a0611;
    public static final int ksad_reward_live_subscribe_follower_area = 0x7f0a0612;
    /**
     * The three follower icons get consecutive values, 0x7f0a0613 to 0x7f0a0615, only because the
     * digit suffixes sort in order. Code that steps from icon1 by adding an index holds only while
     * no other name sorts between them, so listing the three constants keeps working after
     * renames.
     */
    public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f0a0613;
    public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f0a0614;
    public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f0a0615;
    /**
     * ksad_reward_live_subscribe_icon (0x0616) is not part of the follower icon run. It sorts
     * after icon3 because "follower_" precedes "icon" at 'f' against 'i'.
     */
    public static final int ksad_reward_live_subscribe_icon = 0x7f0a0616;
    public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f0a0617;
    public static final int ksad_reward_live_subscribe_name = 0x7f0a0618;

/**
 * View identifiers for this package, one constant per name, sorted by name and numbered in that
 * order. Every field is a compile-time constant, so Java copies the value into each class that
 * reads it. After the resource set changes, any class compiled against the old numbers keeps those
 * numbers until it is rebuilt. Values must match the resource table packed with the app, so they
 * are not edited by hand.
 */
  /**
   * Each value splits into three parts. For 0x7f0a07a2, the top byte 0x7f is the app's own
   * package, the next byte 0x0a is the resource type, and the low 16 bits 0x07a2 (1954) are the
   * entry index. The top byte is below 0x80, so every value here is a positive int.
   */
  public static final int material_textinput_timepicker = 0x7f0a07a2;
  /**
   * material_textinput_timepicker comes before these because "te" sorts before "ti". The six
   * material_timepicker_ ids then run 0x07a3 to 0x07a8: cancel_button, container, edit_text,
   * mode_button, ok_button, view.
   */
  public static final int material_timepicker_cancel_button = 0x7f0a07a3;
  public static final int material_timepicker_container = 0x7f0a07a4;
  public static final int material_timepicker_edit_text = 0x7f0a07a5;
  public static final int material_timepicker_mode_button = 0x7f0a07a6;
  public static final int material_timepicker_ok_button = 0x7f0a07a7;
  public static final int material_timepicker_view = 0x7f0a07a8;
  /**
   * material_value_index (0x07a9) follows material_timepicker_view because 't' precedes 'v'.
   */
  public static final int material_value_index = 0x7f0a07a9;
  /**
   * The numbering is dense, and each field is exactly one more than the field above it. Adding,
   * removing or renaming an id anywhere earlier in the order therefore renumbers everything after
   * it. Never store these numbers in preferences, files, databases or intents that outlive one
   * install; store the name and look it up instead.
   */
  public static final int media_actions = 0x7f0a07aa;
  /**
   * mem_garbage_progress (0x07ab) follows media_actions because "med" sorts before "mem". It has
   * no numeric tie to the garbage_ ids.
   */
  public static final int mem_garbage_progress = 0x7f0a07ab;
  /**
   * message and message1 are separate ids, 0x7f0a07ac and 0x7f0a07ad. A findViewById with an id
   * absent from the current layout returns null, so code must ask for the one its layout actually
   * declares.
   */
  public static final int message = 0x7f0a07ac;
  public static final int message1 = 0x7f0a07ad;
  /**
   * message_tv (0x07ae) follows message1 because '1' (0x31) sorts before '_'.
   * ksad_message_toast_txt (0x059a) is another id again.
   */
  public static final int message_tv = 0x7f0a07ae;
  /**
   * min and mini are adjacent (0x07b0, 0x07b1) because one is a prefix of the other. middle sorts
   * before both since 'd' precedes 'n'.
   */
  public static final int middle = 0x7f0a07af;
  public static final int min = 0x7f0a07b0;
  public static final int mini = 0x7f0a07b1;
  /**
   * monospace (0x07b2) comes before the six month_ ids (0x07b3 to 0x07b8) because "mono" and
   * "mont" differ at 'o' against 't'.
   */
  public static final int monospace = 0x7f0a07b2;
  public static final int month_grid = 0x7f0a07b3;
  public static final int month_navigation_bar = 0x7f0a07b4;
  public static final int month_navigation_fragment_toggle = 0x7f0a07b5;
  public static final int month_navigation_next = 0x7f0a07b6;
  public static final int month_navigation_previous = 0x7f0a07b7;
  public static final int month_title = 0x7f0a07b8;
  public static final int more_func_llyt = 0x7f0a07b9;
  /**
   * more_tools_clean_vertical_RelativeLayout0N equals 0x7f0a07b9 + N for N from 1 to 4.
   * more_tools_clean_vertical_constraintLayout (0x07be) comes after all four because 'R' (0x52)
   * sorts before 'c' (0x63).
   */
  public static final int more_tools_clean_vertical_RelativeLayout01 = 0x7f0a07ba;
  public static final int more_tools_clean_vertical_RelativeLayout02 = 0x7f0a07bb;
  public static final int more_tools_clean_vertical_RelativeLayout03 = 0x7f0a07bc;
  public static final int more_tools_clean_vertical_RelativeLayout04 = 0x7f0a07bd;
  public static final int more_tools_clean_vertical_constraintLayout = 0x7f0a07be;
  public static final int more_tools_title = 0x7f0a07bf;
  public static final int motion_base = 0x7f0a07c0;
  public static final int mr_mr = 0x7f0a07c1;
  /**
   * The mtrl_ ids fill 0x07c2 to 0x07d8, 23 entries. mtrl_calendar_day_selector_frame (0x07c3)
   * precedes mtrl_calendar_days_of_week (0x07c4) because after "day" the underscore sorts before
   * 's'.
   */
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
  /**
   * mtrl_picker_text_input_range_end (0x07d5) sorts before range_start (0x07d6) because 'e'
   * precedes 's', so this pair is numbered end first.
   */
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
  /**
   * multi_page, multi_page_overlap and multi_page_scale come before multiply because, after
   * "multi", '_' (0x5f) sorts before 'p' (0x70).
   */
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
  /**
   * number (0x07f0) is followed by numberDecimal, numberPassword and numberSigned, ordered by 'D'
   * < 'P' < 'S'.
   */
  public static final int number = 0x7f0a07f0;
  public static final int numberDecimal = 0x7f0a07f1;
  public static final int numberPassword = 0x7f0a07f2;
  public static final int numberSigned = 0x7f0a07f3;
  public static final int off = 0x7f0a07f4;
  /**
   * on (0x07f5) is followed by onAttachStateChangeListener and onDateChanged before one (0x07f8),
   * because capitals 'A' and 'D' sort before lowercase 'e'. So one is on + 3, not on + 1.
   */
  public static final int on = 0x7f0a07f5;
  public static final int onAttachStateChangeListener = 0x7f0a07f6;
  public static final int onDateChanged = 0x7f0a07f7;
  public static final int one = 0x7f0a07f8;
  public static final int open = 0x7f0a07f9;
  /**
   * The seven optimize_ ids run from 0x07fa to 0x0800, across the carry from 0x07ff.
   */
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
  /**
   * parent (0x0807) is followed by parentPanel and parentRelative, then parent_matrix (0x080a),
   * because 'P' and 'R' sort before '_'.
   */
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
  /**
   * pb_clean_wx_easy_cache2 (0x0811) directly follows pb_clean_wx_easy_cache because the digit
   * only extends that name.
   */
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
  /**
   * pic_main_rcv_content_tv2 (0x0825) sits between pic_main_rcv_content_tv and pic_main_rcv_img,
   * so the img id is content_tv + 2.
   */
  public static final int pic_main_rcv_content_tv2 = 0x7f0a0825;
  public static final int pic_main_rcv_img = 0x7f0a0826;
  public static final int pic_main_rcv_title_tv = 0x7f0a0827;
  /**
   * pic_new_main_bottom_imgN equals 0x7f0a0827 + N for N from 1 to 8; img1 is entry 0x0828 (2088).
   */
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
  /**
   * With both runs consecutive, pic_new_main_bottom_relativeLayoutN is always
   * pic_new_main_bottom_imgN + 8: img1 0x0828 gives relativeLayout1 0x0830, and img8 0x082f gives
   * relativeLayout8 0x0837.
   */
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
  /**
   * info_tvN equals 0x0837 + N and content_tvN equals 0x0840 + N, so content_tvN is info_tvN + 9
   * for each N from 1 to 8.
   */
  public static final int pic_new_main_rcv_content_info_tv2 = 0x7f0a0839;
  public static final int pic_new_main_rcv_content_info_tv3 = 0x7f0a083a;
  public static final int pic_new_main_rcv_content_info_tv4 = 0x7f0a083b;
  public static final int pic_new_main_rcv_content_info_tv5 = 0x7f0a083c;
  public static final int pic_new_main_rcv_content_info_tv6 = 0x7f0a083d;
  public static final int pic_new_main_rcv_content_info_tv7 = 0x7f0a083e;
  public static final int pic_new_main_rcv_content_info_tv8 = 0x7f0a083f;
  /**
   * pic_new_main_rcv_content_t4 is used as it stands. It sorts after info_tv8 because 'i' precedes
   * 't', and before content_tv1 because '4' (0x34) precedes 'v' (0x76).
   */
  public static final int pic_new_main_rcv_content_t4 = 0x7f0a0840;
  public static final int pic_new_main_rcv_content_tv1 = 0x7f0a0841;
  public static final int pic_new_main_rcv_content_tv2 = 0x7f0a0842;
  public static final int pic_new_main_rcv_content_tv3 = 0x7f0a0843;
  public static final int pic_new_main_rcv_content_tv4 = 0x7f0a0844;
  public static final int pic_new_main_rcv_content_tv5 = 0x7f0a0845;
  public static final int pic_new_main_rcv_content_tv6 = 0x7f0a0846;
  public static final int pic_new_main_rcv_content_tv7 = 0x7f0a0847;
  public static final int pic_new_main_rcv_content_tv8 = 0x7f0a0848;
  /**
   * pic_new_main_scrollView (0x0849) sorts after the rcv ids because 'r' precedes 's'.
   * pic_new_main_title_tv comes before the pic_new_main_top_ ids because "ti" precedes "to".
   */
  public static final int pic_new_main_scrollView = 0x7f0a0849;
  public static final int pic_new_main_title_tv = 0x7f0a084a;
  public static final int pic_new_main_top_but = 0x7f0a084b;
  public static final int pic_new_main_top_constraintLayout = 0x7f0a084c;
  public static final int pic_new_main_top_content_tv = 0x7f0a084d;
  /**
   * pic_new_main_top_free_linearLayout (0x084e), myframe_new_main_top_free_linearLayout (0x07e0)
   * and restore_new_main_top_free_linearLayout (0x08dc) share everything but their first segment,
   * and that segment alone spreads them from 0x07e0 to 0x08dc.
   */
  public static final int pic_new_main_top_free_linearLayout = 0x7f0a084e;
  public static final int pic_new_main_top_img = 0x7f0a084f;
  public static final int pic_new_main_top_relativeLayout = 0x7f0a0850;
  public static final int pic_new_main_top_title = 0x7f0a0851;
  public static final int pic_new_main_top_title_linearLayout = 0x7f0a0852;
  public static final int pic_new_main_top_title_relativeLayout = 0x7f0a0853;
  public static final int pic_new_main_top_title_vip_img = 0x7f0a0854;
  public static final int pic_new_main_top_title_vip_linearLayout = 0x7f0a0855;
  public static final int pic_new_main_top_tv = 0x7f0a0856;
  /**
   * The pic_permission_data_ ids (0x0857 to 0x0859) come before the pic_permission_dialog_ ids
   * because "da" sorts before "di".
   */
  public static final int pic_permission_data_dialog_bottom_LinearLayout = 0x7f0a0857;
  public static final int pic_permission_data_top_img1 = 0x7f0a0858;
  public static final int pic_permission_data_top_img2 = 0x7f0a0859;
  /**
   * pic_permission_dialog_RelativeLayout_close (0x085a) is the first pic_permission_dialog_ id
   * because capital 'R' (0x52) sorts before every lowercase letter, including the 'b' of
   * bottom_LinearLayout (0x085b).
   */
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
  /**
   * pic_permission_dialog_top_tvN equals 0x0863 + N for N from 1 to 4. The base 0x0863 is
   * pic_permission_dialog_top_LinearLayout, which sorts first because 'L' precedes 't'.
   */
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
  /**
   * pick_delected_rlyt (0x0881) sorts after every pic_ id because, after "pic", '_' (0x5f) is less
   * than 'k' (0x6b). The picker_ ids then follow, since "pick_" precedes "picke".
   */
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
  /**
   * price_suffix_text (0x088d) sorts before price_text (0x088e) because 's' precedes 't'.
   * price_text_flag follows price_text as its extension.
   */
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
  /**
   * pross (0x0899) comes after every progress name because after "pro" the letter 's' follows 'g'.
   */
  public static final int pross = 0x7f0a0899;
  /**
   * The public_ ids fill 0x089a to 0x08b4, 27 entries. public_connect_error_txt (0x089c) and
   * public_ll_connect_error (0x08a3) are separate ids from the two public_bt_connect_error_ ids.
   */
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
  /**
   * public_toolbar (0x08a8) is followed by its five extensions, back, img_back, rl, title and
   * view, at 0x08a9 to 0x08ad.
   */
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
  /**
   * radio (0x08b5) and ratio (0x08b6) differ only at the fourth letter, 'd' against 't'.
   */
  public static final int radio = 0x7f0a08b5;
  public static final int ratio = 0x7f0a08b6;
  /**
   * The twelve rb_ ids run 0x08b7 to 0x08c2. rb_crop precedes rb_custom because 'r' precedes 'u',
   * and rb_takePhoto precedes rb_takePhotoAndCrop as its prefix.
   */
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
  /**
   * re_zoom (0x08c3) sorts before record_image and every other name that goes on from "re" with a
   * letter, because the underscore precedes any lowercase letter.
   */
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
  /**
   * rectangles (0x08cf) sits directly after rectangle (0x08ce) because no rectangle_ name sorts
   * between them, unlike groups, which follows four group_ ids.
   */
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
  /**
   * right (0x08e4) is followed by rightToLeft before the right_ ids because 'T' (0x54) sorts below
   * '_'.
   */
  public static final int right = 0x7f0a08e4;
  public static final int rightToLeft = 0x7f0a08e5;
  public static final int right_icon = 0x7f0a08e6;
  public static final int right_layout = 0x7f0a08e7;
  public static final int right_side = 0x7f0a08e8;
  /**
   * rippleView (0x08e9) precedes rippview (0x08ea) because "rippl" and "rippv" differ at 'l'
   * against 'v'. They are two separate ids.
   */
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
  /**
   * Each full rl_clean_video_ group spans six values, so the bare ids of the first five groups are
   * 0x08fd + 6k for k from 0 to 4: 0x08fd, 0x0903, 0x0909, 0x090f and 0x0915.
   */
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
  /**
   * The wxsph group starts at 0x091b, which is 0x08fd + 30, in step with the six-value stride. It
   * holds only five ids, so its _right id is bare + 2 (0x091d), while in the other groups _right
   * is bare + 3, as with 0x0903 and 0x0906.
   */
  public static final int rl_clean_video_wxsph = 0x7f0a091b;
  public static final int rl_clean_video_wxsph_cb = 0x7f0a091c;
  public static final int rl_clean_video_wxsph_right = 0x7f0a091d;
  public static final int rl_clean_video_wxsph_size = 0x7f0a091e;
  public static final int rl_clean_video_wxsph_title = 0x7f0a091f;
  /**
   * rl_clean_wx_big_num (0x0920) and rl_clean_wx_big_text (0x0921) follow every rl_clean_video_ id
   * because 'v' precedes 'w'. rl_clean_qq_big_text (0x08fa) and rl_clean_sd_big_text (0x08fc)
   * share the tail but lie earlier.
   */
  public static final int rl_clean_wx_big_num = 0x7f0a0920;
  public static final int rl_clean_wx_big_text = 0x7f0a0921;
  public static final int rl_clean_wx_easy = 0x7f0a0922;
  public static final int rl_clean_wx_top = 0x7f0a0923;
  public static final int rl_close = 0x7f0a0924;
  /**
   * rl_collect_emoji (0x0925) and iv_collect_emoji (0x042b) are separate ids. Only the first
   * segment tells them apart.
   */
  public static final int rl_collect_emoji = 0x7f0a0925;
  public static final int rl_congratulation = 0x7f0a0926;
  public static final int rl_congratulation_thumb_container = 0x7f0a0927;
  /**
   * Last field in this range, entry 0x0928 (2344). From 0x07a2 (1954), that is 2344 - 1954 + 1 =
   * 391 constants with no gaps and no repeated value.
   */
  public static final int rl_content = 0x7f0a0928;
}

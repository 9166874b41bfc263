/*
 * Maps each layout resource name used by this module to the integer ID the Android resource system
 * assigns it, one public static final int per layout. Callers pass a field such as
 * R$layout.custom_dialog wherever an API expects a layout resource ID, for example
 * LayoutInflater.inflate or Activity.setContentView. Every field has a constant initialiser, so
 * Java copies its value into each class that reads it. A class built against older values keeps
 * them until it is rebuilt too. The class holds no mutable state and no method needs calling
 * first; all it offers is these constants.
 */
package com.dranemex.module.vip;

/**
 * Declared final and given only a private constructor, so the constants are reached as static
 * fields and no subclass can add to or hide any of them.
 */
public final class R$layout {
    /**
     * Field values rise in the same order as the field names, starting here at 2131558401. The
     * next field is exactly one higher at 2131558402, but later fields skip whole ranges. Code
     * must therefore never derive one layout ID by adding an offset to another.
     */
    public static final int abc_action_bar_title_item = 2131558401;
    public static final int abc_action_bar_up_container = 2131558402;
    public static final int abc_action_menu_item_layout = 2131558403;
    public static final int abc_action_menu_layout = 2131558404;
    public static final int abc_action_mode_bar = 2131558405;
    public static final int abc_action_mode_close_item_material = 2131558406;
    public static final int abc_activity_chooser_view = 2131558407;
    public static final int abc_activity_chooser_view_list_item = 2131558408;
    public static final int abc_alert_dialog_button_bar_material = 2131558409;
    public static final int abc_alert_dialog_material = 2131558410;
    public static final int abc_alert_dialog_title_material = 2131558411;
    public static final int abc_cascading_menu_item_layout = 2131558412;
    public static final int abc_dialog_title_material = 2131558413;
    public static final int abc_expanded_menu_layout = 2131558414;
    public static final int abc_list_menu_item_checkbox = 2131558415;
    public static final int abc_list_menu_item_icon = 2131558416;
    public static final int abc_list_menu_item_layout = 2131558417;
    public static final int abc_list_menu_item_radio = 2131558418;
    public static final int abc_popup_menu_header_item_layout = 2131558419;
    public static final int abc_popup_menu_item_layout = 2131558420;
    public static final int abc_screen_content_include = 2131558421;
    public static final int abc_screen_simple = 2131558422;
    public static final int abc_screen_simple_overlay_action_mode = 2131558423;
    public static final int abc_screen_toolbar = 2131558424;
    public static final int abc_search_dropdown_item_icons_2line = 2131558425;
    public static final int abc_search_view = 2131558426;
    public static final int abc_select_dialog_material = 2131558427;
    public static final int abc_tooltip = 2131558428;
    /**
     * The sequence jumps at the next field from 2131558429 to 2131558442, a gap of 13. Only each
     * field's own value identifies its layout; neighbouring numbers carry no meaning.
     */
    public static final int activity_ad_apk_permissionlist = 2131558429;
    public static final int activity_endisable_service = 2131558442;
    public static final int activity_finish_page_animation = 2131558443;
    public static final int activity_finishpage_for_pic = 2131558444;
    /**
     * Sits at 2131558475, which is 31 above the previous value 2131558444. As everywhere in this
     * class, compare against or switch on the constant itself rather than on its position in the
     * list.
     */
    public static final int brvah_quick_view_load_more = 2131558475;
    /**
     * Each field is a constant expression, so it can serve as a case label in a switch over a
     * layout ID. Two fields with equal values would make such a switch fail to build. Because the
     * values strictly increase, every value in this class is distinct.
     */
    public static final int custom_dialog = 2131558498;
    /**
     * From here through dialog_ad_stat the values run from 2131558501 to 2131558516 with no gap,
     * 16 fields in all. That run reflects the current values only; nothing in the class enforces
     * it.
     */
    public static final int design_bottom_navigation_item = 2131558501;
    public static final int design_bottom_sheet_dialog = 2131558502;
    public static final int design_layout_snackbar = 2131558503;
    public static final int design_layout_snackbar_include = 2131558504;
    public static final int design_layout_tab_icon = 2131558505;
    public static final int design_layout_tab_text = 2131558506;
    public static final int design_menu_item_action_area = 2131558507;
    public static final int design_navigation_item = 2131558508;
    public static final int design_navigation_item_header = 2131558509;
    public static final int design_navigation_item_separator = 2131558510;
    public static final int design_navigation_item_subheader = 2131558511;
    public static final int design_navigation_menu = 2131558512;
    public static final int design_navigation_menu_item = 2131558513;
    public static final int design_text_input_end_icon = 2131558514;
    public static final int design_text_input_start_icon = 2131558515;
    public static final int dialog_ad_stat = 2131558516;
    /**
     * Resumes at 2131558526, ten above dialog_ad_stat. Gaps like this can appear between any two
     * neighbouring fields, so the class gives no general rule for where the next value falls.
     */
    public static final int dlg_dislike_custom = 2131558526;
    public static final int download_confirm_dialog = 2131558527;
    /**
     * Fields beginning easy_pay_ sort before those beginning easypay_ because the underscore comes
     * before lowercase letters in character order. From here to easypay_wx_custom_service_activity
     * the values run unbroken from 2131558528 to 2131558544, which is 17 fields for 17 consecutive
     * numbers.
     */
    public static final int easy_pay_discount_dialog = 2131558528;
    public static final int easy_pay_free_usefunc_dialog = 2131558529;
    public static final int easypay_consumable_vip_activity = 2131558530;
    public static final int easypay_float_coin_layout = 2131558531;
    public static final int easypay_preferential_activity = 2131558532;
    public static final int easypay_signing_dialog = 2131558533;
    public static final int easypay_vip_discount_package = 2131558534;
    public static final int easypay_vip_for_repair_speed_activity = 2131558535;
    /**
     * A runtime lookup by name, such as Resources.getIdentifier with the type "layout", must pass
     * the field name character for character, here easypay_vip_for_repair_succsee_activity, or it
     * will not find this ID.
     */
    public static final int easypay_vip_for_repair_succsee_activity = 2131558536;
    public static final int easypay_vip_multi_package = 2131558537;
    public static final int easypay_vip_normal_activity = 2131558538;
    public static final int easypay_vip_normal_activity_had_preferent = 2131558539;
    public static final int easypay_vip_one_package = 2131558540;
    public static final int easypay_vip_succsee_activity = 2131558541;
    public static final int easypay_vip_two_package = 2131558542;
    public static final int easypay_vipagreement_dialog = 2131558543;
    public static final int easypay_wx_custom_service_activity = 2131558544;
    /**
     * Jumps from 2131558544 to 2131558615, a gap of 71, before item_ad_permission continues seven
     * higher at 2131558622.
     */
    public static final int hwpush_trans_activity = 2131558615;
    public static final int item_ad_permission = 2131558622;
    /**
     * Begins the longest unbroken run in the class, which ends at
     * ksad_web_exit_intercept_content_layout. It covers 154 fields and 154 consecutive values,
     * 2131558650 through 2131558803. Renaming any of these fields changes every reference to it,
     * and the names must stay matched to the resource names for lookups by name.
     */
    public static final int ksad_activity_ad_land_page = 2131558650;
    public static final int ksad_activity_ad_video_webview = 2131558651;
    public static final int ksad_activity_ad_webview = 2131558652;
    public static final int ksad_activity_apk_info_landscape = 2131558653;
    public static final int ksad_activity_feed_download = 2131558654;
    public static final int ksad_activity_fullscreen_native = 2131558655;
    public static final int ksad_activity_fullscreen_tk = 2131558656;
    public static final int ksad_activity_fullscreen_video_legacy = 2131558657;
    public static final int ksad_activity_land_page_horizontal = 2131558658;
    public static final int ksad_activity_landpage = 2131558659;
    public static final int ksad_activity_playable = 2131558660;
    public static final int ksad_activity_preview_topbar = 2131558661;
    public static final int ksad_activity_reward_neo = 2131558662;
    public static final int ksad_activity_reward_neo_native = 2131558663;
    public static final int ksad_activity_reward_preview = 2131558664;
    public static final int ksad_activity_reward_video_legacy = 2131558665;
    public static final int ksad_activity_simple_ad_webview = 2131558666;
    public static final int ksad_activity_title_bar = 2131558667;
    public static final int ksad_ad_land_page_native = 2131558668;
    public static final int ksad_ad_landingpage_layout = 2131558669;
    public static final int ksad_ad_web_card_layout = 2131558670;
    public static final int ksad_app_score = 2131558671;
    public static final int ksad_author_icon = 2131558672;
    public static final int ksad_auto_close = 2131558673;
    public static final int ksad_card_tips = 2131558674;
    public static final int ksad_common_app_card = 2131558675;
    public static final int ksad_common_app_card_land = 2131558676;
    public static final int ksad_content_alliance_toast = 2131558677;
    public static final int ksad_content_alliance_toast_2 = 2131558678;
    public static final int ksad_content_alliance_toast_light = 2131558679;
    public static final int ksad_datail_webview_container = 2131558680;
    public static final int ksad_detail_webview = 2131558681;
    public static final int ksad_download_dialog_layout = 2131558682;
    public static final int ksad_download_progress_bar = 2131558683;
    public static final int ksad_download_progress_layout = 2131558684;
    public static final int ksad_draw_card_app = 2131558685;
    public static final int ksad_draw_card_h5 = 2131558686;
    public static final int ksad_draw_download_bar = 2131558687;
    public static final int ksad_draw_layout = 2131558688;
    public static final int ksad_draw_video_tailframe = 2131558689;
    public static final int ksad_endcard_close_view = 2131558690;
    public static final int ksad_feed_app_download = 2131558691;
    public static final int ksad_feed_label_dislike = 2131558692;
    public static final int ksad_feed_open_h5 = 2131558693;
    public static final int ksad_feed_shake = 2131558694;
    public static final int ksad_feed_text_above_group_image = 2131558695;
    public static final int ksad_feed_text_above_image = 2131558696;
    public static final int ksad_feed_text_above_video = 2131558697;
    public static final int ksad_feed_text_below_image = 2131558698;
    public static final int ksad_feed_text_below_video = 2131558699;
    public static final int ksad_feed_text_immerse_image = 2131558700;
    public static final int ksad_feed_text_left_image = 2131558701;
    public static final int ksad_feed_text_right_image = 2131558702;
    public static final int ksad_feed_tkview = 2131558703;
    public static final int ksad_feed_video = 2131558704;
    /**
     * As with other names here, ksad_feed_video_palyer_controller and
     * ksad_datail_webview_container are used exactly as spelled. Any reference or string lookup
     * must match them as written.
     */
    public static final int ksad_feed_video_palyer_controller = 2131558705;
    public static final int ksad_feed_webview = 2131558706;
    public static final int ksad_fullscreen_detail_top_toolbar = 2131558707;
    public static final int ksad_fullscreen_end_top_toolbar = 2131558708;
    public static final int ksad_hand_slide = 2131558709;
    public static final int ksad_image_player_sweep = 2131558710;
    public static final int ksad_install_dialog = 2131558711;
    public static final int ksad_install_tips = 2131558712;
    public static final int ksad_install_tips_bottom = 2131558713;
    public static final int ksad_interstitial = 2131558714;
    public static final int ksad_interstitial_aggregate_manual_tips = 2131558715;
    public static final int ksad_interstitial_download = 2131558716;
    public static final int ksad_interstitial_exit_intercept_dialog = 2131558717;
    public static final int ksad_interstitial_left_slide_to_next = 2131558718;
    public static final int ksad_interstitial_multi_ad = 2131558719;
    public static final int ksad_interstitial_native = 2131558720;
    public static final int ksad_interstitial_native_above = 2131558721;
    public static final int ksad_interstitial_native_element = 2131558722;
    public static final int ksad_interstitial_right_slide_to_return = 2131558723;
    public static final int ksad_interstitial_toast_layout = 2131558724;
    public static final int ksad_layout_splash_slideview = 2131558725;
    public static final int ksad_live_origin_dialog = 2131558726;
    public static final int ksad_live_subscribe_card = 2131558727;
    public static final int ksad_live_subscribe_dialog = 2131558728;
    public static final int ksad_live_subscribe_end_dialog = 2131558729;
    public static final int ksad_logo_layout = 2131558730;
    public static final int ksad_native_live_layout = 2131558731;
    public static final int ksad_native_video_layout = 2131558732;
    public static final int ksad_no_title_common_dialog_content_layout = 2131558733;
    public static final int ksad_notification_download_completed = 2131558734;
    public static final int ksad_notification_download_progress_with_control = 2131558735;
    public static final int ksad_notification_download_progress_without_control = 2131558736;
    public static final int ksad_play_card_default_info = 2131558737;
    public static final int ksad_playable_end_info = 2131558738;
    public static final int ksad_playable_pre_tips = 2131558739;
    public static final int ksad_promote_ad_click = 2131558740;
    public static final int ksad_push_ad_container = 2131558741;
    public static final int ksad_reward_actionbar_live_shop = 2131558742;
    public static final int ksad_reward_actionbar_origin_live_base = 2131558743;
    public static final int ksad_reward_apk_info_card = 2131558744;
    public static final int ksad_reward_apk_info_card_native = 2131558745;
    public static final int ksad_reward_apk_info_card_tag_item = 2131558746;
    public static final int ksad_reward_apk_info_card_tag_white_item = 2131558747;
    public static final int ksad_reward_coupon_dialog = 2131558748;
    public static final int ksad_reward_detail_top_toolbar = 2131558749;
    public static final int ksad_reward_end_top_toolbar = 2131558750;
    public static final int ksad_reward_jinniu_dialog = 2131558751;
    public static final int ksad_reward_jinniu_end = 2131558752;
    public static final int ksad_reward_live_end_page = 2131558753;
    public static final int ksad_reward_live_end_page_landscape = 2131558754;
    public static final int ksad_reward_order_card = 2131558755;
    public static final int ksad_reward_order_card_coupon = 2131558756;
    public static final int ksad_reward_order_dialog = 2131558757;
    public static final int ksad_reward_order_end_dialog = 2131558758;
    public static final int ksad_reward_order_jinniu = 2131558759;
    public static final int ksad_reward_playend_native = 2131558760;
    public static final int ksad_reward_task_dialog_dash = 2131558761;
    public static final int ksad_reward_task_launch_app_dialog = 2131558762;
    public static final int ksad_reward_task_step_item_checked = 2131558763;
    public static final int ksad_reward_task_step_item_unchecked = 2131558764;
    public static final int ksad_reward_time_close_dialog = 2131558765;
    public static final int ksad_reward_video_area = 2131558766;
    public static final int ksad_seconed_confirm_dialog_layout = 2131558767;
    public static final int ksad_shake_center = 2131558768;
    public static final int ksad_shake_tips_title = 2131558769;
    public static final int ksad_skip_view = 2131558770;
    public static final int ksad_splash_action_native = 2131558771;
    public static final int ksad_splash_bottom_view = 2131558772;
    public static final int ksad_splash_end_card_area = 2131558773;
    public static final int ksad_splash_end_card_area_land = 2131558774;
    public static final int ksad_splash_end_card_native = 2131558775;
    public static final int ksad_splash_rotate_layout = 2131558776;
    public static final int ksad_splash_screen_layout = 2131558777;
    public static final int ksad_splash_shake_layout = 2131558778;
    public static final int ksad_splash_slidelayout = 2131558779;
    public static final int ksad_split_land_page = 2131558780;
    public static final int ksad_split_mini_video = 2131558781;
    public static final int ksad_tk_page = 2131558782;
    public static final int ksad_toast_corner = 2131558783;
    public static final int ksad_video_action_bar_landscape_layout = 2131558784;
    public static final int ksad_video_action_bar_portrait_layout = 2131558785;
    public static final int ksad_video_actionbar_app_landscape = 2131558786;
    public static final int ksad_video_actionbar_app_portrait = 2131558787;
    public static final int ksad_video_actionbar_h5 = 2131558788;
    public static final int ksad_video_close_dialog = 2131558789;
    public static final int ksad_video_close_extend_dialog = 2131558790;
    public static final int ksad_video_play_bar_app_portrait_for_live = 2131558791;
    public static final int ksad_video_tf_bar_app_landscape = 2131558792;
    public static final int ksad_video_tf_bar_app_portrait_horizontal = 2131558793;
    public static final int ksad_video_tf_bar_app_portrait_vertical = 2131558794;
    public static final int ksad_video_tf_bar_h5_landscape = 2131558795;
    public static final int ksad_video_tf_bar_h5_portrait_horizontal = 2131558796;
    public static final int ksad_video_tf_bar_h5_portrait_vertical = 2131558797;
    public static final int ksad_video_tf_view_landscape_horizontal = 2131558798;
    public static final int ksad_video_tf_view_landscape_vertical = 2131558799;
    public static final int ksad_video_tf_view_portrait_horizontal = 2131558800;
    public static final int ksad_video_tf_view_portrait_vertical = 2131558801;
    public static final int ksad_video_tk_dialog_layout = 2131558802;
    /**
     * Closes the run at 2131558803. The next field starts again at 2131558810, seven values later.
     */
    public static final int ksad_web_exit_intercept_content_layout = 2131558803;
    public static final int layout_include_title_back = 2131558810;
    public static final int list_vip_item_rank_title_content = 2131558814;
    /**
     * The value 2131558815 is followed by loading_row at 2131558817, so a single number is skipped
     * between two alphabetically adjacent names.
     */
    public static final int live_init_progress_dialog = 2131558815;
    public static final int loading_row = 2131558817;
    /**
     * From here through mtrl_picker_text_input_date_range the values run without a break from
     * 2131558818 to 2131558859. That makes 42 fields: 14 with the material_ prefix followed by 28
     * with the mtrl_ prefix.
     */
    public static final int material_chip_input_combo = 2131558818;
    public static final int material_clock_display = 2131558819;
    public static final int material_clock_display_divider = 2131558820;
    public static final int material_clock_period_toggle = 2131558821;
    public static final int material_clock_period_toggle_land = 2131558822;
    public static final int material_clockface_textview = 2131558823;
    public static final int material_clockface_view = 2131558824;
    public static final int material_radial_view_group = 2131558825;
    public static final int material_textinput_timepicker = 2131558826;
    public static final int material_time_chip = 2131558827;
    public static final int material_time_input = 2131558828;
    public static final int material_timepicker = 2131558829;
    public static final int material_timepicker_dialog = 2131558830;
    public static final int material_timepicker_textinput_display = 2131558831;
    public static final int mtrl_alert_dialog = 2131558832;
    public static final int mtrl_alert_dialog_actions = 2131558833;
    public static final int mtrl_alert_dialog_title = 2131558834;
    public static final int mtrl_alert_select_dialog_item = 2131558835;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558836;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558837;
    public static final int mtrl_calendar_day = 2131558838;
    public static final int mtrl_calendar_day_of_week = 2131558839;
    public static final int mtrl_calendar_days_of_week = 2131558840;
    public static final int mtrl_calendar_horizontal = 2131558841;
    public static final int mtrl_calendar_month = 2131558842;
    public static final int mtrl_calendar_month_labeled = 2131558843;
    public static final int mtrl_calendar_month_navigation = 2131558844;
    public static final int mtrl_calendar_months = 2131558845;
    public static final int mtrl_calendar_vertical = 2131558846;
    public static final int mtrl_calendar_year = 2131558847;
    public static final int mtrl_layout_snackbar = 2131558848;
    public static final int mtrl_layout_snackbar_include = 2131558849;
    public static final int mtrl_picker_actions = 2131558850;
    public static final int mtrl_picker_dialog = 2131558851;
    public static final int mtrl_picker_fullscreen = 2131558852;
    public static final int mtrl_picker_header_dialog = 2131558853;
    public static final int mtrl_picker_header_fullscreen = 2131558854;
    public static final int mtrl_picker_header_selection_text = 2131558855;
    public static final int mtrl_picker_header_title_text = 2131558856;
    public static final int mtrl_picker_header_toggle = 2131558857;
    public static final int mtrl_picker_text_input_date = 2131558858;
    public static final int mtrl_picker_text_input_date_range = 2131558859;
    /**
     * The notification_ fields and the two pager_navigator fields that follow form one run from
     * 2131558864 to 2131558880, 17 fields. It starts five values after the end of the previous
     * run.
     */
    public static final int notification_action = 2131558864;
    public static final int notification_action_tombstone = 2131558865;
    public static final int notification_media_action = 2131558866;
    public static final int notification_media_cancel_action = 2131558867;
    public static final int notification_template_big_media = 2131558868;
    public static final int notification_template_big_media_custom = 2131558869;
    public static final int notification_template_big_media_narrow = 2131558870;
    public static final int notification_template_big_media_narrow_custom = 2131558871;
    public static final int notification_template_custom_big = 2131558872;
    public static final int notification_template_icon_group = 2131558873;
    public static final int notification_template_lines_media = 2131558874;
    public static final int notification_template_media = 2131558875;
    public static final int notification_template_media_custom = 2131558876;
    public static final int notification_template_part_chronometer = 2131558877;
    public static final int notification_template_part_time = 2131558878;
    public static final int pager_navigator_layout = 2131558879;
    public static final int pager_navigator_layout_no_scroll = 2131558880;
    /**
     * Stands alone at 2131558925, 45 above pager_navigator_layout_no_scroll and three below the
     * first public_ field.
     */
    public static final int popup_window_vip_classify = 2131558925;
    /**
     * The twelve public_ fields occupy 2131558928 through 2131558939 consecutively, ending at
     * public_prompt_dialog.
     */
    public static final int public_alert_dialog = 2131558928;
    public static final int public_circle_loading = 2131558929;
    public static final int public_clip_content_dialog = 2131558930;
    public static final int public_dialog_porgress = 2131558931;
    public static final int public_empty_data = 2131558932;
    public static final int public_free_dialog = 2131558933;
    public static final int public_include_title = 2131558934;
    public static final int public_item_common_height = 2131558935;
    public static final int public_layout_include_common_loading = 2131558936;
    public static final int public_message_dialog = 2131558937;
    public static final int public_pay_dialog = 2131558938;
    public static final int public_prompt_dialog = 2131558939;
    /**
     * The three select_dialog_ fields take 2131558968 to 2131558970. After them,
     * support_simple_spinner_dropdown_item begins an unbroken run of 15 fields, from 2131558996 to
     * 2131559010, that ends at text_view_without_line_height.
     */
    public static final int select_dialog_item_material = 2131558968;
    public static final int select_dialog_multichoice_material = 2131558969;
    public static final int select_dialog_singlechoice_material = 2131558970;
    public static final int support_simple_spinner_dropdown_item = 2131558996;
    public static final int test_action_chip = 2131558997;
    public static final int test_chip_zero_corner_radius = 2131558998;
    public static final int test_design_checkbox = 2131558999;
    public static final int test_design_radiobutton = 2131559000;
    public static final int test_reflow_chipgroup = 2131559001;
    public static final int test_toolbar = 2131559002;
    public static final int test_toolbar_custom_background = 2131559003;
    public static final int test_toolbar_elevation = 2131559004;
    public static final int test_toolbar_surface = 2131559005;
    public static final int text_view_with_line_height_from_appearance = 2131559006;
    public static final int text_view_with_line_height_from_layout = 2131559007;
    public static final int text_view_with_line_height_from_style = 2131559008;
    public static final int text_view_with_theme_line_height = 2131559009;
    public static final int text_view_without_line_height = 2131559010;
    /**
     * Starts another run of eight consecutive values, 2131559014 through 2131559021, ending at
     * utils_toast_view. Names beginning tt_ sort before ttdownloader_ because the underscore
     * precedes lowercase letters.
     */
    public static final int tt_appdownloader_notification_layout = 2131559014;
    public static final int ttdownloader_activity_app_detail_info = 2131559015;
    public static final int ttdownloader_activity_app_privacy_policy = 2131559016;
    public static final int ttdownloader_dialog_appinfo = 2131559017;
    public static final int ttdownloader_dialog_select_operation = 2131559018;
    public static final int ttdownloader_item_permission = 2131559019;
    public static final int upush_notification_banner_layout = 2131559020;
    public static final int utils_toast_view = 2131559021;
    /**
     * The last fields are spread out, at 2131559023, 2131559029 and 2131559036. Their values show
     * gaps of six and seven.
     */
    public static final int view_app_compliance_info = 2131559023;
    public static final int view_marquee_horiz = 2131559029;
    /**
     * This is the highest value in the class. The span from 2131558401 to 2131559036 covers 636
     * possible numbers, yet only 330 fields are declared. Any table indexed by these IDs would
     * therefore be sparse and should be a map rather than an array offset from the lowest value.
     */
    public static final int vip_free_dialog = 2131559036;

    /**
     * Private and empty so that no instance can ever be created. Every member is reached
     * statically.
     */
    private R$layout() {
    }
}

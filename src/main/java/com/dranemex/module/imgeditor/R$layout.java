/*
 * Holds the integer IDs of layout resources as public constants, one per layout name, for code in
 * this package to reference instead of raw numbers. Each field is a compile-time constant marked
 * @LayoutRes, so static checks can flag an ID of another resource kind passed where a layout is
 * expected. The class has no state and no methods beyond a private constructor; nothing is
 * computed at run time. Values rise strictly down the list, so no two names share an ID, but the
 * numbers have gaps and cannot be derived from one another.
 */
package com.dranemex.module.imgeditor;

import androidx.annotation.LayoutRes;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated; it
 * exists purely as a namespace for the static constants below. Because each field is static final
 * with a literal initializer, Java treats it as a constant variable: the compiler copies the
 * number into every class that reads it, so a caller compiled earlier keeps the old number until
 * it is recompiled too.
 */
public final class R$layout {

	@LayoutRes
	public static final int a_layout_pic_select = 2131558400;
	@LayoutRes
	public static final int abc_action_bar_title_item = 2131558401;
	/**
	 * From abc_action_bar_title_item at 2131558401 through abc_tooltip at 2131558428 the values
	 * climb by exactly one per field, 28 fields in a row. That run holds here, but the list as a
	 * whole does not, so code must not reach a neighbouring layout by adding or subtracting one.
	 */
	@LayoutRes
	public static final int abc_action_bar_up_container = 2131558402;
	@LayoutRes
	public static final int abc_action_menu_item_layout = 2131558403;
	@LayoutRes
	public static final int abc_action_menu_layout = 2131558404;
	@LayoutRes
	public static final int abc_action_mode_bar = 2131558405;
	@LayoutRes
	public static final int abc_action_mode_close_item_material = 2131558406;
	@LayoutRes
	public static final int abc_activity_chooser_view = 2131558407;
	@LayoutRes
	public static final int abc_activity_chooser_view_list_item = 2131558408;
	@LayoutRes
	public static final int abc_alert_dialog_button_bar_material = 2131558409;
	@LayoutRes
	public static final int abc_alert_dialog_material = 2131558410;
	@LayoutRes
	public static final int abc_alert_dialog_title_material = 2131558411;
	@LayoutRes
	public static final int abc_cascading_menu_item_layout = 2131558412;
	@LayoutRes
	public static final int abc_dialog_title_material = 2131558413;
	@LayoutRes
	public static final int abc_expanded_menu_layout = 2131558414;
	@LayoutRes
	public static final int abc_list_menu_item_checkbox = 2131558415;
	@LayoutRes
	public static final int abc_list_menu_item_icon = 2131558416;
	@LayoutRes
	public static final int abc_list_menu_item_layout = 2131558417;
	@LayoutRes
	public static final int abc_list_menu_item_radio = 2131558418;
	@LayoutRes
	public static final int abc_popup_menu_header_item_layout = 2131558419;
	@LayoutRes
	public static final int abc_popup_menu_item_layout = 2131558420;
	@LayoutRes
	public static final int abc_screen_content_include = 2131558421;
	@LayoutRes
	public static final int abc_screen_simple = 2131558422;
	@LayoutRes
	public static final int abc_screen_simple_overlay_action_mode = 2131558423;
	@LayoutRes
	public static final int abc_screen_toolbar = 2131558424;
	@LayoutRes
	public static final int abc_search_dropdown_item_icons_2line = 2131558425;
	@LayoutRes
	public static final int abc_search_view = 2131558426;
	@LayoutRes
	public static final int abc_select_dialog_material = 2131558427;
	@LayoutRes
	public static final int abc_tooltip = 2131558428;
	/**
	 * Continues the unbroken sequence: abc_tooltip is 2131558428 and this field is 2131558429, one
	 * higher, followed by activity_aloha at 2131558430.
	 */
	@LayoutRes
	public static final int activity_ad_apk_permissionlist = 2131558429;
	@LayoutRes
	public static final int activity_aloha = 2131558430;
	/**
	 * First gap in the list: activity_aloha is 2131558430 and this field is 2131558442, a step of
	 * 12 instead of 1. Any loop that walks IDs from a start value by increments would hit numbers
	 * that name no field here.
	 */
	@LayoutRes
	public static final int activity_endisable_service = 2131558442;
	@LayoutRes
	public static final int activity_finish_page_animation = 2131558443;
	@LayoutRes
	public static final int activity_finishpage_for_pic = 2131558444;
	/**
	 * Another gap: activity_finishpage_for_pic is 2131558444 and this is 2131558449, a step of 5;
	 * activity_second then jumps a further 8 to 2131558457.
	 */
	@LayoutRes
	public static final int activity_main_test = 2131558449;
	@LayoutRes
	public static final int activity_second = 2131558457;
	/**
	 * Steps of 18 from activity_second (2131558457 to 2131558475), then 23 more to custom_dialog
	 * at 2131558498, so even alphabetically adjacent names can sit far apart numerically.
	 */
	@LayoutRes
	public static final int brvah_quick_view_load_more = 2131558475;
	@LayoutRes
	public static final int custom_dialog = 2131558498;
	/**
	 * The design_ fields form one unbroken run from 2131558501 to 2131558515, fifteen values each
	 * one above the last, ending with design_text_input_start_icon.
	 */
	@LayoutRes
	public static final int design_bottom_navigation_item = 2131558501;
	@LayoutRes
	public static final int design_bottom_sheet_dialog = 2131558502;
	@LayoutRes
	public static final int design_layout_snackbar = 2131558503;
	@LayoutRes
	public static final int design_layout_snackbar_include = 2131558504;
	@LayoutRes
	public static final int design_layout_tab_icon = 2131558505;
	@LayoutRes
	public static final int design_layout_tab_text = 2131558506;
	@LayoutRes
	public static final int design_menu_item_action_area = 2131558507;
	@LayoutRes
	public static final int design_navigation_item = 2131558508;
	@LayoutRes
	public static final int design_navigation_item_header = 2131558509;
	@LayoutRes
	public static final int design_navigation_item_separator = 2131558510;
	@LayoutRes
	public static final int design_navigation_item_subheader = 2131558511;
	@LayoutRes
	public static final int design_navigation_menu = 2131558512;
	@LayoutRes
	public static final int design_navigation_menu_item = 2131558513;
	@LayoutRes
	public static final int design_text_input_end_icon = 2131558514;
	@LayoutRes
	public static final int design_text_input_start_icon = 2131558515;
	/**
	 * Directly follows the design_ run at 2131558516; after it the list skips to 2131558526 for
	 * dlg_dislike_custom, a gap of 10, and then download_confirm_dialog takes 2131558527.
	 */
	@LayoutRes
	public static final int dialog_ad_stat = 2131558516;
	@LayoutRes
	public static final int dlg_dislike_custom = 2131558526;
	@LayoutRes
	public static final int download_confirm_dialog = 2131558527;
	/**
	 * The widest step in the list: download_confirm_dialog is 2131558527 and this field is
	 * 2131558615, 88 higher. Alphabetical order of names and numeric order of values agree
	 * throughout the list, which is what lets a value be located by scanning names.
	 */
	@LayoutRes
	public static final int hwpush_trans_activity = 2131558615;
	/**
	 * The two imgeditor_ entries sit at 2131558618 and 2131558619, three above the previous field;
	 * item_ad_permission follows at 2131558622.
	 */
	@LayoutRes
	public static final int imgeditor_activity_cropimg = 2131558618;
	@LayoutRes
	public static final int imgeditor_test_fragment = 2131558619;
	@LayoutRes
	public static final int item_ad_permission = 2131558622;
	/**
	 * Starts the longest unbroken run: every ksad_ field from here, 2131558650, through
	 * ksad_web_exit_intercept_content_layout, 2131558803, rises by exactly one, 154 fields and 154
	 * consecutive values.
	 */
	@LayoutRes
	public static final int ksad_activity_ad_land_page = 2131558650;
	@LayoutRes
	public static final int ksad_activity_ad_video_webview = 2131558651;
	@LayoutRes
	public static final int ksad_activity_ad_webview = 2131558652;
	@LayoutRes
	public static final int ksad_activity_apk_info_landscape = 2131558653;
	@LayoutRes
	public static final int ksad_activity_feed_download = 2131558654;
	@LayoutRes
	public static final int ksad_activity_fullscreen_native = 2131558655;
	@LayoutRes
	public static final int ksad_activity_fullscreen_tk = 2131558656;
	@LayoutRes
	public static final int ksad_activity_fullscreen_video_legacy = 2131558657;
	@LayoutRes
	public static final int ksad_activity_land_page_horizontal = 2131558658;
	@LayoutRes
	public static final int ksad_activity_landpage = 2131558659;
	@LayoutRes
	public static final int ksad_activity_playable = 2131558660;
	@LayoutRes
	public static final int ksad_activity_preview_topbar = 2131558661;
	@LayoutRes
	public static final int ksad_activity_reward_neo = 2131558662;
	@LayoutRes
	public static final int ksad_activity_reward_neo_native = 2131558663;
	@LayoutRes
	public static final int ksad_activity_reward_preview = 2131558664;
	@LayoutRes
	public static final int ksad_activity_reward_video_legacy = 2131558665;
	@LayoutRes
	public static final int ksad_activity_simple_ad_webview = 2131558666;
	@LayoutRes
	public static final int ksad_activity_title_bar = 2131558667;
	@LayoutRes
	public static final int ksad_ad_land_page_native = 2131558668;
	@LayoutRes
	public static final int ksad_ad_landingpage_layout = 2131558669;
	@LayoutRes
	public static final int ksad_ad_web_card_layout = 2131558670;
	@LayoutRes
	public static final int ksad_app_score = 2131558671;
	@LayoutRes
	public static final int ksad_author_icon = 2131558672;
	@LayoutRes
	public static final int ksad_auto_close = 2131558673;
	@LayoutRes
	public static final int ksad_card_tips = 2131558674;
	@LayoutRes
	public static final int ksad_common_app_card = 2131558675;
	@LayoutRes
	public static final int ksad_common_app_card_land = 2131558676;
	@LayoutRes
	public static final int ksad_content_alliance_toast = 2131558677;
	@LayoutRes
	public static final int ksad_content_alliance_toast_2 = 2131558678;
	@LayoutRes
	public static final int ksad_content_alliance_toast_light = 2131558679;
	/**
	 * Still inside the ksad_ run: ksad_content_alliance_toast_light is 2131558679 and this is
	 * 2131558680, one higher. The field name is the identifier callers compile against, so
	 * renaming it breaks each reference even though the number is unchanged.
	 */
	@LayoutRes
	public static final int ksad_datail_webview_container = 2131558680;
	@LayoutRes
	public static final int ksad_detail_webview = 2131558681;
	@LayoutRes
	public static final int ksad_download_dialog_layout = 2131558682;
	@LayoutRes
	public static final int ksad_download_progress_bar = 2131558683;
	@LayoutRes
	public static final int ksad_download_progress_layout = 2131558684;
	@LayoutRes
	public static final int ksad_draw_card_app = 2131558685;
	@LayoutRes
	public static final int ksad_draw_card_h5 = 2131558686;
	@LayoutRes
	public static final int ksad_draw_download_bar = 2131558687;
	@LayoutRes
	public static final int ksad_draw_layout = 2131558688;
	@LayoutRes
	public static final int ksad_draw_video_tailframe = 2131558689;
	@LayoutRes
	public static final int ksad_endcard_close_view = 2131558690;
	@LayoutRes
	public static final int ksad_feed_app_download = 2131558691;
	@LayoutRes
	public static final int ksad_feed_label_dislike = 2131558692;
	@LayoutRes
	public static final int ksad_feed_open_h5 = 2131558693;
	@LayoutRes
	public static final int ksad_feed_shake = 2131558694;
	@LayoutRes
	public static final int ksad_feed_text_above_group_image = 2131558695;
	@LayoutRes
	public static final int ksad_feed_text_above_image = 2131558696;
	@LayoutRes
	public static final int ksad_feed_text_above_video = 2131558697;
	@LayoutRes
	public static final int ksad_feed_text_below_image = 2131558698;
	@LayoutRes
	public static final int ksad_feed_text_below_video = 2131558699;
	@LayoutRes
	public static final int ksad_feed_text_immerse_image = 2131558700;
	@LayoutRes
	public static final int ksad_feed_text_left_image = 2131558701;
	@LayoutRes
	public static final int ksad_feed_text_right_image = 2131558702;
	@LayoutRes
	public static final int ksad_feed_tkview = 2131558703;
	@LayoutRes
	public static final int ksad_feed_video = 2131558704;
	/**
	 * Value 2131558705, one above ksad_feed_video at 2131558704. Names are matched character for
	 * character by callers, so the spelling here must stay as it is for existing references to
	 * compile.
	 */
	@LayoutRes
	public static final int ksad_feed_video_palyer_controller = 2131558705;
	@LayoutRes
	public static final int ksad_feed_webview = 2131558706;
	@LayoutRes
	public static final int ksad_fullscreen_detail_top_toolbar = 2131558707;
	@LayoutRes
	public static final int ksad_fullscreen_end_top_toolbar = 2131558708;
	@LayoutRes
	public static final int ksad_hand_slide = 2131558709;
	@LayoutRes
	public static final int ksad_image_player_sweep = 2131558710;
	@LayoutRes
	public static final int ksad_install_dialog = 2131558711;
	@LayoutRes
	public static final int ksad_install_tips = 2131558712;
	@LayoutRes
	public static final int ksad_install_tips_bottom = 2131558713;
	@LayoutRes
	public static final int ksad_interstitial = 2131558714;
	@LayoutRes
	public static final int ksad_interstitial_aggregate_manual_tips = 2131558715;
	@LayoutRes
	public static final int ksad_interstitial_download = 2131558716;
	@LayoutRes
	public static final int ksad_interstitial_exit_intercept_dialog = 2131558717;
	@LayoutRes
	public static final int ksad_interstitial_left_slide_to_next = 2131558718;
	@LayoutRes
	public static final int ksad_interstitial_multi_ad = 2131558719;
	@LayoutRes
	public static final int ksad_interstitial_native = 2131558720;
	@LayoutRes
	public static final int ksad_interstitial_native_above = 2131558721;
	@LayoutRes
	public static final int ksad_interstitial_native_element = 2131558722;
	@LayoutRes
	public static final int ksad_interstitial_right_slide_to_return = 2131558723;
	@LayoutRes
	public static final int ksad_interstitial_toast_layout = 2131558724;
	@LayoutRes
	public static final int ksad_layout_splash_slideview = 2131558725;
	@LayoutRes
	public static final int ksad_live_origin_dialog = 2131558726;
	@LayoutRes
	public static final int ksad_live_subscribe_card = 2131558727;
	@LayoutRes
	public static final int ksad_live_subscribe_dialog = 2131558728;
	@LayoutRes
	public static final int ksad_live_subscribe_end_dialog = 2131558729;
	@LayoutRes
	public static final int ksad_logo_layout = 2131558730;
	/**
	 * Offset from the start of the ksad_ run: 2131558731 minus 2131558650 is 81, and this is the
	 * 82nd field of the run, matching the one-per-field step.
	 */
	@LayoutRes
	public static final int ksad_native_live_layout = 2131558731;
	@LayoutRes
	public static final int ksad_native_video_layout = 2131558732;
	@LayoutRes
	public static final int ksad_no_title_common_dialog_content_layout = 2131558733;
	@LayoutRes
	public static final int ksad_notification_download_completed = 2131558734;
	@LayoutRes
	public static final int ksad_notification_download_progress_with_control = 2131558735;
	@LayoutRes
	public static final int ksad_notification_download_progress_without_control = 2131558736;
	@LayoutRes
	public static final int ksad_play_card_default_info = 2131558737;
	@LayoutRes
	public static final int ksad_playable_end_info = 2131558738;
	@LayoutRes
	public static final int ksad_playable_pre_tips = 2131558739;
	@LayoutRes
	public static final int ksad_promote_ad_click = 2131558740;
	@LayoutRes
	public static final int ksad_push_ad_container = 2131558741;
	@LayoutRes
	public static final int ksad_reward_actionbar_live_shop = 2131558742;
	@LayoutRes
	public static final int ksad_reward_actionbar_origin_live_base = 2131558743;
	@LayoutRes
	public static final int ksad_reward_apk_info_card = 2131558744;
	@LayoutRes
	public static final int ksad_reward_apk_info_card_native = 2131558745;
	@LayoutRes
	public static final int ksad_reward_apk_info_card_tag_item = 2131558746;
	@LayoutRes
	public static final int ksad_reward_apk_info_card_tag_white_item = 2131558747;
	@LayoutRes
	public static final int ksad_reward_coupon_dialog = 2131558748;
	@LayoutRes
	public static final int ksad_reward_detail_top_toolbar = 2131558749;
	@LayoutRes
	public static final int ksad_reward_end_top_toolbar = 2131558750;
	@LayoutRes
	public static final int ksad_reward_jinniu_dialog = 2131558751;
	@LayoutRes
	public static final int ksad_reward_jinniu_end = 2131558752;
	@LayoutRes
	public static final int ksad_reward_live_end_page = 2131558753;
	@LayoutRes
	public static final int ksad_reward_live_end_page_landscape = 2131558754;
	@LayoutRes
	public static final int ksad_reward_order_card = 2131558755;
	@LayoutRes
	public static final int ksad_reward_order_card_coupon = 2131558756;
	@LayoutRes
	public static final int ksad_reward_order_dialog = 2131558757;
	@LayoutRes
	public static final int ksad_reward_order_end_dialog = 2131558758;
	@LayoutRes
	public static final int ksad_reward_order_jinniu = 2131558759;
	@LayoutRes
	public static final int ksad_reward_playend_native = 2131558760;
	@LayoutRes
	public static final int ksad_reward_task_dialog_dash = 2131558761;
	@LayoutRes
	public static final int ksad_reward_task_launch_app_dialog = 2131558762;
	@LayoutRes
	public static final int ksad_reward_task_step_item_checked = 2131558763;
	@LayoutRes
	public static final int ksad_reward_task_step_item_unchecked = 2131558764;
	@LayoutRes
	public static final int ksad_reward_time_close_dialog = 2131558765;
	@LayoutRes
	public static final int ksad_reward_video_area = 2131558766;
	@LayoutRes
	public static final int ksad_seconed_confirm_dialog_layout = 2131558767;
	@LayoutRes
	public static final int ksad_shake_center = 2131558768;
	@LayoutRes
	public static final int ksad_shake_tips_title = 2131558769;
	@LayoutRes
	public static final int ksad_skip_view = 2131558770;
	/**
	 * Middle of the ksad_ run at 2131558771; the splash fields occupy 2131558771 through
	 * 2131558779 in order.
	 */
	@LayoutRes
	public static final int ksad_splash_action_native = 2131558771;
	@LayoutRes
	public static final int ksad_splash_bottom_view = 2131558772;
	@LayoutRes
	public static final int ksad_splash_end_card_area = 2131558773;
	@LayoutRes
	public static final int ksad_splash_end_card_area_land = 2131558774;
	@LayoutRes
	public static final int ksad_splash_end_card_native = 2131558775;
	@LayoutRes
	public static final int ksad_splash_rotate_layout = 2131558776;
	@LayoutRes
	public static final int ksad_splash_screen_layout = 2131558777;
	@LayoutRes
	public static final int ksad_splash_shake_layout = 2131558778;
	@LayoutRes
	public static final int ksad_splash_slidelayout = 2131558779;
	@LayoutRes
	public static final int ksad_split_land_page = 2131558780;
	@LayoutRes
	public static final int ksad_split_mini_video = 2131558781;
	@LayoutRes
	public static final int ksad_tk_page = 2131558782;
	@LayoutRes
	public static final int ksad_toast_corner = 2131558783;
	@LayoutRes
	public static final int ksad_video_action_bar_landscape_layout = 2131558784;
	@LayoutRes
	public static final int ksad_video_action_bar_portrait_layout = 2131558785;
	@LayoutRes
	public static final int ksad_video_actionbar_app_landscape = 2131558786;
	@LayoutRes
	public static final int ksad_video_actionbar_app_portrait = 2131558787;
	@LayoutRes
	public static final int ksad_video_actionbar_h5 = 2131558788;
	@LayoutRes
	public static final int ksad_video_close_dialog = 2131558789;
	@LayoutRes
	public static final int ksad_video_close_extend_dialog = 2131558790;
	@LayoutRes
	public static final int ksad_video_play_bar_app_portrait_for_live = 2131558791;
	@LayoutRes
	public static final int ksad_video_tf_bar_app_landscape = 2131558792;
	@LayoutRes
	public static final int ksad_video_tf_bar_app_portrait_horizontal = 2131558793;
	@LayoutRes
	public static final int ksad_video_tf_bar_app_portrait_vertical = 2131558794;
	@LayoutRes
	public static final int ksad_video_tf_bar_h5_landscape = 2131558795;
	@LayoutRes
	public static final int ksad_video_tf_bar_h5_portrait_horizontal = 2131558796;
	@LayoutRes
	public static final int ksad_video_tf_bar_h5_portrait_vertical = 2131558797;
	@LayoutRes
	public static final int ksad_video_tf_view_landscape_horizontal = 2131558798;
	@LayoutRes
	public static final int ksad_video_tf_view_landscape_vertical = 2131558799;
	@LayoutRes
	public static final int ksad_video_tf_view_portrait_horizontal = 2131558800;
	@LayoutRes
	public static final int ksad_video_tf_view_portrait_vertical = 2131558801;
	@LayoutRes
	public static final int ksad_video_tk_dialog_layout = 2131558802;
	/**
	 * Last field of the ksad_ run, 2131558803. The next field, layout_custom_crop, is 2131558805,
	 * so the run ends with a gap of 2.
	 */
	@LayoutRes
	public static final int ksad_web_exit_intercept_content_layout = 2131558803;
	/**
	 * The three layout_custom_ fields hold 2131558805, 2131558806 and 2131558807 in a row;
	 * layout_include_title_back then jumps to 2131558810.
	 */
	@LayoutRes
	public static final int layout_custom_crop = 2131558805;
	@LayoutRes
	public static final int layout_custom_item = 2131558806;
	@LayoutRes
	public static final int layout_custom_preview = 2131558807;
	@LayoutRes
	public static final int layout_include_title_back = 2131558810;
	/**
	 * Gaps of 5 and then 2: layout_include_title_back is 2131558810, this is 2131558815 and
	 * loading_row is 2131558817.
	 */
	@LayoutRes
	public static final int live_init_progress_dialog = 2131558815;
	@LayoutRes
	public static final int loading_row = 2131558817;
	/**
	 * The material_ fields run unbroken from 2131558818 to 2131558831, fourteen consecutive
	 * values, and the mtrl_ fields continue straight on from 2131558832 with no gap between the
	 * two groups.
	 */
	@LayoutRes
	public static final int material_chip_input_combo = 2131558818;
	@LayoutRes
	public static final int material_clock_display = 2131558819;
	@LayoutRes
	public static final int material_clock_display_divider = 2131558820;
	@LayoutRes
	public static final int material_clock_period_toggle = 2131558821;
	@LayoutRes
	public static final int material_clock_period_toggle_land = 2131558822;
	@LayoutRes
	public static final int material_clockface_textview = 2131558823;
	@LayoutRes
	public static final int material_clockface_view = 2131558824;
	@LayoutRes
	public static final int material_radial_view_group = 2131558825;
	@LayoutRes
	public static final int material_textinput_timepicker = 2131558826;
	@LayoutRes
	public static final int material_time_chip = 2131558827;
	@LayoutRes
	public static final int material_time_input = 2131558828;
	@LayoutRes
	public static final int material_timepicker = 2131558829;
	@LayoutRes
	public static final int material_timepicker_dialog = 2131558830;
	@LayoutRes
	public static final int material_timepicker_textinput_display = 2131558831;
	/**
	 * The mtrl_ run covers 2131558832 through 2131558859, 28 fields each one above the last,
	 * ending at mtrl_picker_text_input_date_range.
	 */
	@LayoutRes
	public static final int mtrl_alert_dialog = 2131558832;
	@LayoutRes
	public static final int mtrl_alert_dialog_actions = 2131558833;
	@LayoutRes
	public static final int mtrl_alert_dialog_title = 2131558834;
	@LayoutRes
	public static final int mtrl_alert_select_dialog_item = 2131558835;
	@LayoutRes
	public static final int mtrl_alert_select_dialog_multichoice = 2131558836;
	@LayoutRes
	public static final int mtrl_alert_select_dialog_singlechoice = 2131558837;
	@LayoutRes
	public static final int mtrl_calendar_day = 2131558838;
	@LayoutRes
	public static final int mtrl_calendar_day_of_week = 2131558839;
	@LayoutRes
	public static final int mtrl_calendar_days_of_week = 2131558840;
	@LayoutRes
	public static final int mtrl_calendar_horizontal = 2131558841;
	@LayoutRes
	public static final int mtrl_calendar_month = 2131558842;
	@LayoutRes
	public static final int mtrl_calendar_month_labeled = 2131558843;
	@LayoutRes
	public static final int mtrl_calendar_month_navigation = 2131558844;
	@LayoutRes
	public static final int mtrl_calendar_months = 2131558845;
	@LayoutRes
	public static final int mtrl_calendar_vertical = 2131558846;
	@LayoutRes
	public static final int mtrl_calendar_year = 2131558847;
	@LayoutRes
	public static final int mtrl_layout_snackbar = 2131558848;
	@LayoutRes
	public static final int mtrl_layout_snackbar_include = 2131558849;
	@LayoutRes
	public static final int mtrl_picker_actions = 2131558850;
	@LayoutRes
	public static final int mtrl_picker_dialog = 2131558851;
	@LayoutRes
	public static final int mtrl_picker_fullscreen = 2131558852;
	@LayoutRes
	public static final int mtrl_picker_header_dialog = 2131558853;
	@LayoutRes
	public static final int mtrl_picker_header_fullscreen = 2131558854;
	@LayoutRes
	public static final int mtrl_picker_header_selection_text = 2131558855;
	@LayoutRes
	public static final int mtrl_picker_header_title_text = 2131558856;
	@LayoutRes
	public static final int mtrl_picker_header_toggle = 2131558857;
	@LayoutRes
	public static final int mtrl_picker_text_input_date = 2131558858;
	@LayoutRes
	public static final int mtrl_picker_text_input_date_range = 2131558859;
	/**
	 * Gap of 5 after mtrl_picker_text_input_date_range (2131558859). The notification_ fields then
	 * run unbroken from 2131558864 to 2131558878, fifteen values.
	 */
	@LayoutRes
	public static final int notification_action = 2131558864;
	@LayoutRes
	public static final int notification_action_tombstone = 2131558865;
	@LayoutRes
	public static final int notification_media_action = 2131558866;
	@LayoutRes
	public static final int notification_media_cancel_action = 2131558867;
	@LayoutRes
	public static final int notification_template_big_media = 2131558868;
	@LayoutRes
	public static final int notification_template_big_media_custom = 2131558869;
	@LayoutRes
	public static final int notification_template_big_media_narrow = 2131558870;
	@LayoutRes
	public static final int notification_template_big_media_narrow_custom = 2131558871;
	@LayoutRes
	public static final int notification_template_custom_big = 2131558872;
	@LayoutRes
	public static final int notification_template_icon_group = 2131558873;
	@LayoutRes
	public static final int notification_template_lines_media = 2131558874;
	@LayoutRes
	public static final int notification_template_media = 2131558875;
	@LayoutRes
	public static final int notification_template_media_custom = 2131558876;
	@LayoutRes
	public static final int notification_template_part_chronometer = 2131558877;
	@LayoutRes
	public static final int notification_template_part_time = 2131558878;
	/**
	 * The two pager_navigator_ fields, 2131558879 and 2131558880, continue directly after
	 * notification_template_part_time with no gap.
	 */
	@LayoutRes
	public static final int pager_navigator_layout = 2131558879;
	@LayoutRes
	public static final int pager_navigator_layout_no_scroll = 2131558880;
	/**
	 * The permission_ fields run from 2131558881 to 2131558888, eight consecutive values,
	 * continuing straight on from pager_navigator_layout_no_scroll.
	 */
	@LayoutRes
	public static final int permission_activity_data_dialog = 2131558881;
	@LayoutRes
	public static final int permission_activity_denied = 2131558882;
	@LayoutRes
	public static final int permission_activity_mseeage_dialog = 2131558883;
	@LayoutRes
	public static final int permission_activity_permission_sdk23_guide = 2131558884;
	@LayoutRes
	public static final int permission_activity_repairguide_dialog = 2131558885;
	@LayoutRes
	public static final int permission_activity_temp_mseeage_dialog = 2131558886;
	@LayoutRes
	public static final int permission_all_file_access_dialog = 2131558887;
	@LayoutRes
	public static final int permission_lock_activity_repairguide_dialog = 2131558888;
	/**
	 * Gap of 12: permission_lock_activity_repairguide_dialog is 2131558888 and this is 2131558900.
	 * The picker_ fields then run unbroken to picker_wx_preview_bottombar at 2131558922, 23 fields
	 * in all.
	 */
	@LayoutRes
	public static final int picker_activity_crop = 2131558900;
	@LayoutRes
	public static final int picker_activity_crop_cover = 2131558901;
	@LayoutRes
	public static final int picker_activity_editor = 2131558902;
	@LayoutRes
	public static final int picker_activity_fragment_wrapper = 2131558903;
	@LayoutRes
	public static final int picker_activity_multi_crop = 2131558904;
	@LayoutRes
	public static final int picker_activity_multipick = 2131558905;
	@LayoutRes
	public static final int picker_activity_preview = 2131558906;
	@LayoutRes
	public static final int picker_default_bottombar = 2131558907;
	@LayoutRes
	public static final int picker_default_titlebar = 2131558908;
	@LayoutRes
	public static final int picker_editor_bottombar = 2131558909;
	@LayoutRes
	public static final int picker_editor_contenbar = 2131558910;
	@LayoutRes
	public static final int picker_editor_folder_item = 2131558911;
	@LayoutRes
	public static final int picker_editor_preview_bottombar = 2131558912;
	@LayoutRes
	public static final int picker_folder_item = 2131558913;
	@LayoutRes
	public static final int picker_image_grid_item = 2131558914;
	@LayoutRes
	public static final int picker_item = 2131558915;
	@LayoutRes
	public static final int picker_item_camera = 2131558916;
	@LayoutRes
	public static final int picker_item_image_set = 2131558917;
	@LayoutRes
	public static final int picker_item_import = 2131558918;
	@LayoutRes
	public static final int picker_item_root = 2131558919;
	@LayoutRes
	public static final int picker_redbook_titlebar = 2131558920;
	@LayoutRes
	public static final int picker_wx_crop_titlebar = 2131558921;
	@LayoutRes
	public static final int picker_wx_preview_bottombar = 2131558922;
	/**
	 * Gap of 6 after the picker_ run. The public_ fields cover 2131558928 through 2131558939,
	 * twelve consecutive values.
	 */
	@LayoutRes
	public static final int public_alert_dialog = 2131558928;
	@LayoutRes
	public static final int public_circle_loading = 2131558929;
	@LayoutRes
	public static final int public_clip_content_dialog = 2131558930;
	@LayoutRes
	public static final int public_dialog_porgress = 2131558931;
	@LayoutRes
	public static final int public_empty_data = 2131558932;
	@LayoutRes
	public static final int public_free_dialog = 2131558933;
	@LayoutRes
	public static final int public_include_title = 2131558934;
	@LayoutRes
	public static final int public_item_common_height = 2131558935;
	@LayoutRes
	public static final int public_layout_include_common_loading = 2131558936;
	@LayoutRes
	public static final int public_message_dialog = 2131558937;
	@LayoutRes
	public static final int public_pay_dialog = 2131558938;
	@LayoutRes
	public static final int public_prompt_dialog = 2131558939;
	/**
	 * Gap of 29 from public_prompt_dialog (2131558939) to this field (2131558968); the three
	 * select_dialog_ fields take 2131558968 to 2131558970.
	 */
	@LayoutRes
	public static final int select_dialog_item_material = 2131558968;
	@LayoutRes
	public static final int select_dialog_multichoice_material = 2131558969;
	@LayoutRes
	public static final int select_dialog_singlechoice_material = 2131558970;
	/**
	 * Gap of 26 from select_dialog_singlechoice_material (2131558970) to this field (2131558996).
	 * The test_ fields then follow unbroken from 2131558997 to 2131559005.
	 */
	@LayoutRes
	public static final int support_simple_spinner_dropdown_item = 2131558996;
	@LayoutRes
	public static final int test_action_chip = 2131558997;
	@LayoutRes
	public static final int test_chip_zero_corner_radius = 2131558998;
	@LayoutRes
	public static final int test_design_checkbox = 2131558999;
	@LayoutRes
	public static final int test_design_radiobutton = 2131559000;
	@LayoutRes
	public static final int test_reflow_chipgroup = 2131559001;
	@LayoutRes
	public static final int test_toolbar = 2131559002;
	@LayoutRes
	public static final int test_toolbar_custom_background = 2131559003;
	@LayoutRes
	public static final int test_toolbar_elevation = 2131559004;
	@LayoutRes
	public static final int test_toolbar_surface = 2131559005;
	/**
	 * Continues the test_ run without a gap: test_toolbar_surface is 2131559005 and this is
	 * 2131559006; the five text_view_ fields take 2131559006 through 2131559010.
	 */
	@LayoutRes
	public static final int text_view_with_line_height_from_appearance = 2131559006;
	@LayoutRes
	public static final int text_view_with_line_height_from_layout = 2131559007;
	@LayoutRes
	public static final int text_view_with_line_height_from_style = 2131559008;
	@LayoutRes
	public static final int text_view_with_theme_line_height = 2131559009;
	@LayoutRes
	public static final int text_view_without_line_height = 2131559010;
	/**
	 * Gap of 4 after text_view_without_line_height (2131559010). From here the ttdownloader_
	 * fields continue one per step up to 2131559019.
	 */
	@LayoutRes
	public static final int tt_appdownloader_notification_layout = 2131559014;
	@LayoutRes
	public static final int ttdownloader_activity_app_detail_info = 2131559015;
	@LayoutRes
	public static final int ttdownloader_activity_app_privacy_policy = 2131559016;
	@LayoutRes
	public static final int ttdownloader_dialog_appinfo = 2131559017;
	@LayoutRes
	public static final int ttdownloader_dialog_select_operation = 2131559018;
	@LayoutRes
	public static final int ttdownloader_item_permission = 2131559019;
	/**
	 * Follows ttdownloader_item_permission at 2131559019 with no gap; utils_toast_view is then
	 * 2131559021.
	 */
	@LayoutRes
	public static final int upush_notification_banner_layout = 2131559020;
	@LayoutRes
	public static final int utils_toast_view = 2131559021;
	/**
	 * Gap of 2 after utils_toast_view, then a gap of 6 to view_marquee_horiz at 2131559029, the
	 * highest value in the list. That is still below Integer.MAX_VALUE, 2147483647, by 16924618,
	 * so every value fits a signed int without overflow.
	 */
	@LayoutRes
	public static final int view_app_compliance_info = 2131559023;
	@LayoutRes
	public static final int view_marquee_horiz = 2131559029;

	/**
	 * Private and empty, so no instance is ever needed or created; every member is reached through
	 * the class name.
	 */
	private R$layout() {}
}

package com.dorlavia.pictomato;

/**
 * Resource identifier constants for the ksad_ view ids.
 */
public final class R$id {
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
    public static final int ksad_author_name_txt = 0x7f0a04c8;
    public static final int ksad_author_name_txt_landscape = 0x7f0a04c9;
    public static final int ksad_auto_close_btn = 0x7f0a04ca;
    public static final int ksad_auto_close_text = 0x7f0a04cb;
    public static final int ksad_back_icon = 0x7f0a04cc;
    public static final int ksad_blur_end_cover = 0x7f0a04cd;
    public static final int ksad_blur_video_cover = 0x7f0a04ce;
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
    public static final int ksad_close_btn = 0x7f0a04e2;
    public static final int ksad_common_app_action = 0x7f0a04e3;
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
    public static final int ksad_compliance_left_view = 0x7f0a04ee;
    public static final int ksad_compliance_right_view = 0x7f0a04ef;
    public static final int ksad_compliance_splash_endcard = 0x7f0a04f0;
    public static final int ksad_compliance_view = 0x7f0a04f1;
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
    public static final int ksad_detail_reward_deep_task_view = 0x7f0a04ff;
    public static final int ksad_detail_reward_deep_task_view_playend = 0x7f0a0500;
    public static final int ksad_detail_reward_icon = 0x7f0a0501;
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
    public static final int ksad_h5_open = 0x7f0a0527;
    public static final int ksad_h5_open_btn = 0x7f0a0528;
    public static final int ksad_h5_open_cover = 0x7f0a0529;
    public static final int ksad_hand = 0x7f0a052a;
    public static final int ksad_hand_slide_hand = 0x7f0a052b;
    public static final int ksad_hand_slide_tail = 0x7f0a052c;
    public static final int ksad_image_container = 0x7f0a052d;
    public static final int ksad_info_container = 0x7f0a052e;
    public static final int ksad_inside_circle = 0x7f0a052f;
    public static final int ksad_install_cancel = 0x7f0a0530;
    public static final int ksad_install_tips_close = 0x7f0a0531;
    public static final int ksad_install_tips_content = 0x7f0a0532;
    public static final int ksad_install_tips_icon = 0x7f0a0533;
    public static final int ksad_install_tips_install = 0x7f0a0534;
    public static final int ksad_install_tv = 0x7f0a0535;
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
    public static final int ksad_live_end_page_close_btn = 0x7f0a057e;
    public static final int ksad_live_end_page_layout_root = 0x7f0a057f;
    public static final int ksad_live_end_page_layout_root_landscape = 0x7f0a0580;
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
    public static final int ksad_no_title_common_content_layout = 0x7f0a05a0;
    public static final int ksad_no_title_common_content_text = 0x7f0a05a1;
    public static final int ksad_no_title_common_dialog_layout = 0x7f0a05a2;
    public static final int ksad_no_title_common_negative_btn = 0x7f0a05a3;
    public static final int ksad_no_title_common_positive_btn = 0x7f0a05a4;
    public static final int ksad_normal_text = 0x7f0a05a5;
    public static final int ksad_origin_live_bottom_layout = 0x7f0a05a6;
    public static final int ksad_origin_live_bottom_text = 0x7f0a05a7;
    public static final int ksad_outside_circle = 0x7f0a05a8;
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
    public static final int ksad_playend_native_container = 0x7f0a05c3;
    public static final int ksad_playend_native_jinniu = 0x7f0a05c4;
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
    public static final int ksad_progress_bar = 0x7f0a05cf;
    public static final int ksad_progress_bg = 0x7f0a05d0;
    public static final int ksad_push_ad_contaiber = 0x7f0a05d1;
    public static final int ksad_recycler_container = 0x7f0a05d2;
    public static final int ksad_recycler_view = 0x7f0a05d3;
    public static final int ksad_reward_apk_info_card_h5 = 0x7f0a05d4;
    public static final int ksad_reward_apk_info_card_native_container = 0x7f0a05d5;
    public static final int ksad_reward_apk_info_card_root = 0x7f0a05d6;
    public static final int ksad_reward_apk_info_desc = 0x7f0a05d7;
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
    public static final int ksad_reward_jinniu_btn_buy = 0x7f0a05ea;
    public static final int ksad_reward_jinniu_card = 0x7f0a05eb;
    public static final int ksad_reward_jinniu_coupon = 0x7f0a05ec;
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
    public static final int ksad_reward_jinniu_end_btn_buy = 0x7f0a05f8;
    public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f0a05f9;
    public static final int ksad_reward_jinniu_end_card = 0x7f0a05fa;
    public static final int ksad_reward_jinniu_end_card_root = 0x7f0a05fb;
    public static final int ksad_reward_jinniu_end_desc = 0x7f0a05fc;
    public static final int ksad_reward_jinniu_end_icon = 0x7f0a05fd;
    public static final int ksad_reward_jinniu_end_price = 0x7f0a05fe;
    public static final int ksad_reward_jinniu_end_title = 0x7f0a05ff;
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
    public static final int ksad_reward_live_subscribe_icon = 0x7f0a0616;
    public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f0a0617;
    public static final int ksad_reward_live_subscribe_name = 0x7f0a0618;

}

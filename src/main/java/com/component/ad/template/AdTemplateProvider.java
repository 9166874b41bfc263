/*
 * Supplies four fixed JSON view trees for a square interstitial card, one for each mix of video or
 * image media with a vertical or horizontal arrangement, and an empty string from
 * getEmptyTemplate. Each getter returns one compile-time constant, so the object holds no state
 * and calls can come in any order. Nodes carry an id and a type, and may also carry sizing, style,
 * config and child_view fields. Siblings are placed by naming another node's id in right, left,
 * above or below. The four layouts share the outer shell, download row, logos and close control,
 * and differ in how the card content is arranged.
 */
package com.component.ad.template;

/**
 * Built-in layout JSON for the 1:1 interstitial templates (video and image, vertical and horizontal).
 */
public class AdTemplateProvider implements TemplateProvider {

    /**
     * Returns the vertical video layout. Under a full-size root with a black background at alpha
     * 0.5, a card with w_rate 0.8 and aspect_rate 1 (square however the ratio is read) holds a top
     * container with aspect_rate 1.29. In it, video_view takes the left half (w_rate 0.5) and a
     * transparent click view covers the whole area. The details column sits beside the video
     * through a right reference to the video_view id. Unlike the image variants, this layout adds
     * a mute container, an in-card countdown_view, a close_countdown_view preset to 10s and a
     * second shake label set named front_shake.
     */
    @Override
    public String getVerticalVideoTemplate(String key) {
        // The + chain of literals is a constant expression, so Java joins it into one string at
        // compile time, and breaks in the middle of a key do no harm. Every inner quote must stay
        // escaped as \" and every brace and bracket must balance, or the JSON breaks even though
        // the class still compiles. The details column is stacked from its base:
        // star_recommend_container has gravity 18 and a fourth margin of 25, desc_view is above
        // it, brand_view is above desc_view, and the icon is above brand_view. Renaming any of
        // these ids means updating the next above reference.
        return "{\"id\":\"int_1_1_sec_vert_video\",\"type\":\"relative\",\"click\":\"no\",\"w_rate\":1,\"h_rate\":1," +
                "\"background\":{\"color\":\"#000000\",\"alpha\":0.5},\"config\":{\"slide_enable\":0,\"slide_click\":0," +
                "\"slide_dir\":0,\"slide_check\":0},\"child_view\":[{\"id\":\"1_1_sec_vert_video_ad_container\"," +
                "\"type\":\"relative\",\"name\":\"temp_view\",\"w_rate\":1,\"h_rate\":1,\"config\":{\"temp_anim\":\"0\"," +
                "\"delay_time\":\"0\",\"show_count\":\"-1\"},\"child_view\":[{\"id\":\"1_1_sec_vert_video_interstitial\"," +
                "\"type\":\"relative\",\"w_rate\":0.8,\"aspect_rate\":1,\"gravity\":48,\"click\":\"ad_click\",\"background\":" +
                "{\"shape\":\"round_rect\",\"radius\":[12,12,12,12,12,12,12,12],\"color\":\"#FFFFFF\"},\"config\":"+
                "{\"slide_enable\":1,\"slide_click\":1},\"child_view\":[{\"id\":\"1_1_sec_vert_video_top_container\",\"type\":" +
                "\"relative\",\"w_rate\":1,\"aspect_rate\":1.29,\"child_view\":[{\"id\":\"1_1_sec_vert_video_video_view\"," +
                "\"name\":\"video_view\",\"scale_type\":\"fit_xy\",\"type\":\"video\",\"w_rate\":0.5,\"h_rate\":1,\"src\":" +
                "\"@AdInfo/w_picurl\",\"background\":{\"color\":\"#000000\"}},{\"id\":\"1_1_sec_vert_video_video_click_view\"," +
                "\"type\":\"relative\",\"w_rate\":1,\"h_rate\":1,\"click\":\"ad_click\",\"config\":{\"slide_enable\":1," +
                "\"slide_click\":1},\"background\":{\"alpha\":0}},{\"id\":\"1_1_sec_vert_video_icon_appname_star_container\"," +
                "\"right\":\"1_1_sec_vert_video_video_view\",\"type\":\"relative\",\"w_rate\":0.5,\"h_rate\":1,\"child_view\":" +
                "[{\"id\":\"1_1_sec_vert_video_star_recommend_container\",\"gravity\":18,\"type\":\"relative\",\"w\":118,\"h\":" +
                "20,\"margins\":[10,0,10,25],\"child_view\":[{\"id\":\"1_1_sec_vert_video_star_rating_view\",\"w_rate\":\"1\"," +
                "\"h_rate\":\"1\",\"scene\":\"dl_all\",\"name\":\"star_rating_view\",\"type\":\"relative\",\"config\":"+
                "{\"src_array\":[]},\"child_view\":[{\"id\":\"1_1_sec_vert_video_rating\",\"name\":\"rating_view\",\"type\":" +
                "\"text\",\"gravity\":32,\"w\":-2,\"h_rate\":1,\"src\":\"@AdInfo/rating\",\"text\":{\"gravity\":2,\"size\":16," +
                "\"style\":0,\"color\":\"#FF5519\"}},{\"id\":\"1_1_sec_vert_video_star\",\"name\":\"star_view\",\"right\":"+
                "\"1_1_sec_vert_video_rating\",\"gravity\":32,\"type\":\"iterative\",\"margins\":[4,0,0,0],\"w\":90,\"h\":16," +
                "\"orientation\":0,\"space\":0,\"count\":5,\"fill_type\":1,\"child_view\":[{\"id\":\"int_1_1_sec_vert_video_stars_view\"," +
                "\"type\":\"image\",\"src\":\"@res/bd_reward_full_star\",\"h_rate\":1,\"aspect_rate\":1}]}]},{\"id\":\"1_1_sec_vert_video_recommend_view\"," +
                "\"w_rate\":\"1\",\"h_rate\":\"1\",\"name\":\"recommend_view\",\"scene\":\"lp/apo\",\"type\":\"iterative\",\"orientation\":0,\"start\":0," +
                "\"end\":0,\"space\":4,\"count\":2,\"fill_type\":0,\"child_view\":[{\"id\":\"int_1_1_sec_vert_video_recommendLabel\",\"type\":\"text\"," +
                "\"w\":54,\"h\":18,\"text\":{\"src\":\"\",\"gravity\":2,\"size\":11,\"line_num\":1,\"color\":\"#999999\"},\"background\":{\"alpha\":0,\"color\":\"#FFFFFF\"," +
                "\"radius_rate\":0.28,\"border_color\":\"#999999\",\"border_width\":\"1\"}}]}]},{\"id\":\"1_1_sec_vert_video_desc_view\",\"name\":\"desc_view\"," +
                "\"above\":\"1_1_sec_vert_video_star_recommend_container\",\"type\":\"text\",\"custom\":\"fb_desc\",\"gravity\":16,\"w_rate\":1,\"h\":-2," +
                "\"margins\":[10,0,10,10],\"src\":\"@AdInfo/desc\",\"text\":{\"gravity\":\"2\",\"size\":16,\"line_num\":\"2\",\"break_mode\":2,\"color\":"+
                "\"#1F1F1F\"}},{\"id\":\"1_1_sec_vert_video_brand_view\",\"name\":\"brand_view\",\"type\":\"text\",\"gravity\":\"16\",\"w_rate\":1,\"h\":-2," +
                "\"margins\":[10,0,10,10],\"above\":\"1_1_sec_vert_video_desc_view\",\"src\":\"@AdInfo/appname\",\"custom\":\"fb_app_name\",\"text\":"+
                "{\"size\":\"18\",\"gravity\":\"2\",\"break_mode\":2,\"line_num\":1,\"color\":\"#1F1F1F\"}},{\"id\":\"1_1_sec_vert_video_icon\",\"type\":"+
                "\"image\",\"above\":\"1_1_sec_vert_video_brand_view\",\"scale_type\":\"center_crop\",\"margins\":[0,0,0,10],\"w_rate\":0.37,\"aspect_rate\":"+
                "1,\"gravity\":\"16\",\"background\":{\"shape\":\"round_rect\",\"radius\":[15,15,15,15,15,15,15,15],\"border_color\":\"#1f1f1f\",\"border_width\":"+
                "\"1\",\"border_alpha\":\"0.06\"},\"src\":\"@AdInfo/icon\",\"custom\":\"fb_icon\"}]},{\"id\":\"1_1_sec_vert_video_dc_view\",\"type\":\"relative\","+
                "\"name\":\"dc_view\",\"gravity\":18,\"w_rate\":1,\"h\":50,\"click\":\"ad_click\",\"visibility\":\"-1\",\"config\":{\"show_time\":\"5000\"," +
                "\"delay_time\":\"0\"},\"background\":{\"shape\":\"round_rect\",\"color\":\"#000000\",\"alpha\":0.35},\"child_view\":[{\"id\":"+
                "\"1_1_sec_vert_video_dc_view_close_text\",\"type\":\"text\",\"visibility\":\"1\",\"gravity\":\"40\",\"name\":\"dc_close\",\"w\":63,\"h\":28,"+
                "\"margins\":[0,0,12,0],\"src\":\"不用了\",\"text\":{\"size\":\"13\",\"gravity\":\"2\",\"color\":\"#FFFFFF\"},\"background\":{\"color\":\"#FFFFFF\","+
                "\"border_color\":\"#FFFFFF\",\"border_alpha\":\"0.5\",\"border_width\":1,\"alpha\":0,\"radius\":[14,14,14,14,14,14,14,14]}},{\"id\":"+
                "\"1_1_sec_vert_video_dc_view_text_container\",\"type\":\"relative\",\"h\":-2,\"w_rate\":\"1\",\"gravity\":\"32\",\"margins\":[15,0,75,0],"+
                "\"child_view\":[{\"id\":\"1_1_sec_vert_video_dc_view_first_text\",\"name\":\"dc_first_text\",\"type\":\"text\",\"w_rate\":1,\"h\":16,\"src\":"+
                "\"\",\"text\":{\"size\":\"14\",\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_video_dc_view_second_text\",\"below\":\"1_1_sec_vert_video_dc_view_first_text\"," +
                "\"type\":\"text\",\"w\":-2,\"h\":-2,\"margins\":[0,5,0,0],\"src\":\"可获取更多精彩内容\",\"text\":{\"size\":\"12\",\"alpha\":0.7,\"color\":\"#FFFFFF\"}}]}]}]},{\"id\":"+
                "\"1_1_sec_vert_video_button_container\",\"below\":\"1_1_sec_vert_video_top_container\",\"type\":\"relative\",\"gravity\":18,\"aspect_rate\":"+
                "5.64,\"w_rate\":0.93,\"margins\":[12,10,12,10],\"click\":\"creative_click\",\"background\":{\"shape\":\"round_rect\",\"radius_rate\":0.5,"+
                "\"color\":\"#3789FD\"},\"child_view\":[{\"id\":\"1_1_sec_vert_video_shake_container\",\"name\":\"shake_label_container\",\"type\":"+
                "\"relative\",\"gravity\":48,\"h_rate\":0.6,\"w\":-2,\"child_view\":[{\"id\":\"1_1_sec_vert_video_shake_view\",\"name\":\"shake_view\","+
                "\"config\":{\"velocity\":7,\"shake_angle\":0,\"shake_optime\":0,\"startup_rate\":4},\"visibility\":-1,\"w\":26,\"gravity\":0,"+
                "\"aspect_rate\":1,\"margins\":[0,0,10,0],\"background\":{\"alpha\":0},\"type\":\"relative\",\"child_view\":[{\"id\":"+
                "\"1_1_sec_vert_video_shake_view_anim\",\"type\":\"lottie\",\"w\":120,\"h\":120,\"visibility\":\"1\",\"gravity\":32,"+
                "\"lottie\":[{\"id\":\"shake_view_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":"+
                "\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake.json\",\"images\":{\"image_0\":"+
                "\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake_img_0.png\"},\"scale_type\":\"fit_center\"}]}]},{\"id\":"+
                "\"1_1_sec_vert_video_shake_text\",\"type\":\"text\",\"name\":\"shake_view_text\",\"w\":-2,\"right\":\"1_1_sec_vert_video_shake_view\","+
                "\"h\":-2,\"src\":\"\",\"gravity\":\"32\",\"text\":{\"size\":16,\"break_mode\":2,\"color\":\"#FFFFFF\"}}]},{\"id\":\"1_1_sec_vert_video_front_shake_container\","+
                "\"name\":\"front_shake_label_container\",\"type\":\"relative\",\"gravity\":48,\"h_rate\":0.6,\"w\":-2,\"child_view\":[{\"id\":"+
                "\"1_1_sec_vert_video_front_shake_view\",\"name\":\"front_shake_view\",\"config\":{\"velocity\":7,\"shake_angle\":0,"+
                "\"shake_optime\":0,\"startup_rate\":4},\"visibility\":-1,\"w\":26,\"gravity\":0,\"aspect_rate\":1,\"margins\":["+
                "0,0,10,0],\"background\":{\"alpha\":0},\"type\":\"relative\",\"child_view\":[{\"id\":"+
                "\"1_1_sec_vert_video_front_shake_view_anim\",\"type\":\"lottie\",\"w\":120,\"h\":120,\"visibility\":\"1\","+
                "\"gravity\":32,\"lottie\":[{\"id\":\"shake_view_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,"+
                "\"repeat\":-1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake.json\",\"images\":"+
                "{\"image_0\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake_img_0.png\"},\"scale_type\":"+
                "\"fit_center\"}]}]},{\"id\":\"1_1_sec_vert_video_front_shake_text\",\"type\":\"text\",\"name\":\"front_shake_view_text\","+
                "\"w\":-2,\"right\":\"1_1_sec_vert_video_front_shake_view\",\"h\":-2,\"src\":\"\",\"gravity\":\"32\",\"text\":"+
                "{\"size\":16,\"break_mode\":2,\"color\":\"#FFFFFF\"}}]}]},{\"id\":\"1_1_sec_vert_video_coc_view\",\"type\":"+
                "\"relative\"},{\"id\":\"1_1_sec_vert_video_mute_container\",\"type\":\"relative\",\"w\":28,\"h\":28,\"margins\":["+
                "8,8,0,0],\"background\":{\"color\":\"#333333\",\"radius_rate\":0.5,\"alpha\":0.4},\"child_view\":[{\"id\":"+
                "\"1_1_sec_vert_video_mute_view\",\"name\":\"mute_view\",\"type\":\"image\",\"gravity\":48,\"w\":16,\"h\":16,\"click\":\"volume\"}]},"+
                "{\"id\":\"1_1_sec_vert_video_dislike_view\",\"right\":\"1_1_sec_vert_video_mute_container\",\"name\":\"dislike_view\",\"type\":"+
                "\"text\",\"w_rate\":0.13,\"h\":28,\"visibility\":1,\"margins\":[12,8,0,0],\"src\":\"反馈\",\"background\":{\"color\":\"#333333\","+
                "\"alpha\":0.4,\"shape\":\"round_rect\",\"radius_rate\":0.5},\"click\":\"dislike\",\"text\":{\"gravity\":2,\"size\":\"12\",\"color\":"+
                "\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_video_countdown_view\",\"name\":\"countdown_view\",\"type\":\"relative\",\"custom\":"+
                "\"skip_timer\",\"w\":60,\"h\":28,\"gravity\":9,\"margins\":[0,7,7,0],\"background\":{\"alpha\":0,\"color\":\"#000000\","+
                "\"radius_rate\":0.5},\"child_view\":[{\"id\":\"1_1_sec_vert_video_skip_text\",\"name\":\"skip_text\",\"type\":\"text\","+
                "\"w_rate\":0.9,\"h_rate\":1,\"gravity\":8,\"text\":{\"gravity\":2,\"size\":12,\"color\":\"#FFFFFF\"},\"background\":{\"alpha\":0.45,\"shape\":"+
                "\"round_rect\",\"color\":\"#000000\",\"radius_rate\":0.5}}],\"config\":{\"time\":0,\"style\":0}}]},{\"id\":\"1_1_sec_vert_video_medusa_view_anim\","+
                "\"below\":\"1_1_sec_vert_video_interstitial\",\"type\":\"relative\",\"click\":\"ad_click\",\"w_rate\":0.33,\"aspect_rate\":3,\"visibility\":"+
                "\"-1\",\"gravity\":16,\"margins\":[0,15,0,0],\"child_view\":[{\"id\":\"1_1_sec_vert_video_medusa_view_lottie_view\",\"w_rate\":1,\"h_rate\":1,"+
                "\"type\":\"lottie\",\"lottie\":[{\"id\":\"medusa_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":"+
                "\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_medusa_slide_anim.json\",\"images\":{},\"scale_type\":\"fit_center\"}]}]},{\"id\":"+
                "\"1_1_sec_vert_video_close_countdown_view\",\"name\":\"close_countdown_view\",\"type\":\"text\",\"w\":30,\"src\":\"10s\",\"h\":26,"+
                "\"margins\":[-28,0,0,12],\"above\":\"1_1_sec_vert_video_interstitial\",\"right\":\"1_1_sec_vert_video_interstitial\",\"visibility\":"+
                "-1,\"background\":{\"alpha\":0.45,\"shape\":\"round_rect\",\"color\":\"#000000\",\"radius\":[13,13,13,13,13,13,13,13]},\"text\":{\"gravity\":"+
                "2,\"size\":12,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_video_close_view\",\"name\":\"close_view\",\"type\":\"image\",\"w\":26,\"h\":26,"+
                "\"margins\":[-26,0,0,12],\"above\":\"1_1_sec_vert_video_interstitial\",\"right\":\"1_1_sec_vert_video_interstitial\",\"src\":\"@res/inter_close\","+
                "\"click\":\"close\",\"background\":{\"shape\":\"oval\",\"color\":\"\"},\"config\":{\"skipTime\":3,\"dis_frt\":0,\"close_display_style\":0,"+
                "\"close_countdown_time\":-1}}]},{\"id\":\"1_1_sec_vert_video_ad_logo\",\"type\":\"image\",\"gravity\":10,\"w\":24,\"h\":12,\"scale_type\":"+
                "\"fit_xy\",\"margins\":[0,0,15,3],\"src\":\"@res/bd_mob_adIcon\",\"click\":\"union_click\"},{\"id\":\"1_1_sec_vert_video_bd_logo\",\"type\":"+
                "\"image\",\"gravity\":10,\"scale_type\":\"fit_xy\",\"w\":12,\"h\":12,\"margins\":[0,0,39,3],\"src\":\"@res/bd_logo\",\"click\":\"union_click\"},"+
                "{\"id\":\"1_1_sec_vert_video_download_view\",\"gravity\":6,\"type\":\"relative\",\"w\":-2,\"scene\":\"dl\",\"h\":\"-2\",\"margins\":[13,0,0,8],"+
                "\"child_view\":[{\"id\":\"1_1_sec_vert_video_appname_view\",\"type\":\"text\",\"custom\":\"fb_app_name\",\"w\":-2,\"h\":-2,\"margins\":["+
                "0,0,0,7],\"src\":\"@AdInfo/appname\",\"text\":{\"size\":10,\"line_num\":1,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_video_publisher\","+
                "\"type\":\"text\",\"w\":-2,\"h\":-2,\"below\":\"1_1_sec_vert_video_appname_view\",\"margins\":[0,0,0,0],\"src\":\"@AdInfo/publisher\",\"click\":"+
                "\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\",\"line_num\":1,\"break_mode\":2}},{\"id\":\"1_1_sec_vert_video_app_version_key\",\"type\":"+
                "\"text\",\"right\":\"1_1_sec_vert_video_appname_view\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"版本\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},"+
                "{\"id\":\"1_1_sec_vert_video_app_version_value\",\"type\":\"text\",\"right\":\"1_1_sec_vert_video_app_version_key\",\"w\":-2,\"h\":-2,"+
                "\"margins\":[0,0,0,0],\"src\":\"@AdInfo/app_version\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_video_privacy\","+
                "\"type\":\"text\",\"right\":\"1_1_sec_vert_video_app_version_value\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"隐私\",\"click\":\"privacy\","+
                "\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_video_permission\",\"type\":\"text\",\"right\":\"1_1_sec_vert_video_privacy\","+
                "\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"权限\",\"click\":\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}}]},{\"id\":"+
                "\"1_1_sec_vert_video_dspId_text\",\"type\":\"text\",\"name\":\"dsp_id_view\",\"gravity\":18,\"w\":-2,\"h\":10,\"visibility\":\"1\",\"custom\":"+
                "\"fb_buyer\",\"margins\":[0,0,0,20],\"text\":{\"size\":\"9\",\"color\":\"#FFFFFF\",\"alpha\":0.3}}]}";
    }

    /**
     * Returns the horizontal video layout. The top container uses aspect_rate 2 instead of 1.29,
     * and video_view fills it (w_rate 1, h_rate 1), so the app details move under the media. Below
     * the top container sits a row 32 high with a 32 by 32 icon, star_recommend_container and
     * brand_view. desc_view is below that row, and the button container is below desc_view.
     * brand_view names the icon in right and the star container in left, so both neighbours must
     * keep their ids. This layout keeps the mute control, the in-card countdown_view,
     * close_countdown_view and both shake label sets.
     */
    @Override
    public String getHorizontalVideoTemplate(String key) {
        // The dc_view banner is 50 high. Its close text is 63 wide with a third margin of 12, and
        // the text container's third margin is 75, which equals 63 + 12, the room the close text
        // takes. If that width or margin changes, the 75 must change with it. Here dc_view's
        // gravity is the string "2", while the vertical layouts use 18. The logos follow the
        // vertical pattern with smaller offsets: ad_logo's third margin is 5 and bd_logo's is 29 =
        // 5 + 24, the ad_logo width. The shake and medusa lottie nodes name remote files by
        // absolute HTTPS address, while the icons use @res/ names.
        return "{\"id\":\"int_1_1_sec_hor_video\",\"type\":\"relative\",\"click\":\"no\",\"w_rate\":1,\"h_rate\":1,"+
                "\"background\":{\"color\":\"#000000\",\"alpha\":0.5},\"config\":{\"slide_enable\":0,\"slide_click\":0," +
                "\"slide_dir\":0,\"slide_check\":0},\"child_view\":[{\"id\":\"1_1_sec_hor_video_ad_container\"," +
                "\"type\":\"relative\",\"name\":\"temp_view\",\"w_rate\":1,\"h_rate\":1,\"config\":{\"temp_anim\":\"0\"," +
                "\"delay_time\":\"0\",\"show_count\":\"-1\"},\"child_view\":[{\"id\":\"1_1_sec_hor_video_interstitial\"," +
                "\"type\":\"relative\",\"w_rate\":0.8,\"aspect_rate\":1,\"gravity\":48,\"click\":\"ad_click\",\"background\":"+
                "{\"shape\":\"round_rect\",\"radius\":[12,12,12,12,12,12,12,12],\"color\":\"#FFFFFF\"},\"config\":"+
                "{\"slide_enable\":1,\"slide_click\":1},\"child_view\":[{\"id\":\"1_1_sec_hor_video_top_container\",\"type\":"+
                "\"relative\",\"w_rate\":1,\"aspect_rate\":2,\"child_view\":[{\"id\":\"1_1_sec_hor_video_video_view\"," +
                "\"name\":\"video_view\",\"scale_type\":\"fit_xy\",\"type\":\"video\",\"w_rate\":1,\"h_rate\":1,\"src\":"+
                "\"@AdInfo/w_picurl\",\"background\":{\"color\":\"#000000\"}},{\"id\":\"1_1_sec_hor_video_video_click_view\",\"type\":"+
                "\"relative\",\"w_rate\":1,\"h_rate\":1,\"click\":\"ad_click\",\"background\":{\"alpha\":0},\"config\":{\"slide_enable\":"+
                "1,\"slide_click\":1}},{\"id\":\"1_1_sec_hor_video_dc_view\",\"type\":\"relative\",\"name\":\"dc_view\",\"w_rate\":1,\"h\":"+
                "50,\"gravity\":\"2\",\"click\":\"ad_click\",\"visibility\":\"-1\",\"config\":{\"show_time\":\"5000\",\"delay_time\":\"0\"},"+
                "\"background\":{\"shape\":\"round_rect\",\"color\":\"#000000\",\"alpha\":0.35},\"child_view\":[{\"id\":"+
                "\"1_1_sec_hor_video_dc_view_close_text\",\"type\":\"text\",\"visibility\":\"1\",\"gravity\":\"40\",\"name\":\"dc_close\"," +
                "\"w\":63,\"h\":28,\"margins\":[0,0,12,0],\"src\":\"不用了\",\"text\":{\"size\":\"13\",\"gravity\":\"2\",\"color\":\"#FFFFFF\"},"+
                "\"background\":{\"color\":\"#FFFFFF\",\"border_color\":\"#FFFFFF\",\"border_alpha\":\"0.5\",\"border_width\":1,\"alpha\":0,"+
                "\"radius\":[14,14,14,14,14,14,14,14]}},{\"id\":\"1_1_sec_hor_video_dc_view_text_container\",\"type\":\"relative\",\"h\":-2,"+
                "\"w_rate\":\"1\",\"gravity\":\"32\",\"margins\":[15,0,75,0],\"child_view\":[{\"id\":\"1_1_sec_hor_video_dc_view_first_text\","+
                "\"name\":\"dc_first_text\",\"type\":\"text\",\"w_rate\":1,\"h\":16,\"src\":\"\",\"text\":{\"size\":\"14\",\"color\":\"#FFFFFF\"}},"+
                "{\"id\":\"1_1_sec_hor_video_dc_view_second_text\",\"below\":\"1_1_sec_hor_video_dc_view_first_text\",\"type\":\"text\",\"w\":"+
                "-2,\"h\":-2,\"margins\":[0,5,0,0],\"src\":\"可获取更多精彩内容\",\"text\":{\"size\":\"12\",\"alpha\":0.7,\"color\":\"#FFFFFF\"}}]}]}]},"+
                "{\"id\":\"1_1_sec_hor_video_icon_appname_star_container\",\"type\":\"relative\",\"w_rate\":0.94,\"h\":32,\"margins\":[12,10,12,0],"+
                "\"below\":\"1_1_sec_hor_video_top_container\",\"child_view\":[{\"id\":\"1_1_sec_hor_video_icon\",\"type\":\"image\",\"scale_type\":"+
                "\"center_crop\",\"w\":32,\"h\":32,\"background\":{\"shape\":\"round_rect\",\"radius\":[8,8,8,8,8,8,8,8],\"border_color\":\"#1f1f1f\","+
                "\"border_width\":\"1\",\"border_alpha\":\"0.06\"},\"src\":\"@AdInfo/icon\",\"custom\":\"fb_icon\"},{\"id\":\"1_1_sec_hor_video_star_recommend_container\","+
                "\"gravity\":8,\"type\":\"relative\",\"w\":118,\"h_rate\":1,\"child_view\":[{\"id\":\"1_1_sec_hor_video_star_rating_view\",\"w_rate\":\"1\","+
                "\"h_rate\":\"1\",\"scene\":\"dl_all\",\"name\":\"star_rating_view\",\"type\":\"relative\",\"config\":{\"src_array\":[]},\"child_view\":["+
                "{\"id\":\"1_1_sec_hor_video_rating\",\"name\":\"rating_view\",\"type\":\"text\",\"gravity\":32,\"w\":-2,\"h_rate\":1,\"src\":\"@AdInfo/rating\","+
                "\"text\":{\"gravity\":2,\"size\":16,\"style\":0,\"color\":\"#FF5519\"}},{\"id\":\"1_1_sec_hor_video_star\",\"name\":\"star_view\",\"right\":"+
                "\"1_1_sec_hor_video_rating\",\"gravity\":32,\"type\":\"iterative\",\"margins\":[4,0,0,0],\"w\":90,\"h\":16,\"orientation\":0,\"space\":0,"+
                "\"count\":5,\"fill_type\":1,\"child_view\":[{\"id\":\"int_1_1_sec_hor_video_stars_view\",\"type\":\"image\",\"src\":\"@res/bd_reward_full_star\","+
                "\"h_rate\":1,\"aspect_rate\":1}]}]},{\"id\":\"1_1_sec_hor_video_recommend_view\",\"w_rate\":\"1\",\"h\":\"18\",\"gravity\":32,\"name\":"+
                "\"recommend_view\",\"scene\":\"lp/apo\",\"type\":\"iterative\",\"orientation\":0,\"start\":0,\"end\":0,\"space\":4,\"count\":2,\"fill_type\":"+
                "0,\"child_view\":[{\"id\":\"int_1_1_sec_hor_video_recommendLabel\",\"type\":\"text\",\"w\":54,\"h\":18,\"text\":{\"src\":\"\",\"gravity\":"+
                "2,\"size\":11,\"line_num\":1,\"color\":\"#999999\"},\"background\":{\"alpha\":0,\"color\":\"#FFFFFF\",\"radius_rate\":0.28,\"border_color\":"+
                "\"#999999\",\"border_width\":\"1\"}}]}]},{\"id\":\"1_1_sec_hor_video_brand_view\",\"name\":\"brand_view\",\"type\":\"text\",\"gravity\":"+
                "\"32\",\"w_rate\":1,\"h_rate\":1,\"margins\":[8,0,8,0],\"left\":\"1_1_sec_hor_video_star_recommend_container\",\"right\":\"1_1_sec_hor_video_icon\","+
                "\"src\":\"@AdInfo/appname\",\"custom\":\"fb_app_name\",\"text\":{\"size\":\"18\",\"break_mode\":2,\"style\":1,\"line_num\":\"1\",\"color\":"+
                "\"#1F1F1F\"}}]},{\"id\":\"1_1_sec_hor_video_desc_view\",\"name\":\"desc_view\",\"below\":\"1_1_sec_hor_video_icon_appname_star_container\","+
                "\"type\":\"text\",\"custom\":\"fb_desc\",\"gravity\":16,\"w_rate\":1,\"h\":-2,\"margins\":[12,8,12,0],\"src\":\"@AdInfo/desc\",\"text\":"+
                "{\"size\":16,\"line_num\":\"2\",\"break_mode\":2,\"color\":\"#1F1F1F\"}},{\"id\":\"1_1_sec_hor_video_button_container\",\"below\":"+
                "\"1_1_sec_hor_video_desc_view\",\"type\":\"relative\",\"gravity\":18,\"aspect_rate\":5.64,\"w_rate\":0.93,\"margins\":[12,8,12,10],\"click\":"+
                "\"creative_click\",\"background\":{\"shape\":\"round_rect\",\"radius_rate\":0.5,\"color\":\"#3789FD\"},\"child_view\":[{\"id\":"+
                "\"1_1_sec_hor_video_shake_container\",\"name\":\"shake_label_container\",\"type\":\"relative\",\"gravity\":48,\"h_rate\":0.7,\"w\":-2,"+
                "\"child_view\":[{\"id\":\"1_1_sec_hor_video_shake_view\",\"name\":\"shake_view\",\"config\":{\"velocity\":7,\"shake_angle\":0,\"shake_optime\":"+
                "0,\"startup_rate\":4},\"visibility\":-1,\"w\":26,\"gravity\":0,\"aspect_rate\":1,\"margins\":[0,0,10,0],\"background\":{\"alpha\":0},\"type\":"+
                "\"relative\",\"child_view\":[{\"id\":\"1_1_sec_hor_video_shake_view_anim\",\"type\":\"lottie\",\"w\":120,\"h\":120,\"visibility\":\"1\",\"gravity"+
                "\":32,\"lottie\":[{\"id\":\"shake_view_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":\"https://mobads-pre-"+
                "config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake.json\",\"images\":{\"image_0\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9"+
                "_16_envel_shake_img_0.png\"},\"scale_type\":\"fit_center\"}]}]},{\"id\":\"1_1_sec_hor_video_shake_text\",\"type\":\"text\",\"name\":"+
                "\"shake_view_text\",\"w\":-2,\"right\":\"1_1_sec_hor_video_shake_view\",\"h\":-2,\"src\":\"\",\"gravity\":\"32\",\"text\":{\"size\":16,\"break_"+
                "mode\":2,\"color\":\"#FFFFFF\"}}]},{\"id\":\"1_1_sec_hor_video_front_shake_container\",\"name\":\"front_shake_label_container\",\"type\":"+
                "\"relative\",\"gravity\":48,\"h_rate\":0.7,\"w\":-2,\"child_view\":[{\"id\":\"1_1_sec_hor_video_front_shake_view\",\"name\":\"front_shake_view\","+
                "\"config\":{\"velocity\":7,\"shake_angle\":0,\"shake_optime\":0,\"startup_rate\":4},\"visibility\":-1,\"w\":26,\"gravity\":0,\"aspect_rate\":1,"+
                "\"margins\":[0,0,10,0],\"background\":{\"alpha\":0},\"type\":\"relative\",\"child_view\":[{\"id\":"+
                "\"1_1_sec_hor_video_front_shake_view_anim\",\"type\":\"lottie\",\"w\":120,\"h\":120,\"visibility\":\"1\",\"gravity\":32,\"lottie\":[{\"id\":"+
                "\"shake_view_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake.json\","+
                "\"images\":{\"image_0\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake_img_0.png\"},\"scale_type\":\"fit_center\"}]}]},"+
                "{\"id\":\"1_1_sec_hor_video_front_shake_text\",\"type\":\"text\",\"name\":\"front_shake_view_text\",\"w\":-2,\"right\":"+
                "\"1_1_sec_hor_video_front_shake_view\",\"h\":-2,\"src\":\"\",\"gravity\":\"32\",\"text\":{\"size\":16,\"break_mode\":2,\"color\":\"#FFFFFF\"}}]}]},"+
                "{\"id\":\"1_1_sec_hor_video_coc_view\",\"type\":\"relative\"},{\"id\":\"1_1_sec_hor_video_mute_container\",\"type\":\"relative\",\"w\":28,\"h\":"+
                "28,\"margins\":[8,8,0,0],\"background\":{\"color\":\"#333333\",\"radius_rate\":0.5,\"alpha\":0.4},\"child_view\":[{\"id\":\"1_1_sec_hor_video_mute_view\","+
                "\"name\":\"mute_view\",\"type\":\"image\",\"gravity\":48,\"w\":16,\"h\":16,\"click\":\"volume\"}]},{\"id\":\"1_1_sec_hor_video_dislike_view\",\"right\":"+
                "\"1_1_sec_hor_video_mute_container\",\"name\":\"dislike_view\",\"type\":\"text\",\"w_rate\":0.13,\"h\":28,\"visibility\":1,\"margins\":[12,8,0,0],"+
                "\"src\":\"反馈\",\"background\":{\"color\":\"#333333\",\"alpha\":0.4,\"shape\":\"round_rect\",\"radius_rate\":0.5},\"click\":\"dislike\",\"text\":"+
                "{\"gravity\":2,\"size\":\"12\",\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_video_countdown_view\",\"name\":\"countdown_view\",\"type\":\"relative\","+
                "\"custom\":\"skip_timer\",\"w\":60,\"h\":28,\"gravity\":9,\"margins\":[0,7,7,0],\"background\":{\"alpha\":0,\"color\":\"#000000\",\"radius_rate\":0.5},"+
                "\"child_view\":[{\"id\":\"1_1_sec_hor_video_skip_text\",\"name\":\"skip_text\",\"type\":\"text\",\"w_rate\":0.9,\"h_rate\":1,\"gravity\":8,"+
                "\"text\":{\"gravity\":2,\"size\":12,\"color\":\"#FFFFFF\"},\"background\":{\"alpha\":0.45,\"shape\":\"round_rect\",\"color\":\"#000000\",\"radius_rate\":0.5}}],"+
                "\"config\":{\"time\":0,\"style\":0}}]},{\"id\":\"1_1_sec_hor_video_medusa_view_anim\",\"below\":\"1_1_sec_hor_video_interstitial\",\"type\":\"relative\","+
                "\"click\":\"ad_click\",\"w_rate\":0.33,\"aspect_rate\":3,\"visibility\":\"-1\",\"gravity\":16,\"margins\":[0,15,0,0],\"child_view\":[{\"id\":"+
                "\"1_1_sec_hor_video_medusa_view_lottie_view\",\"w_rate\":1,\"h_rate\":1,\"type\":\"lottie\",\"lottie\":[{\"id\":\"medusa_anim\",\"start_input\":\"normal\","+
                "\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_medusa_slide_anim.json\",\"images\":{},"+
                "\"scale_type\":\"fit_center\"}]}]},{\"id\":\"1_1_sec_hor_video_close_countdown_view\",\"name\":\"close_countdown_view\",\"type\":\"text\",\"w\":"+
                "30,\"src\":\"10s\",\"h\":26,\"margins\":[-28,0,0,12],\"above\":\"1_1_sec_hor_video_interstitial\",\"right\":\"1_1_sec_hor_video_interstitial\","+
                "\"visibility\":-1,\"background\":{\"alpha\":0.45,\"shape\":\"round_rect\",\"color\":\"#000000\",\"radius\":[13,13,13,13,13,13,13,13]},"+
                "\"text\":{\"gravity\":2,\"size\":12,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_video_close_view\",\"name\":\"close_view\",\"type\":\"image\","+
                "\"w\":26,\"h\":26,\"margins\":[-26,0,0,12],\"above\":\"1_1_sec_hor_video_interstitial\",\"right\":\"1_1_sec_hor_video_interstitial\","+
                "\"below\":\"\",\"src\":\"@res/inter_close\",\"click\":\"close\",\"background\":{\"shape\":\"oval\",\"color\":\"\"},\"config\":{\"skipTime\":3,"+
                "\"dis_frt\":0,\"close_display_style\":0,\"close_countdown_time\":-1}}]},{\"id\":\"1_1_sec_hor_video_dspId_text\",\"type\":\"text\",\"name\":"+
                "\"dsp_id_view\",\"gravity\":18,\"w\":-2,\"h\":10,\"visibility\":\"1\",\"custom\":\"fb_buyer\",\"margins\":[0,0,0,20],\"text\":{\"size\":\"9\","+
                "\"color\":\"#FFFFFF\",\"alpha\":0.3}},{\"id\":\"1_1_sec_hor_video_download_view\",\"gravity\":6,\"type\":\"relative\",\"w\":-2,\"scene\":\"dl\","+
                "\"h\":\"-2\",\"margins\":[13,0,0,8],\"child_view\":[{\"id\":\"1_1_sec_hor_video_appname_view\",\"type\":\"text\",\"custom\":\"fb_app_name\","+
                "\"w\":-2,\"h\":-2,\"margins\":[0,0,0,7],\"src\":\"@AdInfo/appname\",\"text\":{\"size\":10,\"line_num\":1,\"color\":\"#FFFFFF\"}},{\"id\":"+
                "\"1_1_sec_hor_video_publisher\",\"type\":\"text\",\"w\":-2,\"h\":-2,\"below\":\"1_1_sec_hor_video_appname_view\",\"margins\":[0,0,0,0],"+
                "\"src\":\"@AdInfo/publisher\",\"click\":\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\",\"line_num\":1,\"break_mode\":2}},"+
                "{\"id\":\"1_1_sec_hor_video_app_version_key\",\"type\":\"text\",\"right\":\"1_1_sec_hor_video_appname_view\",\"w\":-2,\"h\":-2,"+
                "\"margins\":[7,0,0,0],\"src\":\"版本\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_video_app_version_value\","+
                "\"type\":\"text\",\"right\":\"1_1_sec_hor_video_app_version_key\",\"w\":-2,\"h\":-2,\"margins\":[0,0,0,0],\"src\":\"@AdInfo/app_version\","+
                "\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_video_privacy\",\"type\":\"text\",\"right\":"+
                "\"1_1_sec_hor_video_app_version_value\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"隐私\",\"click\":\"privacy\","+
                "\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_video_permission\",\"type\":\"text\",\"right\":"+
                "\"1_1_sec_hor_video_privacy\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"权限\",\"click\":\"permission\","+
                "\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}}]},{\"id\":\"1_1_sec_hor_video_ad_logo\",\"type\":\"image\",\"gravity\":"+
                "10,\"w\":24,\"h\":12,\"scale_type\":\"fit_xy\",\"margins\":[0,0,5,3],\"src\":\"@res/bd_mob_adIcon\",\"click\":\"union_click\"},"+
                "{\"id\":\"1_1_sec_hor_video_bd_logo\",\"type\":\"image\",\"gravity\":10,\"scale_type\":\"fit_xy\",\"w\":12,\"h\":12,\"margins\":"+
                "[0,0,29,3],\"src\":\"@res/bd_logo\",\"click\":\"union_click\"}]}";
    }

    /**
     * Returns the vertical image layout. It uses the same card and details column as the vertical
     * video layout, but an image node, main_pic, fills the left half (w_rate 0.5) in place of the
     * video and click views. There is no mute container, the button holds only one shake label
     * set, and dislike_view has no right reference. countdown_view leaves the card: it sits above
     * and to the right of the interstitial, as close_view does, with visibility 0 and a src of
     * %ds. The video layouts keep it inside the card, next to a separate close_countdown_view
     * preset to 10s.
     */
    @Override
    public String getVerticalImageTemplate(String key) {
        // countdown_view and close_view both attach to the interstitial through above and right.
        // Each one's first margin is its own width negated: -40.33 for the 40.33-wide countdown
        // and -26 for the 26-wide close view. Resizing either one means changing that margin by
        // the same amount. skip_text uses w_rate 0.85 here, against 0.9 in the video layouts. The
        // recommend labels add style 1 and a border_alpha of 0.35, which the video labels lack.
        // The dc_view banner, the logo offsets 15 and 39 (15 + 24), and the download row match the
        // vertical video string apart from the id prefix.
        return "{\"id\":\"int_1_1_sec_vert_img\",\"type\":\"relative\",\"click\":\"no\",\"w_rate\":1,\"h_rate\":1," +
                "\"background\":{\"color\":\"#000000\",\"alpha\":0.5},\"config\":{\"slide_enable\":0,\"slide_click\":0," +
                "\"slide_dir\":0,\"slide_check\":0},\"child_view\":[{\"id\":\"1_1_sec_vert_img_ad_container\",\"type\"" +
                ":\"relative\",\"name\":\"temp_view\",\"w_rate\":1,\"h_rate\":1,\"config\":{\"temp_anim\":\"0\"," +
                "\"delay_time\":\"0\",\"show_count\":\"-1\"},\"child_view\":[{\"id\":\"1_1_sec_vert_img_interstitial\"," +
                "\"type\":\"relative\",\"w_rate\":0.8,\"aspect_rate\":1,\"gravity\":48,\"click\":\"ad_click\",\"background\":" +
                "{\"shape\":\"round_rect\",\"radius\":[12,12,12,12,12,12,12,12],\"color\":\"#FFFFFF\"},\"config\":{\"slide_enable\":" +
                "1,\"slide_click\":1},\"child_view\":[{\"id\":\"1_1_sec_vert_img_top_container\",\"type\":\"relative\"," +
                "\"w_rate\":1,\"aspect_rate\":1.29,\"child_view\":[{\"id\":\"1_1_sec_vert_img_main_pic\"," +
                "\"type\":\"image\",\"w_rate\":0.5,\"h_rate\":1,\"scale_type\":\"fit_xy\",\"src\":\"@AdInfo/w_picurl\"," +
                "\"background\":{\"shape\":\"round_rect\",\"color\":\"#000000\"}},{\"id\":\"1_1_sec_vert_img_icon_appname_star_container\"," +
                "\"right\":\"1_1_sec_vert_img_main_pic\",\"type\":\"relative\",\"w_rate\":0.5,\"h_rate\":1,\"child_view\":[{\"id\":" +
                "\"1_1_sec_vert_img_star_recommend_container\",\"gravity\":18,\"type\":\"relative\",\"w\":118,\"h\":20,\"margins\":" +
                "[10,0,10,25],\"child_view\":[{\"id\":\"1_1_sec_vert_img_star_rating_view\",\"w_rate\":\"1\",\"h_rate\":\"1\"," +
                "\"scene\":\"dl_all\",\"name\":\"star_rating_view\",\"type\":\"relative\",\"config\":{\"src_array\":[]},\"child_view\":[{\"id\":" +
                "\"1_1_sec_vert_img_rating\",\"name\":\"rating_view\",\"type\":\"text\",\"gravity\":32,\"w\":-2,\"h_rate\":1,\"src\":\"@AdInfo/rating\"," +
                "\"text\":{\"gravity\":2,\"size\":16,\"style\":0,\"color\":\"#FF5519\"}},{\"id\":\"1_1_sec_vert_img_star\",\"name\":\"star_view\",\"right\":" +
                "\"1_1_sec_vert_img_rating\",\"gravity\":32,\"type\":\"iterative\",\"margins\":[4,0,0,0],\"w\":90,\"h\":16,\"orientation\":0,\"space\":0,\"count\":5," +
                "\"fill_type\":1,\"child_view\":[{\"id\":\"int_1_1_sec_vert_img_stars_view\",\"type\":\"image\",\"src\":\"@res/bd_reward_full_star\",\"h_rate\":1," +
                "\"aspect_rate\":1}]}]},{\"id\":\"1_1_sec_vert_img_recommend_view\",\"w_rate\":\"1\",\"h_rate\":\"1\",\"name\":\"recommend_view\",\"scene\":\"lp/apo\"," +
                "\"type\":\"iterative\",\"orientation\":0,\"start\":0,\"end\":0,\"space\":4,\"count\":2,\"fill_type\":0,\"child_view\":[{\"id\":\"int_1_1_sec_vert_img_recommendLabel" +
                "\",\"type\":\"text\",\"w\":54,\"h\":18,\"text\":{\"src\":\"\",\"gravity\":2,\"size\":11,\"line_num\":1,\"style\":1,\"color\":\"#999999\"},\"background\":" +
                "{\"alpha\":0,\"color\":\"#FFFFFF\",\"radius_rate\":0.28,\"border_color\":\"#999999\",\"border_width\":\"1\",\"border_alpha\":0.35}}]}]},{\"id\":\"1_1_sec_vert_img_desc_view" +
                "\",\"name\":\"desc_view\",\"above\":\"1_1_sec_vert_img_star_recommend_container\",\"type\":\"text\",\"custom\":\"fb_desc\",\"gravity\":16,\"w_rate\":1,\"h\":-2," +
                "\"margins\":[10,0,10,10],\"src\":\"@AdInfo/desc\",\"text\":{\"gravity\":\"2\",\"size\":16,\"line_num\":\"2\",\"break_mode\":2,\"color\":\"#1F1F1F\"}},{\"id\":\"1_1_sec_vert_img_brand_view" +
                "\",\"name\":\"brand_view\",\"type\":\"text\",\"gravity\":\"16\",\"w_rate\":1,\"h\":-2,\"margins\":[10,0,10,12],\"above\":\"1_1_sec_vert_img_desc_view\",\"src\":\"@AdInfo/appname" +
                "\",\"custom\":\"fb_app_name\",\"text\":{\"size\":\"18\",\"line_num\":1,\"gravity\":\"2\",\"break_mode\":2,\"color\":\"#1F1F1F\"}},{\"id\":\"1_1_sec_vert_img_icon" +
                "\",\"type\":\"image\",\"above\":\"1_1_sec_vert_img_brand_view\",\"scale_type\":\"center_crop\",\"margins\":[0,0,0,10],\"w_rate\":0.37,\"aspect_rate\":1," +
                "\"gravity\":\"16\",\"background\":{\"shape\":\"round_rect\",\"radius\":[15,15,15,15,15,15,15,15],\"border_color\":\"#1f1f1f\",\"border_width\":\"1\",\"border_alpha\":\"0.06\"},\"src" +
                "\":\"@AdInfo/icon\",\"custom\":\"fb_icon\"}]},{\"id\":\"1_1_sec_vert_img_dc_view\",\"type\":\"relative\",\"name\":\"dc_view\",\"gravity\":18,\"w_rate\":1,\"h\":50," +
                "\"click\":\"ad_click\",\"visibility\":\"-1\",\"config\":{\"show_time\":\"5000\",\"delay_time\":\"0\"},\"background\":{\"shape\":\"round_rect\",\"color\":\"#000000\"," +
                "\"alpha\":0.35},\"child_view\":[{\"id\":\"1_1_sec_vert_img_dc_view_close_text\",\"type\":\"text\",\"visibility\":\"1\",\"gravity\":\"40\"," +
                "\"name\":\"dc_close\",\"w\":63,\"h\":28,\"margins\":[0,0,12,0],\"src\":\"不用了\",\"text\":{\"size\":\"13\",\"gravity\":\"2\",\"color\":\"#FFFFFF\"},\"background\":" +
                "{\"color\":\"#FFFFFF\",\"border_color\":\"#FFFFFF\",\"border_alpha\":\"0.5\",\"border_width\":1,\"alpha\":0,\"radius\":[14,14,14,14,14,14,14,14]}},{\"id\":" +
                "\"1_1_sec_vert_img_dc_view_text_container\",\"type\":\"relative\",\"h\":-2,\"w_rate\":\"1\",\"gravity\":\"32\",\"margins\":[15,0,75,0],\"child_view\":[{\"id\":" +
                "\"1_1_sec_vert_img_dc_view_first_text\",\"name\":\"dc_first_text\",\"type\":\"text\",\"w_rate\":1,\"h\":16,\"src\":\"\",\"text\":{\"size\":\"14\",\"color\":\"#FFFFFF\"}},{\"id\"" +
                ":\"1_1_sec_vert_img_dc_view_second_text\",\"below\":\"1_1_sec_vert_img_dc_view_first_text\",\"type\":\"text\",\"w\":-2,\"h\":-2,\"margins\":[0,5,0,0],\"src\":\"可获取更多精彩内容\"" +
                ",\"text\":{\"size\":\"12\",\"alpha\":0.7,\"color\":\"#FFFFFF\"}}]}]}]},{\"id\":\"1_1_sec_vert_img_button_container\",\"below\":\"1_1_sec_vert_img_top_container\",\"type\":\"relative\"," +
                "\"gravity\":18,\"aspect_rate\":5.64,\"w_rate\":0.93,\"margins\":[12,10,12,10],\"click\":\"creative_click\",\"background\":{\"shape\":\"round_rect\",\"radius_rate\":0.5,\"color\":\"#3789FD\"}" +
                ",\"child_view\":[{\"id\":\"1_1_sec_vert_img_shake_container\",\"name\":\"shake_label_container\",\"type\":\"relative\",\"gravity\":48,\"h_rate\":0.6,\"w\":-2,\"child_view\":[{\"id\":" +
                "\"1_1_sec_vert_img_shake_view\",\"name\":\"shake_view\",\"config\":{\"velocity\":7,\"shake_angle\":0,\"shake_optime\":0,\"startup_rate\":4},\"visibility\":-1,\"w\":26,\"gravity\":0,\"aspect_rate\"" +
                ":1,\"margins\":[0,0,10,0],\"background\":{\"alpha\":0},\"type\":\"relative\",\"child_view\":[{\"id\":\"1_1_sec_vert_img_shake_view_anim\",\"type\":\"lottie\",\"w\":120,\"h\":120,\"visibility" +
                "\":\"1\",\"gravity\":32,\"lottie\":[{\"id\":\"shake_view_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/i" +
                "nt/int_9_16_envel_shake.json\",\"images\":{\"image_0\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake_img_0.png\"},\"scale_type\":\"fit_center\"}]}]},{\"id\":\"1_1_sec_" +
                "vert_img_shake_text\",\"type\":\"text\",\"name\":\"shake_view_text\",\"w\":-2,\"right\":\"1_1_sec_vert_img_shake_view\",\"h\":-2,\"src\":\"\",\"gravity\":\"32\",\"text\":{\"size\":16,\"break_mode\":2,\"color\"" +
                ":\"#FFFFFF\"}}]}]},{\"id\":\"1_1_sec_vert_img_coc_view\",\"type\":\"relative\"},{\"id\":\"1_1_sec_vert_img_dislike_view\",\"name\":\"dislike_view\",\"type\":\"text\",\"w_rate\":0.13,\"h\":28,\"visibility" +
                "\":1,\"margins\":[12,8,0,0],\"src\":\"反馈\",\"background\":{\"color\":\"#333333\",\"alpha\":0.4,\"shape\":\"round_rect\",\"radius_rate\":0.5},\"click\":\"dislike\",\"text\":{\"gravity\":2,\"size\":\"" +
                "12\",\"color\":\"#FFFFFF\"}}]},{\"id\":\"1_1_sec_vert_img_medusa_view_anim\",\"below\":\"1_1_sec_vert_img_interstitial\",\"type\":\"relative\",\"click\":\"ad_click\",\"w_rate\":0.33,\"as" +
                "pect_rate\":3,\"visibility\":\"-1\",\"gravity\":16,\"margins\":[0,15,0,0],\"child_view\":[{\"id\":\"1_1_sec_vert_img_medusa_view_lottie_view\",\"w_rate\":1,\"h_rate\":1,\"type\":\"lo" +
                "ttie\",\"lottie\":[{\"id\":\"medusa_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_medusa_slide_" +
                "anim.json\",\"images\":{},\"scale_type\":\"fit_center\"}]}]},{\"id\":\"1_1_sec_vert_img_close_view\",\"name\":\"close_view\",\"type\":\"image\",\"config\":{\"skipTime\":3,\"dis_frt\":" +
                "0,\"close_display_style\":0,\"close_countdown_time\":-1},\"w\":26,\"h\":26,\"margins\":[-26,0,0,12],\"above\":\"1_1_sec_vert_img_interstitial\",\"right\":\"1_1_sec_vert_img_interstitial" +
                "\",\"src\":\"@res/inter_close\",\"click\":\"close\",\"background\":{\"shape\":\"oval\",\"color\":\"\"}},{\"id\":\"1_1_sec_vert_img_countdown_view\",\"name\":\"countdown_view\",\"type\":\"relati" +
                "ve\",\"custom\":\"skip_timer\",\"visibility\":0,\"src\":\"%ds\",\"w\":40.33,\"h\":26,\"above\":\"1_1_sec_vert_img_interstitial\",\"right\":\"1_1_sec_vert_img_interstitial\",\"margins\":[-40.33,0,0" +
                ",12],\"background\":{\"alpha\":0,\"color\":\"#000000\",\"radius\":[13,13,13,13,13,13,13,13]},\"child_view\":[{\"id\":\"1_1_sec_vert_img_skip_text\",\"name\":\"skip_text\",\"type\":\"text\",\"w" +
                "_rate\":0.85,\"h_rate\":1,\"gravity\":8,\"text\":{\"gravity\":2,\"size\":12,\"color\":\"#FFFFFF\"},\"background\":{\"alpha\":0.45,\"shape\":\"round_rect\",\"color\":\"#000000\",\"radius\":[13,1" +
                "3,13,13,13,13,13,13]}}],\"config\":{\"time\":0,\"style\":0}}]},{\"id\":\"1_1_sec_vert_img_dspId_text\",\"type\":\"text\",\"name\":\"dsp_id_view\",\"gravity\":18,\"w\":-2,\"h\":10,\"visibility" +
                "\":\"1\",\"custom\":\"fb_buyer\",\"margins\":[0,0,0,20],\"text\":{\"size\":\"9\",\"color\":\"#FFFFFF\",\"alpha\":0.3}},{\"id\":\"1_1_sec_vert_img_ad_logo\",\"type\":\"image\",\"gravity\":10,\"w\"" +
                ":24,\"h\":12,\"scale_type\":\"fit_xy\",\"margins\":[0,0,15,3],\"src\":\"@res/bd_mob_adIcon\",\"click\":\"union_click\"},{\"id\":\"1_1_sec_vert_img_bd_logo\",\"type\":\"image\",\"gravity\":1" +
                "0,\"scale_type\":\"fit_xy\",\"w\":12,\"h\":12,\"margins\":[0,0,39,3],\"src\":\"@res/bd_logo\",\"click\":\"union_click\"},{\"id\":\"1_1_sec_vert_img_download_view\",\"gravity\":6,\"type\":\"relati" +
                "ve\",\"w\":-2,\"scene\":\"dl\",\"h\":\"-2\",\"margins\":[13,0,0,8],\"child_view\":[{\"id\":\"1_1_sec_vert_img_appname_view\",\"type\":\"text\",\"custom\":\"fb_app_name\",\"w\":-2,\"h\":-2,\"margi" +
                "ns\":[0,0,0,7],\"src\":\"@AdInfo/appname\",\"text\":{\"size\":10,\"line_num\":1,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_img_publisher\",\"type\":\"text\",\"w\":-2,\"h\":-2,\"below\":\"1_1_sec_v" +
                "ert_img_appname_view\",\"margins\":[0,0,0,0],\"src\":\"@AdInfo/publisher\",\"click\":\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\",\"line_num\":1,\"break_mode\":2}},{\"id\":\"1_1_sec_ve" +
                "rt_img_app_version_key\",\"type\":\"text\",\"right\":\"1_1_sec_vert_img_appname_view\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"版本\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"" +
                "1_1_sec_vert_img_app_version_value\",\"type\":\"text\",\"right\":\"1_1_sec_vert_img_app_version_key\",\"w\":-2,\"h\":-2,\"margins\":[0,0,0,0],\"src\":\"@AdInfo/app_version\",\"text\":{\"size" +
                "\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_img_privacy\",\"type\":\"text\",\"right\":\"1_1_sec_vert_img_app_version_value\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"隐私\",\"clic" +
                "k\":\"privacy\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_vert_img_permission\",\"type\":\"text\",\"right\":\"1_1_sec_vert_img_privacy\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0" +
                "],\"src\":\"权限\",\"click\":\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}}]}]}";
    }

    /**
     * Returns the horizontal image layout. It follows the horizontal video arrangement: a top
     * container with aspect_rate 2, then below it a 32-high icon row, desc_view and the button
     * container, chained with below. A full-width main_pic image replaces the video. As in the
     * vertical image layout, countdown_view and close_view sit outside the card, above and to the
     * right of the interstitial. There is no mute container or close_countdown_view, and the
     * button holds a single shake label set. The button background uses a radius array of 26 in
     * all eight entries instead of radius_rate 0.5, and the shake text adds style 1.
     */
    @Override
    public String getHorizontalImageTemplate(String key) {
        // Every id here contains 1_1_sec_hor_img, and so does every above, below, left and right
        // value. A rename must therefore change both sides of each pair, for example brand_view's
        // left pointing at star_recommend_container and its right pointing at the icon. Keys are
        // often split across literal pieces ("al" + "pha", "w_rat" + "e"), which constant folding
        // joins again, so a text search of the source for a whole key can miss them. The download
        // row sits at gravity 6 with margins [13,0,0,8]. ad_logo and bd_logo use third margins 15
        // and 39 = 15 + 24, as in the vertical layouts.
        return "{\"id\":\"int_1_1_sec_hor_img\",\"type\":\"relative\",\"click\":\"no\",\"w_rate\":1,\"h_rate\":1,\"background\":{\"color\":\"#000000\",\"al" +
                "pha\":0.5},\"config\":{\"slide_enable\":0,\"slide_click\":0,\"slide_dir\":0,\"slide_check\":0},\"child_view\":[{\"id\":\"1_1_sec_hor" +
                "_img_ad_container\",\"type\":\"relative\",\"name\":\"temp_view\",\"w_rate\":1,\"h_rate\":1,\"config\":{\"temp_anim\":\"0\",\"delay" +
                "_time\":\"0\",\"show_count\":\"-1\"},\"child_view\":[{\"id\":\"1_1_sec_hor_img_interstitial\",\"type\":\"relative\",\"w_rate\":0.8" +
                ",\"aspect_rate\":1,\"gravity\":48,\"click\":\"ad_click\",\"background\":{\"shape\":\"round_rect\",\"radius\":[12,12,12,12,12,12,12" +
                ",12],\"color\":\"#FFFFFF\"},\"config\":{\"slide_enable\":1,\"slide_click\":1},\"child_view\":[{\"id\":\"1_1_sec_hor_img_top_co" +
                "ntainer\",\"type\":\"relative\",\"w_rate\":1,\"aspect_rate\":2,\"child_view\":[{\"id\":\"1_1_sec_hor_img_main_pic\",\"type\":\"im" +
                "age\",\"w_rate\":1,\"h_rate\":1,\"scale_type\":\"fit_xy\",\"src\":\"@AdInfo/w_picurl\",\"background\":{\"shape\":\"round_rect\"," +
                "\"color\":\"#000000\"}},{\"id\":\"1_1_sec_hor_img_dc_view\",\"type\":\"relative\",\"name\":\"dc_view\",\"gravity\":\"18\",\"w_rat" +
                "e\":1,\"h\":50,\"click\":\"ad_click\",\"visibility\":\"-1\",\"config\":{\"show_time\":\"5000\",\"delay_time\":\"0\"},\"background" +
                "\":{\"shape\":\"round_rect\",\"color\":\"#000000\",\"alpha\":0.35},\"child_view\":[{\"id\":\"1_1_sec_hor_img_dc_view_close_tex" +
                "t\",\"type\":\"text\",\"visibility\":\"1\",\"gravity\":\"40\",\"name\":\"dc_close\",\"w\":63,\"h\":28,\"margins\":[0,0,12,0],\"s" +
                "rc\":\"不用了\",\"text\":{\"size\":\"13\",\"gravity\":\"2\",\"color\":\"#FFFFFF\"},\"background\":{\"color\":\"#FFFFFF\",\"border" +
                "_color\":\"#FFFFFF\",\"border_alpha\":\"0.5\",\"border_width\":1,\"alpha\":0,\"radius\":[14,14,14,14,14,14,14,14]}},{\"id\":\"1" +
                "_1_sec_hor_img_dc_view_text_container\",\"type\":\"relative\",\"h\":-2,\"w_rate\":\"1\",\"gravity\":\"32\",\"margins\":[15,0,7" +
                "5,0],\"child_view\":[{\"id\":\"1_1_sec_hor_img_dc_view_first_text\",\"name\":\"dc_first_text\",\"type\":\"text\",\"w_rate\":1,\"" +
                "h\":16,\"src\":\"\",\"text\":{\"size\":\"14\",\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_img_dc_view_second_text\",\"below" +
                "\":\"1_1_sec_hor_img_dc_view_first_text\",\"type\":\"text\",\"w\":-2,\"h\":-2,\"margins\":[0,5,0,0],\"src\":\"可获取更多精彩内容\",\"tex" +
                "t\":{\"size\":\"12\",\"alpha\":0.7,\"color\":\"#FFFFFF\"}}]}]}]},{\"id\":\"1_1_sec_hor_img_icon_appname_star_container\",\"type\":\"relat" +
                "ive\",\"w_rate\":0.94,\"h\":32,\"margins\":[12,10,12,0],\"below\":\"1_1_sec_hor_img_top_container\",\"child_view\":[{\"id\":\"1_1_sec" +
                "_hor_img_icon\",\"type\":\"image\",\"scale_type\":\"center_crop\",\"w\":32,\"h\":32,\"background\":{\"shape\":\"round_rect\",\"rad" +
                "ius\":[8,8,8,8,8,8,8,8],\"border_color\":\"#1f1f1f\",\"border_width\":\"1\",\"border_alpha\":\"0.06\"},\"src\":\"@AdInfo/icon\"" +
                ",\"custom\":\"fb_icon\"},{\"id\":\"1_1_sec_hor_img_star_recommend_container\",\"gravity\":8,\"type\":\"relative\",\"w\":118,\"h_" +
                "rate\":1,\"child_view\":[{\"id\":\"1_1_sec_hor_img_star_rating_view\",\"w_rate\":\"1\",\"h_rate\":\"1\",\"scene\":\"dl_all\",\"n" +
                "ame\":\"star_rating_view\",\"type\":\"relative\",\"config\":{\"src_array\":[]},\"child_view\":[{\"id\":\"1_1_sec_hor_img_rating" +
                "\",\"name\":\"rating_view\",\"type\":\"text\",\"gravity\":32,\"w\":-2,\"h_rate\":1,\"src\":\"@AdInfo/rating\",\"text\":{\"gravi" +
                "ty\":2,\"size\":16,\"style\":0,\"color\":\"#FF5519\"}},{\"id\":\"1_1_sec_hor_img_star\",\"name\":\"star_view\",\"right\":\"1_1" +
                "_sec_hor_img_rating\",\"gravity\":32,\"type\":\"iterative\",\"margins\":[4,0,0,0],\"w\":90,\"h\":16,\"orientation\":0,\"space" +
                "\":0,\"count\":5,\"fill_type\":1,\"child_view\":[{\"id\":\"int_1_1_sec_hor_img_stars_view\",\"type\":\"image\",\"src\":\"@res" +
                "/bd_reward_full_star\",\"h_rate\":1,\"aspect_rate\":1}]}]},{\"id\":\"1_1_sec_hor_img_recommend_view\",\"w_rate\":\"1\",\"h\":" +
                "\"18\",\"gravity\":\"32\",\"name\":\"recommend_view\",\"scene\":\"lp/apo\",\"type\":\"iterative\",\"orientation\":0,\"start\":0" +
                ",\"end\":0,\"space\":4,\"count\":2,\"fill_type\":0,\"child_view\":[{\"id\":\"int_1_1_sec_hor_img_recommendLabel\",\"type\":\"te" +
                "xt\",\"w\":54,\"h\":18,\"text\":{\"src\":\"\",\"gravity\":2,\"size\":11,\"line_num\":1,\"style\":1,\"color\":\"#999999\"},\"bac" +
                "kground\":{\"alpha\":0,\"color\":\"#FFFFFF\",\"radius_rate\":0.28,\"border_color\":\"#999999\",\"border_width\":\"1\",\"border_al" +
                "pha\":0.35}}]}]},{\"id\":\"1_1_sec_hor_img_brand_view\",\"name\":\"brand_view\",\"type\":\"text\",\"gravity\":\"32\",\"w_rate\":" +
                "1,\"h_rate\":1,\"margins\":[8,0,8,0],\"left\":\"1_1_sec_hor_img_star_recommend_container\",\"right\":\"1_1_sec_hor_img_icon\"" +
                ",\"src\":\"@AdInfo/appname\",\"custom\":\"fb_app_name\",\"text\":{\"size\":\"18\",\"break_mode\":2,\"style\":1,\"line_num\":\"1" +
                "\",\"color\":\"#1F1F1F\"}}]},{\"id\":\"1_1_sec_hor_img_desc_view\",\"name\":\"desc_view\",\"below\":\"1_1_sec_hor_img_icon_appn" +
                "ame_star_container\",\"type\":\"text\",\"custom\":\"fb_desc\",\"gravity\":16,\"w_rate\":1,\"h\":-2,\"margins\":[12,8,12,0],\"s" +
                "rc\":\"@AdInfo/desc\",\"text\":{\"size\":16,\"line_num\":\"2\",\"break_mode\":2,\"color\":\"#1F1F1F\"}},{\"id\":\"1_1_sec_hor_" +
                "img_button_container\",\"below\":\"1_1_sec_hor_img_desc_view\",\"type\":\"relative\",\"gravity\":18,\"aspect_rate\":5.64,\"w_r" +
                "ate\":0.93,\"margins\":[12,8,12,10],\"click\":\"creative_click\",\"background\":{\"shape\":\"round_rect\",\"radius\":[26,26,26" +
                ",26,26,26,26,26],\"color\":\"#3789FD\"},\"child_view\":[{\"id\":\"1_1_sec_hor_img_shake_container\",\"name\":\"shake_label_con" +
                "tainer\",\"type\":\"relative\",\"gravity\":48,\"h_rate\":0.7,\"w\":-2,\"child_view\":[{\"id\":\"1_1_sec_hor_img_shake_view\",\"n" +
                "ame\":\"shake_view\",\"config\":{\"velocity\":7,\"shake_angle\":0,\"shake_optime\":0,\"startup_rate\":4},\"visibility\":-1,\"w" +
                "\":26,\"gravity\":0,\"aspect_rate\":1,\"margins\":[0,0,10,0],\"background\":{\"alpha\":0},\"type\":\"relative\",\"child_view\"" +
                ":[{\"id\":\"1_1_sec_hor_img_shake_view_anim\",\"type\":\"lottie\",\"w\":120,\"h\":120,\"visibility\":\"1\",\"gravity\":32,\"l" +
                "ottie\":[{\"id\":\"shake_view_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0,\"repeat\":-1,\"json\":\"https://m" +
                "obads-pre-config.cdn.bcebos.com/sdk/int/int_9_16_envel_shake.json\",\"images\":{\"image_0\":\"https://mobads-pre-config.cdn.bc" +
                "ebos.com/sdk/int/int_9_16_envel_shake_img_0.png\"},\"scale_type\":\"fit_center\"}]}]},{\"id\":\"1_1_sec_hor_img_shake_text\",\"ty" +
                "pe\":\"text\",\"name\":\"shake_view_text\",\"w\":-2,\"right\":\"1_1_sec_hor_img_shake_view\",\"h\":-2,\"src\":\"\",\"gravity\":\"32\",\"text\":" +
                "{\"size\":16,\"style\":1,\"break_mode\":2,\"color\":\"#FFFFFF\"}}]}]},{\"id\":\"1_1_sec_hor_img_coc_view\",\"type\":\"relative\"}," +
                "{\"id\":\"1_1_sec_hor_img_dislike_view\",\"name\":\"dislike_view\",\"type\":\"text\",\"w_rate\":0.13,\"h\":28,\"visibility\":1,\"mar" +
                "gins\":[12,8,0,0],\"src\":\"反馈\",\"background\":{\"color\":\"#333333\",\"alpha\":0.4,\"shape\":\"round_rect\",\"radius_rate\":0.5},\"click\":" +
                "\"dislike\",\"text\":{\"gravity\":2,\"size\":\"12\",\"color\":\"#FFFFFF\"}}]},{\"id\":\"1_1_sec_hor_img_medusa_view_anim\",\"b" +
                "elow\":\"1_1_sec_hor_img_interstitial\",\"type\":\"relative\",\"click\":\"ad_click\",\"w_rate\":0.33,\"aspect_rate\":3,\"visibi" +
                "lity\":\"-1\",\"gravity\":16,\"margins\":[0,15,0,0],\"child_view\":[{\"id\":\"1_1_sec_hor_img_medusa_view_lottie_view\",\"w_r" +
                "ate\":1,\"h_rate\":1,\"type\":\"lottie\",\"lottie\":[{\"id\":\"medusa_anim\",\"start_input\":\"normal\",\"auto_play\":1,\"delay\":0" +
                ",\"repeat\":-1,\"json\":\"https://mobads-pre-config.cdn.bcebos.com/sdk/int/int_medusa_slide_anim.json\",\"images\":{},\"scale_ty" +
                "pe\":\"fit_center\"}]}]},{\"id\":\"1_1_sec_hor_img_close_view\",\"name\":\"close_view\",\"type\":\"image\",\"config\":{\"skipTi" +
                "me\":3,\"dis_frt\":0,\"close_display_style\":0,\"close_countdown_time\":-1},\"w\":26,\"h\":26,\"margins\":[-26,0,0,12],\"above\"" +
                ":\"1_1_sec_hor_img_interstitial\",\"right\":\"1_1_sec_hor_img_interstitial\",\"src\":\"@res/inter_close\",\"click\":\"close\",\"bac" +
                "kground\":{\"shape\":\"oval\",\"color\":\"\"}},{\"id\":\"1_1_sec_hor_img_countdown_view\",\"name\":\"countdown_view\",\"type\":\"rela" +
                "tive\",\"custom\":\"skip_timer\",\"visibility\":0,\"src\":\"%ds\",\"w\":40.33,\"h\":26,\"above\":\"1_1_sec_hor_img_interstitial\"," +
                "\"right\":\"1_1_sec_hor_img_interstitial\",\"margins\":[-40.33,0,0,12],\"background\":{\"alpha\":0,\"color\":\"#000000\",\"radius\":[13" +
                ",13,13,13,13,13,13,13]},\"child_view\":[{\"id\":\"1_1_sec_hor_img_skip_text\",\"name\":\"skip_text\",\"type\":\"text\",\"w_rate\":0." +
                "85,\"h_rate\":1,\"gravity\":8,\"text\":{\"gravity\":2,\"size\":12,\"color\":\"#FFFFFF\"},\"background\":{\"alpha\":0.45,\"shape\":\"round" +
                "_rect\",\"color\":\"#000000\",\"radius\":[13,13,13,13,13,13,13,13]}}],\"config\":{\"time\":0,\"style\":0}}]},{\"id\":\"1_1_" +
                "sec_hor_img_ad_logo\",\"type\":\"image\",\"gravity\":10,\"w\":24,\"h\":12,\"scale_type\":\"fit_xy\",\"margins\":[0,0,15,3],\"sr" +
                "c\":\"@res/bd_mob_adIcon\",\"click\":\"union_click\"},{\"id\":\"1_1_sec_hor_img_bd_logo\",\"type\":\"image\",\"gravity\":10,\"s" +
                "cale_type\":\"fit_xy\",\"w\":12,\"h\":12,\"margins\":[0,0,39,3],\"src\":\"@res/bd_logo\",\"click\":\"union_click\"},{\"id\":\"1_" +
                "1_sec_hor_img_download_view\",\"gravity\":6,\"type\":\"relative\",\"w\":-2,\"scene\":\"dl\",\"h\":\"-2\",\"margins\":[13,0,0,8]" +
                ",\"child_view\":[{\"id\":\"1_1_sec_hor_img_appname_view\",\"type\":\"text\",\"custom\":\"fb_app_name\",\"w\":-2,\"h\":-2,\"marg" +
                "ins\":[0,0,0,7],\"src\":\"@AdInfo/appname\",\"text\":{\"size\":10,\"line_num\":1,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_" +
                "img_publisher\",\"type\":\"text\",\"w\":-2,\"h\":-2,\"below\":\"1_1_sec_hor_img_appname_view\",\"margins\":[0,0,0,0],\"src\":\"@" +
                "AdInfo/publisher\",\"click\":\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\",\"line_num\":1,\"break_mode\":2}},{\"id" +
                "\":\"1_1_sec_hor_img_app_version_key\",\"type\":\"text\",\"right\":\"1_1_sec_hor_img_appname_view\",\"w\":-2,\"h\":-2,\"margins\"" +
                ":[7,0,0,0],\"src\":\"版本\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_img_app_version_value\",\"type\":\"text\"" +
                ",\"right\":\"1_1_sec_hor_img_app_version_key\",\"w\":-2,\"h\":-2,\"margins\":[0,0,0,0],\"src\":\"@AdInfo/app_version\",\"text\":{\"s" +
                "ize\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1_sec_hor_img_privacy\",\"type\":\"text\",\"right\":\"1_1_sec_hor_img_app_version_val" +
                "ue\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"隐私\",\"click\":\"privacy\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}},{\"id\":\"1_1" +
                "_sec_hor_img_permission\",\"type\":\"text\",\"right\":\"1_1_sec_hor_img_privacy\",\"w\":-2,\"h\":-2,\"margins\":[7,0,0,0],\"src\":\"权限" +
                "\",\"click\":\"permission\",\"text\":{\"size\":10,\"color\":\"#FFFFFF\"}}]},{\"id\":\"1_1_sec_hor_img_dspId_text\",\"type\":\"text" +
                "\",\"name\":\"dsp_id_view\",\"gravity\":18,\"w\":-2,\"h\":10,\"visibility\":\"1\",\"custom\":\"fb_buyer\",\"margins\":[0,0,0,20]" +
                ",\"text\":{\"size\":\"9\",\"color\":\"#FFFFFF\",\"alpha\":0.3}}]}";
    }

    /**
     * Returns a zero-length string, not null, so every method of this provider hands back a
     * non-null String.
     */
    @Override
    public String getEmptyTemplate(String key) {
        return "";
    }
}

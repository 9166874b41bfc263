/*
 * Maps string names to fixed int identifiers. Every field is a compile-time constant, so callers
 * hold copies of these values and pick up a change here only after they are recompiled. Values
 * rise with the names in ASCII order, where upper case sorts before lower case:
 * public_name_PDFreading is 2131821540 and public_name_calculator is 2131821541.
 */
package com.garmedex.armscomponent.commonresource;

public final class R$string {
  public static final int frame_home_firstbtn_name = 2131821164;

  public static final int frame_home_pic_clearer_name = 2131821165;

  public static final int frame_home_secondbtn_name = 2131821166;

  public static final int frame_home_thirdbtn_name = 2131821167;

  /**
   * The four frame_str_title_ fields are numbered four, one, three, two, from 2131821205 to
   * 2131821208. Their values follow the spelling of the suffix rather than its number.
   */
  public static final int frame_str_title_four = 2131821205;

  public static final int frame_str_title_one = 2131821206;

  public static final int frame_str_title_three = 2131821207;

  public static final int frame_str_title_two = 2131821208;

  public static final int gank_module_name = 2131821234;

  public static final int gold_module_name = 2131821240;

  public static final int module_name = 2131821355;

  public static final int perssion_camera_info1 = 2131821430;

  public static final int perssion_folder_calendar_info1 = 2131821433;

  public static final int perssion_folder_info = 2131821434;

  public static final int perssion_folder_info1 = 2131821435;

  /**
   * The two _huawei fields take 2131821436 and 2131821437. No field holds 2131821438, so
   * perssion_folder_repair_pic lands on 2131821439.
   */
  public static final int perssion_folder_info1_huawei = 2131821436;

  public static final int perssion_folder_info2_huawei = 2131821437;

  public static final int perssion_folder_repair_pic = 2131821439;

  public static final int perssion_folder_title = 2131821440;

  public static final int perssion_sound_info1 = 2131821441;

  public static final int picker_str_title_image = 2131821523;

  public static final int picker_str_title_video = 2131821525;

  public static final int public_ad_skip_time = 2131821535;

  public static final int public_fresh_no_net = 2131821537;

  public static final int public_loading = 2131821538;

  public static final int public_module_name = 2131821539;

  public static final int public_name_PDFreading = 2131821540;

  public static final int public_name_calculator = 2131821541;

  public static final int public_name_calendar = 2131821542;

  public static final int public_name_compass = 2131821543;

  public static final int public_name_gank = 2131821544;

  public static final int public_name_gold = 2131821545;

  public static final int public_name_headlines = 2131821546;

  public static final int public_name_map = 2131821547;

  public static final int public_name_music = 2131821548;

  public static final int public_name_notepad = 2131821549;

  public static final int public_name_robot = 2131821550;

  public static final int public_name_video = 2131821551;

  public static final int public_name_weather = 2131821552;

  public static final int public_name_zhihu = 2131821553;

  public static final int public_text_fix_net = 2131821554;

  public static final int public_text_fresh_net = 2131821555;

  public static final int public_text_net_status_error = 2131821556;

  public static final int public_text_no_datas = 2131821557;

  public static final int public_text_no_net = 2131821558;

  public static final int public_text_no_net_fresh = 2131821559;

  public static final int public_text_refresh_now = 2131821560;

  /**
   * The six vip_str_repair_ fields run five through two by spelling, from 2131821795 to
   * 2131821800. vip_str_title_ continues straight on from 2131821801 to 2131821806. Their suffixes
   * match the six vip_func_ drawable icons, but no code here links them.
   */
  public static final int vip_str_repair_five = 2131821795;

  public static final int vip_str_repair_four = 2131821796;

  public static final int vip_str_repair_one = 2131821797;

  public static final int vip_str_repair_six = 2131821798;

  public static final int vip_str_repair_three = 2131821799;

  public static final int vip_str_repair_two = 2131821800;

  public static final int vip_str_title_five = 2131821801;

  public static final int vip_str_title_four = 2131821802;

  public static final int vip_str_title_one = 2131821803;

  public static final int vip_str_title_six = 2131821804;

  public static final int vip_str_title_three = 2131821805;

  public static final int vip_str_title_two = 2131821806;

  public static final int zhihu_module_name = 2131821833;

  /**
   * Private and never called, so the class has no instances.
   */
  private R$string() {
  }
}

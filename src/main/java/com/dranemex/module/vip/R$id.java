/*
 * Holds int identifiers for views and other id-type resources as public static final constants,
 * one per name, in a class that is never instantiated. No logic runs here: callers read a constant
 * and pass it to framework calls that find a view or store a tag by id, such as findViewById.
 * Every field is a compile-time constant, so javac copies its value into each class that reads it,
 * and editing a number here changes only code compiled against the edited file. Several names
 * differ only by letter case, and each such pair holds two different values, so the exact spelling
 * decides which view is bound.
 */
package com.dranemex.module.vip;

/**
 * The class is final and its only constructor is private, so it is never subclassed or
 * instantiated; the fields are read statically, and because they are constant expressions they can
 * also appear as case labels in a switch over a clicked view's id.
 */
public final class R$id {
  /**
   * The four BaseQuickAdapter_ ids run consecutively from 2131361795 to 2131361798, yet BOTTOM_END
   * and BOTTOM_START, declared after them, hold the smaller 2131361793 and 2131361794. Declaration
   * order therefore does not follow numeric order, and no code should assume that a field further
   * down the class has a larger value.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * BOTTOM_END (2131361793) and BOTTOM_START (2131361794) are the two smallest values in this
   * class; every other field lies between 2131361795 and 2131364986.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * CENTER (2131361799) and center (2131362079) are separate fields, because Java names are
   * case-sensitive; handing one where the other is expected looks up an unrelated id and typically
   * finds no view.
   */
  public static final int CENTER = 2131361799;

  /**
   * Container holds 2131361803, while the lower-case container further down holds 2131362201, and
   * the two ids are not interchangeable. The three values 2131361800 to 2131361802, between CENTER
   * and this field, belong to no field here.
   */
  public static final int Container = 2131361803;

  /**
   * LEFT is 2131361807 and the lower-case left is 2131363600, so the same case rule as CENTER and
   * center applies: pick the spelling that matches the id the layout or caller actually uses.
   */
  public static final int LEFT = 2131361807;

  /**
   * NONE (2131361810), NO_DEBUG, NUMBER and ORDINARY run consecutively to 2131361813. The
   * lower-case none, far below, is a different id at 2131363819.
   */
  public static final int NONE = 2131361810;

  public static final int NO_DEBUG = 2131361811;

  public static final int NUMBER = 2131361812;

  public static final int ORDINARY = 2131361813;

  /**
   * RIGHT is 2131361814 and the lower-case right is 2131364068. The value 2131361815 that follows
   * RIGHT is held by no field in this class, so ids leave gaps and a neighbour cannot be reached
   * by adding one.
   */
  public static final int RIGHT = 2131361814;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive, at 2131361816 to 2131361818. The next
   * upper-case pair, TOP_END and TOP_START, starts at 2131361821, which again skips two values.
   */
  public static final int SHOW_ALL = 2131361816;

  public static final int SHOW_PATH = 2131361817;

  public static final int SHOW_PROGRESS = 2131361818;

  public static final int TOP_END = 2131361821;

  public static final int TOP_START = 2131361822;

  /**
   * The lower-case names begin here, and from this point on the values rise with each field down
   * to the end of the class, although numbers are still skipped between many neighbours.
   */
  public static final int accelerate = 2131361824;

  public static final int accessibility_action_clickable_span = 2131361825;

  /**
   * The 32 accessibility_custom_action_ fields are numbered in text order, not in numeric order:
   * _0 is 2131361826, _1 is 2131361827, _10 is 2131361828, and _2 only comes at 2131361838. Code
   * that needs the id for index n should select the field by name, for example from an array that
   * lists _0 to _31 in numeric order. The sum 2131361826 + n gives the right id only for n = 0 and
   * n = 1.
   */
  public static final int accessibility_custom_action_0 = 2131361826;

  public static final int accessibility_custom_action_1 = 2131361827;

  /**
   * _10 through _19 fill 2131361828 to 2131361837, so _10 sits directly after _1 rather than after
   * _9.
   */
  public static final int accessibility_custom_action_10 = 2131361828;

  public static final int accessibility_custom_action_11 = 2131361829;

  public static final int accessibility_custom_action_12 = 2131361830;

  public static final int accessibility_custom_action_13 = 2131361831;

  public static final int accessibility_custom_action_14 = 2131361832;

  public static final int accessibility_custom_action_15 = 2131361833;

  public static final int accessibility_custom_action_16 = 2131361834;

  public static final int accessibility_custom_action_17 = 2131361835;

  public static final int accessibility_custom_action_18 = 2131361836;

  public static final int accessibility_custom_action_19 = 2131361837;

  /**
   * Worked check: _2 comes after _19 (2131361837) and holds 2131361838, which is eleven above _1
   * rather than one.
   */
  public static final int accessibility_custom_action_2 = 2131361838;

  /**
   * _20 through _29 take 2131361839 to 2131361848, and _3 follows them at 2131361849, the same
   * pattern as _2 after the teens.
   */
  public static final int accessibility_custom_action_20 = 2131361839;

  public static final int accessibility_custom_action_21 = 2131361840;

  public static final int accessibility_custom_action_22 = 2131361841;

  public static final int accessibility_custom_action_23 = 2131361842;

  public static final int accessibility_custom_action_24 = 2131361843;

  public static final int accessibility_custom_action_25 = 2131361844;

  public static final int accessibility_custom_action_26 = 2131361845;

  public static final int accessibility_custom_action_27 = 2131361846;

  public static final int accessibility_custom_action_28 = 2131361847;

  public static final int accessibility_custom_action_29 = 2131361848;

  public static final int accessibility_custom_action_3 = 2131361849;

  /**
   * _30 and _31 are 2131361850 and 2131361851, so _31 is not the largest value of the series; _9
   * is.
   */
  public static final int accessibility_custom_action_30 = 2131361850;

  public static final int accessibility_custom_action_31 = 2131361851;

  /**
   * _4 through _9 run from 2131361852 to 2131361857. The series as a whole fills exactly the 32
   * values 2131361826 to 2131361857 with none missing, so only the mapping from index to value is
   * shuffled, not the range.
   */
  public static final int accessibility_custom_action_4 = 2131361852;

  public static final int accessibility_custom_action_5 = 2131361853;

  public static final int accessibility_custom_action_6 = 2131361854;

  public static final int accessibility_custom_action_7 = 2131361855;

  public static final int accessibility_custom_action_8 = 2131361856;

  public static final int accessibility_custom_action_9 = 2131361857;

  /**
   * action0 holds 2131361859, which skips 2131361858, the value right after the last accessibility
   * action.
   */
  public static final int action0 = 2131361859;

  /**
   * The seven action_bar-prefixed ids, from action_bar to action_bar_title, are consecutive from
   * 2131361860 to 2131361866.
   */
  public static final int action_bar = 2131361860;

  public static final int action_bar_activity_content = 2131361861;

  public static final int action_bar_container = 2131361862;

  public static final int action_bar_root = 2131361863;

  public static final int action_bar_spinner = 2131361864;

  public static final int action_bar_subtitle = 2131361865;

  public static final int action_bar_title = 2131361866;

  public static final int action_container = 2131361867;

  public static final int action_context_bar = 2131361868;

  public static final int action_divider = 2131361869;

  public static final int action_image = 2131361870;

  public static final int action_menu_divider = 2131361871;

  public static final int action_menu_presenter = 2131361872;

  /**
   * action_mode_bar, action_mode_bar_stub and action_mode_close_button are consecutive, at
   * 2131361873 to 2131361875, like the action_bar ids above.
   */
  public static final int action_mode_bar = 2131361873;

  public static final int action_mode_bar_stub = 2131361874;

  public static final int action_mode_close_button = 2131361875;

  public static final int action_text = 2131361876;

  public static final int actions = 2131361877;

  public static final int activity_chooser_view_content = 2131361878;

  public static final int ad_layout = 2131361879;

  /**
   * add holds 2131361882; the values 2131361880 and 2131361881 after ad_layout have no field here.
   */
  public static final int add = 2131361882;

  /**
   * alertTitle (2131361886) is a different id from alert_title_tv (2131361891), even though both
   * names mention a title; a lookup for one never returns the view registered under the other.
   */
  public static final int alertTitle = 2131361886;

  /**
   * The five alert_ ids with a _tv, _img or similar suffix run consecutively from 2131361887 to
   * 2131361891. The spelling comfirm in alert_comfirm_tv is part of the name, so any reference
   * must use it exactly.
   */
  public static final int alert_cancel_tv = 2131361887;

  public static final int alert_close_img = 2131361888;

  public static final int alert_comfirm_tv = 2131361889;

  public static final int alert_content_tv = 2131361890;

  public static final int alert_title_tv = 2131361891;

  public static final int aligned = 2131361892;

  public static final int animateToEnd = 2131361895;

  public static final int animateToStart = 2131361896;

  public static final int appInfoView = 2131361899;

  public static final int asConfigured = 2131361909;

  public static final int async = 2131361910;

  public static final int auto = 2131361911;

  public static final int autoComplete = 2131361912;

  public static final int autoCompleteToEnd = 2131361913;

  public static final int autoCompleteToStart = 2131361914;

  public static final int automatic = 2131361916;

  /**
   * back, back_to_func_tv and back_to_home_tv are consecutive, at 2131361917 to 2131361919;
   * barrier jumps to 2131361929.
   */
  public static final int back = 2131361917;

  public static final int back_to_func_tv = 2131361918;

  public static final int back_to_home_tv = 2131361919;

  public static final int barrier = 2131361929;

  public static final int baseline = 2131361930;

  public static final int bg_gradient_view = 2131361934;

  public static final int blocking = 2131361935;

  public static final int bold = 2131361936;

  public static final int bottom = 2131361939;

  public static final int bottom_line_view = 2131361944;

  public static final int bounce = 2131361946;

  public static final int buttonPanel = 2131362001;

  /**
   * The cal_ ids are not contiguous: cal_dialog_tv_cancel and cal_dialog_tv_confirm are 2131362010
   * and 2131362011, and cal_setting_psw_success is 2131362016. cal_setting_psw_title comes at
   * 2131362018, skipping 2131362017.
   */
  public static final int cal_dialog_tv_cancel = 2131362010;

  public static final int cal_dialog_tv_confirm = 2131362011;

  public static final int cal_setting_psw_success = 2131362016;

  public static final int cal_setting_psw_title = 2131362018;

  public static final int cal_setting_psw_title_linearLayout = 2131362019;

  /**
   * cancel_action, cancel_button and cancel_tv are three distinct ids, 2131362031 to 2131362033,
   * so a cancel control must be looked up with the one that its layout actually uses.
   */
  public static final int cancel_action = 2131362031;

  public static final int cancel_button = 2131362032;

  public static final int cancel_tv = 2131362033;

  /**
   * Lower-case counterpart of CENTER; see the note there on case-sensitive names.
   */
  public static final int center = 2131362079;

  public static final int center_layout = 2131362082;

  public static final int chain = 2131362084;

  public static final int checkbox = 2131362089;

  public static final int checked = 2131362091;

  /**
   * chip, chip1, chip2, chip3 and chip_group run consecutively from 2131362092 to 2131362096, so
   * chip_group follows chip3 directly.
   */
  public static final int chip = 2131362092;

  public static final int chip1 = 2131362093;

  public static final int chip2 = 2131362094;

  public static final int chip3 = 2131362095;

  public static final int chip_group = 2131362096;

  public static final int chronometer = 2131362097;

  public static final int circle_center = 2131362099;

  public static final int cl_end_content_container = 2131362106;

  public static final int clean_recommend_tt_video_frly = 2131362159;

  public static final int clear_text = 2131362176;

  /**
   * The four clip_content_ ids (close_iv, comfirm_tv, content, price) are consecutive, 2131362177
   * to 2131362180. The easy_discount_ group below repeats the same four suffixes and adds one
   * more.
   */
  public static final int clip_content_close_iv = 2131362177;

  public static final int clip_content_comfirm_tv = 2131362178;

  public static final int clip_content_content = 2131362179;

  public static final int clip_content_price = 2131362180;

  /**
   * clockwise (2131362183) and counterclockwise (2131362211) are unrelated values, not a pair one
   * apart.
   */
  public static final int clockwise = 2131362183;

  public static final int confirm_button = 2131362197;

  public static final int confirm_tv = 2131362198;

  /**
   * The lower-case container, 2131362201, is distinct from Container near the top; content follows
   * at 2131362202 and contentPanel at 2131362204.
   */
  public static final int container = 2131362201;

  public static final int content = 2131362202;

  public static final int contentPanel = 2131362204;

  public static final int contiguous = 2131362206;

  public static final int coordinator = 2131362207;

  public static final int cos = 2131362209;

  public static final int counterclockwise = 2131362211;

  public static final int custom = 2131362214;

  public static final int customPanel = 2131362215;

  public static final int cut = 2131362216;

  public static final int dash_line = 2131362220;

  public static final int dataBinding = 2131362221;

  public static final int date_picker_actions = 2131362223;

  public static final int decelerate = 2131362225;

  public static final int decelerateAndComplete = 2131362226;

  public static final int decor_content_parent = 2131362227;

  public static final int default_activity_button = 2131362228;

  public static final int delete_tv = 2131362233;

  public static final int deltaRelative = 2131362235;

  public static final int design_bottom_sheet = 2131362237;

  public static final int design_menu_item_action_area = 2131362238;

  public static final int design_menu_item_action_area_stub = 2131362239;

  public static final int design_menu_item_text = 2131362240;

  public static final int design_navigation_view = 2131362241;

  public static final int dialog_button = 2131362242;

  public static final int disjoint = 2131362253;

  /**
   * The three download_confirm_ ids are consecutive, 2131362257 to 2131362259, and the six drag
   * ids that follow continue without a gap up to dragUp at 2131362265.
   */
  public static final int download_confirm_close = 2131362257;

  public static final int download_confirm_confirm = 2131362258;

  public static final int download_confirm_content = 2131362259;

  public static final int dragDown = 2131362260;

  public static final int dragEnd = 2131362261;

  public static final int dragLeft = 2131362262;

  public static final int dragRight = 2131362263;

  public static final int dragStart = 2131362264;

  public static final int dragUp = 2131362265;

  public static final int dropdown_menu = 2131362266;

  /**
   * easeIn, easeInOut and easeOut are 2131362267 to 2131362269, which runs straight on from dragUp
   * at 2131362265 via dropdown_menu.
   */
  public static final int easeIn = 2131362267;

  public static final int easeInOut = 2131362268;

  public static final int easeOut = 2131362269;

  /**
   * The easy_discount_ ids, 2131362270 to 2131362274, share the close_iv, comfirm_tv, content and
   * price suffixes with clip_content_, plus countdowm_time_tv. Because the prefixes differ, each
   * group's views are found only by its own ids.
   */
  public static final int easy_discount_close_iv = 2131362270;

  public static final int easy_discount_comfirm_tv = 2131362271;

  public static final int easy_discount_content = 2131362272;

  public static final int easy_discount_countdowm_time_tv = 2131362273;

  public static final int easy_discount_price = 2131362274;

  public static final int easy_free_use_close_iv = 2131362275;

  public static final int easy_free_use_comfirm_tv = 2131362276;

  public static final int easy_free_use_content_iv = 2131362277;

  public static final int easy_vip_close_img = 2131362278;

  public static final int easy_vip_recyclerview = 2131362279;

  /**
   * The easypay_func_ ids sort by the spelled-out word, so the value order is five, four, one,
   * six, three, two: five_img is 2131362280 and one_img is 2131362283. Only the one to four slots
   * have a _tv id next to the _img id; five and six have only an _img id, so code that loops over
   * six slots and looks up a text view per slot must skip the last two.
   */
  public static final int easypay_func_five_img = 2131362280;

  public static final int easypay_func_four_img = 2131362281;

  public static final int easypay_func_four_tv = 2131362282;

  public static final int easypay_func_one_img = 2131362283;

  public static final int easypay_func_one_tv = 2131362284;

  public static final int easypay_func_six_img = 2131362285;

  public static final int easypay_func_three_img = 2131362286;

  public static final int easypay_func_three_tv = 2131362287;

  public static final int easypay_func_two_img = 2131362288;

  public static final int easypay_func_two_tv = 2131362289;

  /**
   * The plain easypay_hw_pay_, easypay_wx_pay_ and easypay_zfb_pay_ groups each have four ids:
   * imageView, linearLayout, select_ico and textView. Here hw_pay runs from 2131362290 to
   * 2131362293.
   */
  public static final int easypay_hw_pay_imageView = 2131362290;

  public static final int easypay_hw_pay_linearLayout = 2131362291;

  public static final int easypay_hw_pay_select_ico = 2131362292;

  public static final int easypay_hw_pay_textView = 2131362293;

  public static final int easypay_introduct_rlyt = 2131362294;

  public static final int easypay_introduct_textView = 2131362295;

  public static final int easypay_message_linearLayout = 2131362296;

  public static final int easypay_pay_button = 2131362297;

  public static final int easypay_pay_info_message = 2131362298;

  public static final int easypay_pay_title_message_lyt = 2131362299;

  /**
   * The easypay_preferential_ counterparts of the hw, wx and zfb groups have only three ids each
   * (imageView, linearLayout, select_ico) and no _textView. Code shared between the plain and
   * preferential screens cannot look up a text view for the preferential variant.
   */
  public static final int easypay_preferential_hw_pay_imageView = 2131362300;

  public static final int easypay_preferential_hw_pay_linearLayout = 2131362301;

  public static final int easypay_preferential_hw_pay_select_ico = 2131362302;

  public static final int easypay_preferential_info_textView = 2131362303;

  public static final int easypay_preferential_linearLayout = 2131362304;

  public static final int easypay_preferential_lj_textView = 2131362305;

  public static final int easypay_preferential_num_textView = 2131362306;

  public static final int easypay_preferential_pay_button = 2131362307;

  public static final int easypay_preferential_pay_info_message = 2131362308;

  public static final int easypay_preferential_scan_anim = 2131362309;

  public static final int easypay_preferential_taocan_linearLayout = 2131362310;

  /**
   * easypay_preferential_time_lly is 2131362311, and time_tv1 to time_tv7 follow it at 2131362312
   * to 2131362318, so the container comes first and the seven text ids come directly after it.
   */
  public static final int easypay_preferential_time_lly = 2131362311;

  public static final int easypay_preferential_time_tv1 = 2131362312;

  public static final int easypay_preferential_time_tv2 = 2131362313;

  public static final int easypay_preferential_time_tv3 = 2131362314;

  public static final int easypay_preferential_time_tv4 = 2131362315;

  public static final int easypay_preferential_time_tv5 = 2131362316;

  public static final int easypay_preferential_time_tv6 = 2131362317;

  public static final int easypay_preferential_time_tv7 = 2131362318;

  public static final int easypay_preferential_top_close = 2131362319;

  public static final int easypay_preferential_top_close_relativeLayout = 2131362320;

  public static final int easypay_preferential_top_title_textView = 2131362321;

  /**
   * Preferential wx_pay triple, 2131362322 to 2131362324; see the note at the preferential hw_pay
   * ids for the missing _textView.
   */
  public static final int easypay_preferential_wx_pay_imageView = 2131362322;

  public static final int easypay_preferential_wx_pay_linearLayout = 2131362323;

  public static final int easypay_preferential_wx_pay_select_ico = 2131362324;

  public static final int easypay_preferential_yuan_textView = 2131362325;

  public static final int easypay_preferential_zdxf_textView = 2131362326;

  /**
   * Preferential zfb_pay triple, 2131362327 to 2131362329, again without a _textView.
   */
  public static final int easypay_preferential_zfb_pay_imageView = 2131362327;

  public static final int easypay_preferential_zfb_pay_linearLayout = 2131362328;

  public static final int easypay_preferential_zfb_pay_select_ico = 2131362329;

  public static final int easypay_relativeLayout_mian = 2131362330;

  public static final int easypay_select_all_check = 2131362331;

  public static final int easypay_tip_textView = 2131362332;

  public static final int easypay_tv_cancel = 2131362333;

  public static final int easypay_tv_confirm = 2131362334;

  public static final int easypay_tv_title = 2131362335;

  public static final int easypay_video_button = 2131362336;

  public static final int easypay_vip_back_linearLayout = 2131362337;

  public static final int easypay_vip_date_tv = 2131362338;

  public static final int easypay_vip_icon_imageView = 2131362339;

  public static final int easypay_vip_info_tv = 2131362340;

  /**
   * easypay_vip_lt_num_1 to _6 are 2131362341 to 2131362346, so slot k maps to 2131362340 + k in
   * this class. The _multi and _two ids sort after the digits, at 2131362347 and 2131362348, so
   * _two is not adjacent to _2.
   */
  public static final int easypay_vip_lt_num_1 = 2131362341;

  public static final int easypay_vip_lt_num_2 = 2131362342;

  public static final int easypay_vip_lt_num_3 = 2131362343;

  public static final int easypay_vip_lt_num_4 = 2131362344;

  public static final int easypay_vip_lt_num_5 = 2131362345;

  public static final int easypay_vip_lt_num_6 = 2131362346;

  public static final int easypay_vip_lt_num_multi = 2131362347;

  public static final int easypay_vip_lt_num_two = 2131362348;

  public static final int easypay_vip_package_free_llyt = 2131362349;

  public static final int easypay_vip_package_free_txt = 2131362350;

  public static final int easypay_vip_package_num = 2131362351;

  public static final int easypay_vip_package_num_fh = 2131362352;

  public static final int easypay_vip_package_num_linearLayout = 2131362353;

  public static final int easypay_vip_package_relativeLayout = 2131362354;

  public static final int easypay_vip_package_title = 2131362355;

  public static final int easypay_vip_package_yj_title = 2131362356;

  public static final int easypay_vip_relativeLayout_mian = 2131362357;

  public static final int easypay_vip_residue_num_tv = 2131362358;

  public static final int easypay_vip_success_bot_msg = 2131362359;

  public static final int easypay_vip_success_button = 2131362360;

  public static final int easypay_vip_success_main = 2131362361;

  public static final int easypay_vip_success_top_close_imageView = 2131362362;

  public static final int easypay_vip_success_top_close_linearLayout = 2131362363;

  /**
   * easypay_vip_successt_x0 to x3 are four consecutive ids from 2131362364 to 2131362367, numbered
   * from zero rather than one.
   */
  public static final int easypay_vip_successt_x0 = 2131362364;

  public static final int easypay_vip_successt_x1 = 2131362365;

  public static final int easypay_vip_successt_x2 = 2131362366;

  public static final int easypay_vip_successt_x3 = 2131362367;

  /**
   * easypay_vip_tc_horizontalScrollView (2131362368) directly precedes tc_info_1. tc_info_1 to _6
   * are 2131362369 to 2131362374, followed by tc_info_multi and tc_info_two at 2131362375 and
   * 2131362376.
   */
  public static final int easypay_vip_tc_horizontalScrollView = 2131362368;

  public static final int easypay_vip_tc_info_1 = 2131362369;

  public static final int easypay_vip_tc_info_2 = 2131362370;

  public static final int easypay_vip_tc_info_3 = 2131362371;

  public static final int easypay_vip_tc_info_4 = 2131362372;

  public static final int easypay_vip_tc_info_5 = 2131362373;

  public static final int easypay_vip_tc_info_6 = 2131362374;

  public static final int easypay_vip_tc_info_multi = 2131362375;

  public static final int easypay_vip_tc_info_two = 2131362376;

  /**
   * tc_moeny_1 to _6 are 2131362377 to 2131362382, and then _multi and _two, so slot k is
   * 2131362376 + k. The spelling moeny is part of the names.
   */
  public static final int easypay_vip_tc_moeny_1 = 2131362377;

  public static final int easypay_vip_tc_moeny_2 = 2131362378;

  public static final int easypay_vip_tc_moeny_3 = 2131362379;

  public static final int easypay_vip_tc_moeny_4 = 2131362380;

  public static final int easypay_vip_tc_moeny_5 = 2131362381;

  public static final int easypay_vip_tc_moeny_6 = 2131362382;

  public static final int easypay_vip_tc_moeny_multi = 2131362383;

  public static final int easypay_vip_tc_moeny_two = 2131362384;

  public static final int easypay_vip_tc_multi_rlyt = 2131362385;

  /**
   * tc_num_1 to _6 are 2131362386 to 2131362391, but tc_num_multi and tc_num_two are not next to
   * them: they follow the whole tc_num_fh_ block, at 2131362400 and 2131362401. Worked example:
   * tc_num_6 is 2131362391 and tc_num_multi is 2131362400, nine apart.
   */
  public static final int easypay_vip_tc_num_1 = 2131362386;

  public static final int easypay_vip_tc_num_2 = 2131362387;

  public static final int easypay_vip_tc_num_3 = 2131362388;

  public static final int easypay_vip_tc_num_4 = 2131362389;

  public static final int easypay_vip_tc_num_5 = 2131362390;

  public static final int easypay_vip_tc_num_6 = 2131362391;

  /**
   * tc_num_fh_1 to _6 are 2131362392 to 2131362397 (slot k is 2131362391 + k), and fh_multi and
   * fh_two follow at 2131362398 and 2131362399, before the plain num_multi and num_two.
   */
  public static final int easypay_vip_tc_num_fh_1 = 2131362392;

  public static final int easypay_vip_tc_num_fh_2 = 2131362393;

  public static final int easypay_vip_tc_num_fh_3 = 2131362394;

  public static final int easypay_vip_tc_num_fh_4 = 2131362395;

  public static final int easypay_vip_tc_num_fh_5 = 2131362396;

  public static final int easypay_vip_tc_num_fh_6 = 2131362397;

  public static final int easypay_vip_tc_num_fh_multi = 2131362398;

  public static final int easypay_vip_tc_num_fh_two = 2131362399;

  public static final int easypay_vip_tc_num_multi = 2131362400;

  public static final int easypay_vip_tc_num_two = 2131362401;

  /**
   * tc_relativeLayout_1 to _6 are 2131362402 to 2131362407 (slot k is 2131362401 + k), and
   * tc_two_rlyt follows at 2131362408. tc_multi_rlyt is further up, at 2131362385, because of its
   * name.
   */
  public static final int easypay_vip_tc_relativeLayout_1 = 2131362402;

  public static final int easypay_vip_tc_relativeLayout_2 = 2131362403;

  public static final int easypay_vip_tc_relativeLayout_3 = 2131362404;

  public static final int easypay_vip_tc_relativeLayout_4 = 2131362405;

  public static final int easypay_vip_tc_relativeLayout_5 = 2131362406;

  public static final int easypay_vip_tc_relativeLayout_6 = 2131362407;

  public static final int easypay_vip_tc_two_rlyt = 2131362408;

  public static final int easypay_vip_title_imageView = 2131362409;

  public static final int easypay_vip_title_tv = 2131362410;

  public static final int easypay_vip_top_close = 2131362411;

  /**
   * Three parallel sets of six share slot numbers: top_imageView_k is 2131362411 + k,
   * top_linearLayout_k is 2131362421 + k and top_tv_k is 2131362427 + k. For slot 1 that gives
   * 2131362412, 2131362422 and 2131362428. Keeping the ids for one slot together in an array
   * indexed by slot avoids relying on these offsets.
   */
  public static final int easypay_vip_top_imageView_1 = 2131362412;

  public static final int easypay_vip_top_imageView_2 = 2131362413;

  public static final int easypay_vip_top_imageView_3 = 2131362414;

  public static final int easypay_vip_top_imageView_4 = 2131362415;

  public static final int easypay_vip_top_imageView_5 = 2131362416;

  public static final int easypay_vip_top_imageView_6 = 2131362417;

  /**
   * The four top_label_ ids, multi_llyt, multi_tv, two_llyt and two_tv, are 2131362418 to
   * 2131362421; they fill the gap between the six top_imageView ids and the six top_linearLayout
   * ids.
   */
  public static final int easypay_vip_top_label_multi_llyt = 2131362418;

  public static final int easypay_vip_top_label_multi_tv = 2131362419;

  public static final int easypay_vip_top_label_two_llyt = 2131362420;

  public static final int easypay_vip_top_label_two_tv = 2131362421;

  public static final int easypay_vip_top_linearLayout_1 = 2131362422;

  public static final int easypay_vip_top_linearLayout_2 = 2131362423;

  public static final int easypay_vip_top_linearLayout_3 = 2131362424;

  public static final int easypay_vip_top_linearLayout_4 = 2131362425;

  public static final int easypay_vip_top_linearLayout_5 = 2131362426;

  public static final int easypay_vip_top_linearLayout_6 = 2131362427;

  public static final int easypay_vip_top_tv_1 = 2131362428;

  public static final int easypay_vip_top_tv_2 = 2131362429;

  public static final int easypay_vip_top_tv_3 = 2131362430;

  public static final int easypay_vip_top_tv_4 = 2131362431;

  public static final int easypay_vip_top_tv_5 = 2131362432;

  public static final int easypay_vip_top_tv_6 = 2131362433;

  /**
   * The four easypay_vip_tv_ ids (cancel, confirm, content, title) are 2131362434 to 2131362437.
   * They are separate from easypay_tv_cancel, easypay_tv_confirm and easypay_tv_title, which have
   * no content id.
   */
  public static final int easypay_vip_tv_cancel = 2131362434;

  public static final int easypay_vip_tv_confirm = 2131362435;

  public static final int easypay_vip_tv_content = 2131362436;

  public static final int easypay_vip_tv_title = 2131362437;

  /**
   * Plain wx_pay group with four ids including textView, 2131362438 to 2131362441.
   */
  public static final int easypay_wx_pay_imageView = 2131362438;

  public static final int easypay_wx_pay_linearLayout = 2131362439;

  public static final int easypay_wx_pay_select_ico = 2131362440;

  public static final int easypay_wx_pay_textView = 2131362441;

  /**
   * The five easypay_yhj_ ids are consecutive from 2131362442 to 2131362446.
   */
  public static final int easypay_yhj_left_textView = 2131362442;

  public static final int easypay_yhj_middle_textView = 2131362443;

  public static final int easypay_yhj_right_textView = 2131362444;

  public static final int easypay_yhj_rly = 2131362445;

  public static final int easypay_yhj_view = 2131362446;

  public static final int easypay_zdxf_textView = 2131362447;

  /**
   * Plain zfb_pay group, 2131362448 to 2131362451; with this the three plain payment groups each
   * have four ids.
   */
  public static final int easypay_zfb_pay_imageView = 2131362448;

  public static final int easypay_zfb_pay_linearLayout = 2131362449;

  public static final int easypay_zfb_pay_select_ico = 2131362450;

  public static final int easypay_zfb_pay_textView = 2131362451;

  public static final int edit_query = 2131362453;

  public static final int elastic = 2131362456;

  public static final int enable_service_text = 2131362457;

  public static final int end = 2131362458;

  public static final int endToStart = 2131362459;

  /**
   * end_padder is 2131362460, and the next field, expand_activities_button, jumps to 2131362515,
   * so a run of values here has no field in this class.
   */
  public static final int end_padder = 2131362460;

  public static final int expand_activities_button = 2131362515;

  public static final int expanded_menu = 2131362516;

  public static final int fade = 2131362517;

  public static final int fill = 2131362522;

  public static final int filled = 2131362525;

  /**
   * The four finish_page_ ids are consecutive, 2131362529 to 2131362532, while
   * tv_finish_page_ani_content, tv_finish_page_content and tv_finish_page_title are separate ids
   * much further down.
   */
  public static final int finish_page_animation = 2131362529;

  public static final int finish_page_bg_iv = 2131362530;

  public static final int finish_page_head_recovery_llyt = 2131362531;

  public static final int finish_page_title = 2131362532;

  public static final int fixed = 2131362536;

  public static final int fl_compliance_root = 2131362552;

  public static final int flip = 2131362572;

  public static final int floating = 2131362575;

  /**
   * forever is 2131362577 and free_for_pic_content_tv is 2131362701, the next field, so 123 values
   * in between have no field here.
   */
  public static final int forever = 2131362577;

  /**
   * The four free_for_pic_ ids are consecutive, 2131362701 to 2131362704.
   */
  public static final int free_for_pic_content_tv = 2131362701;

  public static final int free_for_pic_img = 2131362702;

  public static final int free_for_pic_rlyt = 2131362703;

  public static final int free_for_pic_title_tv = 2131362704;

  public static final int gdt_media_view = 2131362718;

  public static final int ghost_view = 2131362719;

  public static final int ghost_view_holder = 2131362720;

  public static final int glide_custom_view_target_tag = 2131362722;

  public static final int gone = 2131362723;

  public static final int group_divider = 2131362731;

  public static final int guideline = 2131362743;

  public static final int hardware = 2131362751;

  public static final int head_layout = 2131362754;

  public static final int header_title = 2131362759;

  public static final int home = 2131362764;

  public static final int honorRequest = 2131362767;

  public static final int horizontal = 2131362768;

  public static final int icon = 2131362770;

  public static final int icon_group = 2131362772;

  public static final int ignore = 2131362774;

  public static final int ignoreRequest = 2131362775;

  public static final int image = 2131362776;

  public static final int indicator_container = 2131362797;

  public static final int info = 2131362799;

  public static final int intro_llyt = 2131362800;

  public static final int invisible = 2131362801;

  public static final int inward = 2131362802;

  public static final int italic = 2131362804;

  public static final int item_touch_helper_previous_elevation = 2131362816;

  /**
   * The iv_ ids are scattered rather than consecutive; for example iv_arrow_right is 2131362835
   * and iv_back is 2131362836, but iv_detail_back jumps to 2131362863.
   */
  public static final int iv_ad_logo = 2131362824;

  public static final int iv_ad_pic = 2131362825;

  public static final int iv_agreement = 2131362826;

  public static final int iv_agreement_arrow = 2131362827;

  public static final int iv_app_icon = 2131362829;

  public static final int iv_appicon = 2131362830;

  public static final int iv_appinfo_manu = 2131362831;

  public static final int iv_arrow_right = 2131362835;

  public static final int iv_back = 2131362836;

  public static final int iv_detail_back = 2131362863;

  public static final int iv_icon = 2131362879;

  public static final int iv_permission_arrow = 2131362897;

  public static final int iv_privacy_back = 2131362915;

  public static final int iv_red_dot = 2131362920;

  public static final int iv_star = 2131362930;

  public static final int iv_template_ad_loading = 2131362931;

  public static final int jumpToEnd = 2131362959;

  public static final int jumpToStart = 2131362960;

  /**
   * Every ksad_ field from here to ksad_web_video_seek_bar takes one value in an unbroken run from
   * 2131362962 to 2131363561: 600 fields on 600 consecutive values with no gap. Within the run, a
   * field's value is still fixed by its name's position, not by any numbering in the name.
   */
  public static final int ksad_activity_apk_info_area_native = 2131362962;

  public static final int ksad_ad_btn_sub_title = 2131362963;

  public static final int ksad_ad_btn_title = 2131362964;

  public static final int ksad_ad_cover = 2131362965;

  public static final int ksad_ad_desc = 2131362966;

  public static final int ksad_ad_desc_layout = 2131362967;

  public static final int ksad_ad_developer_text = 2131362968;

  public static final int ksad_ad_dislike = 2131362969;

  public static final int ksad_ad_dislike_logo = 2131362970;

  public static final int ksad_ad_download_container = 2131362971;

  public static final int ksad_ad_endcard_appdesc = 2131362972;

  public static final int ksad_ad_endcard_appname = 2131362973;

  public static final int ksad_ad_endcard_appversion = 2131362974;

  public static final int ksad_ad_endcard_close_root = 2131362975;

  public static final int ksad_ad_endcard_icon = 2131362976;

  public static final int ksad_ad_endcard_line = 2131362977;

  public static final int ksad_ad_endcard_logo = 2131362978;

  public static final int ksad_ad_endcard_second = 2131362979;

  public static final int ksad_ad_endcard_title_view = 2131362980;

  public static final int ksad_ad_h5_container = 2131362981;

  public static final int ksad_ad_image = 2131362982;

  public static final int ksad_ad_image_left = 2131362983;

  public static final int ksad_ad_image_mid = 2131362984;

  public static final int ksad_ad_image_right = 2131362985;

  public static final int ksad_ad_info = 2131362986;

  public static final int ksad_ad_interstitial_logo = 2131362987;

  public static final int ksad_ad_label_play_bar = 2131362988;

  public static final int ksad_ad_land_page_native = 2131362989;

  public static final int ksad_ad_light_convert_btn = 2131362990;

  public static final int ksad_ad_normal_container = 2131362991;

  public static final int ksad_ad_normal_convert_btn = 2131362992;

  public static final int ksad_ad_normal_des = 2131362993;

  public static final int ksad_ad_normal_logo = 2131362994;

  public static final int ksad_ad_normal_title = 2131362995;

  public static final int ksad_ad_title = 2131362996;

  public static final int ksad_app_ad_desc = 2131362997;

  public static final int ksad_app_container = 2131362998;

  public static final int ksad_app_desc = 2131362999;

  public static final int ksad_app_download = 2131363000;

  public static final int ksad_app_download_btn = 2131363001;

  public static final int ksad_app_download_count = 2131363002;

  public static final int ksad_app_icon = 2131363003;

  public static final int ksad_app_introduce = 2131363004;

  public static final int ksad_app_name = 2131363005;

  public static final int ksad_app_score = 2131363006;

  public static final int ksad_app_title = 2131363007;

  public static final int ksad_author_animator = 2131363008;

  public static final int ksad_author_animator2 = 2131363009;

  public static final int ksad_author_arrow_down = 2131363010;

  public static final int ksad_author_btn_follow = 2131363011;

  public static final int ksad_author_icon = 2131363012;

  public static final int ksad_author_icon_frame = 2131363013;

  public static final int ksad_author_icon_layout = 2131363014;

  /**
   * ksad_author_name_txt (2131363016) and its _landscape twin (2131363017) sit next to each other;
   * the same adjacency holds for every _landscape pair in this block.
   */
  public static final int ksad_author_icon_outer = 2131363015;

  public static final int ksad_author_name_txt = 2131363016;

  public static final int ksad_author_name_txt_landscape = 2131363017;

  public static final int ksad_auto_close_btn = 2131363018;

  public static final int ksad_auto_close_text = 2131363019;

  public static final int ksad_back_icon = 2131363020;

  public static final int ksad_blur_end_cover = 2131363021;

  public static final int ksad_blur_video_cover = 2131363022;

  public static final int ksad_card_ad_desc = 2131363023;

  public static final int ksad_card_app_close = 2131363024;

  public static final int ksad_card_app_container = 2131363025;

  public static final int ksad_card_app_desc = 2131363026;

  public static final int ksad_card_app_download_btn = 2131363027;

  public static final int ksad_card_app_download_count = 2131363028;

  public static final int ksad_card_app_icon = 2131363029;

  public static final int ksad_card_app_name = 2131363030;

  public static final int ksad_card_app_score = 2131363031;

  public static final int ksad_card_app_score_container = 2131363032;

  public static final int ksad_card_close = 2131363033;

  public static final int ksad_card_h5_container = 2131363034;

  public static final int ksad_card_h5_open_btn = 2131363035;

  public static final int ksad_card_logo = 2131363036;

  public static final int ksad_card_tips_root = 2131363037;

  public static final int ksad_card_tips_title = 2131363038;

  public static final int ksad_card_tips_view = 2131363039;

  public static final int ksad_center = 2131363040;

  public static final int ksad_click_mask = 2131363041;

  public static final int ksad_close_btn = 2131363042;

  public static final int ksad_common_app_action = 2131363043;

  public static final int ksad_common_app_card_land_stub = 2131363044;

  public static final int ksad_common_app_card_root = 2131363045;

  public static final int ksad_common_app_card_stub = 2131363046;

  public static final int ksad_common_app_desc = 2131363047;

  public static final int ksad_common_app_desc2 = 2131363048;

  public static final int ksad_common_app_icon = 2131363049;

  public static final int ksad_common_app_install_container = 2131363050;

  public static final int ksad_common_app_logo = 2131363051;

  public static final int ksad_common_app_name = 2131363052;

  public static final int ksad_common_app_tags = 2131363053;

  public static final int ksad_compliance_left_view = 2131363054;

  public static final int ksad_compliance_right_view = 2131363055;

  public static final int ksad_compliance_splash_endcard = 2131363056;

  public static final int ksad_compliance_view = 2131363057;

  public static final int ksad_container = 2131363058;

  public static final int ksad_continue_btn = 2131363059;

  public static final int ksad_coupon_dialog_bg = 2131363060;

  public static final int ksad_coupon_dialog_btn_action = 2131363061;

  public static final int ksad_coupon_dialog_card = 2131363062;

  public static final int ksad_coupon_dialog_content = 2131363063;

  public static final int ksad_coupon_dialog_desc = 2131363064;

  public static final int ksad_coupon_dialog_title = 2131363065;

  public static final int ksad_data_flow_container = 2131363066;

  public static final int ksad_data_flow_play_btn = 2131363067;

  public static final int ksad_data_flow_play_tip = 2131363068;

  public static final int ksad_detail_call_btn = 2131363069;

  public static final int ksad_detail_close_btn = 2131363070;

  public static final int ksad_detail_reward_deep_task_view = 2131363071;

  public static final int ksad_detail_reward_deep_task_view_playend = 2131363072;

  public static final int ksad_detail_reward_icon = 2131363073;

  public static final int ksad_download_bar = 2131363074;

  public static final int ksad_download_bar_cover = 2131363075;

  public static final int ksad_download_container = 2131363076;

  public static final int ksad_download_control_bg_image = 2131363077;

  public static final int ksad_download_control_btn = 2131363078;

  public static final int ksad_download_control_view = 2131363079;

  public static final int ksad_download_icon = 2131363080;

  public static final int ksad_download_install = 2131363081;

  public static final int ksad_download_name = 2131363082;

  public static final int ksad_download_percent_num = 2131363083;

  public static final int ksad_download_progress = 2131363084;

  public static final int ksad_download_progress_cover = 2131363085;

  public static final int ksad_download_size = 2131363086;

  public static final int ksad_download_status = 2131363087;

  public static final int ksad_download_tips_web_card_webView = 2131363088;

  public static final int ksad_download_title_view = 2131363089;

  public static final int ksad_draw_h5_logo = 2131363090;

  public static final int ksad_draw_tailframe_logo = 2131363091;

  public static final int ksad_end_close_btn = 2131363092;

  public static final int ksad_end_left_call_btn = 2131363093;

  public static final int ksad_end_reward_icon = 2131363094;

  public static final int ksad_end_reward_icon_layout = 2131363095;

  public static final int ksad_end_right_call_btn = 2131363096;

  public static final int ksad_exit_intercept_content = 2131363097;

  public static final int ksad_exit_intercept_content_layout = 2131363098;

  public static final int ksad_exit_intercept_dialog_layout = 2131363099;

  public static final int ksad_fans_count = 2131363100;

  public static final int ksad_fans_hot_icon = 2131363101;

  public static final int ksad_feed_ad_label = 2131363102;

  public static final int ksad_feed_logo = 2131363103;

  public static final int ksad_feed_shake_bg = 2131363104;

  public static final int ksad_feed_shake_icon = 2131363105;

  public static final int ksad_feed_video_container = 2131363106;

  public static final int ksad_foreground_cover = 2131363107;

  public static final int ksad_h5_ad_desc = 2131363108;

  public static final int ksad_h5_container = 2131363109;

  public static final int ksad_h5_desc = 2131363110;

  public static final int ksad_h5_open = 2131363111;

  public static final int ksad_h5_open_btn = 2131363112;

  public static final int ksad_h5_open_cover = 2131363113;

  public static final int ksad_hand = 2131363114;

  public static final int ksad_hand_slide_hand = 2131363115;

  public static final int ksad_hand_slide_tail = 2131363116;

  public static final int ksad_image_container = 2131363117;

  public static final int ksad_info_container = 2131363118;

  public static final int ksad_inside_circle = 2131363119;

  public static final int ksad_install_cancel = 2131363120;

  public static final int ksad_install_tips_close = 2131363121;

  public static final int ksad_install_tips_content = 2131363122;

  public static final int ksad_install_tips_icon = 2131363123;

  public static final int ksad_install_tips_install = 2131363124;

  public static final int ksad_install_tv = 2131363125;

  public static final int ksad_interstitial_aggregate_convert = 2131363126;

  public static final int ksad_interstitial_aggregate_cut = 2131363127;

  public static final int ksad_interstitial_aggregate_refresh = 2131363128;

  public static final int ksad_interstitial_auto_close = 2131363129;

  public static final int ksad_interstitial_close_outer = 2131363130;

  public static final int ksad_interstitial_count_down = 2131363131;

  public static final int ksad_interstitial_desc = 2131363132;

  public static final int ksad_interstitial_download_btn = 2131363133;

  public static final int ksad_interstitial_full_bg = 2131363134;

  public static final int ksad_interstitial_intercept_app_icon = 2131363135;

  public static final int ksad_interstitial_intercept_app_title = 2131363136;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131363137;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131363138;

  public static final int ksad_interstitial_intercept_dialog_desc = 2131363139;

  public static final int ksad_interstitial_intercept_dialog_detail = 2131363140;

  public static final int ksad_interstitial_logo = 2131363141;

  public static final int ksad_interstitial_mute = 2131363142;

  public static final int ksad_interstitial_name = 2131363143;

  public static final int ksad_interstitial_native = 2131363144;

  public static final int ksad_interstitial_native_container = 2131363145;

  public static final int ksad_interstitial_native_video_container = 2131363146;

  public static final int ksad_interstitial_play_end = 2131363147;

  public static final int ksad_interstitial_playable_timer = 2131363148;

  public static final int ksad_interstitial_playing = 2131363149;

  public static final int ksad_interstitial_tail_frame = 2131363150;

  public static final int ksad_interstitial_toast_container = 2131363151;

  public static final int ksad_interstitial_video_blur = 2131363152;

  public static final int ksad_js_container = 2131363153;

  public static final int ksad_js_full_card = 2131363154;

  public static final int ksad_js_interact = 2131363155;

  public static final int ksad_js_live_card = 2131363156;

  public static final int ksad_js_reward_card = 2131363157;

  public static final int ksad_js_reward_image_card = 2131363158;

  public static final int ksad_js_task = 2131363159;

  public static final int ksad_js_tk_back_dialog = 2131363160;

  public static final int ksad_js_topfloor = 2131363161;

  public static final int ksad_kwad_titlebar = 2131363162;

  public static final int ksad_kwad_titlebar_title = 2131363163;

  public static final int ksad_kwad_web_navi_back = 2131363164;

  public static final int ksad_kwad_web_navi_close = 2131363165;

  public static final int ksad_kwad_web_title_bar = 2131363166;

  public static final int ksad_land_page_logo = 2131363167;

  public static final int ksad_land_page_root = 2131363168;

  public static final int ksad_landing_page_container = 2131363169;

  public static final int ksad_landing_page_root = 2131363170;

  public static final int ksad_landing_page_webview = 2131363171;

  public static final int ksad_left_slide = 2131363172;

  public static final int ksad_live_actionbar_btn = 2131363173;

  public static final int ksad_live_author_icon = 2131363174;

  public static final int ksad_live_bg_img = 2131363175;

  public static final int ksad_live_container = 2131363176;

  public static final int ksad_live_end_bg_mantle = 2131363177;

  public static final int ksad_live_end_bottom_action_btn = 2131363178;

  /**
   * Each ksad_live_end_ id with a _landscape twin sits one below it, for example bottom_action_btn
   * at 2131363178 and its _landscape at 2131363179. Code that picks by orientation must still name
   * both fields.
   */
  public static final int ksad_live_end_bottom_action_btn_landscape = 2131363179;

  public static final int ksad_live_end_bottom_des_btn = 2131363180;

  public static final int ksad_live_end_bottom_des_btn_landscape = 2131363181;

  public static final int ksad_live_end_bottom_divider = 2131363182;

  public static final int ksad_live_end_bottom_divider_landscape = 2131363183;

  public static final int ksad_live_end_bottom_title = 2131363184;

  public static final int ksad_live_end_bottom_title_landscape = 2131363185;

  public static final int ksad_live_end_detail_layout = 2131363186;

  public static final int ksad_live_end_detail_layout_landscape = 2131363187;

  public static final int ksad_live_end_detail_like_person_count = 2131363188;

  public static final int ksad_live_end_detail_like_person_count_landscape = 2131363189;

  public static final int ksad_live_end_detail_watch_person_count = 2131363190;

  public static final int ksad_live_end_detail_watch_person_count_landscape = 2131363191;

  public static final int ksad_live_end_detail_watch_time = 2131363192;

  public static final int ksad_live_end_detail_watch_time_landscape = 2131363193;

  public static final int ksad_live_end_page_author_icon = 2131363194;

  public static final int ksad_live_end_page_author_icon_landscape = 2131363195;

  public static final int ksad_live_end_page_bg = 2131363196;

  public static final int ksad_live_end_page_bg_landscape = 2131363197;

  /**
   * ksad_live_end_page_close_btn (2131363198) has no _landscape twin, unlike the neighbouring
   * live_end_page ids, so the same id is used whatever the orientation.
   */
  public static final int ksad_live_end_page_close_btn = 2131363198;

  public static final int ksad_live_end_page_layout_root = 2131363199;

  public static final int ksad_live_end_page_layout_root_landscape = 2131363200;

  /**
   * ksad_live_end_text (2131363201) and ksad_live_end_txt (2131363204) are two different ids with
   * similar names, and only the _txt form has a _landscape twin (2131363205).
   */
  public static final int ksad_live_end_text = 2131363201;

  public static final int ksad_live_end_top_divider = 2131363202;

  public static final int ksad_live_end_top_divider_landscape = 2131363203;

  public static final int ksad_live_end_txt = 2131363204;

  public static final int ksad_live_end_txt_landscape = 2131363205;

  public static final int ksad_live_subscribe_dialog_btn_close = 2131363206;

  public static final int ksad_live_subscribe_dialog_btn_continue = 2131363207;

  public static final int ksad_live_subscribe_dialog_btn_deny = 2131363208;

  public static final int ksad_live_subscribe_dialog_content = 2131363209;

  public static final int ksad_live_subscribe_dialog_content_txt = 2131363210;

  public static final int ksad_live_subscribe_dialog_icon = 2131363211;

  public static final int ksad_live_subscribe_dialog_title = 2131363212;

  public static final int ksad_live_subscribe_dialog_vide_detail = 2131363213;

  public static final int ksad_live_subscribe_end_btn_close = 2131363214;

  public static final int ksad_live_subscribe_end_btn_subscribe = 2131363215;

  public static final int ksad_live_subscribe_end_icon = 2131363216;

  public static final int ksad_live_subscribe_end_root = 2131363217;

  public static final int ksad_live_subscribe_end_start_time = 2131363218;

  public static final int ksad_live_subscribe_end_subscribe_count = 2131363219;

  public static final int ksad_live_subscribe_end_title = 2131363220;

  public static final int ksad_live_video_container = 2131363221;

  public static final int ksad_logo_container = 2131363222;

  public static final int ksad_logo_icon = 2131363223;

  public static final int ksad_logo_text = 2131363224;

  public static final int ksad_manual_tips_view = 2131363225;

  public static final int ksad_message_toast_txt = 2131363226;

  public static final int ksad_middle_end_card = 2131363227;

  public static final int ksad_middle_end_card_webview_container = 2131363228;

  public static final int ksad_multi_ad_container = 2131363229;

  public static final int ksad_multi_ad_indicator = 2131363230;

  public static final int ksad_native_container_stub = 2131363231;

  public static final int ksad_no_title_common_content_layout = 2131363232;

  public static final int ksad_no_title_common_content_text = 2131363233;

  public static final int ksad_no_title_common_dialog_layout = 2131363234;

  public static final int ksad_no_title_common_negative_btn = 2131363235;

  public static final int ksad_no_title_common_positive_btn = 2131363236;

  public static final int ksad_normal_text = 2131363237;

  public static final int ksad_origin_live_bottom_layout = 2131363238;

  public static final int ksad_origin_live_bottom_text = 2131363239;

  public static final int ksad_outside_circle = 2131363240;

  public static final int ksad_play_detail_top_toolbar = 2131363241;

  public static final int ksad_play_end_top_toolbar = 2131363242;

  public static final int ksad_play_end_web_card_container = 2131363243;

  public static final int ksad_play_right_area = 2131363244;

  public static final int ksad_play_right_area_bg_img = 2131363245;

  public static final int ksad_play_right_area_container = 2131363246;

  public static final int ksad_play_web_card_webView = 2131363247;

  /**
   * The ksad_playabale_, ksad_playabel_ and ksad_playable_ prefixes are three separate spellings,
   * each naming its own ids, so a text search for one spelling misses the fields under the others.
   */
  public static final int ksad_playabale_end_blur_img = 2131363248;

  public static final int ksad_playabale_end_btn_action = 2131363249;

  public static final int ksad_playabale_end_btn_container = 2131363250;

  public static final int ksad_playabale_end_card = 2131363251;

  public static final int ksad_playabale_end_content = 2131363252;

  public static final int ksad_playabale_end_desc = 2131363253;

  public static final int ksad_playabale_end_icon = 2131363254;

  public static final int ksad_playabale_end_title = 2131363255;

  public static final int ksad_playabale_logo = 2131363256;

  public static final int ksad_playabale_middle_divider = 2131363257;

  public static final int ksad_playabale_try = 2131363258;

  public static final int ksad_playabel_pre_tips_icon = 2131363259;

  public static final int ksad_playabel_pre_tips_text = 2131363260;

  public static final int ksad_playable_activity_root = 2131363261;

  public static final int ksad_playable_end_stub = 2131363262;

  public static final int ksad_playable_end_tags = 2131363263;

  public static final int ksad_playable_pre_tips_root = 2131363264;

  public static final int ksad_playable_pre_tips_stub = 2131363265;

  public static final int ksad_playable_webview = 2131363266;

  public static final int ksad_playend_native_container = 2131363267;

  public static final int ksad_playend_native_jinniu = 2131363268;

  public static final int ksad_pre_form_card = 2131363269;

  public static final int ksad_preload_left_container = 2131363270;

  public static final int ksad_preload_right_container = 2131363271;

  public static final int ksad_preview_topbar_close = 2131363272;

  public static final int ksad_preview_topbar_progress = 2131363273;

  public static final int ksad_preview_topbar_reward_count = 2131363274;

  public static final int ksad_preview_topbar_reward_gift_icon = 2131363275;

  public static final int ksad_preview_topbar_reward_tips = 2131363276;

  public static final int ksad_preview_webview_container = 2131363277;

  public static final int ksad_product_price = 2131363278;

  public static final int ksad_progress_bar = 2131363279;

  public static final int ksad_progress_bg = 2131363280;

  public static final int ksad_push_ad_contaiber = 2131363281;

  public static final int ksad_recycler_container = 2131363282;

  public static final int ksad_recycler_view = 2131363283;

  public static final int ksad_reward_apk_info_card_h5 = 2131363284;

  public static final int ksad_reward_apk_info_card_native_container = 2131363285;

  public static final int ksad_reward_apk_info_card_root = 2131363286;

  public static final int ksad_reward_apk_info_desc = 2131363287;

  public static final int ksad_reward_apk_info_desc_2 = 2131363288;

  public static final int ksad_reward_apk_info_icon = 2131363289;

  public static final int ksad_reward_apk_info_install_action = 2131363290;

  public static final int ksad_reward_apk_info_install_container = 2131363291;

  public static final int ksad_reward_apk_info_install_start = 2131363292;

  public static final int ksad_reward_apk_info_name = 2131363293;

  public static final int ksad_reward_apk_info_score = 2131363294;

  public static final int ksad_reward_apk_info_stub = 2131363295;

  public static final int ksad_reward_apk_info_tags = 2131363296;

  public static final int ksad_reward_app_download_btn = 2131363297;

  public static final int ksad_reward_btn_for_live_cover = 2131363298;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 2131363299;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 2131363300;

  public static final int ksad_reward_close_extend_dialog_gift = 2131363301;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131363302;

  public static final int ksad_reward_deep_task_count_down = 2131363303;

  public static final int ksad_reward_deep_task_count_down_playend = 2131363304;

  public static final int ksad_reward_deep_task_sound_switch = 2131363305;

  public static final int ksad_reward_jinniu_btn_buy = 2131363306;

  public static final int ksad_reward_jinniu_card = 2131363307;

  public static final int ksad_reward_jinniu_coupon = 2131363308;

  public static final int ksad_reward_jinniu_coupon_layout = 2131363309;

  public static final int ksad_reward_jinniu_coupon_prefix = 2131363310;

  public static final int ksad_reward_jinniu_desc = 2131363311;

  public static final int ksad_reward_jinniu_dialog_btn_close = 2131363312;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 2131363313;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 2131363314;

  public static final int ksad_reward_jinniu_dialog_desc = 2131363315;

  public static final int ksad_reward_jinniu_dialog_detail = 2131363316;

  public static final int ksad_reward_jinniu_dialog_icon = 2131363317;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131363318;

  public static final int ksad_reward_jinniu_dialog_title = 2131363319;

  public static final int ksad_reward_jinniu_end_btn_buy = 2131363320;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131363321;

  public static final int ksad_reward_jinniu_end_card = 2131363322;

  public static final int ksad_reward_jinniu_end_card_root = 2131363323;

  public static final int ksad_reward_jinniu_end_desc = 2131363324;

  public static final int ksad_reward_jinniu_end_icon = 2131363325;

  public static final int ksad_reward_jinniu_end_price = 2131363326;

  public static final int ksad_reward_jinniu_end_title = 2131363327;

  public static final int ksad_reward_jinniu_icon = 2131363328;

  public static final int ksad_reward_jinniu_light_sweep = 2131363329;

  public static final int ksad_reward_jinniu_price = 2131363330;

  public static final int ksad_reward_jinniu_price_layout = 2131363331;

  public static final int ksad_reward_jinniu_right_label = 2131363332;

  public static final int ksad_reward_jinniu_root = 2131363333;

  public static final int ksad_reward_jinniu_text_area = 2131363334;

  public static final int ksad_reward_jinniu_title = 2131363335;

  public static final int ksad_reward_land_page_open_colon = 2131363336;

  public static final int ksad_reward_land_page_open_desc = 2131363337;

  public static final int ksad_reward_land_page_open_minute = 2131363338;

  public static final int ksad_reward_land_page_open_second = 2131363339;

  public static final int ksad_reward_land_page_open_tip = 2131363340;

  public static final int ksad_reward_live_kwai_logo = 2131363341;

  public static final int ksad_reward_live_subscribe_badge = 2131363342;

  public static final int ksad_reward_live_subscribe_btn_follow = 2131363343;

  public static final int ksad_reward_live_subscribe_count = 2131363344;

  public static final int ksad_reward_live_subscribe_desc = 2131363345;

  public static final int ksad_reward_live_subscribe_follower_area = 2131363346;

  /**
   * follower_icon1 to follower_icon3 are consecutive, 2131363347 to 2131363349.
   */
  public static final int ksad_reward_live_subscribe_follower_icon1 = 2131363347;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 2131363348;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 2131363349;

  public static final int ksad_reward_live_subscribe_icon = 2131363350;

  public static final int ksad_reward_live_subscribe_kwai_logo = 2131363351;

  public static final int ksad_reward_live_subscribe_name = 2131363352;

  public static final int ksad_reward_live_subscribe_right = 2131363353;

  public static final int ksad_reward_live_subscribe_root = 2131363354;

  public static final int ksad_reward_live_subscribe_stub = 2131363355;

  public static final int ksad_reward_order_btn_buy = 2131363356;

  public static final int ksad_reward_order_card = 2131363357;

  public static final int ksad_reward_order_coupon = 2131363358;

  public static final int ksad_reward_order_coupon_list = 2131363359;

  public static final int ksad_reward_order_dialog_btn_close = 2131363360;

  public static final int ksad_reward_order_dialog_btn_deny = 2131363361;

  public static final int ksad_reward_order_dialog_btn_view_detail = 2131363362;

  public static final int ksad_reward_order_dialog_desc = 2131363363;

  public static final int ksad_reward_order_dialog_icon = 2131363364;

  public static final int ksad_reward_order_end_btn_buy = 2131363365;

  public static final int ksad_reward_order_end_btn_close = 2131363366;

  public static final int ksad_reward_order_end_card = 2131363367;

  public static final int ksad_reward_order_end_card_root = 2131363368;

  public static final int ksad_reward_order_end_desc = 2131363369;

  public static final int ksad_reward_order_end_icon = 2131363370;

  public static final int ksad_reward_order_end_price = 2131363371;

  public static final int ksad_reward_order_end_title = 2131363372;

  public static final int ksad_reward_order_icon = 2131363373;

  public static final int ksad_reward_order_kwai_logo = 2131363374;

  public static final int ksad_reward_order_price = 2131363375;

  public static final int ksad_reward_order_root = 2131363376;

  public static final int ksad_reward_order_text_area = 2131363377;

  public static final int ksad_reward_order_title = 2131363378;

  public static final int ksad_reward_origin_live_base1 = 2131363379;

  public static final int ksad_reward_origin_live_base_stub = 2131363380;

  public static final int ksad_reward_origin_live_end_page_stub = 2131363381;

  public static final int ksad_reward_origin_live_end_page_stub_landscape = 2131363382;

  public static final int ksad_reward_origin_live_relative = 2131363383;

  public static final int ksad_reward_origin_live_root = 2131363384;

  public static final int ksad_reward_origin_live_shop_stub = 2131363385;

  public static final int ksad_reward_play_layout = 2131363386;

  public static final int ksad_reward_preview_hand_slide = 2131363387;

  public static final int ksad_reward_preview_hand_slide_container = 2131363388;

  public static final int ksad_reward_preview_logo = 2131363389;

  public static final int ksad_reward_preview_topbar = 2131363390;

  public static final int ksad_reward_right_arrow = 2131363391;

  public static final int ksad_reward_task_dialog_abandon = 2131363392;

  public static final int ksad_reward_task_dialog_continue = 2131363393;

  public static final int ksad_reward_task_dialog_icon = 2131363394;

  public static final int ksad_reward_task_dialog_steps = 2131363395;

  public static final int ksad_reward_task_dialog_title = 2131363396;

  public static final int ksad_reward_task_step_item_icon = 2131363397;

  public static final int ksad_reward_task_step_item_icon_text = 2131363398;

  public static final int ksad_reward_task_step_item_text = 2131363399;

  public static final int ksad_reward_text_aera = 2131363400;

  public static final int ksad_reward_time_close_dialog_btn_continue = 2131363401;

  public static final int ksad_reward_time_close_dialog_btn_deny = 2131363402;

  public static final int ksad_reward_time_close_dialog_desc = 2131363403;

  public static final int ksad_reward_time_close_dialog_detail = 2131363404;

  public static final int ksad_reward_time_close_dialog_icon = 2131363405;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 2131363406;

  public static final int ksad_reward_time_close_dialog_title = 2131363407;

  public static final int ksad_right_area_webview = 2131363408;

  public static final int ksad_right_area_webview_container = 2131363409;

  public static final int ksad_right_close = 2131363410;

  public static final int ksad_right_slide = 2131363411;

  public static final int ksad_root_container = 2131363412;

  public static final int ksad_rotate_action = 2131363413;

  public static final int ksad_rotate_layout = 2131363414;

  public static final int ksad_rotate_root = 2131363415;

  public static final int ksad_rotate_text = 2131363416;

  public static final int ksad_rotate_view = 2131363417;

  /**
   * Only ksad_score_fifth (2131363418) and ksad_score_fourth (2131363419) exist here; there are no
   * first, second or third ids, and fifth sorts before fourth.
   */
  public static final int ksad_score_fifth = 2131363418;

  public static final int ksad_score_fourth = 2131363419;

  public static final int ksad_second_confirm_cancle = 2131363420;

  public static final int ksad_second_confirm_content_view = 2131363421;

  public static final int ksad_second_confirm_ensure = 2131363422;

  public static final int ksad_second_confirm_root_view = 2131363423;

  public static final int ksad_shake_action = 2131363424;

  public static final int ksad_shake_center_circle_area = 2131363425;

  public static final int ksad_shake_center_circle_area_bg = 2131363426;

  public static final int ksad_shake_center_icon = 2131363427;

  public static final int ksad_shake_center_root = 2131363428;

  public static final int ksad_shake_center_sub_title = 2131363429;

  public static final int ksad_shake_center_title = 2131363430;

  public static final int ksad_shake_layout = 2131363431;

  public static final int ksad_shake_root = 2131363432;

  public static final int ksad_shake_text = 2131363433;

  public static final int ksad_shake_tips_label = 2131363434;

  public static final int ksad_shake_view = 2131363435;

  public static final int ksad_skip_icon = 2131363436;

  public static final int ksad_skip_view_area = 2131363437;

  public static final int ksad_skip_view_divider = 2131363438;

  public static final int ksad_skip_view_skip = 2131363439;

  public static final int ksad_skip_view_timer = 2131363440;

  public static final int ksad_slide_layout = 2131363441;

  public static final int ksad_space = 2131363442;

  public static final int ksad_splash_actionbar_full_screen = 2131363443;

  public static final int ksad_splash_actionbar_native = 2131363444;

  public static final int ksad_splash_actionbar_native_root = 2131363445;

  public static final int ksad_splash_actionbar_native_stub = 2131363446;

  public static final int ksad_splash_actionbar_text = 2131363447;

  public static final int ksad_splash_background = 2131363448;

  public static final int ksad_splash_circle_skip_left_view = 2131363449;

  public static final int ksad_splash_circle_skip_right_view = 2131363450;

  public static final int ksad_splash_default_desc = 2131363451;

  public static final int ksad_splash_default_icon = 2131363452;

  public static final int ksad_splash_default_image_view = 2131363453;

  public static final int ksad_splash_default_image_view_container = 2131363454;

  public static final int ksad_splash_default_img = 2131363455;

  public static final int ksad_splash_default_tips = 2131363456;

  public static final int ksad_splash_default_title = 2131363457;

  public static final int ksad_splash_end_card_giftbox_view = 2131363458;

  public static final int ksad_splash_end_card_native_bg = 2131363459;

  public static final int ksad_splash_end_card_native_dialog_root = 2131363460;

  public static final int ksad_splash_end_card_native_root = 2131363461;

  public static final int ksad_splash_end_card_native_view = 2131363462;

  public static final int ksad_splash_endcard_actionbar = 2131363463;

  public static final int ksad_splash_endcard_close_img = 2131363464;

  public static final int ksad_splash_endcard_view_stub = 2131363465;

  public static final int ksad_splash_foreground = 2131363466;

  public static final int ksad_splash_left_top_root = 2131363467;

  public static final int ksad_splash_logo_container = 2131363468;

  public static final int ksad_splash_preload_left_tips = 2131363469;

  public static final int ksad_splash_preload_right_tips = 2131363470;

  public static final int ksad_splash_right_top_root = 2131363471;

  public static final int ksad_splash_root_container = 2131363472;

  public static final int ksad_splash_skip_left_view = 2131363473;

  public static final int ksad_splash_skip_right_view = 2131363474;

  public static final int ksad_splash_slideTouchView = 2131363475;

  public static final int ksad_splash_slideView = 2131363476;

  public static final int ksad_splash_slide_actiontext = 2131363477;

  public static final int ksad_splash_slide_title = 2131363478;

  public static final int ksad_splash_sound = 2131363479;

  public static final int ksad_splash_video_player = 2131363480;

  public static final int ksad_splash_webview_container = 2131363481;

  public static final int ksad_split_land_ad_feed_video = 2131363482;

  public static final int ksad_split_mini_close_btn = 2131363483;

  public static final int ksad_split_texture = 2131363484;

  public static final int ksad_status_tv = 2131363485;

  public static final int ksad_tf_h5_ad_desc = 2131363486;

  public static final int ksad_tf_h5_open_btn = 2131363487;

  public static final int ksad_title = 2131363488;

  public static final int ksad_tk_dialog_container = 2131363489;

  public static final int ksad_tk_root_container = 2131363490;

  public static final int ksad_tk_view = 2131363491;

  public static final int ksad_toast_view = 2131363492;

  public static final int ksad_top_flag_layout = 2131363493;

  public static final int ksad_top_layout = 2131363494;

  public static final int ksad_top_left = 2131363495;

  public static final int ksad_top_toolbar_close_tip = 2131363496;

  public static final int ksad_total_count_down_text = 2131363497;

  public static final int ksad_video_app_tail_frame = 2131363498;

  public static final int ksad_video_blur_bg = 2131363499;

  public static final int ksad_video_complete_app_container = 2131363500;

  public static final int ksad_video_complete_app_icon = 2131363501;

  public static final int ksad_video_complete_h5_container = 2131363502;

  public static final int ksad_video_container = 2131363503;

  public static final int ksad_video_control_button = 2131363504;

  public static final int ksad_video_control_container = 2131363505;

  public static final int ksad_video_control_fullscreen = 2131363506;

  public static final int ksad_video_control_fullscreen_container = 2131363507;

  public static final int ksad_video_control_fullscreen_title = 2131363508;

  public static final int ksad_video_control_play_button = 2131363509;

  public static final int ksad_video_control_play_duration = 2131363510;

  public static final int ksad_video_control_play_status = 2131363511;

  public static final int ksad_video_control_play_total = 2131363512;

  public static final int ksad_video_count_down = 2131363513;

  public static final int ksad_video_cover = 2131363514;

  public static final int ksad_video_cover_image = 2131363515;

  public static final int ksad_video_error_container = 2131363516;

  public static final int ksad_video_fail_tip = 2131363517;

  public static final int ksad_video_first_frame = 2131363518;

  public static final int ksad_video_first_frame_container = 2131363519;

  public static final int ksad_video_h5_tail_frame = 2131363520;

  public static final int ksad_video_immerse_text = 2131363521;

  public static final int ksad_video_immerse_text_container = 2131363522;

  public static final int ksad_video_network_unavailable = 2131363523;

  public static final int ksad_video_play_bar_app_landscape = 2131363524;

  public static final int ksad_video_play_bar_app_portrait = 2131363525;

  public static final int ksad_video_play_bar_h5 = 2131363526;

  public static final int ksad_video_player = 2131363527;

  public static final int ksad_video_progress = 2131363528;

  public static final int ksad_video_root_container = 2131363529;

  public static final int ksad_video_sound_switch = 2131363530;

  public static final int ksad_video_tail_frame = 2131363531;

  public static final int ksad_video_tail_frame_container = 2131363532;

  public static final int ksad_video_text_below = 2131363533;

  public static final int ksad_video_text_below_action_bar = 2131363534;

  public static final int ksad_video_text_below_action_icon = 2131363535;

  public static final int ksad_video_text_below_action_icon_layout = 2131363536;

  public static final int ksad_video_text_below_action_title = 2131363537;

  public static final int ksad_video_tf_logo = 2131363538;

  public static final int ksad_video_thumb_container = 2131363539;

  /**
   * ksad_video_thumb_image (2131363540) and ksad_video_thumb_img (2131363541) are distinct ids
   * despite the near-identical names.
   */
  public static final int ksad_video_thumb_image = 2131363540;

  public static final int ksad_video_thumb_img = 2131363541;

  public static final int ksad_video_thumb_left = 2131363542;

  public static final int ksad_video_thumb_mid = 2131363543;

  public static final int ksad_video_thumb_right = 2131363544;

  /**
   * ksad_video_webView (2131363545) and ksad_video_webview (2131363546) differ only in the case of
   * one letter and hold adjacent but different values.
   */
  public static final int ksad_video_webView = 2131363545;

  public static final int ksad_video_webview = 2131363546;

  public static final int ksad_web_bottom_card_webView = 2131363547;

  public static final int ksad_web_card_container = 2131363548;

  public static final int ksad_web_card_frame = 2131363549;

  public static final int ksad_web_card_webView = 2131363550;

  public static final int ksad_web_default_bottom_card_webView = 2131363551;

  public static final int ksad_web_download_container = 2131363552;

  public static final int ksad_web_download_progress = 2131363553;

  public static final int ksad_web_exit_intercept_negative_btn = 2131363554;

  public static final int ksad_web_exit_intercept_positive_btn = 2131363555;

  public static final int ksad_web_reward_task_layout = 2131363556;

  public static final int ksad_web_reward_task_text = 2131363557;

  public static final int ksad_web_tip_bar = 2131363558;

  public static final int ksad_web_tip_bar_textview = 2131363559;

  public static final int ksad_web_tip_close_btn = 2131363560;

  /**
   * Last field of the unbroken ksad_ run, at 2131363561. The two kwad_ ids follow directly at
   * 2131363562 and 2131363563, but labelGroup then jumps to 2131363567.
   */
  public static final int ksad_web_video_seek_bar = 2131363561;

  public static final int kwad_actionbar_des_text = 2131363562;

  public static final int kwad_actionbar_title = 2131363563;

  public static final int labelGroup = 2131363567;

  public static final int labeled = 2131363570;

  public static final int largeLabel = 2131363571;

  public static final int layout = 2131363580;

  /**
   * Lower-case counterpart of LEFT, at 2131363600; leftToRight follows at 2131363601.
   */
  public static final int left = 2131363600;

  public static final int leftToRight = 2131363601;

  /**
   * line, line1 and line3 are consecutive (2131363604 to 2131363606), and there is no line2, so
   * line3 is one above line1, not two.
   */
  public static final int line = 2131363604;

  public static final int line1 = 2131363605;

  public static final int line3 = 2131363606;

  public static final int linear = 2131363609;

  public static final int listMode = 2131363611;

  public static final int list_item = 2131363612;

  public static final int list_view = 2131363613;

  public static final int live_progress_cancel = 2131363615;

  public static final int ll_agreement = 2131363617;

  public static final int ll_clean_title = 2131363625;

  public static final int ll_download = 2131363630;

  public static final int ll_permissions = 2131363636;

  public static final int ll_permissions_title = 2131363637;

  public static final int ll_txt_container = 2131363647;

  /**
   * The four load_more_ ids are consecutive, 2131363651 to 2131363654, with load_more_loading_view
   * last because of its name.
   */
  public static final int load_more_load_complete_view = 2131363651;

  public static final int load_more_load_end_view = 2131363652;

  public static final int load_more_load_fail_view = 2131363653;

  public static final int load_more_loading_view = 2131363654;

  public static final int loading_mainLoading = 2131363656;

  public static final int loading_progress = 2131363657;

  public static final int loading_text = 2131363661;

  public static final int lottie_layer_name = 2131363663;

  public static final int lv_dislike_custom = 2131363664;

  public static final int lv_vip_classify = 2131363667;

  public static final int ly_func_root = 2131363668;

  public static final int masked = 2131363734;

  /**
   * The material_ ids run from 2131363735 to 2131363753 with no gap, material_clock_display first
   * and material_value_index last.
   */
  public static final int material_clock_display = 2131363735;

  public static final int material_clock_face = 2131363736;

  public static final int material_clock_hand = 2131363737;

  public static final int material_clock_period_am_button = 2131363738;

  public static final int material_clock_period_pm_button = 2131363739;

  public static final int material_clock_period_toggle = 2131363740;

  public static final int material_hour_text_input = 2131363741;

  public static final int material_hour_tv = 2131363742;

  public static final int material_label = 2131363743;

  public static final int material_minute_text_input = 2131363744;

  public static final int material_minute_tv = 2131363745;

  public static final int material_textinput_timepicker = 2131363746;

  public static final int material_timepicker_cancel_button = 2131363747;

  public static final int material_timepicker_container = 2131363748;

  public static final int material_timepicker_edit_text = 2131363749;

  public static final int material_timepicker_mode_button = 2131363750;

  public static final int material_timepicker_ok_button = 2131363751;

  public static final int material_timepicker_view = 2131363752;

  public static final int material_value_index = 2131363753;

  public static final int media_actions = 2131363754;

  public static final int message = 2131363756;

  public static final int message_tv = 2131363758;

  public static final int middle = 2131363759;

  public static final int mini = 2131363761;

  public static final int monospace = 2131363762;

  public static final int month_grid = 2131363763;

  public static final int month_navigation_bar = 2131363764;

  public static final int month_navigation_fragment_toggle = 2131363765;

  public static final int month_navigation_next = 2131363766;

  public static final int month_navigation_previous = 2131363767;

  public static final int month_title = 2131363768;

  public static final int motion_base = 2131363776;

  /**
   * The mtrl_ ids are consecutive from 2131363778 to 2131363800.
   */
  public static final int mtrl_anchor_parent = 2131363778;

  public static final int mtrl_calendar_day_selector_frame = 2131363779;

  public static final int mtrl_calendar_days_of_week = 2131363780;

  public static final int mtrl_calendar_frame = 2131363781;

  public static final int mtrl_calendar_main_pane = 2131363782;

  public static final int mtrl_calendar_months = 2131363783;

  public static final int mtrl_calendar_selection_frame = 2131363784;

  public static final int mtrl_calendar_text_input_frame = 2131363785;

  public static final int mtrl_calendar_year_selector_frame = 2131363786;

  public static final int mtrl_card_checked_layer_id = 2131363787;

  public static final int mtrl_child_content_container = 2131363788;

  public static final int mtrl_internal_children_alpha_tag = 2131363789;

  public static final int mtrl_motion_snapshot_view = 2131363790;

  public static final int mtrl_picker_fullscreen = 2131363791;

  public static final int mtrl_picker_header = 2131363792;

  public static final int mtrl_picker_header_selection_text = 2131363793;

  public static final int mtrl_picker_header_title_and_selection = 2131363794;

  public static final int mtrl_picker_header_toggle = 2131363795;

  public static final int mtrl_picker_text_input_date = 2131363796;

  public static final int mtrl_picker_text_input_range_end = 2131363797;

  public static final int mtrl_picker_text_input_range_start = 2131363798;

  public static final int mtrl_picker_title_text = 2131363799;

  public static final int mtrl_view_tag_bottom_padding = 2131363800;

  public static final int multiply = 2131363805;

  public static final int native_ad_close = 2131363811;

  public static final int native_ad_container = 2131363812;

  public static final int navigation_header_container = 2131363813;

  /**
   * Lower-case counterpart of NONE, at 2131363819.
   */
  public static final int none = 2131363819;

  public static final int normal = 2131363820;

  public static final int notification_background = 2131363821;

  public static final int notification_main_column = 2131363822;

  public static final int notification_main_column_container = 2131363823;

  /**
   * off is 2131363828 and on is 2131363829; the two are distinct ids, not a true and false pair of
   * one value.
   */
  public static final int off = 2131363828;

  public static final int on = 2131363829;

  public static final int onAttachStateChangeListener = 2131363830;

  public static final int onDateChanged = 2131363831;

  public static final int outline = 2131363841;

  public static final int outward = 2131363842;

  public static final int packed = 2131363844;

  public static final int parallax = 2131363846;

  public static final int parent = 2131363847;

  public static final int parentPanel = 2131363848;

  public static final int parentRelative = 2131363849;

  public static final int parent_matrix = 2131363850;

  public static final int password_toggle = 2131363851;

  public static final int path = 2131363852;

  public static final int pathRelative = 2131363853;

  public static final int percent = 2131363860;

  public static final int permission_list = 2131363861;

  public static final int pin = 2131363977;

  public static final int position = 2131363978;

  public static final int postLayout = 2131363979;

  public static final int privacy_webview = 2131363984;

  public static final int progress_bar = 2131363990;

  public static final int progress_circular = 2131363991;

  public static final int progress_horizontal = 2131363992;

  /**
   * The public_ ids run from 2131363994 to 2131364020 with no gap. The spelling of
   * public_tootbar_right differs from the public_toolbar_ ids, so it must be referenced as
   * written.
   */
  public static final int public_bt_connect_error_refresh = 2131363994;

  public static final int public_bt_connect_error_setting = 2131363995;

  public static final int public_connect_error_txt = 2131363996;

  /**
   * The six public_freepopup_ ids (info_tv, main, main_linearLayout, title_ig, title_tv,
   * top_close, 2131363997 to 2131364002) use the same suffixes as the six vip_freepopup_ ids
   * further down. The two sets hold different values, so a view is found only with the prefix that
   * its layout uses.
   */
  public static final int public_freepopup_info_tv = 2131363997;

  public static final int public_freepopup_main = 2131363998;

  public static final int public_freepopup_main_linearLayout = 2131363999;

  public static final int public_freepopup_title_ig = 2131364000;

  public static final int public_freepopup_title_tv = 2131364001;

  public static final int public_freepopup_top_close = 2131364002;

  public static final int public_ll_connect_error = 2131364003;

  public static final int public_pay_dialog_icon = 2131364004;

  public static final int public_pay_dialog_title_LinearLayout = 2131364005;

  public static final int public_rlt_loading = 2131364006;

  public static final int public_stu_emptyview = 2131364007;

  public static final int public_toolbar = 2131364008;

  public static final int public_toolbar_back = 2131364009;

  public static final int public_toolbar_img_back = 2131364010;

  public static final int public_toolbar_rl = 2131364011;

  public static final int public_toolbar_title = 2131364012;

  public static final int public_toolbar_view = 2131364013;

  public static final int public_tootbar_right = 2131364014;

  public static final int public_tv_cancel = 2131364015;

  public static final int public_tv_confirm = 2131364016;

  public static final int public_tv_icon_image = 2131364017;

  public static final int public_tv_message_info = 2131364018;

  public static final int public_tv_message_scr = 2131364019;

  public static final int public_tv_message_title = 2131364020;

  public static final int radio = 2131364021;

  public static final int rectangles = 2131364047;

  public static final int restart = 2131364056;

  public static final int reverse = 2131364062;

  public static final int reverseSawtooth = 2131364063;

  /**
   * Lower-case counterpart of RIGHT, at 2131364068.
   */
  public static final int right = 2131364068;

  public static final int rightToLeft = 2131364069;

  public static final int right_icon = 2131364070;

  public static final int right_side = 2131364072;

  public static final int rl_ad_all = 2131364076;

  public static final int rl_memory_cleaned_content = 2131364155;

  public static final int rl_root = 2131364166;

  public static final int rl_title = 2131364173;

  public static final int root = 2131364186;

  public static final int rounded = 2131364190;

  public static final int row_index_key = 2131364192;

  public static final int rsc_layout = 2131364193;

  public static final int sans = 2131364225;

  public static final int save_non_transition_alpha = 2131364226;

  public static final int save_overlay_view = 2131364227;

  public static final int sawtooth = 2131364229;

  public static final int scale = 2131364231;

  public static final int screen = 2131364238;

  public static final int scrollIndicatorDown = 2131364240;

  public static final int scrollIndicatorUp = 2131364241;

  public static final int scrollView = 2131364242;

  /**
   * scrollView (2131364242) and scroll_view (2131364244) are different ids, as are both from
   * scrollable.
   */
  public static final int scroll_view = 2131364244;

  public static final int scrollable = 2131364245;

  public static final int search_badge = 2131364247;

  public static final int search_bar = 2131364248;

  public static final int search_button = 2131364249;

  public static final int search_close_btn = 2131364250;

  public static final int search_edit_frame = 2131364251;

  public static final int search_go_btn = 2131364252;

  public static final int search_mag_icon = 2131364253;

  public static final int search_plate = 2131364254;

  public static final int search_src_text = 2131364255;

  public static final int search_voice_btn = 2131364256;

  public static final int select_dialog_listview = 2131364263;

  public static final int selected = 2131364274;

  public static final int selection_type = 2131364275;

  public static final int serif = 2131364278;

  public static final int shortcut = 2131364283;

  public static final int sin = 2131364288;

  public static final int sl_anim = 2131364292;

  public static final int sl_anim_recovery = 2131364293;

  public static final int slide = 2131364294;

  public static final int smallLabel = 2131364297;

  public static final int snackbar_action = 2131364300;

  public static final int snackbar_text = 2131364301;

  public static final int software = 2131364304;

  public static final int spacer = 2131364305;

  public static final int splash_end_card_view = 2131364321;

  public static final int splash_full_tk_play_card_view = 2131364323;

  public static final int splash_play_card_view = 2131364326;

  public static final int splash_tk_play_card_view = 2131364327;

  public static final int spline = 2131364328;

  public static final int split_action_bar = 2131364329;

  public static final int spread = 2131364330;

  public static final int spread_inside = 2131364331;

  /**
   * square, src_atop, src_in and src_over are consecutive, 2131364332 to 2131364335.
   */
  public static final int square = 2131364332;

  public static final int src_atop = 2131364333;

  public static final int src_in = 2131364334;

  public static final int src_over = 2131364335;

  public static final int standard = 2131364341;

  /**
   * standard is 2131364341 and start jumps to 2131364483, a step of 142, one of the widest gaps
   * between neighbouring fields in this part of the class.
   */
  public static final int start = 2131364483;

  public static final int startHorizontal = 2131364484;

  public static final int startToEnd = 2131364485;

  public static final int startVertical = 2131364486;

  public static final int stat_close = 2131364487;

  public static final int stat_self_ad = 2131364488;

  public static final int staticLayout = 2131364490;

  public static final int staticPostLayout = 2131364491;

  public static final int status_bar_latest_event_content = 2131364492;

  public static final int stop = 2131364496;

  public static final int stretch = 2131364497;

  public static final int submenuarrow = 2131364501;

  public static final int submit_area = 2131364502;

  public static final int sv_outer = 2131364506;

  public static final int tabMode = 2131364512;

  public static final int table = 2131364520;

  /**
   * The eight tag_ ids are consecutive, 2131364521 to 2131364528.
   */
  public static final int tag_accessibility_actions = 2131364521;

  public static final int tag_accessibility_clickable_spans = 2131364522;

  public static final int tag_accessibility_heading = 2131364523;

  public static final int tag_accessibility_pane_title = 2131364524;

  public static final int tag_screen_reader_focusable = 2131364525;

  public static final int tag_transition_group = 2131364526;

  public static final int tag_unhandled_key_event_manager = 2131364527;

  public static final int tag_unhandled_key_listeners = 2131364528;

  public static final int tb_switch = 2131364531;

  public static final int test_checkbox_android_button_tint = 2131364532;

  public static final int test_checkbox_app_button_tint = 2131364533;

  public static final int test_radiobutton_android_button_tint = 2131364534;

  public static final int test_radiobutton_app_button_tint = 2131364535;

  /**
   * text (2131364536) and text2 (2131364537) are adjacent; there is no text1.
   */
  public static final int text = 2131364536;

  public static final int text2 = 2131364537;

  public static final int textSpacerNoButtons = 2131364556;

  public static final int textSpacerNoTitle = 2131364557;

  public static final int textWatcher = 2131364562;

  /**
   * The text_input_ ids (end, error and start icons, 2131364566 to 2131364568) and the textinput_
   * ids (2131364571 to 2131364576) are two separate prefixes. text_input_error_icon and
   * textinput_error are different ids.
   */
  public static final int text_input_end_icon = 2131364566;

  public static final int text_input_error_icon = 2131364567;

  public static final int text_input_start_icon = 2131364568;

  public static final int textinput_counter = 2131364571;

  public static final int textinput_error = 2131364572;

  public static final int textinput_helper_text = 2131364573;

  public static final int textinput_placeholder = 2131364574;

  public static final int textinput_prefix_text = 2131364575;

  public static final int textinput_suffix_text = 2131364576;

  public static final int time = 2131364578;

  public static final int title = 2131364589;

  public static final int titleDividerNoCustom = 2131364593;

  public static final int title_bar = 2131364594;

  public static final int title_container = 2131364595;

  public static final int title_template = 2131364596;

  public static final int top = 2131364601;

  public static final int topPanel = 2131364602;

  public static final int touch_outside = 2131364609;

  public static final int transition_current_scene = 2131364613;

  public static final int transition_layout_save = 2131364614;

  public static final int transition_position = 2131364615;

  public static final int transition_scene_layoutid_cache = 2131364616;

  public static final int transition_transform = 2131364617;

  public static final int triangle = 2131364619;

  /**
   * The twelve tt_appdownloader_ ids are consecutive, 2131364622 to 2131364633, and the three
   * tt_mediation_ ids continue at 2131364634 to 2131364636.
   */
  public static final int tt_appdownloader_action = 2131364622;

  public static final int tt_appdownloader_desc = 2131364623;

  public static final int tt_appdownloader_download_progress = 2131364624;

  public static final int tt_appdownloader_download_progress_new = 2131364625;

  public static final int tt_appdownloader_download_size = 2131364626;

  public static final int tt_appdownloader_download_status = 2131364627;

  public static final int tt_appdownloader_download_success = 2131364628;

  public static final int tt_appdownloader_download_success_size = 2131364629;

  public static final int tt_appdownloader_download_success_status = 2131364630;

  public static final int tt_appdownloader_download_text = 2131364631;

  public static final int tt_appdownloader_icon = 2131364632;

  public static final int tt_appdownloader_root = 2131364633;

  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131364634;

  public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131364635;

  public static final int tt_mediation_gdt_developer_view_tag_key = 2131364636;

  public static final int tv_ad_btn = 2131364646;

  public static final int tv_ad_desc = 2131364647;

  public static final int tv_ad_title = 2131364648;

  public static final int tv_agreement_link = 2131364650;

  public static final int tv_app_author = 2131364655;

  public static final int tv_app_detail = 2131364656;

  public static final int tv_app_developer = 2131364657;

  public static final int tv_app_name = 2131364658;

  public static final int tv_app_permissions = 2131364659;

  public static final int tv_app_privacy = 2131364660;

  public static final int tv_app_size = 2131364661;

  public static final int tv_app_time = 2131364662;

  public static final int tv_app_ver = 2131364663;

  public static final int tv_app_version = 2131364664;

  public static final int tv_appinfo_txt_center = 2131364665;

  public static final int tv_appinfo_txt_left = 2131364666;

  public static final int tv_appinfo_txt_left_vertical_bar = 2131364667;

  public static final int tv_appinfo_txt_right = 2131364668;

  public static final int tv_appname = 2131364669;

  public static final int tv_empty = 2131364724;

  public static final int tv_end_text = 2131364726;

  public static final int tv_finish_page_ani_content = 2131364735;

  public static final int tv_finish_page_content = 2131364736;

  public static final int tv_finish_page_title = 2131364737;

  public static final int tv_give_up = 2131364744;

  public static final int tv_icon_image = 2131364747;

  public static final int tv_name = 2131364760;

  public static final int tv_permission_description = 2131364769;

  public static final int tv_permission_title = 2131364770;

  public static final int tv_prompt = 2131364782;

  public static final int tv_recovery_btn = 2131364790;

  public static final int tv_red_dot = 2131364791;

  public static final int tv_target = 2131364823;

  public static final int tv_title = 2131364831;

  /**
   * tv_vip_title_item, tv_vip_title_middle_item and tv_vip_title_right_item are 2131364844 to
   * 2131364846, and tv_vipe_item_rly, with its different prefix, follows at 2131364847.
   */
  public static final int tv_vip_title_item = 2131364844;

  public static final int tv_vip_title_middle_item = 2131364845;

  public static final int tv_vip_title_right_item = 2131364846;

  public static final int tv_vipe_item_rly = 2131364847;

  public static final int txt_load = 2131364860;

  public static final int unchecked = 2131364863;

  public static final int uniform = 2131364864;

  public static final int unlabeled = 2131364867;

  public static final int up = 2131364868;

  public static final int upush_notification_banner = 2131364869;

  /**
   * The four utv icon ids are consecutive and in alphabetical order: Bottom 2131364871, Left
   * 2131364872, Right 2131364873, Top 2131364874.
   */
  public static final int utvBottomIconView = 2131364871;

  public static final int utvLeftIconView = 2131364872;

  public static final int utvRightIconView = 2131364873;

  public static final int utvTopIconView = 2131364874;

  public static final int v_cut_line = 2131364882;

  public static final int v_status_bar = 2131364899;

  public static final int vertical = 2131364903;

  public static final int video_cover = 2131364906;

  public static final int view_line = 2131364914;

  public static final int view_offset_helper = 2131364915;

  public static final int view_stub_action_bar = 2131364917;

  public static final int view_stub_action_bar_landscape = 2131364918;

  public static final int vip_backView = 2131364921;

  public static final int vip_flayout = 2131364922;

  public static final int vip_float_bottom_tv = 2131364923;

  public static final int vip_float_top_tv = 2131364924;

  public static final int vip_freepopup_info_tv = 2131364925;

  /**
   * vip_freepopup_main is 2131364926; the six vip_freepopup_ ids run from 2131364925 to 2131364930
   * and match the public_freepopup_ suffixes one for one.
   */
  public static final int vip_freepopup_main = 2131364926;

  public static final int vip_freepopup_main_linearLayout = 2131364927;

  public static final int vip_freepopup_title_ig = 2131364928;

  public static final int vip_freepopup_title_tv = 2131364929;

  public static final int vip_freepopup_top_close = 2131364930;

  /**
   * The three vip_ loading ids, vip_pay_loading_lottieAnimationView, vip_scan_loading and
   * vip_scan_relativeLayout_loading, are 2131364933 to 2131364935.
   */
  public static final int vip_pay_loading_lottieAnimationView = 2131364933;

  public static final int vip_scan_loading = 2131364934;

  public static final int vip_scan_relativeLayout_loading = 2131364935;

  public static final int visible = 2131364937;

  public static final int withinBounds = 2131364982;

  public static final int wrap = 2131364984;

  public static final int wrap_content = 2131364985;

  /**
   * zero_corner_chip, at 2131364986, holds the largest value in this class.
   */
  public static final int zero_corner_chip = 2131364986;

  /**
   * Being private and the only constructor, it stops other code from creating instances, so the
   * class serves only as a namespace for the constants above.
   */
  private R$id() {}
}

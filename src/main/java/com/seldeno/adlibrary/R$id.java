/*
 * Gives each name a fixed int id as a public static final field of a class that can be neither
 * instantiated nor subclassed, so callers only read fields through the class name. Most fields
 * take a literal in their declaration and are therefore compile-time constants, which the Java
 * compiler copies into every class that reads them. The rest are blank finals that receive their
 * only value in the static initializer near the end and are read at run time. All values share the
 * 0x7f0a high half and rise in the same order as the names sorted by character code, so no two
 * fields hold the same number. Besides the private constructor no code runs except that
 * initializer, and no field can change after it.
 */
package com.seldeno.adlibrary;

/**
 * Resource id class.
 *
 */
public final class R$id {
    /**
     * Capitalised names sort ahead of every lowercase name because uppercase letters have lower
     * character codes, which is why BOTTOM_END holds the smallest value here, 0x7f0a0001. To find
     * a field by its value, follow character-code order, not an alphabetical order that ignores
     * case.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * The BaseQuickAdapter_ fields come after BOTTOM_START because the second character 'a' (97)
     * is above 'O' (79). Their values continue without a gap from 0x7f0a0003 to 0x7f0a0006, and as
     * literal constants they can serve as case labels in a switch over an int.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
    /**
     * CENTER at 0x7f0a0007 and LEFT at 0x7f0a000f on the next line differ by 8, so neighbouring
     * fields do not always hold neighbouring values. An id must be read from its own field, never
     * computed from another by adding or subtracting.
     */
    public static final int CENTER = 0x7f0a0007;
    /**
     * LEFT (0x7f0a000f) and the lowercase left further down (0x7f0a0710) are separate fields with
     * separate values, because Java names are case-sensitive. Using one in place of the other
     * still compiles but refers to a different id; the same holds for CENTER and center, NONE and
     * none, and RIGHT and right.
     */
    public static final int LEFT = 0x7f0a000f;
    public static final int NONE = 0x7f0a0012;
    public static final int NO_DEBUG = 0x7f0a0013;
    public static final int NUMBER = 0x7f0a0014;
    /**
     * NUMBER (0x7f0a0014), ORDINARY (0x7f0a0015) and RIGHT (0x7f0a0016) step by one, while
     * SHOW_ALL after RIGHT skips a value to 0x7f0a0018. The spacing varies from pair to pair, but
     * the order is kept throughout.
     */
    public static final int ORDINARY = 0x7f0a0015;
    public static final int RIGHT = 0x7f0a0016;
    public static final int SHOW_ALL = 0x7f0a0018;
    public static final int SHOW_PATH = 0x7f0a0019;
    public static final int SHOW_PROGRESS = 0x7f0a001a;
    /**
     * TOP_END (0x7f0a001d) precedes TOP_START (0x7f0a001e), just as BOTTOM_END precedes
     * BOTTOM_START, because 'E' sorts before 'S'; the suffix decides the order, not any meaning of
     * the words.
     */
    public static final int TOP_END = 0x7f0a001d;
    public static final int TOP_START = 0x7f0a001e;
    /**
     * accelerate, at 0x7f0a0020, is the first lowercase name and so comes straight after the last
     * capitalised one, TOP_START at 0x7f0a001e, again with one value skipped between them.
     */
    public static final int accelerate = 0x7f0a0020;
    public static final int accessibility_action_clickable_span = 0x7f0a0021;
    /**
     * The numbered accessibility_custom_action_ fields sort as strings, not as numbers. _0 is
     * 0x7f0a0022 and _1 is 0x7f0a0023, but _0 plus 2 gives 0x7f0a0024, which is _10, not _2. Code
     * that needs action n must therefore reach it by its field name and not by offsetting from _0.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0022;
    public static final int accessibility_custom_action_1 = 0x7f0a0023;
    public static final int accessibility_custom_action_10 = 0x7f0a0024;
    public static final int accessibility_custom_action_11 = 0x7f0a0025;
    public static final int accessibility_custom_action_12 = 0x7f0a0026;
    public static final int accessibility_custom_action_13 = 0x7f0a0027;
    public static final int accessibility_custom_action_14 = 0x7f0a0028;
    public static final int accessibility_custom_action_15 = 0x7f0a0029;
    public static final int accessibility_custom_action_16 = 0x7f0a002a;
    public static final int accessibility_custom_action_17 = 0x7f0a002b;
    public static final int accessibility_custom_action_18 = 0x7f0a002c;
    public static final int accessibility_custom_action_19 = 0x7f0a002d;
    /**
     * String order continues here: _2 lands at 0x7f0a002e only after _10 to _19, then _20 to _29
     * follow, then _3 at 0x7f0a0039 right after _29 at 0x7f0a0038. The same pattern repeats for _4
     * to _9, and _9 closes the run at 0x7f0a0041.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a002e;
    public static final int accessibility_custom_action_20 = 0x7f0a002f;
    public static final int accessibility_custom_action_21 = 0x7f0a0030;
    public static final int accessibility_custom_action_22 = 0x7f0a0031;
    public static final int accessibility_custom_action_23 = 0x7f0a0032;
    public static final int accessibility_custom_action_24 = 0x7f0a0033;
    public static final int accessibility_custom_action_25 = 0x7f0a0034;
    public static final int accessibility_custom_action_26 = 0x7f0a0035;
    public static final int accessibility_custom_action_27 = 0x7f0a0036;
    public static final int accessibility_custom_action_28 = 0x7f0a0037;
    public static final int accessibility_custom_action_29 = 0x7f0a0038;
    public static final int accessibility_custom_action_3 = 0x7f0a0039;
    public static final int accessibility_custom_action_30 = 0x7f0a003a;
    public static final int accessibility_custom_action_31 = 0x7f0a003b;
    public static final int accessibility_custom_action_4 = 0x7f0a003c;
    public static final int accessibility_custom_action_5 = 0x7f0a003d;
    public static final int accessibility_custom_action_6 = 0x7f0a003e;
    public static final int accessibility_custom_action_7 = 0x7f0a003f;
    public static final int accessibility_custom_action_8 = 0x7f0a0040;
    public static final int accessibility_custom_action_9 = 0x7f0a0041;
    /**
     * action0 at 0x7f0a0043 precedes action_bar at 0x7f0a0044 because the digit '0' (48) has a
     * lower code than '_' (95).
     */
    public static final int action0 = 0x7f0a0043;
    /**
     * action_bar is a prefix of action_bar_activity_content and the other action_bar_ names, so it
     * takes the smallest value of that group, 0x7f0a0044. The longer names follow in character
     * order up to action_bar_title at 0x7f0a004a.
     */
    public static final int action_bar = 0x7f0a0044;
    public static final int action_bar_activity_content = 0x7f0a0045;
    public static final int action_bar_container = 0x7f0a0046;
    public static final int action_bar_root = 0x7f0a0047;
    public static final int action_bar_spinner = 0x7f0a0048;
    public static final int action_bar_subtitle = 0x7f0a0049;
    public static final int action_bar_title = 0x7f0a004a;
    public static final int action_container = 0x7f0a004b;
    public static final int action_context_bar = 0x7f0a004c;
    public static final int action_divider = 0x7f0a004d;
    public static final int action_image = 0x7f0a004e;
    public static final int action_menu_divider = 0x7f0a004f;
    public static final int action_menu_presenter = 0x7f0a0050;
    public static final int action_mode_bar = 0x7f0a0051;
    public static final int action_mode_bar_stub = 0x7f0a0052;
    public static final int action_mode_close_button = 0x7f0a0053;
    public static final int action_text = 0x7f0a0054;
    public static final int actions = 0x7f0a0055;
    public static final int activity_chooser_view_content = 0x7f0a0056;
    /**
     * ad_layout (0x7f0a0057) precedes add (0x7f0a005a) because '_' (95) is below 'd' (100), even
     * though both names start with "ad".
     */
    public static final int ad_layout = 0x7f0a0057;
    public static final int add = 0x7f0a005a;
    public static final int alertTitle = 0x7f0a005e;
    /**
     * The alert_ ids are five adjacent constants, 0x7f0a005f to 0x7f0a0063. The compiler resolves
     * each by its exact spelling, so every reference must use the name as declared; a look-alike
     * name is a compile error, not a silent match.
     */
    public static final int alert_cancel_tv = 0x7f0a005f;
    public static final int alert_close_img = 0x7f0a0060;
    public static final int alert_comfirm_tv = 0x7f0a0061;
    public static final int alert_content_tv = 0x7f0a0062;
    public static final int alert_title_tv = 0x7f0a0063;
    public static final int aligned = 0x7f0a0064;
    public static final int animateToEnd = 0x7f0a0067;
    public static final int animateToStart = 0x7f0a0068;
    /**
     * First of the blank finals: declared without a value and given 0x7f0a006b in the static
     * initializer. Because it is not a constant variable, the compiler does not copy it into other
     * classes, and it cannot serve as a switch case label. Its value still fits the shared name
     * order, between animateToStart (0x7f0a0068) and asConfigured (0x7f0a0075).
     */
    public static final int appInfoView;
    public static final int asConfigured = 0x7f0a0075;
    public static final int async = 0x7f0a0076;
    public static final int auto = 0x7f0a0077;
    public static final int autoComplete = 0x7f0a0078;
    public static final int autoCompleteToEnd = 0x7f0a0079;
    public static final int autoCompleteToStart = 0x7f0a007a;
    public static final int automatic = 0x7f0a007c;
    /**
     * back, back_to_func_tv and back_to_home_tv are blank finals set to 0x7f0a007d, 0x7f0a007e and
     * 0x7f0a007f in the static block. Deleting any of those assignments is a compile error,
     * because Java requires each static blank final to be definitely assigned exactly once during
     * class initialization.
     */
    public static final int back;
    public static final int back_to_func_tv;
    public static final int back_to_home_tv;
    /**
     * barrier returns to a literal constant at 0x7f0a0089, right after the blank final
     * back_to_home_tv at 0x7f0a007f. Blank finals and literal constants share one numeric sequence
     * and differ only in when their value is supplied.
     */
    public static final int barrier = 0x7f0a0089;
    public static final int baseline = 0x7f0a008a;
    public static final int bg_gradient_view = 0x7f0a008e;
    public static final int blocking = 0x7f0a008f;
    public static final int bold = 0x7f0a0090;
    public static final int bottom = 0x7f0a0093;
    public static final int bottom_line_view = 0x7f0a0098;
    public static final int bounce = 0x7f0a009a;
    /**
     * buttonPanel jumps to 0x7f0a00d1 from bounce at 0x7f0a009a, a gap of 55. Only the order of
     * values can be relied on, not their spacing.
     */
    public static final int buttonPanel = 0x7f0a00d1;
    public static final int cal_dialog_tv_cancel = 0x7f0a00da;
    public static final int cal_dialog_tv_confirm = 0x7f0a00db;
    public static final int cal_setting_psw_success = 0x7f0a00e0;
    public static final int cal_setting_psw_title = 0x7f0a00e2;
    public static final int cal_setting_psw_title_linearLayout = 0x7f0a00e3;
    /**
     * The three cancel_ ids, 0x7f0a00ef to 0x7f0a00f1, are separate values. A check meant to match
     * any of them has to compare against each one, since none can be derived from another.
     */
    public static final int cancel_action = 0x7f0a00ef;
    public static final int cancel_button = 0x7f0a00f0;
    public static final int cancel_tv = 0x7f0a00f1;
    /**
     * center (0x7f0a011f) differs from CENTER (0x7f0a0007) and from the blank final center_layout
     * (0x7f0a0122) on the next line. center_layout sorts after center because a longer name
     * sharing a prefix comes later.
     */
    public static final int center = 0x7f0a011f;
    public static final int center_layout;
    public static final int chain = 0x7f0a0124;
    public static final int checkbox = 0x7f0a0129;
    public static final int checked = 0x7f0a012b;
    public static final int chip = 0x7f0a012c;
    /**
     * chip1 to chip3 take 0x7f0a012d to 0x7f0a012f, directly after chip at 0x7f0a012c and before
     * chip_group at 0x7f0a0130, because digits sort below '_'.
     */
    public static final int chip1 = 0x7f0a012d;
    public static final int chip2 = 0x7f0a012e;
    public static final int chip3 = 0x7f0a012f;
    public static final int chip_group = 0x7f0a0130;
    public static final int chronometer = 0x7f0a0131;
    public static final int circle_center = 0x7f0a0133;
    public static final int cl_end_content_container = 0x7f0a013a;
    /**
     * Blank final, assigned 0x7f0a016f in the static block. It sorts after
     * cl_end_content_container (0x7f0a013a) because '_' precedes 'e', and before clear_text
     * (0x7f0a0180) because 'n' precedes 'r' in "clean" against "clear".
     */
    public static final int clean_recommend_tt_video_frly;
    public static final int clear_text = 0x7f0a0180;
    public static final int clip_content_close_iv = 0x7f0a0181;
    public static final int clip_content_comfirm_tv = 0x7f0a0182;
    public static final int clip_content_content = 0x7f0a0183;
    public static final int clip_content_price = 0x7f0a0184;
    public static final int clockwise = 0x7f0a0187;
    public static final int confirm_button = 0x7f0a0195;
    public static final int confirm_tv = 0x7f0a0196;
    public static final int container = 0x7f0a0199;
    public static final int content = 0x7f0a019a;
    public static final int contentPanel = 0x7f0a019c;
    public static final int contiguous = 0x7f0a019e;
    public static final int coordinator = 0x7f0a019f;
    public static final int cos = 0x7f0a01a1;
    public static final int counterclockwise = 0x7f0a01a3;
    public static final int custom = 0x7f0a01a6;
    public static final int customPanel = 0x7f0a01a7;
    public static final int cut = 0x7f0a01a8;
    /**
     * dash_line (0x7f0a01ac) sorts before dataBinding (0x7f0a01ad) because 's' precedes 't'. The
     * underscore only affects order when two names match up to its position.
     */
    public static final int dash_line = 0x7f0a01ac;
    public static final int dataBinding = 0x7f0a01ad;
    public static final int date_picker_actions = 0x7f0a01af;
    public static final int decelerate = 0x7f0a01b1;
    public static final int decelerateAndComplete = 0x7f0a01b2;
    public static final int decor_content_parent = 0x7f0a01b3;
    public static final int default_activity_button = 0x7f0a01b4;
    public static final int delete_tv = 0x7f0a01b9;
    public static final int deltaRelative = 0x7f0a01bb;
    public static final int design_bottom_sheet = 0x7f0a01bd;
    public static final int design_menu_item_action_area = 0x7f0a01be;
    public static final int design_menu_item_action_area_stub = 0x7f0a01bf;
    public static final int design_menu_item_text = 0x7f0a01c0;
    public static final int design_navigation_view = 0x7f0a01c1;
    public static final int dialog_button = 0x7f0a01c2;
    public static final int disjoint = 0x7f0a01cd;
    /**
     * download_confirm_close and download_confirm_confirm are blank finals (0x7f0a01d1 and
     * 0x7f0a01d2), while download_confirm_content is a literal constant at 0x7f0a01d3. All three
     * look the same at a call site, but only the last can be a switch case label or be copied into
     * callers at compile time.
     */
    public static final int download_confirm_close;
    public static final int download_confirm_confirm;
    public static final int download_confirm_content = 0x7f0a01d3;
    /**
     * The six drag fields follow name order, not any direction order: dragDown at 0x7f0a01d4 is
     * first and dragUp at 0x7f0a01d9 is last.
     */
    public static final int dragDown = 0x7f0a01d4;
    public static final int dragEnd = 0x7f0a01d5;
    public static final int dragLeft = 0x7f0a01d6;
    public static final int dragRight = 0x7f0a01d7;
    public static final int dragStart = 0x7f0a01d8;
    public static final int dragUp = 0x7f0a01d9;
    public static final int dropdown_menu = 0x7f0a01da;
    /**
     * easeIn (0x7f0a01db) precedes easeInOut (0x7f0a01dc) because a name that is a prefix of
     * another sorts first; easeOut follows at 0x7f0a01dd.
     */
    public static final int easeIn = 0x7f0a01db;
    public static final int easeInOut = 0x7f0a01dc;
    public static final int easeOut = 0x7f0a01dd;
    /**
     * edit_query at 0x7f0a0295 follows easeOut at 0x7f0a01dd, a gap of 184, which again shows that
     * values are ordered but not packed.
     */
    public static final int edit_query = 0x7f0a0295;
    public static final int elastic = 0x7f0a0298;
    public static final int enable_service_text = 0x7f0a0299;
    public static final int end = 0x7f0a029a;
    public static final int endToStart = 0x7f0a029b;
    public static final int end_padder = 0x7f0a029c;
    public static final int expand_activities_button = 0x7f0a02d3;
    public static final int expanded_menu = 0x7f0a02d4;
    public static final int fade = 0x7f0a02d5;
    /**
     * fill (0x7f0a02da) and filled (0x7f0a02dd) are different ids three apart. One name being a
     * prefix of another never makes them share a value.
     */
    public static final int fill = 0x7f0a02da;
    public static final int filled = 0x7f0a02dd;
    /**
     * finish_page_animation, finish_page_bg_iv and finish_page_head_recovery_llyt are blank finals
     * given 0x7f0a02e1 to 0x7f0a02e3, while finish_page_title is a literal constant at 0x7f0a02e4.
     * If a field is switched between these two forms, references still compile, but classes
     * compiled earlier against a literal keep the copied number until they are rebuilt.
     */
    public static final int finish_page_animation;
    public static final int finish_page_bg_iv;
    public static final int finish_page_head_recovery_llyt;
    public static final int finish_page_title = 0x7f0a02e4;
    public static final int fixed = 0x7f0a02e8;
    /**
     * Blank final set to 0x7f0a02f8. It sits between fixed (0x7f0a02e8) and flip (0x7f0a030c): 'i'
     * precedes 'l' in "fix" against "fl_", and '_' precedes 'i' in "fl_" against "fli".
     */
    public static final int fl_compliance_root;
    public static final int flip = 0x7f0a030c;
    public static final int floating = 0x7f0a030f;
    public static final int forever = 0x7f0a0311;
    /**
     * Blank final assigned 0x7f0a039e, while ghost_view on the next line is the literal
     * 0x7f0a039f, so a blank final and a constant can hold consecutive values.
     */
    public static final int gdt_media_view;
    public static final int ghost_view = 0x7f0a039f;
    public static final int ghost_view_holder = 0x7f0a03a0;
    public static final int glide_custom_view_target_tag = 0x7f0a03a2;
    public static final int gone = 0x7f0a03a3;
    public static final int group_divider = 0x7f0a03ab;
    public static final int guideline = 0x7f0a03b7;
    public static final int hardware = 0x7f0a03bf;
    /**
     * Blank final at 0x7f0a03c2, ahead of header_title at 0x7f0a03c7, because "head_" sorts before
     * "heade" ('_' is 95, 'e' is 101).
     */
    public static final int head_layout;
    public static final int header_title = 0x7f0a03c7;
    public static final int home = 0x7f0a03cc;
    public static final int honorRequest = 0x7f0a03cf;
    public static final int horizontal = 0x7f0a03d0;
    public static final int icon = 0x7f0a03d2;
    public static final int icon_group = 0x7f0a03d4;
    public static final int ignore = 0x7f0a03d6;
    public static final int ignoreRequest = 0x7f0a03d7;
    public static final int image = 0x7f0a03d8;
    public static final int indicator_container = 0x7f0a03ed;
    public static final int info = 0x7f0a03ef;
    public static final int invisible = 0x7f0a03f1;
    public static final int inward = 0x7f0a03f2;
    public static final int italic = 0x7f0a03f4;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0400;
    /**
     * The iv_ fields mix blank finals, such as iv_ad_logo through iv_agreement_arrow at 0x7f0a0408
     * to 0x7f0a040b, with literal constants such as iv_app_icon at 0x7f0a040d. Which form a field
     * takes has no effect on its value, only on whether that value is fixed at compile time.
     */
    public static final int iv_ad_logo;
    public static final int iv_ad_pic;
    public static final int iv_agreement;
    public static final int iv_agreement_arrow;
    /**
     * iv_app_icon (0x7f0a040d) and the blank final iv_appicon (0x7f0a040e) differ only by an
     * underscore and hold different values. '_' sorts before 'i', which places iv_app_icon first.
     */
    public static final int iv_app_icon = 0x7f0a040d;
    public static final int iv_appicon;
    public static final int iv_appinfo_manu;
    public static final int iv_arrow_right = 0x7f0a0413;
    public static final int iv_back;
    public static final int iv_detail_back = 0x7f0a042f;
    public static final int iv_icon = 0x7f0a043f;
    public static final int iv_permission_arrow;
    public static final int iv_privacy_back = 0x7f0a0463;
    public static final int iv_red_dot = 0x7f0a0468;
    public static final int iv_star;
    public static final int iv_template_ad_loading = 0x7f0a0473;
    public static final int jumpToEnd = 0x7f0a048f;
    public static final int jumpToStart = 0x7f0a0490;
    /**
     * Every ksad_ prefixed field from here to ksad_web_video_seek_bar is a literal constant. This
     * run holds 600 fields spanning 0x7f0a0492 to 0x7f0a06e9, a difference of 599, so with rising
     * values each step is exactly one. It is the longest unbroken stretch in the class.
     */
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
    public static final int ksad_author_arrow_down = 0x7f0a04c2;
    public static final int ksad_author_btn_follow = 0x7f0a04c3;
    public static final int ksad_author_icon = 0x7f0a04c4;
    public static final int ksad_author_icon_frame = 0x7f0a04c5;
    public static final int ksad_author_icon_layout = 0x7f0a04c6;
    public static final int ksad_author_icon_outer = 0x7f0a04c7;
    public static final int ksad_author_name_txt = 0x7f0a04c8;
    /**
     * A name ending in _landscape sorts directly after its base name because the base is a prefix.
     * For example ksad_author_name_txt is 0x7f0a04c8 and its landscape form is 0x7f0a04c9:
     * adjacent values, but two independent ids.
     */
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
     * In the ksad_live_end_ run each base name is followed at once by its _landscape form, for
     * example ksad_live_end_bottom_action_btn at 0x7f0a056a and its landscape form at 0x7f0a056b.
     * The pairing comes purely from the sort order of the names.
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
     * ksad_playabale_, ksad_playabel_ and ksad_playable_ are three separate groups ordered by
     * "playaba" < "playabe" < "playabl". The first spans 0x7f0a05b0 to 0x7f0a05ba, the second
     * 0x7f0a05bb to 0x7f0a05bc, and the third starts at 0x7f0a05bd. Each name must be written
     * exactly as declared.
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
     * follower_icon1 to icon3 take 0x7f0a0613 to 0x7f0a0615, after follower_area at 0x7f0a0612
     * because 'a' precedes 'i'. Their suffixes line up with consecutive values only because each
     * suffix is a single digit, unlike the accessibility_custom_action_ run.
     */
    public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f0a0613;
    public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f0a0614;
    public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f0a0615;
    public static final int ksad_reward_live_subscribe_icon = 0x7f0a0616;
    public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f0a0617;
    public static final int ksad_reward_live_subscribe_name = 0x7f0a0618;
    public static final int ksad_reward_live_subscribe_right = 0x7f0a0619;
    public static final int ksad_reward_live_subscribe_root = 0x7f0a061a;
    public static final int ksad_reward_live_subscribe_stub = 0x7f0a061b;
    public static final int ksad_reward_order_btn_buy = 0x7f0a061c;
    public static final int ksad_reward_order_card = 0x7f0a061d;
    public static final int ksad_reward_order_coupon = 0x7f0a061e;
    public static final int ksad_reward_order_coupon_list = 0x7f0a061f;
    public static final int ksad_reward_order_dialog_btn_close = 0x7f0a0620;
    public static final int ksad_reward_order_dialog_btn_deny = 0x7f0a0621;
    public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f0a0622;
    public static final int ksad_reward_order_dialog_desc = 0x7f0a0623;
    public static final int ksad_reward_order_dialog_icon = 0x7f0a0624;
    public static final int ksad_reward_order_end_btn_buy = 0x7f0a0625;
    public static final int ksad_reward_order_end_btn_close = 0x7f0a0626;
    public static final int ksad_reward_order_end_card = 0x7f0a0627;
    public static final int ksad_reward_order_end_card_root = 0x7f0a0628;
    public static final int ksad_reward_order_end_desc = 0x7f0a0629;
    public static final int ksad_reward_order_end_icon = 0x7f0a062a;
    public static final int ksad_reward_order_end_price = 0x7f0a062b;
    public static final int ksad_reward_order_end_title = 0x7f0a062c;
    public static final int ksad_reward_order_icon = 0x7f0a062d;
    public static final int ksad_reward_order_kwai_logo = 0x7f0a062e;
    public static final int ksad_reward_order_price = 0x7f0a062f;
    public static final int ksad_reward_order_root = 0x7f0a0630;
    public static final int ksad_reward_order_text_area = 0x7f0a0631;
    public static final int ksad_reward_order_title = 0x7f0a0632;
    public static final int ksad_reward_origin_live_base1 = 0x7f0a0633;
    public static final int ksad_reward_origin_live_base_stub = 0x7f0a0634;
    public static final int ksad_reward_origin_live_end_page_stub = 0x7f0a0635;
    public static final int ksad_reward_origin_live_end_page_stub_landscape = 0x7f0a0636;
    public static final int ksad_reward_origin_live_relative = 0x7f0a0637;
    public static final int ksad_reward_origin_live_root = 0x7f0a0638;
    public static final int ksad_reward_origin_live_shop_stub = 0x7f0a0639;
    public static final int ksad_reward_play_layout = 0x7f0a063a;
    public static final int ksad_reward_preview_hand_slide = 0x7f0a063b;
    public static final int ksad_reward_preview_hand_slide_container = 0x7f0a063c;
    public static final int ksad_reward_preview_logo = 0x7f0a063d;
    public static final int ksad_reward_preview_topbar = 0x7f0a063e;
    public static final int ksad_reward_right_arrow = 0x7f0a063f;
    public static final int ksad_reward_task_dialog_abandon = 0x7f0a0640;
    public static final int ksad_reward_task_dialog_continue = 0x7f0a0641;
    public static final int ksad_reward_task_dialog_icon = 0x7f0a0642;
    public static final int ksad_reward_task_dialog_steps = 0x7f0a0643;
    public static final int ksad_reward_task_dialog_title = 0x7f0a0644;
    public static final int ksad_reward_task_step_item_icon = 0x7f0a0645;
    public static final int ksad_reward_task_step_item_icon_text = 0x7f0a0646;
    public static final int ksad_reward_task_step_item_text = 0x7f0a0647;
    public static final int ksad_reward_text_aera = 0x7f0a0648;
    public static final int ksad_reward_time_close_dialog_btn_continue = 0x7f0a0649;
    public static final int ksad_reward_time_close_dialog_btn_deny = 0x7f0a064a;
    public static final int ksad_reward_time_close_dialog_desc = 0x7f0a064b;
    public static final int ksad_reward_time_close_dialog_detail = 0x7f0a064c;
    public static final int ksad_reward_time_close_dialog_icon = 0x7f0a064d;
    public static final int ksad_reward_time_close_dialog_play_time_tips = 0x7f0a064e;
    public static final int ksad_reward_time_close_dialog_title = 0x7f0a064f;
    public static final int ksad_right_area_webview = 0x7f0a0650;
    public static final int ksad_right_area_webview_container = 0x7f0a0651;
    public static final int ksad_right_close = 0x7f0a0652;
    public static final int ksad_right_slide = 0x7f0a0653;
    public static final int ksad_root_container = 0x7f0a0654;
    public static final int ksad_rotate_action = 0x7f0a0655;
    public static final int ksad_rotate_layout = 0x7f0a0656;
    public static final int ksad_rotate_root = 0x7f0a0657;
    public static final int ksad_rotate_text = 0x7f0a0658;
    public static final int ksad_rotate_view = 0x7f0a0659;
    /**
     * ksad_score_fifth (0x7f0a065a) precedes ksad_score_fourth (0x7f0a065b) because "fi" sorts
     * before "fo", so the values do not rank these names by their meaning.
     */
    public static final int ksad_score_fifth = 0x7f0a065a;
    public static final int ksad_score_fourth = 0x7f0a065b;
    public static final int ksad_second_confirm_cancle = 0x7f0a065c;
    public static final int ksad_second_confirm_content_view = 0x7f0a065d;
    public static final int ksad_second_confirm_ensure = 0x7f0a065e;
    public static final int ksad_second_confirm_root_view = 0x7f0a065f;
    public static final int ksad_shake_action = 0x7f0a0660;
    public static final int ksad_shake_center_circle_area = 0x7f0a0661;
    public static final int ksad_shake_center_circle_area_bg = 0x7f0a0662;
    public static final int ksad_shake_center_icon = 0x7f0a0663;
    public static final int ksad_shake_center_root = 0x7f0a0664;
    public static final int ksad_shake_center_sub_title = 0x7f0a0665;
    public static final int ksad_shake_center_title = 0x7f0a0666;
    public static final int ksad_shake_layout = 0x7f0a0667;
    public static final int ksad_shake_root = 0x7f0a0668;
    public static final int ksad_shake_text = 0x7f0a0669;
    public static final int ksad_shake_tips_label = 0x7f0a066a;
    public static final int ksad_shake_view = 0x7f0a066b;
    public static final int ksad_skip_icon = 0x7f0a066c;
    public static final int ksad_skip_view_area = 0x7f0a066d;
    public static final int ksad_skip_view_divider = 0x7f0a066e;
    public static final int ksad_skip_view_skip = 0x7f0a066f;
    public static final int ksad_skip_view_timer = 0x7f0a0670;
    public static final int ksad_slide_layout = 0x7f0a0671;
    public static final int ksad_space = 0x7f0a0672;
    public static final int ksad_splash_actionbar_full_screen = 0x7f0a0673;
    public static final int ksad_splash_actionbar_native = 0x7f0a0674;
    public static final int ksad_splash_actionbar_native_root = 0x7f0a0675;
    public static final int ksad_splash_actionbar_native_stub = 0x7f0a0676;
    public static final int ksad_splash_actionbar_text = 0x7f0a0677;
    public static final int ksad_splash_background = 0x7f0a0678;
    public static final int ksad_splash_circle_skip_left_view = 0x7f0a0679;
    public static final int ksad_splash_circle_skip_right_view = 0x7f0a067a;
    public static final int ksad_splash_default_desc = 0x7f0a067b;
    public static final int ksad_splash_default_icon = 0x7f0a067c;
    public static final int ksad_splash_default_image_view = 0x7f0a067d;
    public static final int ksad_splash_default_image_view_container = 0x7f0a067e;
    public static final int ksad_splash_default_img = 0x7f0a067f;
    public static final int ksad_splash_default_tips = 0x7f0a0680;
    public static final int ksad_splash_default_title = 0x7f0a0681;
    public static final int ksad_splash_end_card_giftbox_view = 0x7f0a0682;
    public static final int ksad_splash_end_card_native_bg = 0x7f0a0683;
    public static final int ksad_splash_end_card_native_dialog_root = 0x7f0a0684;
    public static final int ksad_splash_end_card_native_root = 0x7f0a0685;
    public static final int ksad_splash_end_card_native_view = 0x7f0a0686;
    public static final int ksad_splash_endcard_actionbar = 0x7f0a0687;
    public static final int ksad_splash_endcard_close_img = 0x7f0a0688;
    public static final int ksad_splash_endcard_view_stub = 0x7f0a0689;
    public static final int ksad_splash_foreground = 0x7f0a068a;
    public static final int ksad_splash_left_top_root = 0x7f0a068b;
    public static final int ksad_splash_logo_container = 0x7f0a068c;
    public static final int ksad_splash_preload_left_tips = 0x7f0a068d;
    public static final int ksad_splash_preload_right_tips = 0x7f0a068e;
    public static final int ksad_splash_right_top_root = 0x7f0a068f;
    public static final int ksad_splash_root_container = 0x7f0a0690;
    public static final int ksad_splash_skip_left_view = 0x7f0a0691;
    public static final int ksad_splash_skip_right_view = 0x7f0a0692;
    public static final int ksad_splash_slideTouchView = 0x7f0a0693;
    public static final int ksad_splash_slideView = 0x7f0a0694;
    public static final int ksad_splash_slide_actiontext = 0x7f0a0695;
    public static final int ksad_splash_slide_title = 0x7f0a0696;
    public static final int ksad_splash_sound = 0x7f0a0697;
    public static final int ksad_splash_video_player = 0x7f0a0698;
    public static final int ksad_splash_webview_container = 0x7f0a0699;
    public static final int ksad_split_land_ad_feed_video = 0x7f0a069a;
    public static final int ksad_split_mini_close_btn = 0x7f0a069b;
    public static final int ksad_split_texture = 0x7f0a069c;
    public static final int ksad_status_tv = 0x7f0a069d;
    public static final int ksad_tf_h5_ad_desc = 0x7f0a069e;
    public static final int ksad_tf_h5_open_btn = 0x7f0a069f;
    public static final int ksad_title = 0x7f0a06a0;
    public static final int ksad_tk_dialog_container = 0x7f0a06a1;
    public static final int ksad_tk_root_container = 0x7f0a06a2;
    public static final int ksad_tk_view = 0x7f0a06a3;
    public static final int ksad_toast_view = 0x7f0a06a4;
    public static final int ksad_top_flag_layout = 0x7f0a06a5;
    public static final int ksad_top_layout = 0x7f0a06a6;
    public static final int ksad_top_left = 0x7f0a06a7;
    public static final int ksad_top_toolbar_close_tip = 0x7f0a06a8;
    public static final int ksad_total_count_down_text = 0x7f0a06a9;
    public static final int ksad_video_app_tail_frame = 0x7f0a06aa;
    public static final int ksad_video_blur_bg = 0x7f0a06ab;
    public static final int ksad_video_complete_app_container = 0x7f0a06ac;
    public static final int ksad_video_complete_app_icon = 0x7f0a06ad;
    public static final int ksad_video_complete_h5_container = 0x7f0a06ae;
    public static final int ksad_video_container = 0x7f0a06af;
    public static final int ksad_video_control_button = 0x7f0a06b0;
    public static final int ksad_video_control_container = 0x7f0a06b1;
    public static final int ksad_video_control_fullscreen = 0x7f0a06b2;
    public static final int ksad_video_control_fullscreen_container = 0x7f0a06b3;
    public static final int ksad_video_control_fullscreen_title = 0x7f0a06b4;
    public static final int ksad_video_control_play_button = 0x7f0a06b5;
    public static final int ksad_video_control_play_duration = 0x7f0a06b6;
    public static final int ksad_video_control_play_status = 0x7f0a06b7;
    public static final int ksad_video_control_play_total = 0x7f0a06b8;
    public static final int ksad_video_count_down = 0x7f0a06b9;
    public static final int ksad_video_cover = 0x7f0a06ba;
    public static final int ksad_video_cover_image = 0x7f0a06bb;
    public static final int ksad_video_error_container = 0x7f0a06bc;
    public static final int ksad_video_fail_tip = 0x7f0a06bd;
    public static final int ksad_video_first_frame = 0x7f0a06be;
    public static final int ksad_video_first_frame_container = 0x7f0a06bf;
    public static final int ksad_video_h5_tail_frame = 0x7f0a06c0;
    public static final int ksad_video_immerse_text = 0x7f0a06c1;
    public static final int ksad_video_immerse_text_container = 0x7f0a06c2;
    public static final int ksad_video_network_unavailable = 0x7f0a06c3;
    public static final int ksad_video_play_bar_app_landscape = 0x7f0a06c4;
    public static final int ksad_video_play_bar_app_portrait = 0x7f0a06c5;
    public static final int ksad_video_play_bar_h5 = 0x7f0a06c6;
    public static final int ksad_video_player = 0x7f0a06c7;
    public static final int ksad_video_progress = 0x7f0a06c8;
    public static final int ksad_video_root_container = 0x7f0a06c9;
    public static final int ksad_video_sound_switch = 0x7f0a06ca;
    public static final int ksad_video_tail_frame = 0x7f0a06cb;
    public static final int ksad_video_tail_frame_container = 0x7f0a06cc;
    public static final int ksad_video_text_below = 0x7f0a06cd;
    public static final int ksad_video_text_below_action_bar = 0x7f0a06ce;
    public static final int ksad_video_text_below_action_icon = 0x7f0a06cf;
    public static final int ksad_video_text_below_action_icon_layout = 0x7f0a06d0;
    public static final int ksad_video_text_below_action_title = 0x7f0a06d1;
    public static final int ksad_video_tf_logo = 0x7f0a06d2;
    public static final int ksad_video_thumb_container = 0x7f0a06d3;
    public static final int ksad_video_thumb_image = 0x7f0a06d4;
    public static final int ksad_video_thumb_img = 0x7f0a06d5;
    public static final int ksad_video_thumb_left = 0x7f0a06d6;
    public static final int ksad_video_thumb_mid = 0x7f0a06d7;
    public static final int ksad_video_thumb_right = 0x7f0a06d8;
    /**
     * ksad_video_webView (0x7f0a06d9) and ksad_video_webview (0x7f0a06da) differ only in the case
     * of one letter. Uppercase 'V' (86) sorts before 'v' (118), and the two are separate ids, so
     * each reference must use the exact case.
     */
    public static final int ksad_video_webView = 0x7f0a06d9;
    public static final int ksad_video_webview = 0x7f0a06da;
    public static final int ksad_web_bottom_card_webView = 0x7f0a06db;
    public static final int ksad_web_card_container = 0x7f0a06dc;
    public static final int ksad_web_card_frame = 0x7f0a06dd;
    public static final int ksad_web_card_webView = 0x7f0a06de;
    public static final int ksad_web_default_bottom_card_webView = 0x7f0a06df;
    public static final int ksad_web_download_container = 0x7f0a06e0;
    public static final int ksad_web_download_progress = 0x7f0a06e1;
    public static final int ksad_web_exit_intercept_negative_btn = 0x7f0a06e2;
    public static final int ksad_web_exit_intercept_positive_btn = 0x7f0a06e3;
    public static final int ksad_web_reward_task_layout = 0x7f0a06e4;
    public static final int ksad_web_reward_task_text = 0x7f0a06e5;
    public static final int ksad_web_tip_bar = 0x7f0a06e6;
    public static final int ksad_web_tip_bar_textview = 0x7f0a06e7;
    public static final int ksad_web_tip_close_btn = 0x7f0a06e8;
    public static final int ksad_web_video_seek_bar = 0x7f0a06e9;
    /**
     * kwad_actionbar_des_text at 0x7f0a06ea continues right after the last ksad_ value,
     * 0x7f0a06e9, because "ks" sorts before "kw".
     */
    public static final int kwad_actionbar_des_text = 0x7f0a06ea;
    public static final int kwad_actionbar_title = 0x7f0a06eb;
    /**
     * labelGroup (0x7f0a06ef) sorts before labeled (0x7f0a06f2) because 'G' (71) is below 'e'
     * (101), so case affects both the order of names and their identity.
     */
    public static final int labelGroup = 0x7f0a06ef;
    public static final int labeled = 0x7f0a06f2;
    public static final int largeLabel = 0x7f0a06f3;
    public static final int layout = 0x7f0a06fc;
    public static final int left = 0x7f0a0710;
    public static final int leftToRight = 0x7f0a0711;
    public static final int line = 0x7f0a0714;
    /**
     * line1 and line3 hold adjacent values, 0x7f0a0715 and 0x7f0a0716, so a number inside a name
     * says nothing about how far apart the values are.
     */
    public static final int line1 = 0x7f0a0715;
    public static final int line3 = 0x7f0a0716;
    public static final int linear = 0x7f0a0719;
    /**
     * listMode (0x7f0a071b), list_item (0x7f0a071c) and the blank final list_view (0x7f0a071d) are
     * adjacent. 'M' (77) sorts below '_' (95), and list_item precedes list_view because 'i'
     * precedes 'v'.
     */
    public static final int listMode = 0x7f0a071b;
    public static final int list_item = 0x7f0a071c;
    public static final int list_view;
    public static final int live_progress_cancel = 0x7f0a071f;
    /**
     * ll_agreement, ll_permissions, ll_permissions_title and ll_txt_container are blank finals,
     * while ll_clean_title and ll_download among them are literal constants. The two kinds
     * interleave freely by name within one ascending run.
     */
    public static final int ll_agreement;
    public static final int ll_clean_title = 0x7f0a0729;
    public static final int ll_download = 0x7f0a072e;
    public static final int ll_permissions;
    public static final int ll_permissions_title;
    public static final int ll_txt_container;
    /**
     * The four load_more_ ids run 0x7f0a0743 to 0x7f0a0746 in name order: complete, end, fail,
     * then loading.
     */
    public static final int load_more_load_complete_view = 0x7f0a0743;
    public static final int load_more_load_end_view = 0x7f0a0744;
    public static final int load_more_load_fail_view = 0x7f0a0745;
    public static final int load_more_loading_view = 0x7f0a0746;
    public static final int loading_mainLoading = 0x7f0a0748;
    public static final int loading_progress = 0x7f0a0749;
    public static final int loading_text = 0x7f0a074d;
    public static final int lottie_layer_name = 0x7f0a074f;
    /**
     * lv_dislike_custom (0x7f0a0750) and ly_func_root (0x7f0a0754) are blank finals whose values
     * are set in the static block. Both sit after lottie_layer_name at 0x7f0a074f and before
     * masked at 0x7f0a0796.
     */
    public static final int lv_dislike_custom;
    public static final int ly_func_root;
    public static final int masked = 0x7f0a0796;
    public static final int material_clock_display = 0x7f0a0797;
    public static final int material_clock_face = 0x7f0a0798;
    public static final int material_clock_hand = 0x7f0a0799;
    public static final int material_clock_period_am_button = 0x7f0a079a;
    public static final int material_clock_period_pm_button = 0x7f0a079b;
    public static final int material_clock_period_toggle = 0x7f0a079c;
    public static final int material_hour_text_input = 0x7f0a079d;
    public static final int material_hour_tv = 0x7f0a079e;
    public static final int material_label = 0x7f0a079f;
    public static final int material_minute_text_input = 0x7f0a07a0;
    public static final int material_minute_tv = 0x7f0a07a1;
    public static final int material_textinput_timepicker = 0x7f0a07a2;
    public static final int material_timepicker_cancel_button = 0x7f0a07a3;
    public static final int material_timepicker_container = 0x7f0a07a4;
    public static final int material_timepicker_edit_text = 0x7f0a07a5;
    public static final int material_timepicker_mode_button = 0x7f0a07a6;
    public static final int material_timepicker_ok_button = 0x7f0a07a7;
    public static final int material_timepicker_view = 0x7f0a07a8;
    public static final int material_value_index = 0x7f0a07a9;
    public static final int media_actions = 0x7f0a07aa;
    public static final int message = 0x7f0a07ac;
    public static final int message_tv = 0x7f0a07ae;
    public static final int middle = 0x7f0a07af;
    public static final int mini = 0x7f0a07b1;
    public static final int monospace = 0x7f0a07b2;
    public static final int month_grid = 0x7f0a07b3;
    public static final int month_navigation_bar = 0x7f0a07b4;
    public static final int month_navigation_fragment_toggle = 0x7f0a07b5;
    public static final int month_navigation_next = 0x7f0a07b6;
    public static final int month_navigation_previous = 0x7f0a07b7;
    public static final int month_title = 0x7f0a07b8;
    public static final int motion_base = 0x7f0a07c0;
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
    public static final int multiply = 0x7f0a07dd;
    /**
     * native_ad_close and native_ad_container are blank finals at 0x7f0a07e3 and 0x7f0a07e4,
     * immediately followed by the literal navigation_header_container at 0x7f0a07e5.
     */
    public static final int native_ad_close;
    public static final int native_ad_container;
    public static final int navigation_header_container = 0x7f0a07e5;
    /**
     * none (0x7f0a07eb) shares no value with NONE (0x7f0a0012); only the exact-case name selects
     * the intended id.
     */
    public static final int none = 0x7f0a07eb;
    public static final int normal = 0x7f0a07ec;
    public static final int notification_background = 0x7f0a07ed;
    public static final int notification_main_column = 0x7f0a07ee;
    public static final int notification_main_column_container = 0x7f0a07ef;
    /**
     * off (0x7f0a07f4) and on (0x7f0a07f5) are two independent ids with adjacent values. Nothing
     * here links them as a pair beyond that.
     */
    public static final int off = 0x7f0a07f4;
    public static final int on = 0x7f0a07f5;
    public static final int onAttachStateChangeListener = 0x7f0a07f6;
    public static final int onDateChanged = 0x7f0a07f7;
    public static final int outline = 0x7f0a0801;
    public static final int outward = 0x7f0a0802;
    public static final int packed = 0x7f0a0804;
    public static final int parallax = 0x7f0a0806;
    public static final int parent = 0x7f0a0807;
    public static final int parentPanel = 0x7f0a0808;
    public static final int parentRelative = 0x7f0a0809;
    public static final int parent_matrix = 0x7f0a080a;
    public static final int password_toggle = 0x7f0a080b;
    public static final int path = 0x7f0a080c;
    public static final int pathRelative = 0x7f0a080d;
    public static final int percent = 0x7f0a0814;
    public static final int permission_list = 0x7f0a0815;
    /**
     * pin at 0x7f0a0889 follows permission_list at 0x7f0a0815, a gap of 116.
     */
    public static final int pin = 0x7f0a0889;
    public static final int position = 0x7f0a088a;
    public static final int postLayout = 0x7f0a088b;
    public static final int privacy_webview = 0x7f0a0890;
    public static final int progress_bar = 0x7f0a0896;
    public static final int progress_circular = 0x7f0a0897;
    public static final int progress_horizontal = 0x7f0a0898;
    /**
     * "public_" here is part of the field names, not an access modifier. Ids such as
     * public_toolbar (0x7f0a08a8) are declared like every other field, and public_tootbar_right
     * sorts after public_toolbar_view because 'l' precedes 't'.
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
    public static final int public_toolbar = 0x7f0a08a8;
    public static final int public_toolbar_back = 0x7f0a08a9;
    public static final int public_toolbar_img_back = 0x7f0a08aa;
    public static final int public_toolbar_rl = 0x7f0a08ab;
    public static final int public_toolbar_title = 0x7f0a08ac;
    public static final int public_toolbar_view = 0x7f0a08ad;
    public static final int public_tootbar_right = 0x7f0a08ae;
    public static final int public_tv_cancel = 0x7f0a08af;
    public static final int public_tv_confirm = 0x7f0a08b0;
    public static final int public_tv_icon_image = 0x7f0a08b1;
    public static final int public_tv_message_info = 0x7f0a08b2;
    public static final int public_tv_message_scr = 0x7f0a08b3;
    public static final int public_tv_message_title = 0x7f0a08b4;
    public static final int radio = 0x7f0a08b5;
    public static final int rectangles = 0x7f0a08cf;
    public static final int restart = 0x7f0a08d8;
    public static final int reverse = 0x7f0a08de;
    public static final int reverseSawtooth = 0x7f0a08df;
    public static final int right = 0x7f0a08e4;
    public static final int rightToLeft = 0x7f0a08e5;
    public static final int right_icon = 0x7f0a08e6;
    public static final int right_side = 0x7f0a08e8;
    /**
     * rl_ad_all (0x7f0a08ec) and rl_memory_cleaned_content (0x7f0a093b) are literal constants,
     * while rl_root and rl_title below them are blank finals at 0x7f0a0946 and 0x7f0a094d.
     */
    public static final int rl_ad_all = 0x7f0a08ec;
    public static final int rl_memory_cleaned_content = 0x7f0a093b;
    public static final int rl_root;
    public static final int rl_title;
    public static final int root = 0x7f0a095a;
    public static final int rounded = 0x7f0a095e;
    public static final int row_index_key = 0x7f0a0960;
    public static final int rsc_layout = 0x7f0a0961;
    public static final int sans = 0x7f0a0981;
    public static final int save_non_transition_alpha = 0x7f0a0982;
    public static final int save_overlay_view = 0x7f0a0983;
    public static final int sawtooth = 0x7f0a0985;
    public static final int scale = 0x7f0a0987;
    public static final int screen = 0x7f0a098e;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view and scrollable take
     * 0x7f0a0990, 0x7f0a0991, 0x7f0a0992, 0x7f0a0994 and 0x7f0a0995. scrollView and scroll_view
     * are different ids, ordered by 'V' (86) before '_' (95), and '_' before 'a' puts scroll_view
     * ahead of scrollable.
     */
    public static final int scrollIndicatorDown = 0x7f0a0990;
    public static final int scrollIndicatorUp = 0x7f0a0991;
    public static final int scrollView = 0x7f0a0992;
    public static final int scroll_view = 0x7f0a0994;
    public static final int scrollable = 0x7f0a0995;
    public static final int search_badge = 0x7f0a0997;
    public static final int search_bar = 0x7f0a0998;
    public static final int search_button = 0x7f0a0999;
    public static final int search_close_btn = 0x7f0a099a;
    public static final int search_edit_frame = 0x7f0a099b;
    public static final int search_go_btn = 0x7f0a099c;
    public static final int search_mag_icon = 0x7f0a099d;
    public static final int search_plate = 0x7f0a099e;
    public static final int search_src_text = 0x7f0a099f;
    public static final int search_voice_btn = 0x7f0a09a0;
    public static final int select_dialog_listview = 0x7f0a09a7;
    public static final int selected = 0x7f0a09b2;
    public static final int selection_type = 0x7f0a09b3;
    public static final int serif = 0x7f0a09b6;
    public static final int shortcut = 0x7f0a09bb;
    public static final int sin = 0x7f0a09c0;
    /**
     * Blank final at 0x7f0a09c4, one below the literal sl_anim_recovery at 0x7f0a09c5; the shorter
     * name sorts first as a prefix of the longer.
     */
    public static final int sl_anim;
    public static final int sl_anim_recovery = 0x7f0a09c5;
    public static final int slide = 0x7f0a09c6;
    public static final int smallLabel = 0x7f0a09c9;
    public static final int snackbar_action = 0x7f0a09cc;
    public static final int snackbar_text = 0x7f0a09cd;
    public static final int software = 0x7f0a09d0;
    public static final int spacer = 0x7f0a09d1;
    public static final int splash_end_card_view = 0x7f0a09e1;
    public static final int splash_full_tk_play_card_view = 0x7f0a09e3;
    public static final int splash_play_card_view = 0x7f0a09e6;
    public static final int splash_tk_play_card_view = 0x7f0a09e7;
    public static final int spline = 0x7f0a09e8;
    public static final int split_action_bar = 0x7f0a09e9;
    public static final int spread = 0x7f0a09ea;
    public static final int spread_inside = 0x7f0a09eb;
    public static final int square = 0x7f0a09ec;
    public static final int src_atop = 0x7f0a09ed;
    public static final int src_in = 0x7f0a09ee;
    public static final int src_over = 0x7f0a09ef;
    public static final int standard = 0x7f0a09f5;
    /**
     * start jumps to 0x7f0a0a83 from standard at 0x7f0a09f5, a gap of 142, even though the two
     * names sit next to each other here.
     */
    public static final int start = 0x7f0a0a83;
    public static final int startHorizontal = 0x7f0a0a84;
    public static final int startToEnd = 0x7f0a0a85;
    public static final int startVertical = 0x7f0a0a86;
    /**
     * stat_close and stat_self_ad (0x7f0a0a87, 0x7f0a0a88) sort ahead of staticLayout (0x7f0a0a8a)
     * because '_' (95) is below 'i' (105).
     */
    public static final int stat_close = 0x7f0a0a87;
    public static final int stat_self_ad = 0x7f0a0a88;
    public static final int staticLayout = 0x7f0a0a8a;
    public static final int staticPostLayout = 0x7f0a0a8b;
    public static final int status_bar_latest_event_content = 0x7f0a0a8c;
    public static final int stop = 0x7f0a0a90;
    public static final int stretch = 0x7f0a0a91;
    public static final int submenuarrow = 0x7f0a0a95;
    public static final int submit_area = 0x7f0a0a96;
    /**
     * Blank final assigned 0x7f0a0a9a in the static block, between submit_area (0x7f0a0a96) and
     * tabMode (0x7f0a0aa0).
     */
    public static final int sv_outer;
    public static final int tabMode = 0x7f0a0aa0;
    public static final int table = 0x7f0a0aa8;
    public static final int tag_accessibility_actions = 0x7f0a0aa9;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0aaa;
    public static final int tag_accessibility_heading = 0x7f0a0aab;
    public static final int tag_accessibility_pane_title = 0x7f0a0aac;
    public static final int tag_screen_reader_focusable = 0x7f0a0aad;
    public static final int tag_transition_group = 0x7f0a0aae;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0aaf;
    public static final int tag_unhandled_key_listeners = 0x7f0a0ab0;
    public static final int tb_switch = 0x7f0a0ab3;
    public static final int test_checkbox_android_button_tint = 0x7f0a0ab4;
    public static final int test_checkbox_app_button_tint = 0x7f0a0ab5;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0ab6;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0ab7;
    /**
     * text (0x7f0a0ab8) and text2 (0x7f0a0ab9) are adjacent ids that share nothing but their
     * prefix; textSpacerNoButtons then jumps to 0x7f0a0acc.
     */
    public static final int text = 0x7f0a0ab8;
    public static final int text2 = 0x7f0a0ab9;
    public static final int textSpacerNoButtons = 0x7f0a0acc;
    public static final int textSpacerNoTitle = 0x7f0a0acd;
    public static final int textWatcher = 0x7f0a0ad2;
    public static final int text_input_end_icon = 0x7f0a0ad6;
    public static final int text_input_error_icon = 0x7f0a0ad7;
    public static final int text_input_start_icon = 0x7f0a0ad8;
    public static final int textinput_counter = 0x7f0a0adb;
    public static final int textinput_error = 0x7f0a0adc;
    public static final int textinput_helper_text = 0x7f0a0add;
    public static final int textinput_placeholder = 0x7f0a0ade;
    public static final int textinput_prefix_text = 0x7f0a0adf;
    public static final int textinput_suffix_text = 0x7f0a0ae0;
    public static final int time = 0x7f0a0ae2;
    /**
     * title (0x7f0a0aed) is one of several title-like ids, including header_title, month_title and
     * tv_title. Each has its own value, so comparing against one never matches another.
     */
    public static final int title = 0x7f0a0aed;
    public static final int titleDividerNoCustom = 0x7f0a0af1;
    public static final int title_bar = 0x7f0a0af2;
    public static final int title_container = 0x7f0a0af3;
    public static final int title_template = 0x7f0a0af4;
    public static final int top = 0x7f0a0af9;
    public static final int topPanel = 0x7f0a0afa;
    public static final int touch_outside = 0x7f0a0b01;
    public static final int transition_current_scene = 0x7f0a0b05;
    public static final int transition_layout_save = 0x7f0a0b06;
    public static final int transition_position = 0x7f0a0b07;
    public static final int transition_scene_layoutid_cache = 0x7f0a0b08;
    public static final int transition_transform = 0x7f0a0b09;
    public static final int triangle = 0x7f0a0b0b;
    /**
     * The tt_ fields occupy 0x7f0a0b0e to 0x7f0a0b1c in name order. Of the three tt_mediation_
     * keys, the ones with logo and root after developer_view_ come before the plain
     * developer_view_tag_key, because 'l' and 'r' precede 't'.
     */
    public static final int tt_appdownloader_action = 0x7f0a0b0e;
    public static final int tt_appdownloader_desc = 0x7f0a0b0f;
    public static final int tt_appdownloader_download_progress = 0x7f0a0b10;
    public static final int tt_appdownloader_download_progress_new = 0x7f0a0b11;
    public static final int tt_appdownloader_download_size = 0x7f0a0b12;
    public static final int tt_appdownloader_download_status = 0x7f0a0b13;
    public static final int tt_appdownloader_download_success = 0x7f0a0b14;
    public static final int tt_appdownloader_download_success_size = 0x7f0a0b15;
    public static final int tt_appdownloader_download_success_status = 0x7f0a0b16;
    public static final int tt_appdownloader_download_text = 0x7f0a0b17;
    public static final int tt_appdownloader_icon = 0x7f0a0b18;
    public static final int tt_appdownloader_root = 0x7f0a0b19;
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 0x7f0a0b1a;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7f0a0b1b;
    public static final int tt_mediation_gdt_developer_view_tag_key = 0x7f0a0b1c;
    /**
     * tv_ad_btn, tv_ad_desc and tv_ad_title start a stretch of tv_ blank finals, assigned
     * 0x7f0a0b26 to 0x7f0a0b28. Callers read them at run time rather than getting a number copied
     * in at compile time.
     */
    public static final int tv_ad_btn;
    public static final int tv_ad_desc;
    public static final int tv_ad_title;
    public static final int tv_agreement_link;
    public static final int tv_app_author;
    public static final int tv_app_detail = 0x7f0a0b30;
    public static final int tv_app_developer = 0x7f0a0b31;
    public static final int tv_app_name = 0x7f0a0b32;
    public static final int tv_app_permissions;
    public static final int tv_app_privacy = 0x7f0a0b34;
    public static final int tv_app_size;
    public static final int tv_app_time;
    /**
     * tv_app_ver is a blank final set to 0x7f0a0b37, and tv_app_version is a literal 0x7f0a0b38.
     * The shorter name sorts first because it is a prefix of the longer, and the two are separate
     * ids.
     */
    public static final int tv_app_ver;
    public static final int tv_app_version = 0x7f0a0b38;
    /**
     * tv_appinfo_txt_center, _left, _left_vertical_bar and _right are blank finals at 0x7f0a0b39
     * to 0x7f0a0b3c, in name order, so _left_vertical_bar falls between _left and _right.
     */
    public static final int tv_appinfo_txt_center;
    public static final int tv_appinfo_txt_left;
    public static final int tv_appinfo_txt_left_vertical_bar;
    public static final int tv_appinfo_txt_right;
    public static final int tv_appname;
    public static final int tv_empty = 0x7f0a0b74;
    public static final int tv_end_text = 0x7f0a0b76;
    /**
     * tv_finish_page_ani_content, tv_finish_page_content and tv_finish_page_title are blank finals
     * at 0x7f0a0b7f to 0x7f0a0b81; "ani" sorts before "con", which sorts before "tit".
     */
    public static final int tv_finish_page_ani_content;
    public static final int tv_finish_page_content;
    public static final int tv_finish_page_title;
    public static final int tv_give_up = 0x7f0a0b88;
    public static final int tv_icon_image = 0x7f0a0b8b;
    public static final int tv_name;
    public static final int tv_permission_description = 0x7f0a0ba1;
    public static final int tv_permission_title = 0x7f0a0ba2;
    public static final int tv_prompt = 0x7f0a0bae;
    /**
     * Blank final at 0x7f0a0bb6, one below the literal tv_red_dot at 0x7f0a0bb7, because "rec"
     * sorts before "red".
     */
    public static final int tv_recovery_btn;
    public static final int tv_red_dot = 0x7f0a0bb7;
    public static final int tv_target;
    public static final int tv_title;
    public static final int txt_load = 0x7f0a0bfc;
    public static final int unchecked = 0x7f0a0bff;
    public static final int uniform = 0x7f0a0c00;
    public static final int unlabeled = 0x7f0a0c03;
    public static final int up = 0x7f0a0c04;
    public static final int upush_notification_banner = 0x7f0a0c05;
    /**
     * The four utv...IconView ids run Bottom, Left, Right, Top from 0x7f0a0c07 to 0x7f0a0c0a,
     * which is alphabetical order, not any order around a view.
     */
    public static final int utvBottomIconView = 0x7f0a0c07;
    public static final int utvLeftIconView = 0x7f0a0c08;
    public static final int utvRightIconView = 0x7f0a0c09;
    public static final int utvTopIconView = 0x7f0a0c0a;
    public static final int v_cut_line = 0x7f0a0c12;
    public static final int vertical = 0x7f0a0c27;
    public static final int video_cover = 0x7f0a0c2a;
    /**
     * Blank final assigned 0x7f0a0c32, directly below view_offset_helper at 0x7f0a0c33.
     */
    public static final int view_line;
    public static final int view_offset_helper = 0x7f0a0c33;
    public static final int view_stub_action_bar = 0x7f0a0c35;
    public static final int view_stub_action_bar_landscape = 0x7f0a0c36;
    public static final int visible = 0x7f0a0c49;
    public static final int withinBounds = 0x7f0a0c76;
    public static final int wrap = 0x7f0a0c78;
    public static final int wrap_content = 0x7f0a0c79;
    /**
     * Holds the largest value of any field, 0x7f0a0c7a, and is last in both name order and value
     * order.
     */
    public static final int zero_corner_chip = 0x7f0a0c7a;

    static {
        // Runs once when the class is initialized and gives each blank final declared above its
        // only value, in the same name order as the declarations. Java checks that every static
        // blank final is definitely assigned here exactly once, so a blank final with no
        // assignment, or with two, fails to compile. Because these fields are set here rather than
        // inline, classes that read them get the value at run time instead of a copy made when
        // they were compiled.
        appInfoView = 0x7f0a006b;
        back = 0x7f0a007d;
        back_to_func_tv = 0x7f0a007e;
        back_to_home_tv = 0x7f0a007f;
        center_layout = 0x7f0a0122;
        clean_recommend_tt_video_frly = 0x7f0a016f;
        download_confirm_close = 0x7f0a01d1;
        download_confirm_confirm = 0x7f0a01d2;
        finish_page_animation = 0x7f0a02e1;
        finish_page_bg_iv = 0x7f0a02e2;
        finish_page_head_recovery_llyt = 0x7f0a02e3;
        fl_compliance_root = 0x7f0a02f8;
        gdt_media_view = 0x7f0a039e;
        head_layout = 0x7f0a03c2;
        iv_ad_logo = 0x7f0a0408;
        iv_ad_pic = 0x7f0a0409;
        iv_agreement = 0x7f0a040a;
        iv_agreement_arrow = 0x7f0a040b;
        iv_appicon = 0x7f0a040e;
        iv_appinfo_manu = 0x7f0a040f;
        iv_back = 0x7f0a0414;
        iv_permission_arrow = 0x7f0a0451;
        iv_star = 0x7f0a0472;
        list_view = 0x7f0a071d;
        ll_agreement = 0x7f0a0721;
        ll_permissions = 0x7f0a0734;
        ll_permissions_title = 0x7f0a0735;
        ll_txt_container = 0x7f0a073f;
        lv_dislike_custom = 0x7f0a0750;
        ly_func_root = 0x7f0a0754;
        native_ad_close = 0x7f0a07e3;
        native_ad_container = 0x7f0a07e4;
        rl_root = 0x7f0a0946;
        rl_title = 0x7f0a094d;
        sl_anim = 0x7f0a09c4;
        sv_outer = 0x7f0a0a9a;
        tv_ad_btn = 0x7f0a0b26;
        tv_ad_desc = 0x7f0a0b27;
        tv_ad_title = 0x7f0a0b28;
        tv_agreement_link = 0x7f0a0b2a;
        tv_app_author = 0x7f0a0b2f;
        tv_app_permissions = 0x7f0a0b33;
        tv_app_size = 0x7f0a0b35;
        tv_app_time = 0x7f0a0b36;
        tv_app_ver = 0x7f0a0b37;
        tv_appinfo_txt_center = 0x7f0a0b39;
        tv_appinfo_txt_left = 0x7f0a0b3a;
        tv_appinfo_txt_left_vertical_bar = 0x7f0a0b3b;
        tv_appinfo_txt_right = 0x7f0a0b3c;
        tv_appname = 0x7f0a0b3d;
        tv_finish_page_ani_content = 0x7f0a0b7f;
        tv_finish_page_content = 0x7f0a0b80;
        tv_finish_page_title = 0x7f0a0b81;
        tv_name = 0x7f0a0b98;
        tv_recovery_btn = 0x7f0a0bb6;
        tv_target = 0x7f0a0bd7;
        tv_title = 0x7f0a0bdf;
        // After this last assignment every field of the class holds its final value, and nothing
        // else in the class can change any of them.
        view_line = 0x7f0a0c32;
    }

    /**
     * Private and empty, so no instance can be created outside this class; together with the final
     * modifier this means every member is reached only through the class name.
     */
    private R$id() {}
}

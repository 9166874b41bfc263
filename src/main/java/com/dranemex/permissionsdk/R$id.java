/*
 * Holds a fixed table of named int identifiers, one public static final int per name, with no
 * methods and no state that ever changes. Other code reads the constants directly, for example
 * passing one to findViewById or using it as the key of View.setTag(int, Object), so no call order
 * or setup is needed. Names are sorted with uppercase before lowercase, and in that order the
 * values strictly increase, with gaps between some neighbours. Every value is distinct, so any mix
 * of these constants can serve as case labels in one switch statement.
 */
package com.dranemex.permissionsdk;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; it serves purely as a namespace for its 492 int fields. The dollar sign is an
 * ordinary identifier character in Java, so callers write the class name exactly as declared, for
 * instance R$id.title, and need only an import or same-package access.
 */
public final class R$id {
    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant: the Java compiler copies the value into every class that reads it. Editing a
     * number here has no effect on callers until they are recompiled as well, and until then their
     * copies keep the old value.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * The four BaseQuickAdapter_ fields take the consecutive values 2131361795 to 2131361798. They
     * sit between BOTTOM_START and CENTER because uppercase letters sort before lowercase ones,
     * and the names follow that ordering all through the file.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * CENTER here and center further down are separate fields with separate values, 2131361799 and
     * 2131362079. Java names are case sensitive, so choosing the wrong spelling compiles without
     * complaint yet yields the other identifier. The same holds for LEFT and left, RIGHT and
     * right, and NONE and none.
     */
    public static final int CENTER = 2131361799;
    /**
     * Values skip numbers: CENTER is 2131361799 but LEFT is 2131361807, a gap of 8. Neighbouring
     * names are therefore not neighbouring numbers, and code must not derive one identifier from
     * another by adding an offset.
     */
    public static final int LEFT = 2131361807;
    public static final int NONE = 2131361810;
    public static final int NO_DEBUG = 2131361811;
    public static final int NUMBER = 2131361812;
    public static final int ORDINARY = 2131361813;
    public static final int RIGHT = 2131361814;
    public static final int SHOW_ALL = 2131361816;
    public static final int SHOW_PATH = 2131361817;
    public static final int SHOW_PROGRESS = 2131361818;
    public static final int TOP_END = 2131361821;
    public static final int TOP_START = 2131361822;
    public static final int accelerate = 2131361824;
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * The accessibility_custom_action_ fields are ordered by name as text, not as numbers, so _10
     * through _19 sit between _1 and _2. Traced through the values, _0 is 2131361826, _1 is
     * 2131361827, _10 is 2131361828 and _2 is 2131361838. A loop computing 2131361826 plus n would
     * therefore reach _10 when n is 2. Index-based lookup needs an explicit array built from these
     * names instead.
     */
    public static final int accessibility_custom_action_0 = 2131361826;
    public static final int accessibility_custom_action_1 = 2131361827;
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
    public static final int accessibility_custom_action_2 = 2131361838;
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
    public static final int accessibility_custom_action_30 = 2131361850;
    public static final int accessibility_custom_action_31 = 2131361851;
    public static final int accessibility_custom_action_4 = 2131361852;
    public static final int accessibility_custom_action_5 = 2131361853;
    public static final int accessibility_custom_action_6 = 2131361854;
    public static final int accessibility_custom_action_7 = 2131361855;
    public static final int accessibility_custom_action_8 = 2131361856;
    public static final int accessibility_custom_action_9 = 2131361857;
    /**
     * Between accessibility_custom_action_9 at 2131361857 and action0 at 2131361859, one value is
     * skipped. The action_ run that follows is consecutive through activity_chooser_view_content
     * at 2131361878. Runs like this happen often in the file but nothing enforces them, so each
     * constant should be referred to by name.
     */
    public static final int action0 = 2131361859;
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
    public static final int action_mode_bar = 2131361873;
    public static final int action_mode_bar_stub = 2131361874;
    public static final int action_mode_close_button = 2131361875;
    public static final int action_text = 2131361876;
    public static final int actions = 2131361877;
    public static final int activity_chooser_view_content = 2131361878;
    public static final int add = 2131361882;
    public static final int alertTitle = 2131361886;
    /**
     * The alert_ names must be used exactly as declared, including alert_comfirm_tv. A field
     * reference that differs from the declaration in any letter names an undeclared field and
     * fails to compile.
     */
    public static final int alert_cancel_tv = 2131361887;
    public static final int alert_close_img = 2131361888;
    public static final int alert_comfirm_tv = 2131361889;
    public static final int alert_content_tv = 2131361890;
    public static final int alert_title_tv = 2131361891;
    public static final int aligned = 2131361892;
    public static final int animateToEnd = 2131361895;
    public static final int animateToStart = 2131361896;
    public static final int asConfigured = 2131361909;
    public static final int async = 2131361910;
    public static final int auto = 2131361911;
    public static final int autoComplete = 2131361912;
    public static final int autoCompleteToEnd = 2131361913;
    public static final int autoCompleteToStart = 2131361914;
    public static final int automatic = 2131361916;
    /**
     * Code that classifies an identifier should test equality against these fields rather than a
     * numeric range. For example, a range check between barrier at 2131361929 and bounce at
     * 2131361946 would also accept the unused numbers in the gaps between them, such as
     * 2131361931.
     */
    public static final int barrier = 2131361929;
    public static final int baseline = 2131361930;
    public static final int bg_gradient_view = 2131361934;
    public static final int blocking = 2131361935;
    public static final int bottom = 2131361939;
    public static final int bounce = 2131361946;
    public static final int buttonPanel = 2131362001;
    /**
     * cal_dialog_tv_cancel and cal_dialog_tv_confirm are 2131362010 and 2131362011. Because every
     * value in this file is distinct, a switch can list both, or any other constants from here, as
     * case labels without a duplicate-label compile error.
     */
    public static final int cal_dialog_tv_cancel = 2131362010;
    public static final int cal_dialog_tv_confirm = 2131362011;
    public static final int cal_setting_psw_success = 2131362016;
    public static final int cal_setting_psw_title = 2131362018;
    public static final int cal_setting_psw_title_linearLayout = 2131362019;
    public static final int cancel_action = 2131362031;
    public static final int cancel_button = 2131362032;
    public static final int center = 2131362079;
    public static final int chain = 2131362084;
    public static final int checkbox = 2131362089;
    public static final int checked = 2131362091;
    public static final int chip = 2131362092;
    /**
     * chip through chip_group form an unbroken run, 2131362092 for chip, 2131362093 to 2131362095
     * for chip1 to chip3, and 2131362096 for chip_group. This shows the name order and value order
     * agreeing step by step.
     */
    public static final int chip1 = 2131362093;
    public static final int chip2 = 2131362094;
    public static final int chip3 = 2131362095;
    public static final int chip_group = 2131362096;
    public static final int chronometer = 2131362097;
    public static final int circle_center = 2131362099;
    public static final int cl_end_content_container = 2131362106;
    public static final int clear_text = 2131362176;
    public static final int clip_content_close_iv = 2131362177;
    public static final int clip_content_comfirm_tv = 2131362178;
    public static final int clip_content_content = 2131362179;
    public static final int clip_content_price = 2131362180;
    public static final int clockwise = 2131362183;
    public static final int confirm_button = 2131362197;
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
    /**
     * dataBinding at 2131362221 differs from the BaseQuickAdapter_databinding_support field near
     * the top. The two share a word but are unrelated values, 2131362221 against 2131361795, so
     * code looking for either must use the exact field.
     */
    public static final int dataBinding = 2131362221;
    public static final int date_picker_actions = 2131362223;
    public static final int decelerate = 2131362225;
    public static final int decelerateAndComplete = 2131362226;
    public static final int decor_content_parent = 2131362227;
    public static final int default_activity_button = 2131362228;
    public static final int deltaRelative = 2131362235;
    public static final int design_bottom_sheet = 2131362237;
    public static final int design_menu_item_action_area = 2131362238;
    public static final int design_menu_item_action_area_stub = 2131362239;
    public static final int design_menu_item_text = 2131362240;
    public static final int design_navigation_view = 2131362241;
    public static final int dialog_button = 2131362242;
    public static final int disjoint = 2131362253;
    public static final int dragDown = 2131362260;
    public static final int dragEnd = 2131362261;
    public static final int dragLeft = 2131362262;
    public static final int dragRight = 2131362263;
    public static final int dragStart = 2131362264;
    public static final int dragUp = 2131362265;
    public static final int dropdown_menu = 2131362266;
    public static final int easeIn = 2131362267;
    public static final int easeInOut = 2131362268;
    public static final int easeOut = 2131362269;
    /**
     * easeOut is 2131362269 and edit_query jumps to 2131362453, a gap of 184. Gaps of this size
     * appear several times, so the position of a name in the list says nothing usable about its
     * distance in value from its neighbour.
     */
    public static final int edit_query = 2131362453;
    public static final int elastic = 2131362456;
    public static final int enable_service_text = 2131362457;
    public static final int end = 2131362458;
    public static final int endToStart = 2131362459;
    public static final int end_padder = 2131362460;
    public static final int expand_activities_button = 2131362515;
    public static final int expanded_menu = 2131362516;
    public static final int fade = 2131362517;
    /**
     * The three file_ fields are spelled file_access_open_button, file_access_top_rlyt and
     * file_aceess_tip. A text search for file_access will find only the first two, so look up the
     * third by its exact name. Their values are 2131362519 to 2131362521.
     */
    public static final int file_access_open_button = 2131362519;
    public static final int file_access_top_rlyt = 2131362520;
    public static final int file_aceess_tip = 2131362521;
    public static final int fill = 2131362522;
    public static final int filled = 2131362525;
    public static final int fixed = 2131362536;
    public static final int flip = 2131362572;
    public static final int floating = 2131362575;
    public static final int forever = 2131362577;
    public static final int ghost_view = 2131362719;
    public static final int ghost_view_holder = 2131362720;
    /**
     * Fields whose names end in _tag, like the tag_ group further down, are the same kind of int
     * as every other field here. A value like this fits any int parameter that expects an
     * identifier, such as the key argument of View.setTag(int, Object).
     */
    public static final int glide_custom_view_target_tag = 2131362722;
    public static final int gone = 2131362723;
    public static final int group_divider = 2131362731;
    public static final int guideline = 2131362743;
    public static final int hardware = 2131362751;
    public static final int header_title = 2131362759;
    public static final int home = 2131362764;
    public static final int honorRequest = 2131362767;
    public static final int icon = 2131362770;
    public static final int icon_group = 2131362772;
    public static final int ignore = 2131362774;
    public static final int ignoreRequest = 2131362775;
    public static final int image = 2131362776;
    public static final int indicator_container = 2131362797;
    public static final int info = 2131362799;
    public static final int invisible = 2131362801;
    public static final int inward = 2131362802;
    public static final int italic = 2131362804;
    public static final int item_touch_helper_previous_elevation = 2131362816;
    public static final int iv_arrow_right = 2131362835;
    public static final int iv_icon = 2131362879;
    public static final int iv_open = 2131362895;
    public static final int iv_red_dot = 2131362920;
    public static final int iv_template_ad_loading = 2131362931;
    public static final int jumpToEnd = 2131362959;
    public static final int jumpToStart = 2131362960;
    /**
     * jumpToStart is 2131362960 and labelGroup is 2131363567, a gap of 607, which is the widest
     * gap between neighbours anywhere in this file. Nothing in the class depends on the size of a
     * gap.
     */
    public static final int labelGroup = 2131363567;
    public static final int labeled = 2131363570;
    public static final int largeLabel = 2131363571;
    public static final int layout = 2131363580;
    public static final int left = 2131363600;
    public static final int leftToRight = 2131363601;
    public static final int line = 2131363604;
    public static final int line1 = 2131363605;
    public static final int line3 = 2131363606;
    public static final int linear = 2131363609;
    public static final int listMode = 2131363611;
    public static final int list_item = 2131363612;
    /**
     * ll_step01 is written without an underscore before the digits, while tv_step_01 and
     * tv_step_02 further down include one. Callers must match each form exactly, since these names
     * share no common prefix a search could rely on.
     */
    public static final int ll_step01 = 2131363644;
    public static final int load_more_load_complete_view = 2131363651;
    public static final int load_more_load_end_view = 2131363652;
    public static final int load_more_load_fail_view = 2131363653;
    public static final int load_more_loading_view = 2131363654;
    public static final int loading_mainLoading = 2131363656;
    public static final int loading_progress = 2131363657;
    public static final int loading_text = 2131363661;
    public static final int lottie_layer_name = 2131363663;
    public static final int masked = 2131363734;
    /**
     * masked at 2131363734, the material_ fields from 2131363735 to 2131363753, and media_actions
     * at 2131363754 form an unbroken run of 21 values.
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
    public static final int middle = 2131363759;
    public static final int mini = 2131363761;
    public static final int month_grid = 2131363763;
    public static final int month_navigation_bar = 2131363764;
    public static final int month_navigation_fragment_toggle = 2131363765;
    public static final int month_navigation_next = 2131363766;
    public static final int month_navigation_previous = 2131363767;
    public static final int month_title = 2131363768;
    public static final int motion_base = 2131363776;
    /**
     * The mtrl_ fields run without a gap from 2131363778 to 2131363800, 23 values in name order.
     * For example, mtrl_calendar_frame is 2131363781 and mtrl_view_tag_bottom_padding, the last of
     * them, is 2131363800.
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
    public static final int navigation_header_container = 2131363813;
    public static final int none = 2131363819;
    public static final int normal = 2131363820;
    public static final int notification_background = 2131363821;
    public static final int notification_main_column = 2131363822;
    public static final int notification_main_column_container = 2131363823;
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
    /**
     * The permission_lock_dialog_ fields and permission_msg_text take 2131363862 to 2131363865.
     * The pic_permission_ fields that follow jump to 2131363927 and then run without a gap to
     * 2131363946, 20 values.
     */
    public static final int permission_lock_dialog_close_button = 2131363862;
    public static final int permission_lock_dialog_img = 2131363863;
    public static final int permission_lock_dialog_main = 2131363864;
    public static final int permission_msg_text = 2131363865;
    public static final int pic_permission_data_dialog_bottom_LinearLayout = 2131363927;
    public static final int pic_permission_data_top_img1 = 2131363928;
    public static final int pic_permission_data_top_img2 = 2131363929;
    public static final int pic_permission_dialog_RelativeLayout_close = 2131363930;
    public static final int pic_permission_dialog_bottom_LinearLayout = 2131363931;
    public static final int pic_permission_dialog_close = 2131363932;
    public static final int pic_permission_dialog_info_tv = 2131363933;
    public static final int pic_permission_dialog_main = 2131363934;
    public static final int pic_permission_dialog_main_relativeLayout = 2131363935;
    public static final int pic_permission_dialog_relativeLayout = 2131363936;
    public static final int pic_permission_dialog_text = 2131363937;
    public static final int pic_permission_dialog_title_tv = 2131363938;
    public static final int pic_permission_dialog_top_LinearLayout = 2131363939;
    public static final int pic_permission_dialog_top_tv1 = 2131363940;
    public static final int pic_permission_dialog_top_tv2 = 2131363941;
    public static final int pic_permission_dialog_top_tv3 = 2131363942;
    public static final int pic_permission_dialog_top_tv4 = 2131363943;
    public static final int pic_permission_dialog_view = 2131363944;
    public static final int pic_permission_message_info_tv = 2131363945;
    public static final int pic_permission_message_relativeLayout = 2131363946;
    public static final int pin = 2131363977;
    public static final int position = 2131363978;
    public static final int postLayout = 2131363979;
    public static final int progress_circular = 2131363991;
    public static final int progress_horizontal = 2131363992;
    /**
     * The public_ fields occupy 2131363994 to 2131364020 without a gap, 27 values. radio continues
     * the run at 2131364021, so a range check on the public_ group would need to stop at
     * public_tv_message_title, not at the next field.
     */
    public static final int public_bt_connect_error_refresh = 2131363994;
    public static final int public_bt_connect_error_setting = 2131363995;
    public static final int public_connect_error_txt = 2131363996;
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
    /**
     * public_tootbar_right is spelled with tootbar, unlike the public_toolbar_ fields above it. It
     * therefore sorts after public_toolbar_view and will not turn up in a search for
     * public_toolbar.
     */
    public static final int public_tootbar_right = 2131364014;
    public static final int public_tv_cancel = 2131364015;
    public static final int public_tv_confirm = 2131364016;
    public static final int public_tv_icon_image = 2131364017;
    public static final int public_tv_message_info = 2131364018;
    public static final int public_tv_message_scr = 2131364019;
    public static final int public_tv_message_title = 2131364020;
    public static final int radio = 2131364021;
    public static final int rectangles = 2131364047;
    public static final int repair_permission_tv = 2131364053;
    public static final int restart = 2131364056;
    public static final int reverse = 2131364062;
    public static final int reverseSawtooth = 2131364063;
    public static final int right = 2131364068;
    public static final int rightToLeft = 2131364069;
    public static final int right_icon = 2131364070;
    public static final int right_side = 2131364072;
    public static final int rl_root = 2131364166;
    public static final int rounded = 2131364190;
    public static final int row_index_key = 2131364192;
    public static final int save_non_transition_alpha = 2131364226;
    public static final int save_overlay_view = 2131364227;
    public static final int sawtooth = 2131364229;
    public static final int scale = 2131364231;
    public static final int screen = 2131364238;
    public static final int scrollIndicatorDown = 2131364240;
    public static final int scrollIndicatorUp = 2131364241;
    public static final int scrollView = 2131364242;
    public static final int scroll_view = 2131364244;
    public static final int scrollable = 2131364245;
    /**
     * The ten search_ fields run from search_badge at 2131364247 to search_voice_btn at 2131364256
     * with no gap.
     */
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
    public static final int shortcut = 2131364283;
    public static final int sin = 2131364288;
    public static final int slide = 2131364294;
    public static final int smallLabel = 2131364297;
    public static final int snackbar_action = 2131364300;
    public static final int snackbar_text = 2131364301;
    public static final int software = 2131364304;
    public static final int spacer = 2131364305;
    public static final int spline = 2131364328;
    public static final int split_action_bar = 2131364329;
    public static final int spread = 2131364330;
    public static final int spread_inside = 2131364331;
    public static final int square = 2131364332;
    public static final int src_atop = 2131364333;
    public static final int src_in = 2131364334;
    public static final int src_over = 2131364335;
    public static final int standard = 2131364341;
    /**
     * standard is 2131364341 and start is 2131364483, a gap of 142. start, startHorizontal,
     * startToEnd and startVertical then run without a gap from 2131364483 to 2131364486.
     */
    public static final int start = 2131364483;
    public static final int startHorizontal = 2131364484;
    public static final int startToEnd = 2131364485;
    public static final int startVertical = 2131364486;
    public static final int staticLayout = 2131364490;
    public static final int staticPostLayout = 2131364491;
    public static final int status_bar_latest_event_content = 2131364492;
    public static final int stop = 2131364496;
    public static final int stretch = 2131364497;
    public static final int submenuarrow = 2131364501;
    public static final int submit_area = 2131364502;
    public static final int tabMode = 2131364512;
    /**
     * The eight tag_ fields take 2131364521 to 2131364528, one after another.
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
    public static final int text = 2131364536;
    public static final int text2 = 2131364537;
    public static final int textSpacerNoButtons = 2131364556;
    public static final int textSpacerNoTitle = 2131364557;
    public static final int textWatcher = 2131364562;
    /**
     * Two spellings share this area: text_input_ for three fields at 2131364566 to 2131364568, and
     * textinput_ for six fields at 2131364571 to 2131364576. A search for either spelling misses
     * the other group.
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
    /**
     * The six tips_for_ fields take 2131364583 to 2131364588, and title follows directly at
     * 2131364589. Because underscore sorts before letters in this ordering, tips_for_ names come
     * before title.
     */
    public static final int tips_for_camera_content = 2131364583;
    public static final int tips_for_camera_title = 2131364584;
    public static final int tips_for_content = 2131364585;
    public static final int tips_for_title = 2131364586;
    public static final int tips_for_voice_content = 2131364587;
    public static final int tips_for_voice_title = 2131364588;
    public static final int title = 2131364589;
    public static final int titleDividerNoCustom = 2131364593;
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
     * The tv_ fields are far apart, for example 2131364726, 2131364747 and 2131364782. They share
     * a prefix but not a value range, so each one must be matched individually.
     */
    public static final int tv_end_text = 2131364726;
    public static final int tv_icon_image = 2131364747;
    public static final int tv_prompt = 2131364782;
    public static final int tv_red_dot = 2131364791;
    public static final int tv_step_01 = 2131364811;
    public static final int tv_step_02 = 2131364812;
    public static final int tv_title = 2131364831;
    public static final int txt_load = 2131364860;
    public static final int unchecked = 2131364863;
    public static final int uniform = 2131364864;
    public static final int unlabeled = 2131364867;
    public static final int up = 2131364868;
    public static final int upush_notification_banner = 2131364869;
    /**
     * The four utv fields take 2131364871 to 2131364874, ordered Bottom, Left, Right, Top by name
     * rather than by any layout position.
     */
    public static final int utvBottomIconView = 2131364871;
    public static final int utvLeftIconView = 2131364872;
    public static final int utvRightIconView = 2131364873;
    public static final int utvTopIconView = 2131364874;
    public static final int v_cut_line = 2131364882;
    public static final int view_offset_helper = 2131364915;
    public static final int visible = 2131364937;
    public static final int withinBounds = 2131364982;
    public static final int wrap = 2131364984;
    public static final int wrap_content = 2131364985;
    /**
     * zero_corner_chip holds the largest value, 2131364986. The smallest is BOTTOM_END at
     * 2131361793, so the whole table spans 2131364986 minus 2131361793, which is 3193. Every value
     * is positive and far below the int maximum of 2147483647, so differences between any two of
     * them cannot overflow.
     */
    public static final int zero_corner_chip = 2131364986;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * Every member is static, so an instance would hold no data of its own.
     */
    private R$id() {
    }
}

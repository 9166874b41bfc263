/*
 * Provides the int IDs of the shared color resources, each formed from package byte 0x7f, type
 * byte 0x06 and a 16-bit entry index, which Android resource calls take as the only key to a
 * color. Names are kept in character-code order, so digits come before uppercase letters and
 * uppercase before lowercase; the index therefore follows the spelling of a name, not the color
 * behind it. Two blocks appear: alpha-prefixed names from 0x1d to 0x44 and public-prefixed names
 * from 0x1f6 to 0x2b7, with a large jump between them.
 */
package com.garmedex.armscomponent.commonresource;

/**
 * Each field is a compile-time constant, so the Java compiler copies the number into every class
 * that uses it; after a value changes, those classes must be rebuilt or they keep the old ID.
 */
public final class R$color {
    /**
     * The forty alpha entries fill indexes 0x1d to 0x44 with no gap; for example alpha_05_black is
     * 0x1d, which is 29, and alpha_95_white is 0x44, which is 68, giving 68 - 29 + 1 = 40.
     */
    public static final int alpha_05_black = 0x7f06001d;
    public static final int alpha_05_white = 0x7f06001e;
    public static final int alpha_10_black = 0x7f06001f;
    public static final int alpha_10_white = 0x7f060020;
    /**
     * alpha_12_black has no white partner, so the black and white entries stop alternating here
     * and every later index shifts by one compared with a strict black, white pattern.
     */
    public static final int alpha_12_black = 0x7f060021;
    public static final int alpha_15_black = 0x7f060022;
    public static final int alpha_15_white = 0x7f060023;
    public static final int alpha_20_black = 0x7f060024;
    public static final int alpha_20_white = 0x7f060025;
    public static final int alpha_25_black = 0x7f060026;
    public static final int alpha_25_white = 0x7f060027;
    public static final int alpha_30_black = 0x7f060028;
    public static final int alpha_30_white = 0x7f060029;
    public static final int alpha_35_black = 0x7f06002a;
    public static final int alpha_35_white = 0x7f06002b;
    public static final int alpha_40_black = 0x7f06002c;
    public static final int alpha_40_white = 0x7f06002d;
    public static final int alpha_45_black = 0x7f06002e;
    public static final int alpha_45_white = 0x7f06002f;
    public static final int alpha_50_black = 0x7f060030;
    public static final int alpha_50_white = 0x7f060031;
    /**
     * Same break as at the 12 step: alpha_52_black stands alone, placed between alpha_50_white and
     * alpha_55_black by name order.
     */
    public static final int alpha_52_black = 0x7f060032;
    public static final int alpha_55_black = 0x7f060033;
    public static final int alpha_55_white = 0x7f060034;
    public static final int alpha_60_black = 0x7f060035;
    public static final int alpha_60_white = 0x7f060036;
    public static final int alpha_65_black = 0x7f060037;
    public static final int alpha_65_white = 0x7f060038;
    public static final int alpha_70_black = 0x7f060039;
    public static final int alpha_70_white = 0x7f06003a;
    public static final int alpha_75_black = 0x7f06003b;
    public static final int alpha_75_white = 0x7f06003c;
    public static final int alpha_80_black = 0x7f06003d;
    public static final int alpha_80_white = 0x7f06003e;
    public static final int alpha_85_black = 0x7f06003f;
    public static final int alpha_85_white = 0x7f060040;
    public static final int alpha_90_black = 0x7f060041;
    public static final int alpha_90_white = 0x7f060042;
    public static final int alpha_95_black = 0x7f060043;
    public static final int alpha_95_white = 0x7f060044;
    /**
     * The public block starts at 0x1f6, which is 502, far past the last alpha index 0x44, so index
     * arithmetic across the two blocks gives no valid ID.
     */
    public static final int public_background = 0x7f0601f6;
    public static final int public_black = 0x7f0601f7;
    public static final int public_black_33 = 0x7f0601f8;
    public static final int public_blue = 0x7f0601f9;
    public static final int public_clean_theme_color = 0x7f0601fa;
    public static final int public_colorAccent = 0x7f0601fb;
    public static final int public_colorPrimary = 0x7f0601fc;
    public static final int public_colorPrimaryDark = 0x7f0601fd;
    /**
     * From here the public_color names run in character order, digit-led names first, so
     * public_color_00A8FF takes 0x1fe as the first of them.
     */
    public static final int public_color_00A8FF = 0x7f0601fe;
    public static final int public_color_01BAFF = 0x7f0601ff;
    /**
     * public_color_06CB7E (0x200) and public_color_FF06CB7E (0x267) are unrelated IDs; nothing in
     * this class ties one name to the other.
     */
    public static final int public_color_06CB7E = 0x7f060200;
    public static final int public_color_09BB07 = 0x7f060201;
    public static final int public_color_0F79FD = 0x7f060202;
    public static final int public_color_148CF9 = 0x7f060203;
    public static final int public_color_1A1A1A = 0x7f060204;
    public static final int public_color_1B92FF = 0x7f060205;
    /**
     * public_color_1c214d sorts after public_color_1B92FF because uppercase B (66) is lower than
     * lowercase c (99), even though both start with 1.
     */
    public static final int public_color_1c214d = 0x7f060206;
    public static final int public_color_1e222b = 0x7f060207;
    public static final int public_color_1e69eb = 0x7f060208;
    public static final int public_color_20add8 = 0x7f060209;
    public static final int public_color_222222 = 0x7f06020a;
    public static final int public_color_241e20 = 0x7f06020b;
    public static final int public_color_252d42 = 0x7f06020c;
    public static final int public_color_292929 = 0x7f06020d;
    public static final int public_color_2E50B2 = 0x7f06020e;
    public static final int public_color_32bd7b = 0x7f06020f;
    public static final int public_color_333333 = 0x7f060210;
    public static final int public_color_3333FF = 0x7f060211;
    /**
     * Eight-character names such as this one sort among the six-character ones purely by their
     * leading characters, here after public_color_3333FF and before public_color_363636.
     */
    public static final int public_color_337dd9e9 = 0x7f060212;
    public static final int public_color_363636 = 0x7f060213;
    public static final int public_color_386AF6 = 0x7f060214;
    public static final int public_color_3CC152 = 0x7f060215;
    public static final int public_color_4067f2 = 0x7f060216;
    public static final int public_color_407dd9e9 = 0x7f060217;
    public static final int public_color_432ECA = 0x7f060218;
    public static final int public_color_4386DD = 0x7f060219;
    public static final int public_color_443636 = 0x7f06021a;
    public static final int public_color_46494D = 0x7f06021b;
    public static final int public_color_489de3 = 0x7f06021c;
    public static final int public_color_493200 = 0x7f06021d;
    public static final int public_color_4A4A4A = 0x7f06021e;
    public static final int public_color_50ae61 = 0x7f06021f;
    public static final int public_color_52C4FF = 0x7f060220;
    public static final int public_color_53A7F3 = 0x7f060221;
    public static final int public_color_53A8F4 = 0x7f060222;
    public static final int public_color_5c5ed4 = 0x7f060223;
    public static final int public_color_5d64e3 = 0x7f060224;
    public static final int public_color_6261C6 = 0x7f060225;
    public static final int public_color_666666 = 0x7f060226;
    public static final int public_color_666F80 = 0x7f060227;
    public static final int public_color_6C6C6C = 0x7f060228;
    public static final int public_color_6c55ff = 0x7f060229;
    public static final int public_color_74CA8F = 0x7f06022a;
    public static final int public_color_783303 = 0x7f06022b;
    public static final int public_color_7860CC = 0x7f06022c;
    public static final int public_color_7D5FD3 = 0x7f06022d;
    public static final int public_color_807EFF = 0x7f06022e;
    public static final int public_color_808080 = 0x7f06022f;
    public static final int public_color_822F7F = 0x7f060230;
    public static final int public_color_842B6B = 0x7f060231;
    public static final int public_color_857391 = 0x7f060232;
    public static final int public_color_87C894 = 0x7f060233;
    public static final int public_color_888888 = 0x7f060234;
    public static final int public_color_8978E9 = 0x7f060235;
    public static final int public_color_959292 = 0x7f060236;
    public static final int public_color_969ba3 = 0x7f060237;
    public static final int public_color_979797 = 0x7f060238;
    public static final int public_color_999999 = 0x7f060239;
    public static final int public_color_9E7CFF = 0x7f06023a;
    public static final int public_color_AFAEFF = 0x7f06023b;
    public static final int public_color_B6B8FF = 0x7f06023c;
    public static final int public_color_B8B6B6 = 0x7f06023d;
    public static final int public_color_BBBBBB = 0x7f06023e;
    public static final int public_color_BE7A97 = 0x7f06023f;
    public static final int public_color_BEB4FF = 0x7f060240;
    public static final int public_color_CCCCCC = 0x7f060241;
    public static final int public_color_CDD3D7 = 0x7f060242;
    public static final int public_color_D1C7BC = 0x7f060243;
    public static final int public_color_D35F5F = 0x7f060244;
    public static final int public_color_D5CBFF = 0x7f060245;
    public static final int public_color_D8D8D8 = 0x7f060246;
    public static final int public_color_D9D9D9 = 0x7f060247;
    public static final int public_color_DBDBFF = 0x7f060248;
    public static final int public_color_E5DFFF = 0x7f060249;
    /**
     * The names E5E5E5 here and e5e5e5 further down differ only in letter case; Java treats them
     * as separate fields with separate IDs, 0x24a and 0x280, so picking one never yields the
     * other's resource.
     */
    public static final int public_color_E5E5E5 = 0x7f06024a;
    public static final int public_color_E6DEFC = 0x7f06024b;
    public static final int public_color_E7E7E7 = 0x7f06024c;
    public static final int public_color_E9EDEE = 0x7f06024d;
    public static final int public_color_EAF2FE = 0x7f06024e;
    public static final int public_color_EB5757 = 0x7f06024f;
    public static final int public_color_EBEBEB = 0x7f060250;
    public static final int public_color_EBECF1 = 0x7f060251;
    public static final int public_color_ECECEC = 0x7f060252;
    public static final int public_color_EE8381 = 0x7f060253;
    public static final int public_color_EFC297 = 0x7f060254;
    /**
     * public_color_F23F14 (0x255) and public_color_f23f14 (0x284) are likewise two distinct IDs
     * whose spelling matches apart from case.
     */
    public static final int public_color_F23F14 = 0x7f060255;
    /**
     * public_color_F55122 and public_color_F55123 are adjacent entries 0x256 and 0x257; one
     * changed character gives a different ID, so a mistyped name still compiles and points at the
     * other resource.
     */
    public static final int public_color_F55122 = 0x7f060256;
    public static final int public_color_F55123 = 0x7f060257;
    public static final int public_color_F59C22 = 0x7f060258;
    public static final int public_color_F59C23 = 0x7f060259;
    public static final int public_color_F5F7FB = 0x7f06025a;
    public static final int public_color_F6F6F6 = 0x7f06025b;
    public static final int public_color_F6F7FF = 0x7f06025c;
    public static final int public_color_F7F3FF = 0x7f06025d;
    public static final int public_color_F7F7F7 = 0x7f06025e;
    public static final int public_color_F8F8FF = 0x7f06025f;
    public static final int public_color_F8F9FF = 0x7f060260;
    public static final int public_color_F9F3E5 = 0x7f060261;
    public static final int public_color_F9F8FF = 0x7f060262;
    public static final int public_color_F9F9F9 = 0x7f060263;
    public static final int public_color_FAB43A = 0x7f060264;
    public static final int public_color_FAFBFF = 0x7f060265;
    public static final int public_color_FED652 = 0x7f060266;
    /**
     * public_color_FF06CB7E sits at 0x267 because ordering compares character by character:
     * against FED652 the second character F is above E, and against FF4A4A4A the third character 0
     * is below 4.
     */
    public static final int public_color_FF06CB7E = 0x7f060267;
    public static final int public_color_FF4A4A4A = 0x7f060268;
    public static final int public_color_FF53A8F4 = 0x7f060269;
    public static final int public_color_FF6C6C6C = 0x7f06026a;
    public static final int public_color_FF7C7C = 0x7f06026b;
    public static final int public_color_FF959292 = 0x7f06026c;
    public static final int public_color_FF9C15 = 0x7f06026d;
    public static final int public_color_FFB8B6B6 = 0x7f06026e;
    public static final int public_color_FFCC99 = 0x7f06026f;
    public static final int public_color_FFE9EDEE = 0x7f060270;
    /**
     * public_color_FFF55122 (0x271) is its own entry, separate from public_color_F55122 at 0x256;
     * the shared tail of the names does not link their IDs.
     */
    public static final int public_color_FFF55122 = 0x7f060271;
    public static final int public_color_FFF59C22 = 0x7f060272;
    public static final int public_color_FFF8FF = 0x7f060273;
    public static final int public_color_FFFBDE = 0x7f060274;
    public static final int public_color_FFFFFF = 0x7f060275;
    /**
     * public_color_FFFFFFFF at 0x276 is the last name whose suffix starts with an uppercase
     * letter; the next index, 0x277, goes to the first lowercase one.
     */
    public static final int public_color_FFFFFFFF = 0x7f060276;
    public static final int public_color_b98ad9 = 0x7f060277;
    public static final int public_color_d35550 = 0x7f060278;
    public static final int public_color_dbdbdb = 0x7f060279;
    public static final int public_color_dbe7ff = 0x7f06027a;
    public static final int public_color_dbf0ff = 0x7f06027b;
    public static final int public_color_dcebeb = 0x7f06027c;
    public static final int public_color_ddc9a8 = 0x7f06027d;
    /**
     * public_color_dialog_top_bg does not follow the six-character pattern but shares the
     * ordering: di comes after dd in ddc9a8 and before e1 in e1b53d, so it takes 0x27e between
     * them.
     */
    public static final int public_color_dialog_top_bg = 0x7f06027e;
    public static final int public_color_e1b53d = 0x7f06027f;
    public static final int public_color_e5e5e5 = 0x7f060280;
    public static final int public_color_eb8628 = 0x7f060281;
    public static final int public_color_ed758a = 0x7f060282;
    public static final int public_color_f0d18e = 0x7f060283;
    public static final int public_color_f23f14 = 0x7f060284;
    public static final int public_color_f2f2f2 = 0x7f060285;
    public static final int public_color_f2f3f5 = 0x7f060286;
    public static final int public_color_f4f4f4 = 0x7f060287;
    public static final int public_color_f5f5f5 = 0x7f060288;
    public static final int public_color_f88f15 = 0x7f060289;
    public static final int public_color_f8f8e9 = 0x7f06028a;
    public static final int public_color_fd87aa = 0x7f06028b;
    public static final int public_color_ff9a39 = 0x7f06028c;
    public static final int public_color_ffecd2 = 0x7f06028d;
    public static final int public_color_fff4e8 = 0x7f06028e;
    public static final int public_color_fffbde = 0x7f06028f;
    /**
     * The frame and myframe names run contiguously from 0x290 to 0x29e, fifteen entries, right
     * after public_color_fffbde at 0x28f.
     */
    public static final int public_color_frame_buttom_text_no_select = 0x7f060290;
    public static final int public_color_frame_buttom_text_select = 0x7f060291;
    public static final int public_color_myframe = 0x7f060292;
    public static final int public_color_myframe_bg = 0x7f060293;
    public static final int public_color_myframe_bottom_view_colors = 0x7f060294;
    public static final int public_color_myframe_button_colors = 0x7f060295;
    public static final int public_color_myframe_frameLayout_info_colors = 0x7f060296;
    public static final int public_color_myframe_frameLayout_title_colors = 0x7f060297;
    public static final int public_color_myframe_text_colors = 0x7f060298;
    public static final int public_color_myframe_top = 0x7f060299;
    public static final int public_color_myframe_top_bottom = 0x7f06029a;
    public static final int public_color_myframe_view_colors = 0x7f06029b;
    public static final int public_color_myframe_vip_color = 0x7f06029c;
    public static final int public_color_myframe_vip_text_colors = 0x7f06029d;
    public static final int public_color_myframe_vip_top = 0x7f06029e;
    public static final int public_color_permission_color = 0x7f06029f;
    public static final int public_color_protocol_bg = 0x7f0602a0;
    public static final int public_color_protovol_buttom_bg_color = 0x7f0602a1;
    public static final int public_color_protovol_ok_title_color = 0x7f0602a2;
    public static final int public_color_protovol_title_color = 0x7f0602a3;
    public static final int public_color_protovol_url = 0x7f0602a4;
    public static final int public_color_protovol_view = 0x7f0602a5;
    /**
     * Index 0x2a6, between public_color_protovol_view (0x2a5) and public_color_splash (0x2a7), is
     * not used by any constant in this class.
     */
    public static final int public_color_splash = 0x7f0602a7;
    public static final int public_color_systemwindows_colors = 0x7f0602a8;
    public static final int public_color_top_title = 0x7f0602a9;
    public static final int public_color_transparent = 0x7f0602aa;
    /**
     * The numbering jumps again here, from public_color_transparent at 0x2aa to 0x2b1, so six
     * indexes, 0x2ab to 0x2b0, have no constant in this class.
     */
    public static final int public_pic_theme_color = 0x7f0602b1;
    public static final int public_pic_theme_color_alpha = 0x7f0602b2;
    public static final int public_theme_color = 0x7f0602b3;
    /**
     * public_transparent (0x2b4) and public_color_transparent (0x2aa) are different fields with
     * different IDs, so swapping one name for the other changes which resource is looked up.
     */
    public static final int public_transparent = 0x7f0602b4;
    public static final int public_transparent_80 = 0x7f0602b5;
    public static final int public_transparent_99 = 0x7f0602b6;
    /**
     * public_white at 0x2b7, which is 695, is the highest index declared in the class.
     */
    public static final int public_white = 0x7f0602b7;

    /**
     * Private constructor keeps the class a pure holder of constants; nothing creates an instance.
     */
    private R$color() {
    }
}

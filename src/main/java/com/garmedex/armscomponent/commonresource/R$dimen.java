/*
 * Supplies the int IDs of the shared dimension resources, all with package byte 0x7f and type byte
 * 0x07, in name order by character code. Because names carry sizes as text, numeric order is lost:
 * a name's number does not tell where its ID falls. Only activity_horizontal_margin sits apart at
 * 0x4f; the public_ entries fill 0x2b4 to 0x308 without a gap, 85 in all.
 */
package com.garmedex.armscomponent.commonresource;

/**
 * Every field is a compile-time constant, so Java copies each value into the classes that read it;
 * those classes must be recompiled when a value here changes.
 */
public final class R$dimen {
    /**
     * activity_horizontal_margin (0x4f) and public_activity_horizontal_margin (0x2b4) are separate
     * resources; the public_ prefix is part of the name, not an alias.
     */
    public static final int activity_horizontal_margin = 0x7f07004f;
    public static final int public_activity_horizontal_margin = 0x7f0702b4;//左右边距
    public static final int public_activity_vertical_margin = 0x7f0702b5;//上下边距
    public static final int public_corners_big = 0x7f0702b6;//大圆角
    public static final int public_corners_middle = 0x7f0702b7;//中圆角
    /**
     * public_corners_minimum and public_corners_small are distinct IDs, 0x2b8 and 0x2b9, so a
     * caller must use the field whose resource it wants.
     */
    public static final int public_corners_minimum = 0x7f0702b8;//小圆角
    public static final int public_corners_small = 0x7f0702b9;//小圆角
    /**
     * Font entries are ordered as strings, so public_font_10sp is 0x2ba while public_font_8sp, the
     * smallest size by its name, comes last at 0x2d3 because 8 sorts after 7.
     */
    public static final int public_font_10sp = 0x7f0702ba;
    public static final int public_font_11sp = 0x7f0702bb;
    public static final int public_font_12sp = 0x7f0702bc;
    public static final int public_font_13sp = 0x7f0702bd;
    public static final int public_font_14sp = 0x7f0702be;
    public static final int public_font_15sp = 0x7f0702bf;
    public static final int public_font_16sp = 0x7f0702c0;
    public static final int public_font_18sp = 0x7f0702c1;
    public static final int public_font_20sp = 0x7f0702c2;
    public static final int public_font_22sp = 0x7f0702c3;
    public static final int public_font_24sp = 0x7f0702c4;
    public static final int public_font_26sp = 0x7f0702c5;
    public static final int public_font_27sp = 0x7f0702c6;
    public static final int public_font_28sp = 0x7f0702c7;
    public static final int public_font_30sp = 0x7f0702c8;
    public static final int public_font_32sp = 0x7f0702c9;
    public static final int public_font_36sp = 0x7f0702ca;
    public static final int public_font_48sp = 0x7f0702cb;
    public static final int public_font_52sp = 0x7f0702cc;
    public static final int public_font_56sp = 0x7f0702cd;
    public static final int public_font_60sp = 0x7f0702ce;
    public static final int public_font_64sp = 0x7f0702cf;
    public static final int public_font_65sp = 0x7f0702d0;
    public static final int public_font_70sp = 0x7f0702d1;
    public static final int public_font_72sp = 0x7f0702d2;
    public static final int public_font_8sp = 0x7f0702d3;
    /**
     * The height constants run 0x2d4 to 0x2dc; public_height_174dp comes first because 1 is the
     * lowest leading digit among them.
     */
    public static final int public_height_174dp = 0x7f0702d4;
    public static final int public_height_24dp = 0x7f0702d5;
    public static final int public_height_280dp = 0x7f0702d6;
    public static final int public_height_300dp = 0x7f0702d7;
    public static final int public_height_40dp = 0x7f0702d8;
    public static final int public_height_50dp = 0x7f0702d9;
    public static final int public_height_54dp = 0x7f0702da;
    public static final int public_height_67dp = 0x7f0702db;
    public static final int public_height_80dp = 0x7f0702dc;
    /**
     * In this run public_mar_or_padding_126dp (0x2df) precedes public_mar_or_padding_12dp (0x2e0),
     * since the character 6 (54) is lower than the letter d (100) at the same position.
     */
    public static final int public_mar_or_padding_10dp = 0x7f0702dd;
    public static final int public_mar_or_padding_11dp = 0x7f0702de;
    public static final int public_mar_or_padding_126dp = 0x7f0702df;
    public static final int public_mar_or_padding_12dp = 0x7f0702e0;
    public static final int public_mar_or_padding_13dp = 0x7f0702e1;
    public static final int public_mar_or_padding_15dp = 0x7f0702e2;
    public static final int public_mar_or_padding_16dp = 0x7f0702e3;
    public static final int public_mar_or_padding_18dp = 0x7f0702e4;
    /**
     * public_mar_or_padding_1dp lands at 0x2e5, after 18dp, and 2dp at 0x2ec after 28dp, for the
     * same reason: d sorts after every digit.
     */
    public static final int public_mar_or_padding_1dp = 0x7f0702e5;
    public static final int public_mar_or_padding_20dp = 0x7f0702e6;
    public static final int public_mar_or_padding_22dp = 0x7f0702e7;
    public static final int public_mar_or_padding_24dp = 0x7f0702e8;
    public static final int public_mar_or_padding_25dp = 0x7f0702e9;
    public static final int public_mar_or_padding_26dp = 0x7f0702ea;
    public static final int public_mar_or_padding_28dp = 0x7f0702eb;
    public static final int public_mar_or_padding_2dp = 0x7f0702ec;
    public static final int public_mar_or_padding_30dp = 0x7f0702ed;
    public static final int public_mar_or_padding_32dp = 0x7f0702ee;
    public static final int public_mar_or_padding_33dp = 0x7f0702ef;
    public static final int public_mar_or_padding_35dp = 0x7f0702f0;
    public static final int public_mar_or_padding_36dp = 0x7f0702f1;
    public static final int public_mar_or_padding_37dp = 0x7f0702f2;
    public static final int public_mar_or_padding_38dp = 0x7f0702f3;
    public static final int public_mar_or_padding_39dp = 0x7f0702f4;
    public static final int public_mar_or_padding_3dp = 0x7f0702f5;
    public static final int public_mar_or_padding_40dp = 0x7f0702f6;
    public static final int public_mar_or_padding_43dp = 0x7f0702f7;
    public static final int public_mar_or_padding_45dp = 0x7f0702f8;
    public static final int public_mar_or_padding_48dp = 0x7f0702f9;
    public static final int public_mar_or_padding_4dp = 0x7f0702fa;
    public static final int public_mar_or_padding_50dp = 0x7f0702fb;
    public static final int public_mar_or_padding_55dp = 0x7f0702fc;
    public static final int public_mar_or_padding_5dp = 0x7f0702fd;
    public static final int public_mar_or_padding_60dp = 0x7f0702fe;
    public static final int public_mar_or_padding_65dp = 0x7f0702ff;
    public static final int public_mar_or_padding_6dp = 0x7f070300;
    public static final int public_mar_or_padding_8dp = 0x7f070301;
    public static final int public_protocol_bg_height = 0x7f070302;
    public static final int public_splash_margin = 0x7f070303;
    /**
     * Width IDs are separate from the height IDs with matching numbers, for example
     * public_width_24dp is 0x304 while public_height_24dp is 0x2d5.
     */
    public static final int public_width_24dp = 0x7f070304;
    public static final int public_width_40dp = 0x7f070305;
    public static final int public_width_54dp = 0x7f070306;
    public static final int public_width_67dp = 0x7f070307;
    public static final int public_width_80dp = 0x7f070308;

    /**
     * Private constructor: the class only carries constants and cannot be instantiated.
     */
    private R$dimen() {
    }
}

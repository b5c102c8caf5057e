/*
 * Holds 185 named int constants, one per line, each a fixed identifier whose upper 16 bits are
 * always 0x7f0e and whose lower 16 bits run without gaps or repeats from 0x0000 to 0x00b8. The
 * class has no methods or mutable state; other code reads a field by name and passes the number
 * on, so all the meaning lies in which name maps to which number. Fields are listed in
 * alphabetical order of name, but the numbers follow a different order. Most run upward with the
 * names from 0x0005, while a smaller set sits apart at 0x0000–0x0004 and 0x00a0–0x00b8. Each field
 * is a static final int with a constant initializer, so Java treats it as a constant variable and
 * code that reads it embeds the value when that code is built; a changed number here reaches other
 * classes only after they are rebuilt too.
 */
package com.melsalor.weather;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies an
 * implicit public one, but an instance carries no state and every field is reached statically.
 */
public final class ColorResources {

    /**
     * Like the other abc_ entries down to abc_tint_switch_track, apart from
     * abc_input_method_navigation_guard and the three suffixed abc_search_url_text_ variants, this
     * takes a number from the high block 0x00a0–0x00b4 rather than from the alphabetical run, so
     * line order here does not predict the number.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e00a0;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0e00a1;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0e00a2;
    public static final int abc_btn_colored_text_material = 0x7f0e00a3;
    public static final int abc_color_highlight_material = 0x7f0e00a4;
    public static final int abc_hint_foreground_material_dark = 0x7f0e00a5;
    public static final int abc_hint_foreground_material_light = 0x7f0e00a6;
    /**
     * Breaks the abc_ high block with 0x7f0e0001, one of the five lowest numbers; together with
     * the three suffixed abc_search_url_text_ entries and notification_action_color_filter it
     * fills 0x0000–0x0004 before the run starts at about_black_color.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0e0001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0e00a7;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0e00a8;
    public static final int abc_primary_text_material_dark = 0x7f0e00a9;
    public static final int abc_primary_text_material_light = 0x7f0e00aa;
    /**
     * The base name abc_search_url_text sits in the high block at 0x00ab while its three suffixed
     * siblings below use 0x0002–0x0004, so the four are not adjacent numbers despite sharing a
     * prefix.
     */
    public static final int abc_search_url_text = 0x7f0e00ab;
    public static final int abc_search_url_text_normal = 0x7f0e0002;
    public static final int abc_search_url_text_pressed = 0x7f0e0003;
    public static final int abc_search_url_text_selected = 0x7f0e0004;
    public static final int abc_secondary_text_material_dark = 0x7f0e00ac;
    public static final int abc_secondary_text_material_light = 0x7f0e00ad;
    public static final int abc_tint_btn_checkable = 0x7f0e00ae;
    public static final int abc_tint_default = 0x7f0e00af;
    public static final int abc_tint_edittext = 0x7f0e00b0;
    public static final int abc_tint_seek_thumb = 0x7f0e00b1;
    public static final int abc_tint_spinner = 0x7f0e00b2;
    public static final int abc_tint_switch_thumb = 0x7f0e00b3;
    public static final int abc_tint_switch_track = 0x7f0e00b4;
    public static final int about_black_color = 0x7f0e0005;
    public static final int about_icon_version_black_color = 0x7f0e0006;
    /**
     * Paired _dark and _light names sort dark first, so each pair gets adjacent numbers with light
     * one higher, e.g. accent_material_dark 0x7f0e0007 and accent_material_light 0x7f0e0008; the
     * same holds inside the high block, e.g. 0x00a0 and 0x00a1.
     */
    public static final int accent_material_dark = 0x7f0e0007;
    public static final int accent_material_light = 0x7f0e0008;
    public static final int actionsheet_blue = 0x7f0e0009;
    public static final int actionsheet_gray = 0x7f0e000a;
    public static final int actionsheet_red = 0x7f0e000b;
    public static final int alertdialog_line = 0x7f0e000c;
    public static final int background_floating_material_dark = 0x7f0e000d;
    public static final int background_floating_material_light = 0x7f0e000e;
    public static final int background_material_dark = 0x7f0e000f;
    public static final int background_material_light = 0x7f0e0010;
    public static final int black_semi_transparent = 0x7f0e0011;
    public static final int bright_foreground_disabled_material_dark = 0x7f0e0012;
    public static final int bright_foreground_disabled_material_light = 0x7f0e0013;
    public static final int bright_foreground_inverse_material_dark = 0x7f0e0014;
    public static final int bright_foreground_inverse_material_light = 0x7f0e0015;
    public static final int bright_foreground_material_dark = 0x7f0e0016;
    public static final int bright_foreground_material_light = 0x7f0e0017;
    public static final int button_material_dark = 0x7f0e0018;
    public static final int button_material_light = 0x7f0e0019;
    public static final int clock_gray = 0x7f0e001a;
    public static final int clock_white = 0x7f0e001b;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark use camelCase yet sort by plain character
     * order, which places them between clock_white and day_white_color and gives them 0x001c to
     * 0x001e.
     */
    public static final int colorAccent = 0x7f0e001c;
    public static final int colorPrimary = 0x7f0e001d;
    public static final int colorPrimaryDark = 0x7f0e001e;
    public static final int day_white_color = 0x7f0e001f;
    public static final int design_bottom_navigation_shadow_color = 0x7f0e0020;
    /**
     * design_error and design_tint_password_toggle, at 0x00b5 and 0x00b6, are the only design_
     * entries outside the run; the other design_ names keep consecutive numbers from 0x0020 to
     * 0x002a with those two skipped.
     */
    public static final int design_error = 0x7f0e00b5;
    public static final int design_fab_shadow_end_color = 0x7f0e0021;
    public static final int design_fab_shadow_mid_color = 0x7f0e0022;
    public static final int design_fab_shadow_start_color = 0x7f0e0023;
    public static final int design_fab_stroke_end_inner_color = 0x7f0e0024;
    public static final int design_fab_stroke_end_outer_color = 0x7f0e0025;
    public static final int design_fab_stroke_top_inner_color = 0x7f0e0026;
    public static final int design_fab_stroke_top_outer_color = 0x7f0e0027;
    public static final int design_snackbar_background_color = 0x7f0e0028;
    public static final int design_textinput_error_color_dark = 0x7f0e0029;
    public static final int design_textinput_error_color_light = 0x7f0e002a;
    public static final int design_tint_password_toggle = 0x7f0e00b6;
    public static final int dim_foreground_disabled_material_dark = 0x7f0e002b;
    public static final int dim_foreground_disabled_material_light = 0x7f0e002c;
    public static final int dim_foreground_material_dark = 0x7f0e002d;
    public static final int dim_foreground_material_light = 0x7f0e002e;
    public static final int disctric_tv_color = 0x7f0e002f;
    public static final int foreground_material_dark = 0x7f0e0030;
    public static final int foreground_material_light = 0x7f0e0031;
    public static final int highlighted_text_material_dark = 0x7f0e0032;
    public static final int highlighted_text_material_light = 0x7f0e0033;
    public static final int laucher_bj = 0x7f0e0034;
    public static final int material_blue_grey_800 = 0x7f0e0035;
    public static final int material_blue_grey_900 = 0x7f0e0036;
    public static final int material_blue_grey_950 = 0x7f0e0037;
    public static final int material_deep_teal_200 = 0x7f0e0038;
    public static final int material_deep_teal_500 = 0x7f0e0039;
    public static final int material_grey_100 = 0x7f0e003a;
    public static final int material_grey_300 = 0x7f0e003b;
    public static final int material_grey_50 = 0x7f0e003c;
    public static final int material_grey_600 = 0x7f0e003d;
    public static final int material_grey_800 = 0x7f0e003e;
    public static final int material_grey_850 = 0x7f0e003f;
    public static final int material_grey_900 = 0x7f0e0040;
    public static final int night_bg_color = 0x7f0e0041;
    public static final int night_color = 0x7f0e0042;
    public static final int night_white_color = 0x7f0e0043;
    /**
     * Holds 0x7f0e0000, the lowest number in the class, though its name falls mid-alphabet; the
     * entries around it continue the run, with 0x0043 above and 0x0044 below.
     */
    public static final int notification_action_color_filter = 0x7f0e0000;
    public static final int notification_icon_bg_color = 0x7f0e0044;
    public static final int notification_material_background_media_default_color = 0x7f0e0045;
    public static final int press_color = 0x7f0e0046;
    public static final int primary_dark_material_dark = 0x7f0e0047;
    public static final int primary_dark_material_light = 0x7f0e0048;
    public static final int primary_material_dark = 0x7f0e0049;
    public static final int primary_material_light = 0x7f0e004a;
    public static final int primary_text_default_material_dark = 0x7f0e004b;
    public static final int primary_text_default_material_light = 0x7f0e004c;
    public static final int primary_text_disabled_material_dark = 0x7f0e004d;
    public static final int primary_text_disabled_material_light = 0x7f0e004e;
    public static final int ripple_material_dark = 0x7f0e004f;
    public static final int ripple_material_light = 0x7f0e0050;
    public static final int search_text_hint_color = 0x7f0e0051;
    public static final int secondary_text_default_material_dark = 0x7f0e0052;
    public static final int secondary_text_default_material_light = 0x7f0e0053;
    public static final int secondary_text_disabled_material_dark = 0x7f0e0054;
    public static final int secondary_text_disabled_material_light = 0x7f0e0055;
    public static final int switch_thumb_disabled_material_dark = 0x7f0e0056;
    public static final int switch_thumb_disabled_material_light = 0x7f0e0057;
    /**
     * switch_thumb_material_dark and switch_thumb_material_light take 0x00b7 and 0x00b8, the two
     * highest numbers, while the neighbouring switch_thumb_disabled_ and switch_thumb_normal_
     * pairs stay in the run at 0x0056 to 0x0059.
     */
    public static final int switch_thumb_material_dark = 0x7f0e00b7;
    public static final int switch_thumb_material_light = 0x7f0e00b8;
    public static final int switch_thumb_normal_material_dark = 0x7f0e0058;
    public static final int switch_thumb_normal_material_light = 0x7f0e0059;
    public static final int text = 0x7f0e005a;
    public static final int text_shadow = 0x7f0e005b;
    public static final int text_shadow_opaque = 0x7f0e005c;
    /**
     * The six weather_aqi_ entries have consecutive numbers in suffix order, so for these the
     * offset from weather_aqi_0_color equals the suffix: weather_aqi_3_color is 0x7f0e0060, and
     * 0x60 minus 0x5d is 3.
     */
    public static final int weather_aqi_0_color = 0x7f0e005d;
    public static final int weather_aqi_1_color = 0x7f0e005e;
    public static final int weather_aqi_2_color = 0x7f0e005f;
    public static final int weather_aqi_3_color = 0x7f0e0060;
    public static final int weather_aqi_4_color = 0x7f0e0061;
    public static final int weather_aqi_5_color = 0x7f0e0062;
    /**
     * The weather_b_ series also has consecutive numbers, 0x0063 to 0x008d, but its suffixes have
     * gaps (00 to 32, 49, 53 to 58, 99, 301, 302), so the offset from weather_b_00 matches the
     * suffix only for 00 through 30.
     */
    public static final int weather_b_00 = 0x7f0e0063;
    public static final int weather_b_01 = 0x7f0e0064;
    public static final int weather_b_02 = 0x7f0e0065;
    public static final int weather_b_03 = 0x7f0e0066;
    public static final int weather_b_04 = 0x7f0e0067;
    public static final int weather_b_05 = 0x7f0e0068;
    public static final int weather_b_06 = 0x7f0e0069;
    public static final int weather_b_07 = 0x7f0e006a;
    public static final int weather_b_08 = 0x7f0e006b;
    public static final int weather_b_09 = 0x7f0e006c;
    public static final int weather_b_10 = 0x7f0e006d;
    public static final int weather_b_11 = 0x7f0e006e;
    public static final int weather_b_12 = 0x7f0e006f;
    public static final int weather_b_13 = 0x7f0e0070;
    public static final int weather_b_14 = 0x7f0e0071;
    public static final int weather_b_15 = 0x7f0e0072;
    public static final int weather_b_16 = 0x7f0e0073;
    public static final int weather_b_17 = 0x7f0e0074;
    public static final int weather_b_18 = 0x7f0e0075;
    public static final int weather_b_19 = 0x7f0e0076;
    public static final int weather_b_20 = 0x7f0e0077;
    public static final int weather_b_21 = 0x7f0e0078;
    public static final int weather_b_22 = 0x7f0e0079;
    public static final int weather_b_23 = 0x7f0e007a;
    public static final int weather_b_24 = 0x7f0e007b;
    public static final int weather_b_25 = 0x7f0e007c;
    public static final int weather_b_26 = 0x7f0e007d;
    public static final int weather_b_27 = 0x7f0e007e;
    public static final int weather_b_28 = 0x7f0e007f;
    public static final int weather_b_29 = 0x7f0e0080;
    public static final int weather_b_30 = 0x7f0e0081;
    /**
     * weather_b_301 and weather_b_302 sort before weather_b_31 because names compare character by
     * character, so weather_b_31 gets 0x7f0e0084, offset 33 from weather_b_00 rather than 31.
     */
    public static final int weather_b_301 = 0x7f0e0082;
    public static final int weather_b_302 = 0x7f0e0083;
    public static final int weather_b_31 = 0x7f0e0084;
    public static final int weather_b_32 = 0x7f0e0085;
    public static final int weather_b_49 = 0x7f0e0086;
    public static final int weather_b_53 = 0x7f0e0087;
    public static final int weather_b_54 = 0x7f0e0088;
    public static final int weather_b_55 = 0x7f0e0089;
    public static final int weather_b_56 = 0x7f0e008a;
    public static final int weather_b_57 = 0x7f0e008b;
    public static final int weather_b_58 = 0x7f0e008c;
    /**
     * Closes the weather_b_ series at 0x7f0e008d, 42 past weather_b_00, which matches the 43
     * entries in the series counted from zero.
     */
    public static final int weather_b_99 = 0x7f0e008d;
    public static final int weather_background_color = 0x7f0e008e;
    public static final int weather_forecast_day_text_color = 0x7f0e008f;
    public static final int weather_forecast_hitemp_line_color = 0x7f0e0090;
    public static final int weather_forecast_icon_color = 0x7f0e0091;
    public static final int weather_forecast_lotemp_line_color = 0x7f0e0092;
    public static final int weather_haze_tint_center_color = 0x7f0e0093;
    public static final int weather_haze_tint_color = 0x7f0e0094;
    public static final int weather_haze_tint_top_color = 0x7f0e0095;
    public static final int weather_hour_forecast_text_color = 0x7f0e0096;
    public static final int weather_indicate_divider_color = 0x7f0e0097;
    public static final int weather_indicate_name_color = 0x7f0e0098;
    public static final int weather_more_divider_color = 0x7f0e0099;
    public static final int weather_night_indicate_divider_color = 0x7f0e009a;
    public static final int weather_rain_color = 0x7f0e009b;
    public static final int weather_show_city_fab_color = 0x7f0e009c;
    public static final int weather_snow_color = 0x7f0e009d;
    public static final int weather_tv_color = 0x7f0e009e;
    /**
     * Ends the alphabetical run at 0x7f0e009f; the next number, 0x00a0, belongs to the first field
     * of the class, so the run and the high block join with no gap.
     */
    public static final int white = 0x7f0e009f;
}

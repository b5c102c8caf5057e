/*
 * Holds a flat table of named int constants and has no methods or state. Each value shares the
 * high sixteen bits 0x7f09 and differs only in its low sixteen bits, from 0x7f090000 up to
 * 0x7f090207. Fields are declared in alphabetical order of name, but their values come from two
 * separate ascending runs, 0x0000–0x014e and 0x014f–0x0207, which interleave in the listing. As a
 * result, a field's neighbours in the source often do not have neighbouring values.
 */
package com.melsalor.weather;

/**
 * Every field is static, final and set from a literal, so each one is a compile-time constant.
 * Java copies such constants into every class that reads them, so changing a value here has no
 * effect until those classes are recompiled. The fields can also serve as case labels in a switch.
 */
public final class ResourceIds {
  /**
   * The abc_ names below, together with search_menu_title and
   * status_bar_notification_info_overflow, hold the lowest values, 0x0000 through 0x0014. Two of
   * them are abc_capital_off = 0x0008 and abc_capital_on = 0x0009.
   */
  public static final int abc_action_bar_home_description = 0x7f090000;
  public static final int abc_action_bar_home_description_format = 0x7f090001;
  public static final int abc_action_bar_home_subtitle_description_format = 0x7f090002;
  public static final int abc_action_bar_up_description = 0x7f090003;
  public static final int abc_action_menu_overflow_description = 0x7f090004;
  public static final int abc_action_mode_done = 0x7f090005;
  public static final int abc_activity_chooser_view_see_all = 0x7f090006;
  public static final int abc_activitychooserview_choose_application = 0x7f090007;
  public static final int abc_capital_off = 0x7f090008;
  public static final int abc_capital_on = 0x7f090009;
  /**
   * The twelve abc_font_family fields start the upper run: body_1 is 0x014f and title is 0x015a,
   * and 0x015a − 0x014f = 11 gives twelve entries. They appear here only because of the
   * alphabetical listing, and they break the lower run, which goes from abc_capital_on at 0x0009
   * to abc_search_hint at 0x000a.
   */
  public static final int abc_font_family_body_1_material = 0x7f09014f;
  public static final int abc_font_family_body_2_material = 0x7f090150;
  public static final int abc_font_family_button_material = 0x7f090151;
  public static final int abc_font_family_caption_material = 0x7f090152;
  public static final int abc_font_family_display_1_material = 0x7f090153;
  public static final int abc_font_family_display_2_material = 0x7f090154;
  public static final int abc_font_family_display_3_material = 0x7f090155;
  public static final int abc_font_family_display_4_material = 0x7f090156;
  public static final int abc_font_family_headline_material = 0x7f090157;
  public static final int abc_font_family_menu_material = 0x7f090158;
  public static final int abc_font_family_subhead_material = 0x7f090159;
  public static final int abc_font_family_title_material = 0x7f09015a;
  /**
   * Picks up the lower run again exactly where abc_capital_on stopped. From here to
   * abc_toolbar_collapse_description, the values run 0x000a to 0x0012 without a gap.
   */
  public static final int abc_search_hint = 0x7f09000a;
  public static final int abc_searchview_description_clear = 0x7f09000b;
  public static final int abc_searchview_description_query = 0x7f09000c;
  public static final int abc_searchview_description_search = 0x7f09000d;
  public static final int abc_searchview_description_submit = 0x7f09000e;
  public static final int abc_searchview_description_voice = 0x7f09000f;
  public static final int abc_shareactionprovider_share_with = 0x7f090010;
  public static final int abc_shareactionprovider_share_with_application = 0x7f090011;
  public static final int abc_toolbar_collapse_description = 0x7f090012;
  /**
   * Below 0x0015 the lower run is made up of the abc_ fields, search_menu_title (0x0013) and
   * status_bar_notification_info_overflow (0x0014). From 0x0015 onward it continues in
   * alphabetical order with about_check_update, about_check_update_no (0x0016) and so on.
   */
  public static final int about_check_update = 0x7f090015;
  public static final int about_check_update_no = 0x7f090016;
  public static final int about_designer = 0x7f090017;
  public static final int about_dev = 0x7f090018;
  public static final int about_feedback = 0x7f090019;
  /**
   * This field breaks the about_ block with a value from the upper run. 0x015b comes right after
   * abc_font_family_title_material at 0x015a, while its neighbours about_feedback (0x0019) and
   * about_fragment (0x001a) belong to the lower run.
   */
  public static final int about_feedback_txt = 0x7f09015b;
  public static final int about_fragment = 0x7f09001a;
  public static final int about_jion = 0x7f09001b;
  public static final int about_no_rate_error = 0x7f09001c;
  public static final int about_no_weibo = 0x7f09001d;
  public static final int about_pay = 0x7f09001e;
  public static final int about_score = 0x7f09001f;
  public static final int about_version = 0x7f090020;
  public static final int about_weibo = 0x7f09015c;
  public static final int action_settings = 0x7f090021;
  /**
   * add_widget (0x015d), appbar_scrolling_view_behavior (0x015e) and appwidget_text (0x015f) all
   * belong to the upper run. app_lable, app_logo_name and app_name, which sit between them, take
   * 0x0022 to 0x0024 from the lower run.
   */
  public static final int add_widget = 0x7f09015d;
  public static final int app_lable = 0x7f090022;
  public static final int app_logo_name = 0x7f090023;
  public static final int app_name = 0x7f090024;
  public static final int appbar_scrolling_view_behavior = 0x7f09015e;
  public static final int appwidget_text = 0x7f09015f;
  public static final int bottom_sheet_behavior = 0x7f090160;
  public static final int bottomsheet_city_selector_tips = 0x7f090025;
  public static final int character_counter_pattern = 0x7f090161;
  public static final int chinese_code = 0x7f090162;
  public static final int close = 0x7f090163;
  public static final int crash = 0x7f090026;
  public static final int custom_disctrict = 0x7f090027;
  public static final int custom_weather = 0x7f090028;
  public static final int custom_weather_air = 0x7f090029;
  public static final int custom_weather_alarm = 0x7f09002a;
  public static final int custom_weather_aqi_tips = 0x7f09002b;
  public static final int custom_weather_hour_unit = 0x7f09002c;
  public static final int custom_weather_rain = 0x7f09002d;
  public static final int custom_weather_sd_tips = 0x7f09002e;
  /**
   * custom_weather_temp (0x0164) and custom_weather_temp_unit (0x0165) sit between
   * custom_weather_sd_tips (0x002e) and custom_weather_time_sync_tips (0x002f). A value worked out
   * from a neighbouring name's value by adding or subtracting one would therefore land on the
   * wrong constant.
   */
  public static final int custom_weather_temp = 0x7f090164;
  public static final int custom_weather_temp_unit = 0x7f090165;
  public static final int custom_weather_time_sync_tips = 0x7f09002f;
  public static final int custom_weather_time_tips = 0x7f090030;
  public static final int custom_weather_tips = 0x7f090166;
  public static final int custom_weather_wind_tips = 0x7f090031;
  public static final int custom_weathertips = 0x7f090032;
  public static final int forecast_more_view_tips = 0x7f090033;
  /**
   * The three fragment_ tag fields use consecutive upper-run values, 0x0167 to 0x0169. They follow
   * custom_weather_tips at 0x0166, and the next upper-run value, 0x016a, goes to open.
   */
  public static final int fragment_weather_setting_to_about_tag = 0x7f090167;
  public static final int fragment_weather_show_city_fab_tag = 0x7f090168;
  public static final int fragment_weather_show_city_fab_to_search_city_tag = 0x7f090169;
  public static final int hour_more_view_tips = 0x7f090034;
  public static final int open = 0x7f09016a;
  public static final int password_toggle_content_description = 0x7f09016b;
  public static final int path_password_eye = 0x7f09016c;
  public static final int path_password_eye_mask_strike_through = 0x7f09016d;
  public static final int path_password_eye_mask_visible = 0x7f09016e;
  public static final int path_password_strike_through = 0x7f09016f;
  public static final int pay_tips = 0x7f090170;
  /**
   * The search_ fields from the lower run go from 0x0035 to 0x0039. search_menu_title sits among
   * them in the listing but has 0x0013, far below the rest, because it belongs to the early group
   * that ends at 0x0014.
   */
  public static final int search_add_city_error_NOData = 0x7f090035;
  public static final int search_add_city_error_exist = 0x7f090036;
  public static final int search_add_city_error_more_than_five = 0x7f090037;
  public static final int search_delete_city_error_main = 0x7f090038;
  public static final int search_menu_title = 0x7f090013;
  public static final int search_text_hint = 0x7f090039;
  /**
   * sec_code (0x0171) and the two setting_..._class fields (0x0172, 0x0173) are the only upper-run
   * values in this part of the listing. Every other setting_ field takes a lower-run value between
   * 0x003a and 0x0064.
   */
  public static final int sec_code = 0x7f090171;
  public static final int setting_city_delete_tips = 0x7f09003a;
  public static final int setting_city_select_tips = 0x7f09003b;
  public static final int setting_city_setting = 0x7f09003c;
  public static final int setting_custom_setting = 0x7f09003d;
  public static final int setting_custom_setting_about = 0x7f09003e;
  public static final int setting_custom_setting_city_add = 0x7f09003f;
  public static final int setting_custom_setting_city_delete = 0x7f090040;
  public static final int setting_custom_setting_home_city = 0x7f090041;
  public static final int setting_custom_setting_location = 0x7f090042;
  public static final int setting_custom_setting_location_tips = 0x7f090043;
  public static final int setting_custom_setting_notify = 0x7f090044;
  public static final int setting_custom_setting_notify_length = 0x7f090045;
  public static final int setting_custom_setting_notify_show = 0x7f090046;
  public static final int setting_custom_setting_notify_style = 0x7f090047;
  public static final int setting_custom_setting_notify_tips = 0x7f090048;
  public static final int setting_custom_setting_refresh = 0x7f090049;
  public static final int setting_custom_setting_refresh_close_error = 0x7f09004a;
  public static final int setting_custom_setting_refresh_tips = 0x7f09004b;
  public static final int setting_custom_setting_theme = 0x7f09004c;
  public static final int setting_custom_setting_theme_normal = 0x7f09004d;
  /**
   * The suffix _class moves this field out of the lower-run sequence. theme_normal is 0x004d and
   * theme_select is 0x004e, yet theme_normal_class is 0x0172.
   */
  public static final int setting_custom_setting_theme_normal_class = 0x7f090172;
  public static final int setting_custom_setting_theme_select = 0x7f09004e;
  public static final int setting_custom_setting_theme_simple = 0x7f09004f;
  public static final int setting_custom_setting_theme_simple_class = 0x7f090173;
  public static final int setting_custom_setting_ui = 0x7f090050;
  public static final int setting_custom_setting_ui_tips = 0x7f090051;
  public static final int setting_custom_setting_weather_warn = 0x7f090052;
  public static final int setting_custom_setting_widget_calendar_open = 0x7f090053;
  public static final int setting_custom_setting_widget_calendar_select = 0x7f090054;
  public static final int setting_custom_setting_widget_clock_open = 0x7f090055;
  public static final int setting_custom_setting_widget_clock_select = 0x7f090056;
  public static final int setting_custom_simple_dark_theme = 0x7f090057;
  public static final int setting_custom_translucentsysbar_theme = 0x7f090058;
  public static final int setting_custom_widget_dark_theme = 0x7f090059;
  public static final int setting_location_currentcity = 0x7f09005a;
  public static final int setting_mo_city_tips = 0x7f09005b;
  public static final int setting_notify_big_style = 0x7f09005c;
  public static final int setting_notify_setting = 0x7f09005d;
  public static final int setting_notify_simple_style = 0x7f09005e;
  public static final int setting_notify_style_select_tips = 0x7f09005f;
  public static final int setting_open_calendar_tips = 0x7f090060;
  public static final int setting_open_clock_tips = 0x7f090061;
  public static final int setting_other_setting = 0x7f090062;
  public static final int setting_ui_setting = 0x7f090063;
  public static final int settings_fragment = 0x7f090064;
  /**
   * 0x0014 is the last value of the early group. The next lower-run value, 0x0015, belongs to
   * about_check_update, much earlier in the listing.
   */
  public static final int status_bar_notification_info_overflow = 0x7f090014;
  /**
   * The four test_title fields and the three transition_ fields take 0x0174 to 0x017a in a row
   * from the upper run.
   */
  public static final int test_title = 0x7f090174;
  public static final int test_title_msg = 0x7f090175;
  public static final int test_title_no = 0x7f090176;
  public static final int test_title_yes = 0x7f090177;
  public static final int transition_mainBg_showcityBg = 0x7f090178;
  public static final int transition_splash_main = 0x7f090179;
  public static final int transition_splash_main_logo = 0x7f09017a;
  /**
   * The field named with nothing after the underscore is in the upper run at 0x017b. weather_00,
   * the next field in the listing, is 0x0065, so the two are not adjacent in value.
   */
  public static final int weather_ = 0x7f09017b;
  /**
   * The weather_ code fields, from weather_00 to weather_99, fill 0x0065 to 0x0090: 44 values in a
   * row. Their suffixes are ordered as text, not as numbers. For example, weather_00n takes
   * 0x0066, so weather_01 is 0x0067 = 0x0065 + 2 and not 0x0065 + 1.
   */
  public static final int weather_00 = 0x7f090065;
  public static final int weather_00n = 0x7f090066;
  public static final int weather_01 = 0x7f090067;
  public static final int weather_02 = 0x7f090068;
  public static final int weather_03 = 0x7f090069;
  public static final int weather_04 = 0x7f09006a;
  public static final int weather_05 = 0x7f09006b;
  public static final int weather_06 = 0x7f09006c;
  public static final int weather_07 = 0x7f09006d;
  public static final int weather_08 = 0x7f09006e;
  public static final int weather_09 = 0x7f09006f;
  public static final int weather_10 = 0x7f090070;
  public static final int weather_11 = 0x7f090071;
  public static final int weather_12 = 0x7f090072;
  public static final int weather_13 = 0x7f090073;
  public static final int weather_14 = 0x7f090074;
  public static final int weather_15 = 0x7f090075;
  public static final int weather_16 = 0x7f090076;
  public static final int weather_17 = 0x7f090077;
  public static final int weather_18 = 0x7f090078;
  public static final int weather_19 = 0x7f090079;
  public static final int weather_20 = 0x7f09007a;
  public static final int weather_21 = 0x7f09007b;
  public static final int weather_22 = 0x7f09007c;
  public static final int weather_23 = 0x7f09007d;
  public static final int weather_24 = 0x7f09007e;
  public static final int weather_25 = 0x7f09007f;
  public static final int weather_26 = 0x7f090080;
  public static final int weather_27 = 0x7f090081;
  public static final int weather_28 = 0x7f090082;
  public static final int weather_29 = 0x7f090083;
  public static final int weather_30 = 0x7f090084;
  /**
   * Because suffixes are ordered as text, 301 and 302 fall between 30 and 31. weather_30 is
   * 0x0084, weather_301 is 0x0085, weather_302 is 0x0086 and weather_31 is 0x0087. That is 0x0065
   * + 34, not 0x0065 + 31.
   */
  public static final int weather_301 = 0x7f090085;
  public static final int weather_302 = 0x7f090086;
  public static final int weather_31 = 0x7f090087;
  public static final int weather_32 = 0x7f090088;
  public static final int weather_49 = 0x7f090089;
  public static final int weather_53 = 0x7f09008a;
  public static final int weather_54 = 0x7f09008b;
  public static final int weather_55 = 0x7f09008c;
  public static final int weather_56 = 0x7f09008d;
  public static final int weather_57 = 0x7f09008e;
  public static final int weather_58 = 0x7f09008f;
  public static final int weather_99 = 0x7f090090;
  /**
   * The sixteen direction fields take 0x0091 to 0x00a0 in alphabetical order, not compass order.
   * Going clockwise through N, NNE, NE, ENE and E gives the values 0x0094, 0x0096, 0x0095, 0x0092
   * and 0x0091.
   */
  public static final int weather_E = 0x7f090091;
  public static final int weather_ENE = 0x7f090092;
  public static final int weather_ESE = 0x7f090093;
  public static final int weather_N = 0x7f090094;
  public static final int weather_NE = 0x7f090095;
  public static final int weather_NNE = 0x7f090096;
  public static final int weather_NNW = 0x7f090097;
  public static final int weather_NW = 0x7f090098;
  public static final int weather_S = 0x7f090099;
  public static final int weather_SE = 0x7f09009a;
  public static final int weather_SSE = 0x7f09009b;
  public static final int weather_SSW = 0x7f09009c;
  public static final int weather_SW = 0x7f09009d;
  public static final int weather_W = 0x7f09009e;
  public static final int weather_WNW = 0x7f09009f;
  public static final int weather_WSW = 0x7f0900a0;
  public static final int weather_alarm_fb = 0x7f09017c;
  public static final int weather_alarm_fb_null = 0x7f09017d;
  public static final int weather_alarm_tips = 0x7f09017e;
  /**
   * These suffixes are single digits, so text order and numeric order agree and weather_aqi_N
   * equals 0x00a1 + N for N from 0 to 5. For example, weather_aqi_3 = 0x00a1 + 3 = 0x00a4.
   * weather_aqi_null comes next at 0x00a7.
   */
  public static final int weather_aqi_0 = 0x7f0900a1;
  public static final int weather_aqi_1 = 0x7f0900a2;
  public static final int weather_aqi_2 = 0x7f0900a3;
  public static final int weather_aqi_3 = 0x7f0900a4;
  public static final int weather_aqi_4 = 0x7f0900a5;
  public static final int weather_aqi_5 = 0x7f0900a6;
  public static final int weather_aqi_null = 0x7f0900a7;
  public static final int weather_bottom_sheet_add_city_cancel_btn = 0x7f0900a8;
  public static final int weather_bottom_sheet_add_city_ok_btn = 0x7f0900a9;
  public static final int weather_bottom_sheet_add_city_title = 0x7f0900aa;
  /**
   * The weather_class fields take 0x017f to 0x01a9: 43 values, since 0x01a9 − 0x017f = 42. Their
   * suffixes are the same as the weather_ code fields, minus 00n. Because of that, the gap to the
   * matching weather_ field is not fixed. class_00 − weather_00 = 0x011a, but class_01 −
   * weather_01 = 0x0180 − 0x0067 = 0x0119.
   */
  public static final int weather_class_00 = 0x7f09017f;
  public static final int weather_class_01 = 0x7f090180;
  public static final int weather_class_02 = 0x7f090181;
  public static final int weather_class_03 = 0x7f090182;
  public static final int weather_class_04 = 0x7f090183;
  public static final int weather_class_05 = 0x7f090184;
  public static final int weather_class_06 = 0x7f090185;
  public static final int weather_class_07 = 0x7f090186;
  public static final int weather_class_08 = 0x7f090187;
  public static final int weather_class_09 = 0x7f090188;
  public static final int weather_class_10 = 0x7f090189;
  public static final int weather_class_11 = 0x7f09018a;
  public static final int weather_class_12 = 0x7f09018b;
  public static final int weather_class_13 = 0x7f09018c;
  public static final int weather_class_14 = 0x7f09018d;
  public static final int weather_class_15 = 0x7f09018e;
  public static final int weather_class_16 = 0x7f09018f;
  public static final int weather_class_17 = 0x7f090190;
  public static final int weather_class_18 = 0x7f090191;
  public static final int weather_class_19 = 0x7f090192;
  public static final int weather_class_20 = 0x7f090193;
  public static final int weather_class_21 = 0x7f090194;
  public static final int weather_class_22 = 0x7f090195;
  public static final int weather_class_23 = 0x7f090196;
  public static final int weather_class_24 = 0x7f090197;
  public static final int weather_class_25 = 0x7f090198;
  public static final int weather_class_26 = 0x7f090199;
  public static final int weather_class_27 = 0x7f09019a;
  public static final int weather_class_28 = 0x7f09019b;
  public static final int weather_class_29 = 0x7f09019c;
  public static final int weather_class_30 = 0x7f09019d;
  public static final int weather_class_301 = 0x7f09019e;
  public static final int weather_class_302 = 0x7f09019f;
  public static final int weather_class_31 = 0x7f0901a0;
  public static final int weather_class_32 = 0x7f0901a1;
  public static final int weather_class_49 = 0x7f0901a2;
  public static final int weather_class_53 = 0x7f0901a3;
  public static final int weather_class_54 = 0x7f0901a4;
  public static final int weather_class_55 = 0x7f0901a5;
  public static final int weather_class_56 = 0x7f0901a6;
  public static final int weather_class_57 = 0x7f0901a7;
  public static final int weather_class_58 = 0x7f0901a8;
  public static final int weather_class_99 = 0x7f0901a9;
  public static final int weather_data_null = 0x7f0900ab;
  public static final int weather_detail_aqi_tips_co = 0x7f0900ac;
  public static final int weather_detail_aqi_tips_no2 = 0x7f0900ad;
  public static final int weather_detail_aqi_tips_o3 = 0x7f0900ae;
  public static final int weather_detail_aqi_tips_pm10 = 0x7f0900af;
  public static final int weather_detail_aqi_tips_pm25 = 0x7f0900b0;
  public static final int weather_detail_aqi_tips_so2 = 0x7f0900b1;
  public static final int weather_detail_aqi_tips_unit = 0x7f0900b2;
  public static final int weather_detail_aqi_title = 0x7f0900b3;
  public static final int weather_detail_cancel_warn_tips = 0x7f0900b4;
  public static final int weather_detail_forecast_aqi = 0x7f0900b5;
  public static final int weather_detail_forecast_day_format = 0x7f0900b6;
  public static final int weather_detail_forecast_day_weather = 0x7f0900b7;
  public static final int weather_detail_forecast_night_weather = 0x7f0900b8;
  public static final int weather_detail_forecast_sunrise_sunset = 0x7f0900b9;
  public static final int weather_detail_forecast_temp = 0x7f0900ba;
  public static final int weather_detail_warn_copy_tips = 0x7f0900bb;
  public static final int weather_detail_warn_enable_copy_tips = 0x7f0900bc;
  /**
   * weather_error_code_0 is in the upper run at 0x01aa. Every other error code is in the lower run
   * from 0x00bd, ordered by suffix as text: 1, 10, 106, 107, 108, 109, 11, 2, and so on. So
   * weather_error_code_2 is 0x00c4, not 0x00bd + 1.
   */
  public static final int weather_error_code_0 = 0x7f0901aa;
  public static final int weather_error_code_1 = 0x7f0900bd;
  public static final int weather_error_code_10 = 0x7f0900be;
  public static final int weather_error_code_106 = 0x7f0900bf;
  public static final int weather_error_code_107 = 0x7f0900c0;
  public static final int weather_error_code_108 = 0x7f0900c1;
  public static final int weather_error_code_109 = 0x7f0900c2;
  public static final int weather_error_code_11 = 0x7f0900c3;
  public static final int weather_error_code_2 = 0x7f0900c4;
  public static final int weather_error_code_3 = 0x7f0900c5;
  public static final int weather_error_code_4 = 0x7f0900c6;
  public static final int weather_error_code_5 = 0x7f0900c7;
  public static final int weather_error_code_6 = 0x7f0900c8;
  public static final int weather_error_code_7 = 0x7f0900c9;
  public static final int weather_error_code_8 = 0x7f0900ca;
  /**
   * The weather_ic fields fill 0x01ab to 0x01d6: 44 values in a row, with exactly the suffixes of
   * the weather_ code fields, 00n included. So each weather_ic_X is currently weather_X + 0x0146.
   * For example, weather_ic_31 = 0x0087 + 0x0146 = 0x01cd, and weather_ic_99 = 0x0090 + 0x0146 =
   * 0x01d6.
   */
  public static final int weather_ic_00 = 0x7f0901ab;
  public static final int weather_ic_00n = 0x7f0901ac;
  public static final int weather_ic_01 = 0x7f0901ad;
  public static final int weather_ic_02 = 0x7f0901ae;
  public static final int weather_ic_03 = 0x7f0901af;
  public static final int weather_ic_04 = 0x7f0901b0;
  public static final int weather_ic_05 = 0x7f0901b1;
  public static final int weather_ic_06 = 0x7f0901b2;
  public static final int weather_ic_07 = 0x7f0901b3;
  public static final int weather_ic_08 = 0x7f0901b4;
  public static final int weather_ic_09 = 0x7f0901b5;
  public static final int weather_ic_10 = 0x7f0901b6;
  public static final int weather_ic_11 = 0x7f0901b7;
  public static final int weather_ic_12 = 0x7f0901b8;
  public static final int weather_ic_13 = 0x7f0901b9;
  public static final int weather_ic_14 = 0x7f0901ba;
  public static final int weather_ic_15 = 0x7f0901bb;
  public static final int weather_ic_16 = 0x7f0901bc;
  public static final int weather_ic_17 = 0x7f0901bd;
  public static final int weather_ic_18 = 0x7f0901be;
  public static final int weather_ic_19 = 0x7f0901bf;
  public static final int weather_ic_20 = 0x7f0901c0;
  public static final int weather_ic_21 = 0x7f0901c1;
  public static final int weather_ic_22 = 0x7f0901c2;
  public static final int weather_ic_23 = 0x7f0901c3;
  public static final int weather_ic_24 = 0x7f0901c4;
  public static final int weather_ic_25 = 0x7f0901c5;
  public static final int weather_ic_26 = 0x7f0901c6;
  public static final int weather_ic_27 = 0x7f0901c7;
  public static final int weather_ic_28 = 0x7f0901c8;
  public static final int weather_ic_29 = 0x7f0901c9;
  public static final int weather_ic_30 = 0x7f0901ca;
  public static final int weather_ic_301 = 0x7f0901cb;
  public static final int weather_ic_302 = 0x7f0901cc;
  public static final int weather_ic_31 = 0x7f0901cd;
  public static final int weather_ic_32 = 0x7f0901ce;
  public static final int weather_ic_49 = 0x7f0901cf;
  public static final int weather_ic_53 = 0x7f0901d0;
  public static final int weather_ic_54 = 0x7f0901d1;
  public static final int weather_ic_55 = 0x7f0901d2;
  public static final int weather_ic_56 = 0x7f0901d3;
  public static final int weather_ic_57 = 0x7f0901d4;
  public static final int weather_ic_58 = 0x7f0901d5;
  public static final int weather_ic_99 = 0x7f0901d6;
  /**
   * The nine weather_info_name fields take 0x00cb to 0x00d3 in a row. Their order follows the text
   * of the suffix, so feelTemp (0x00cc) comes before lim (0x00cd).
   */
  public static final int weather_info_name_aqi = 0x7f0900cb;
  public static final int weather_info_name_feelTemp = 0x7f0900cc;
  public static final int weather_info_name_lim = 0x7f0900cd;
  public static final int weather_info_name_press = 0x7f0900ce;
  public static final int weather_info_name_rain = 0x7f0900cf;
  public static final int weather_info_name_sunrise = 0x7f0900d0;
  public static final int weather_info_name_sunset = 0x7f0900d1;
  public static final int weather_info_name_vi = 0x7f0900d2;
  public static final int weather_info_name_wind = 0x7f0900d3;
  public static final int weather_no_citys_tips = 0x7f0900d4;
  public static final int weather_no_data_tips = 0x7f0900d5;
  /**
   * Report suffixes are ordered as text. weather_report_000 (0x00d7) sits between 00 (0x00d6) and
   * 01 (0x00d8), and each three-digit 030, 040 and 050 comes right after its two-digit prefix. So
   * weather_report_06 is 0x00e0, not 0x00d6 + 6.
   */
  public static final int weather_report_00 = 0x7f0900d6;
  public static final int weather_report_000 = 0x7f0900d7;
  public static final int weather_report_01 = 0x7f0900d8;
  public static final int weather_report_02 = 0x7f0900d9;
  public static final int weather_report_03 = 0x7f0900da;
  public static final int weather_report_030 = 0x7f0900db;
  public static final int weather_report_04 = 0x7f0900dc;
  public static final int weather_report_040 = 0x7f0900dd;
  public static final int weather_report_05 = 0x7f0900de;
  public static final int weather_report_050 = 0x7f0900df;
  public static final int weather_report_06 = 0x7f0900e0;
  /**
   * The advise suffixes are ordered as text: 0, 1, 10, 11, 12, 2, 3, 5, 6, 7, 8. Suffix 4 does not
   * appear, so weather_report_advise_5 is 0x00e8 and comes straight after advise_3 at 0x00e7. The
   * desc_ fields that follow also put desc_10 (0x00ef) before desc_2 (0x00f0).
   */
  public static final int weather_report_advise_0 = 0x7f0900e1;
  public static final int weather_report_advise_1 = 0x7f0900e2;
  public static final int weather_report_advise_10 = 0x7f0900e3;
  public static final int weather_report_advise_11 = 0x7f0900e4;
  public static final int weather_report_advise_12 = 0x7f0900e5;
  public static final int weather_report_advise_2 = 0x7f0900e6;
  public static final int weather_report_advise_3 = 0x7f0900e7;
  public static final int weather_report_advise_5 = 0x7f0900e8;
  public static final int weather_report_advise_6 = 0x7f0900e9;
  public static final int weather_report_advise_7 = 0x7f0900ea;
  public static final int weather_report_advise_8 = 0x7f0900eb;
  public static final int weather_report_aqi_tips_0 = 0x7f0900ec;
  public static final int weather_report_desc_0 = 0x7f0900ed;
  public static final int weather_report_desc_1 = 0x7f0900ee;
  public static final int weather_report_desc_10 = 0x7f0900ef;
  public static final int weather_report_desc_2 = 0x7f0900f0;
  public static final int weather_report_desc_3 = 0x7f0900f1;
  public static final int weather_report_desc_4 = 0x7f0900f2;
  public static final int weather_report_desc_5 = 0x7f0900f3;
  public static final int weather_report_desc_6 = 0x7f0900f4;
  public static final int weather_report_desc_7 = 0x7f0900f5;
  public static final int weather_report_desc_8 = 0x7f0900f6;
  public static final int weather_report_desc_9 = 0x7f0900f7;
  public static final int weather_report_night = 0x7f0900f8;
  public static final int weather_report_start = 0x7f0900f9;
  public static final int weather_report_temp_advise_0 = 0x7f0900fa;
  public static final int weather_report_temp_advise_1 = 0x7f0900fb;
  public static final int weather_report_temp_advise_2 = 0x7f0900fc;
  public static final int weather_report_temp_tips = 0x7f0900fd;
  /**
   * The plain tempfeels field is 0x00fe. The nine single-digit variants follow at
   * weather_report_tempfeels_N = 0x00ff + N; for example, N = 8 gives 0x0107. After them,
   * tempfeels_tips takes 0x0108.
   */
  public static final int weather_report_tempfeels = 0x7f0900fe;
  public static final int weather_report_tempfeels_0 = 0x7f0900ff;
  public static final int weather_report_tempfeels_1 = 0x7f090100;
  public static final int weather_report_tempfeels_2 = 0x7f090101;
  public static final int weather_report_tempfeels_3 = 0x7f090102;
  public static final int weather_report_tempfeels_4 = 0x7f090103;
  public static final int weather_report_tempfeels_5 = 0x7f090104;
  public static final int weather_report_tempfeels_6 = 0x7f090105;
  public static final int weather_report_tempfeels_7 = 0x7f090106;
  public static final int weather_report_tempfeels_8 = 0x7f090107;
  public static final int weather_report_tempfeels_tips = 0x7f090108;
  public static final int weather_report_warn = 0x7f090109;
  public static final int weather_report_wind_tips_0 = 0x7f09010a;
  public static final int weather_report_wind_tips_0_0 = 0x7f09010b;
  public static final int weather_report_wind_tips_1 = 0x7f09010c;
  public static final int weather_report_wind_tips_1_1 = 0x7f09010d;
  public static final int weather_splash_slogan = 0x7f09010e;
  /**
   * The weather_w fields fill 0x01d7 to 0x0201: 43 values, with the same suffixes as
   * weather_class, 00n excluded. So each weather_w_X currently equals weather_class_X + 0x0058.
   * For example, weather_w_99 = 0x01a9 + 0x0058 = 0x0201.
   */
  public static final int weather_w_00 = 0x7f0901d7;
  public static final int weather_w_01 = 0x7f0901d8;
  public static final int weather_w_02 = 0x7f0901d9;
  public static final int weather_w_03 = 0x7f0901da;
  public static final int weather_w_04 = 0x7f0901db;
  public static final int weather_w_05 = 0x7f0901dc;
  public static final int weather_w_06 = 0x7f0901dd;
  public static final int weather_w_07 = 0x7f0901de;
  public static final int weather_w_08 = 0x7f0901df;
  public static final int weather_w_09 = 0x7f0901e0;
  public static final int weather_w_10 = 0x7f0901e1;
  public static final int weather_w_11 = 0x7f0901e2;
  public static final int weather_w_12 = 0x7f0901e3;
  public static final int weather_w_13 = 0x7f0901e4;
  public static final int weather_w_14 = 0x7f0901e5;
  public static final int weather_w_15 = 0x7f0901e6;
  public static final int weather_w_16 = 0x7f0901e7;
  public static final int weather_w_17 = 0x7f0901e8;
  public static final int weather_w_18 = 0x7f0901e9;
  public static final int weather_w_19 = 0x7f0901ea;
  public static final int weather_w_20 = 0x7f0901eb;
  public static final int weather_w_21 = 0x7f0901ec;
  public static final int weather_w_22 = 0x7f0901ed;
  public static final int weather_w_23 = 0x7f0901ee;
  public static final int weather_w_24 = 0x7f0901ef;
  public static final int weather_w_25 = 0x7f0901f0;
  public static final int weather_w_26 = 0x7f0901f1;
  public static final int weather_w_27 = 0x7f0901f2;
  public static final int weather_w_28 = 0x7f0901f3;
  public static final int weather_w_29 = 0x7f0901f4;
  public static final int weather_w_30 = 0x7f0901f5;
  public static final int weather_w_301 = 0x7f0901f6;
  public static final int weather_w_302 = 0x7f0901f7;
  public static final int weather_w_31 = 0x7f0901f8;
  public static final int weather_w_32 = 0x7f0901f9;
  public static final int weather_w_49 = 0x7f0901fa;
  public static final int weather_w_53 = 0x7f0901fb;
  public static final int weather_w_54 = 0x7f0901fc;
  public static final int weather_w_55 = 0x7f0901fd;
  public static final int weather_w_56 = 0x7f0901fe;
  public static final int weather_w_57 = 0x7f0901ff;
  public static final int weather_w_58 = 0x7f090200;
  public static final int weather_w_99 = 0x7f090201;
  /**
   * The warn suffixes take 0x010f to 0x0128 in text order: 0, 1, 10–16, 2–9, then 91–99. So
   * weather_warn_2 is 0x0118, eight above weather_warn_0, and weather_warn_91 is 0x0120, right
   * after weather_warn_9 at 0x011f.
   */
  public static final int weather_warn_0 = 0x7f09010f;
  public static final int weather_warn_1 = 0x7f090110;
  public static final int weather_warn_10 = 0x7f090111;
  public static final int weather_warn_11 = 0x7f090112;
  public static final int weather_warn_12 = 0x7f090113;
  public static final int weather_warn_13 = 0x7f090114;
  public static final int weather_warn_14 = 0x7f090115;
  public static final int weather_warn_15 = 0x7f090116;
  public static final int weather_warn_16 = 0x7f090117;
  public static final int weather_warn_2 = 0x7f090118;
  public static final int weather_warn_3 = 0x7f090119;
  public static final int weather_warn_4 = 0x7f09011a;
  public static final int weather_warn_5 = 0x7f09011b;
  public static final int weather_warn_6 = 0x7f09011c;
  public static final int weather_warn_7 = 0x7f09011d;
  public static final int weather_warn_8 = 0x7f09011e;
  public static final int weather_warn_9 = 0x7f09011f;
  public static final int weather_warn_91 = 0x7f090120;
  public static final int weather_warn_92 = 0x7f090121;
  public static final int weather_warn_93 = 0x7f090122;
  public static final int weather_warn_94 = 0x7f090123;
  public static final int weather_warn_95 = 0x7f090124;
  public static final int weather_warn_96 = 0x7f090125;
  public static final int weather_warn_97 = 0x7f090126;
  public static final int weather_warn_98 = 0x7f090127;
  public static final int weather_warn_99 = 0x7f090128;
  /**
   * The six warn_level fields take 0x0129 to 0x012e. Levels 1 to 5 match 0x0129 + (level − 1), and
   * level 91 comes next at 0x012e.
   */
  public static final int weather_warn_level_1 = 0x7f090129;
  public static final int weather_warn_level_2 = 0x7f09012a;
  public static final int weather_warn_level_3 = 0x7f09012b;
  public static final int weather_warn_level_4 = 0x7f09012c;
  public static final int weather_warn_level_5 = 0x7f09012d;
  public static final int weather_warn_level_91 = 0x7f09012e;
  /**
   * This field is in the upper run at 0x0202, between weather_w_99 (0x0201) and weather_wind_
   * (0x0203). Its neighbours in the listing, weather_warn_level_91 and weather_warn_tips, belong
   * to the lower run.
   */
  public static final int weather_warn_text_head = 0x7f090202;
  public static final int weather_warn_tips = 0x7f09012f;
  /**
   * The ten weather_widget fields take 0x0130 to 0x0139 in a row, in the text order of their
   * suffixes. That is why nomal, nomal2 and nomal3 take 0x0135 to 0x0137.
   */
  public static final int weather_widget_big = 0x7f090130;
  public static final int weather_widget_classic = 0x7f090131;
  public static final int weather_widget_litght = 0x7f090132;
  public static final int weather_widget_new_big = 0x7f090133;
  public static final int weather_widget_new_classic = 0x7f090134;
  public static final int weather_widget_nomal = 0x7f090135;
  public static final int weather_widget_nomal2 = 0x7f090136;
  public static final int weather_widget_nomal3 = 0x7f090137;
  public static final int weather_widget_only = 0x7f090138;
  public static final int weather_widget_small = 0x7f090139;
  /**
   * The field with no suffix is in the upper run at 0x0203. The single-digit fields that follow
   * are weather_wind_N = 0x013a + N for N from 0 to 9; for example, weather_wind_9 = 0x0143.
   */
  public static final int weather_wind_ = 0x7f090203;
  public static final int weather_wind_0 = 0x7f09013a;
  public static final int weather_wind_1 = 0x7f09013b;
  public static final int weather_wind_2 = 0x7f09013c;
  public static final int weather_wind_3 = 0x7f09013d;
  public static final int weather_wind_4 = 0x7f09013e;
  public static final int weather_wind_5 = 0x7f09013f;
  public static final int weather_wind_6 = 0x7f090140;
  public static final int weather_wind_7 = 0x7f090141;
  public static final int weather_wind_8 = 0x7f090142;
  public static final int weather_wind_9 = 0x7f090143;
  /**
   * The same split holds here. The field with no suffix is 0x0204 in the upper run, and
   * weather_winds_N = 0x0144 + N, so weather_winds_0 through weather_winds_9 fill 0x0144 to
   * 0x014d.
   */
  public static final int weather_winds_ = 0x7f090204;
  public static final int weather_winds_0 = 0x7f090144;
  public static final int weather_winds_1 = 0x7f090145;
  public static final int weather_winds_2 = 0x7f090146;
  public static final int weather_winds_3 = 0x7f090147;
  public static final int weather_winds_4 = 0x7f090148;
  public static final int weather_winds_5 = 0x7f090149;
  public static final int weather_winds_6 = 0x7f09014a;
  public static final int weather_winds_7 = 0x7f09014b;
  public static final int weather_winds_8 = 0x7f09014c;
  public static final int weather_winds_9 = 0x7f09014d;
  /**
   * 0x014e is the highest value in the lower run. The upper run starts at 0x014f with
   * abc_font_family_body_1_material, so the two runs meet with no gap and no value in common.
   */
  public static final int widget_day_format = 0x7f09014e;
  /**
   * The last three fields take 0x0205, 0x0206 and 0x0207. widget_weather_divider holds 0x7f090207,
   * the highest value in the class.
   */
  public static final int widget_lunar_l = 0x7f090205;
  public static final int widget_lunar_s = 0x7f090206;
  public static final int widget_weather_divider = 0x7f090207;
}

/*
 * Declares a flat table of public static final int constants, one per name, held together only by
 * their shared class; nothing here runs, keeps state or needs calls in any order. Each initializer
 * is a literal, so each field is a Java constant variable. The compiler copies its value into
 * every class that reads it, which lets callers use the names as switch case labels. It also means
 * a changed value reaches a caller only after that caller is recompiled. Fields are listed in name
 * order, not value order, so names with neighbouring values can sit far apart in the source.
 */
package com.melsalor.weather;

/**
 * Every member is static, so code reads a value through the class name: ViewIds.about_icon, for
 * example, yields 2131755213. The final modifier only stops subclassing and has no effect on the
 * constants.
 */
public final class ViewIds {

    /**
     * The about_* names from about_titlebar (2131755211) to about_pay_wx_iv (2131755224) fill
     * fourteen consecutive values. about_layout, at 2131755269, lies outside that run. So a test
     * such as id >= about_titlebar && id <= about_pay_wx_iv matches every about_* constant except
     * about_layout.
     */
    public static final int about_checkupdate_layout = 2131755215;
    public static final int about_child_layout = 2131755212;
    public static final int about_divider_01 = 2131755216;
    public static final int about_divider_02 = 2131755219;
    public static final int about_esen_layout = 2131755220;
    public static final int about_givemoney_layout = 2131755222;
    public static final int about_icon = 2131755213;
    public static final int about_jion_layout = 2131755221;
    public static final int about_layout = 2131755269;
    public static final int about_pay_wx_iv = 2131755224;
    public static final int about_pay_zfb_iv = 2131755223;
    public static final int about_score_layout = 2131755217;
    public static final int about_titlebar = 2131755211;
    public static final int about_version_txt = 2131755214;
    public static final int about_xiaoou_layout = 2131755218;
    /**
     * Name order says nothing about value order: action0 is 2131755291, while action_bar, next in
     * the list, is 2131755115. Any lookup that depends on numeric order has to sort these fields
     * by value itself.
     */
    public static final int action0 = 2131755291;
    public static final int action_bar = 2131755115;
    /**
     * At 2131755008 this is the smallest value in the class, and the largest is masked at
     * 2131755410, so every value lies in a span of 402. All of them stay far below
     * Integer.MAX_VALUE (2147483647), so adding a small offset to any of them cannot overflow an
     * int.
     */
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755114;
    public static final int action_bar_root = 2131755110;
    public static final int action_bar_spinner = 2131755009;
    public static final int action_bar_subtitle = 2131755081;
    public static final int action_bar_title = 2131755080;
    public static final int action_container = 2131755288;
    public static final int action_context_bar = 2131755116;
    public static final int action_divider = 2131755305;
    public static final int action_image = 2131755289;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755112;
    public static final int action_mode_bar_stub = 2131755111;
    public static final int action_mode_close_button = 2131755082;
    public static final int action_text = 2131755290;
    public static final int actions = 2131755313;
    public static final int activity_chooser_view_content = 2131755083;
    public static final int add = 2131755040;
    public static final int add_city_fab = 2131755279;
    /**
     * alarm_layout (2131755371) and alarm_level_tv (2131755372) are separate constants from
     * alerm_layout (2131755362) and alerm_level_tv (2131755363) two lines below. Each pair differs
     * from the other by 9, so a comparison against one spelling never matches a value taken from
     * the other.
     */
    public static final int alarm_layout = 2131755371;
    public static final int alarm_level_tv = 2131755372;
    public static final int alerm_layout = 2131755362;
    public static final int alerm_level_tv = 2131755363;
    public static final int alertTitle = 2131755103;
    public static final int all = 2131755064;
    public static final int always = 2131755069;
    public static final int app_loding = 2131755142;
    public static final int app_selector_item_tv = 2131755136;
    public static final int app_selector_rv = 2131755143;
    public static final int appwidget = 2131755396;
    public static final int auto = 2131755047;
    public static final int auto_refresh_layout = 2131755235;
    public static final int beginning = 2131755067;
    public static final int bottom = 2131755048;
    /**
     * The five add-city sheet names run from 2131755137 to 2131755141 in the order title, error,
     * loading_iv, cancel_btn, ok_btn. That differs from the alphabetical order of these
     * declarations, so any range check should use title and ok_btn as its bounds.
     */
    public static final int bottom_sheet_add_city_cancel_btn = 2131755140;
    public static final int bottom_sheet_add_city_error = 2131755138;
    public static final int bottom_sheet_add_city_loading_iv = 2131755139;
    public static final int bottom_sheet_add_city_ok_btn = 2131755141;
    public static final int bottom_sheet_add_city_title = 2131755137;
    /**
     * The AQI sheet names take 2131755144 to 2131755149 in the order container, first_view,
     * second_view, value_tv, type_tv, tips_tv. The container value is the lowest of the six.
     */
    public static final int bottom_sheet_aqi_container = 2131755144;
    public static final int bottom_sheet_aqi_first_view = 2131755145;
    public static final int bottom_sheet_aqi_second_view = 2131755146;
    public static final int bottom_sheet_aqi_tips_tv = 2131755149;
    public static final int bottom_sheet_aqi_type_tv = 2131755148;
    public static final int bottom_sheet_aqi_value_tv = 2131755147;
    /**
     * bottom_sheet_forecast_recyclerview is 2131755171, and the nine forecast item names follow it
     * at 2131755172 to 2131755180. Their value order is icon_iv, day_tv, week_tv, holiday_tv,
     * temp_tv, aqi_tv, day_weather_tv, night_weather_tv, sunss_tv.
     */
    public static final int bottom_sheet_forecast_item_aqi_tv = 2131755177;
    public static final int bottom_sheet_forecast_item_day_tv = 2131755173;
    public static final int bottom_sheet_forecast_item_day_weather_tv = 2131755178;
    public static final int bottom_sheet_forecast_item_holiday_tv = 2131755175;
    public static final int bottom_sheet_forecast_item_icon_iv = 2131755172;
    public static final int bottom_sheet_forecast_item_night_weather_tv = 2131755179;
    public static final int bottom_sheet_forecast_item_sunss_tv = 2131755180;
    public static final int bottom_sheet_forecast_item_temp_tv = 2131755176;
    public static final int bottom_sheet_forecast_item_week_tv = 2131755174;
    public static final int bottom_sheet_forecast_recyclerview = 2131755171;
    /**
     * The hour group repeats that layout: bottom_sheet_hour_recyclerview is 2131755181, then
     * icon_iv, time_tv, weather_tv, wind_tv and temp_tv take 2131755182 to 2131755186. The first
     * item value is one above the recycler value, as in the forecast group.
     */
    public static final int bottom_sheet_hour_item_icon_iv = 2131755182;
    public static final int bottom_sheet_hour_item_temp_tv = 2131755186;
    public static final int bottom_sheet_hour_item_time_tv = 2131755183;
    public static final int bottom_sheet_hour_item_weather_tv = 2131755184;
    public static final int bottom_sheet_hour_item_wind_tv = 2131755185;
    public static final int bottom_sheet_hour_recyclerview = 2131755181;
    /**
     * The warn sheet names take 2131755195 to 2131755198 in the order container, title, time, msg,
     * so msg is the highest of the four.
     */
    public static final int bottom_sheet_warn_container = 2131755195;
    public static final int bottom_sheet_warn_msg = 2131755198;
    public static final int bottom_sheet_warn_time = 2131755197;
    public static final int bottom_sheet_warn_title = 2131755196;
    /**
     * btn_neg (2131755326) and btn_pos (2131755328) straddle img_line (2131755327). Together with
     * lLayout_bg, txt_title, txt_msg and code_et, they fill the run 2131755322 to 2131755328, so
     * the two buttons are not adjacent values.
     */
    public static final int btn_neg = 2131755326;
    public static final int btn_pos = 2131755328;
    public static final int buttonPanel = 2131755090;
    public static final int cancel_action = 2131755292;
    public static final int center = 2131755049;
    public static final int center_horizontal = 2131755050;
    public static final int center_vertical = 2131755051;
    public static final int checkbox = 2131755106;
    public static final int chronometer = 2131755310;
    public static final int city_checkbox_id = 2131755012;
    public static final int city_checkbox_name = 2131755013;
    public static final int clip_horizontal = 2131755060;
    public static final int clip_vertical = 2131755061;
    public static final int clock = 2131755397;
    public static final int code_et = 2131755325;
    public static final int collapseActionView = 2131755070;
    public static final int contentPanel = 2131755093;
    public static final int custom = 2131755100;
    public static final int customPanel = 2131755099;
    public static final int decor_content_parent = 2131755113;
    public static final int default_activity_button = 2131755086;
    public static final int design_bottom_sheet = 2131755202;
    public static final int design_menu_item_action_area = 2131755209;
    public static final int design_menu_item_action_area_stub = 2131755208;
    public static final int design_menu_item_text = 2131755207;
    public static final int design_navigation_view = 2131755206;
    public static final int disableHome = 2131755028;
    public static final int divider = 2131755400;
    /**
     * dropZoomScrollView (2131755272) belongs to a run from weather_real_anim_view (2131755271) to
     * indicators_layout (2131755287). That run also covers the weather_fragment_*, forecast_view,
     * hour_view, add_city_fab and main_* names, scattered across the alphabetical list.
     */
    public static final int dropZoomScrollView = 2131755272;
    public static final int edit_query = 2131755117;
    public static final int end = 2131755052;
    public static final int end_padder = 2131755320;
    public static final int enterAlways = 2131755035;
    public static final int enterAlwaysCollapsed = 2131755036;
    public static final int exitUntilCollapsed = 2131755037;
    public static final int expand_activities_button = 2131755084;
    public static final int expanded_menu = 2131755105;
    public static final int fab_menu = 2131755132;
    public static final int fast = 2131755078;
    public static final int fill = 2131755062;
    public static final int fill_horizontal = 2131755063;
    public static final int fill_vertical = 2131755053;
    public static final int fixed = 2131755074;
    public static final int forecast_chart = 2131755332;
    public static final int forecast_day_layout = 2131755329;
    public static final int forecast_more_text = 2131755334;
    public static final int forecast_temp_text_layout = 2131755384;
    public static final int forecast_view = 2131755276;
    public static final int forecast_weather_ic_layout = 2131755330;
    public static final int forecast_weather_text_layout = 2131755331;
    public static final int fragment_container = 2131755130;
    public static final int home = 2131755014;
    public static final int homeAsUp = 2131755029;
    public static final int hour_icon_layout = 2131755338;
    public static final int hour_more_layout = 2131755340;
    public static final int hour_scale_layout = 2131755337;
    public static final int hour_temp_layout = 2131755339;
    public static final int hour_view = 2131755277;
    public static final int icon = 2131755088;
    public static final int icon_group = 2131755314;
    public static final int ifRoom = 2131755071;
    public static final int image = 2131755085;
    public static final int img_line = 2131755327;
    public static final int indicate_desc = 2131755344;
    public static final int indicate_icon = 2131755341;
    public static final int indicate_msg = 2131755343;
    public static final int indicate_name = 2131755342;
    public static final int indicators_layout = 2131755287;
    public static final int indicators_view = 2131755373;
    public static final int info = 2131755311;
    public static final int item_touch_helper_previous_elevation = 2131755015;
    public static final int lLayout_bg = 2131755322;
    public static final int large = 2131755076;
    public static final int largeLabel = 2131755200;
    public static final int left = 2131755054;
    public static final int line1 = 2131755316;
    public static final int line3 = 2131755318;
    public static final int listMode = 2131755025;
    public static final int list_item = 2131755087;
    public static final int little = 2131755077;
    public static final int main_relative_divider = 2131755366;
    public static final int main_textview_temp = 2131755285;
    public static final int main_textview_title = 2131755284;
    public static final int main_toolbar_container = 2131755283;
    public static final int masked = 2131755410;
    public static final int mback_iv = 2131755226;
    public static final int media_actions = 2131755304;
    public static final int menu = 2131755286;
    public static final int middle = 2131755068;
    public static final int mini = 2131755066;
    public static final int more_divider = 2131755333;
    public static final int multiply = 2131755041;
    public static final int navigation_header_container = 2131755205;
    public static final int never = 2131755072;
    public static final int none = 2131755030;
    public static final int normal = 2131755026;
    public static final int notification_background = 2131755312;
    /**
     * notification_forecast_day_0 to _4 are 2131755374 to 2131755378, and icon_0 to _4 are
     * 2131755379 to 2131755383. So day_0 + i and icon_0 + i give the i-th constant for i from 0 to
     * 4; for example icon_0 + 3 = 2131755382 = icon_3. One step further, icon_0 + 5 = 2131755384,
     * which is forecast_temp_text_layout, not a notification constant.
     */
    public static final int notification_forecast_day_0 = 2131755374;
    public static final int notification_forecast_day_1 = 2131755375;
    public static final int notification_forecast_day_2 = 2131755376;
    public static final int notification_forecast_day_3 = 2131755377;
    public static final int notification_forecast_day_4 = 2131755378;
    public static final int notification_forecast_icon_0 = 2131755379;
    public static final int notification_forecast_icon_1 = 2131755380;
    public static final int notification_forecast_icon_2 = 2131755381;
    public static final int notification_forecast_icon_3 = 2131755382;
    public static final int notification_forecast_icon_4 = 2131755383;
    /**
     * The temp slots take 2131755385 to 2131755389, so temp_0 + i gives temp_i for i from 0 to 4.
     * Because 2131755384 sits between the two groups, temp_i is icon_i + 6 and day_i + 11: for i =
     * 0, 2131755379 + 6 = 2131755385.
     */
    public static final int notification_forecast_temp_0 = 2131755385;
    public static final int notification_forecast_temp_1 = 2131755386;
    public static final int notification_forecast_temp_2 = 2131755387;
    public static final int notification_forecast_temp_3 = 2131755388;
    public static final int notification_forecast_temp_4 = 2131755389;
    public static final int notification_main_column = 2131755307;
    public static final int notification_main_column_container = 2131755306;
    /**
     * The notification_normal_* names take 2131755293 to 2131755302 in the order icon_out_layout,
     * icon_layout, icon, temp, content, weather, divider, air, district, time. The outer icon
     * layout has the lowest value of the group.
     */
    public static final int notification_normal_air = 2131755300;
    public static final int notification_normal_content = 2131755297;
    public static final int notification_normal_district = 2131755301;
    public static final int notification_normal_divider = 2131755299;
    public static final int notification_normal_icon = 2131755295;
    public static final int notification_normal_icon_layout = 2131755294;
    public static final int notification_normal_icon_out_layout = 2131755293;
    public static final int notification_normal_temp = 2131755296;
    public static final int notification_normal_time = 2131755302;
    public static final int notification_normal_weather = 2131755298;
    public static final int notify_layout = 2131755240;
    public static final int notify_style_layout = 2131755244;
    public static final int over = 2131755065;
    /**
     * The three overcast_tree_* names are consecutive, 2131755349 to 2131755351. So
     * overcast_tree_1_iv + n - 1 gives tree n for n from 1 to 3; n = 2 gives 2131755350.
     */
    public static final int overcast_tree_1_iv = 2131755349;
    public static final int overcast_tree_2_iv = 2131755350;
    public static final int overcast_tree_3_iv = 2131755351;
    public static final int parallax = 2131755058;
    public static final int parentPanel = 2131755092;
    public static final int pin = 2131755059;
    public static final int progress_circular = 2131755016;
    public static final int progress_horizontal = 2131755017;
    public static final int radio = 2131755108;
    public static final int real_weather_layout = 2131755356;
    public static final int recycler_city_txt = 2131755321;
    public static final int right = 2131755055;
    public static final int right_icon = 2131755315;
    public static final int right_side = 2131755308;
    public static final int screen = 2131755042;
    public static final int scroll = 2131755038;
    public static final int scrollIndicatorDown = 2131755098;
    public static final int scrollIndicatorUp = 2131755094;
    public static final int scrollView = 2131755095;
    public static final int scrollable = 2131755075;
    public static final int search_badge = 2131755119;
    public static final int search_bar = 2131755118;
    public static final int search_button = 2131755120;
    /**
     * The search_city_* names and mback_iv fill 2131755225 to 2131755229 in the order head,
     * mback_iv, et, tv, recyclerview. mback_iv therefore falls inside the range of a name with a
     * different prefix.
     */
    public static final int search_city_et = 2131755227;
    public static final int search_city_head = 2131755225;
    public static final int search_city_recyclerview = 2131755229;
    public static final int search_city_tv = 2131755228;
    public static final int search_close_btn = 2131755125;
    public static final int search_edit_frame = 2131755121;
    public static final int search_go_btn = 2131755127;
    public static final int search_mag_icon = 2131755122;
    public static final int search_plate = 2131755123;
    public static final int search_src_text = 2131755124;
    public static final int search_voice_btn = 2131755128;
    public static final int select_dialog_listview = 2131755129;
    public static final int setting_add_city_layout = 2131755267;
    public static final int setting_auto_update_cb = 2131755236;
    /**
     * For slot k from 0 to 4, setting_city_select_layout_k is 2131755151 + 4k, and select_tv_k,
     * select_cb_k and delete_cb_k are one, two and three more. For k = 3 this gives 2131755163,
     * 2131755164, 2131755165 and 2131755166, matching the fields. setting_city_select_title_tv
     * takes 2131755150, just before slot 0, and the group ends at 2131755170 after slot 4.
     */
    public static final int setting_city_delete_cb_0 = 2131755154;
    public static final int setting_city_delete_cb_1 = 2131755158;
    public static final int setting_city_delete_cb_2 = 2131755162;
    public static final int setting_city_delete_cb_3 = 2131755166;
    public static final int setting_city_delete_cb_4 = 2131755170;
    public static final int setting_city_select_cb_0 = 2131755153;
    public static final int setting_city_select_cb_1 = 2131755157;
    public static final int setting_city_select_cb_2 = 2131755161;
    public static final int setting_city_select_cb_3 = 2131755165;
    public static final int setting_city_select_cb_4 = 2131755169;
    public static final int setting_city_select_layout_0 = 2131755151;
    public static final int setting_city_select_layout_1 = 2131755155;
    public static final int setting_city_select_layout_2 = 2131755159;
    public static final int setting_city_select_layout_3 = 2131755163;
    public static final int setting_city_select_layout_4 = 2131755167;
    public static final int setting_city_select_title_tv = 2131755150;
    public static final int setting_city_select_tv_0 = 2131755152;
    public static final int setting_city_select_tv_1 = 2131755156;
    public static final int setting_city_select_tv_2 = 2131755160;
    public static final int setting_city_select_tv_3 = 2131755164;
    public static final int setting_city_select_tv_4 = 2131755168;
    /**
     * The settings names from setting_titlebar (2131755230) to setting_delete_city_layout
     * (2131755268) share their run with three names without the setting_ prefix. These are
     * auto_refresh_layout (2131755235), notify_layout (2131755240) and notify_style_layout
     * (2131755244), so a prefix test and a range test over this run do not select the same fields.
     */
    public static final int setting_citys_setting_tips = 2131755266;
    public static final int setting_current_theme_txt = 2131755253;
    public static final int setting_current_widget_calendar_txt = 2131755265;
    public static final int setting_custom_setting_tips = 2131755231;
    /**
     * The style selectors come in layout and checkbox pairs, and each cb value is its layout value
     * plus one. The notify pairs are normal 2131755187/188 and big 2131755189/190, and the custom
     * theme pairs are normal 2131755191/192 and simple 2131755193/194.
     */
    public static final int setting_custom_theme_select_normal_cb = 2131755192;
    public static final int setting_custom_theme_select_normal_layout = 2131755191;
    public static final int setting_custom_theme_select_simple_cb = 2131755194;
    public static final int setting_custom_theme_select_simple_layout = 2131755193;
    public static final int setting_dark_cb = 2131755258;
    public static final int setting_delete_city_layout = 2131755268;
    public static final int setting_location_cb = 2131755234;
    public static final int setting_location_currentcity_txt = 2131755233;
    public static final int setting_location_layout = 2131755232;
    public static final int setting_notification_length_cb = 2131755247;
    public static final int setting_notification_length_layout = 2131755246;
    public static final int setting_notification_setting_tips = 2131755237;
    public static final int setting_notification_show_title_cb = 2131755249;
    public static final int setting_notification_show_title_layout = 2131755248;
    public static final int setting_notification_style_cb = 2131755245;
    public static final int setting_notification_weather_cb = 2131755242;
    public static final int setting_notification_weather_style_tv = 2131755241;
    public static final int setting_notify_big_style_select_cb = 2131755190;
    public static final int setting_notify_big_style_select_layout = 2131755189;
    public static final int setting_notify_layout = 2131755243;
    public static final int setting_notify_normal_style_select_cb = 2131755188;
    public static final int setting_notify_normal_style_select_layout = 2131755187;
    public static final int setting_theme_config_layout = 2131755254;
    public static final int setting_theme_dark_layout = 2131755257;
    public static final int setting_theme_setting_layout = 2131755252;
    public static final int setting_theme_translucentSysbar_layout = 2131755255;
    public static final int setting_titlebar = 2131755230;
    public static final int setting_translucentbar_cb = 2131755256;
    public static final int setting_ui_cb = 2131755251;
    public static final int setting_ui_setting_tips = 2131755250;
    public static final int setting_warn_layout = 2131755238;
    public static final int setting_warn_weather_cb = 2131755239;
    public static final int setting_widget_calendar_layout = 2131755264;
    public static final int setting_widget_clock_select_layout = 2131755262;
    public static final int setting_widget_clock_select_txt = 2131755263;
    public static final int setting_widget_color_layout = 2131755260;
    public static final int setting_widget_dark_cb = 2131755261;
    public static final int setting_widget_layout = 2131755259;
    public static final int shortcut = 2131755107;
    public static final int showCustom = 2131755031;
    public static final int showHome = 2131755032;
    public static final int showTitle = 2131755033;
    public static final int slow = 2131755079;
    public static final int smallLabel = 2131755199;
    public static final int snackbar_action = 2131755204;
    public static final int snackbar_text = 2131755203;
    public static final int snap = 2131755039;
    public static final int snow_light_iv = 2131755390;
    public static final int spacer = 2131755091;
    public static final int splash_imageView = 2131755134;
    public static final int splash_layout = 2131755133;
    public static final int split_action_bar = 2131755018;
    public static final int src_atop = 2131755043;
    public static final int src_in = 2131755044;
    public static final int src_over = 2131755045;
    public static final int start = 2131755056;
    public static final int status_bar_latest_event_content = 2131755303;
    public static final int submenuarrow = 2131755109;
    public static final int submit_area = 2131755126;
    /**
     * sunny_shine_iv, sunny_could_q_iv, sunny_could_s_iv and sunny_windmill_iv take 2131755391 to
     * 2131755394. snow_light_iv sits just below them at 2131755390, so the value directly before
     * the sunny group belongs to a different name family.
     */
    public static final int sunny_could_q_iv = 2131755392;
    public static final int sunny_could_s_iv = 2131755393;
    public static final int sunny_shine_iv = 2131755391;
    public static final int sunny_windmill_iv = 2131755394;
    public static final int tabMode = 2131755027;
    public static final int text = 2131755319;
    public static final int text2 = 2131755317;
    public static final int textSpacerNoButtons = 2131755097;
    public static final int textSpacerNoTitle = 2131755096;
    public static final int text_input_password_toggle = 2131755210;
    public static final int textinput_counter = 2131755019;
    public static final int textinput_error = 2131755020;
    public static final int time = 2131755309;
    public static final int title = 2131755089;
    public static final int titleDividerNoCustom = 2131755104;
    public static final int title_template = 2131755102;
    public static final int title_txt = 2131755270;
    public static final int top = 2131755057;
    public static final int topPanel = 2131755101;
    public static final int touch_outside = 2131755201;
    public static final int transition_current_scene = 2131755021;
    public static final int transition_scene_layoutid_cache = 2131755022;
    public static final int txt_msg = 2131755324;
    public static final int txt_title = 2131755323;
    public static final int up = 2131755023;
    public static final int useLogo = 2131755034;
    public static final int view_offset_helper = 2131755024;
    /**
     * visible (2131755409) and masked (2131755410) hold the two highest values in the class, one
     * above widget_weather_image (2131755408), the last of the widget group.
     */
    public static final int visible = 2131755409;
    public static final int weather_air_tv = 2131755360;
    /**
     * weather_city_tv, at 2131755131, lies far from the other weather_* names, which run from
     * 2131755271 upward. A weather_ prefix therefore does not imply a nearby value.
     */
    public static final int weather_city_tv = 2131755131;
    public static final int weather_flog_view = 2131755352;
    public static final int weather_fragment_layout = 2131755273;
    /**
     * weather_fragment_layout, weather_fragment_real_view and weather_fragment_scrollview are
     * consecutive at 2131755273 to 2131755275. They are followed by forecast_view (2131755276) and
     * hour_view (2131755277), so the fragment names and the two views form one continuous run.
     */
    public static final int weather_fragment_real_view = 2131755274;
    public static final int weather_fragment_scrollview = 2131755275;
    public static final int weather_hazes_view = 2131755336;
    public static final int weather_info = 2131755345;
    public static final int weather_info_left = 2131755346;
    public static final int weather_info_right = 2131755347;
    public static final int weather_infos_container = 2131755348;
    public static final int weather_light_innerScrollView = 2131755282;
    public static final int weather_light_layout = 2131755280;
    public static final int weather_otherinfo_view = 2131755359;
    public static final int weather_panel = 2131755398;
    public static final int weather_rain_fish_iv = 2131755353;
    public static final int weather_rain_tv = 2131755361;
    public static final int weather_rain_wave_view = 2131755354;
    public static final int weather_real2_view = 2131755281;
    public static final int weather_real_2_weather_panel = 2131755365;
    public static final int weather_real_air_tv = 2131755369;
    public static final int weather_real_anim_view = 2131755271;
    public static final int weather_real_background = 2131755335;
    public static final int weather_real_background_view = 2131755364;
    public static final int weather_real_hd_tv = 2131755368;
    public static final int weather_real_indicator_view = 2131755355;
    public static final int weather_real_temp_tv = 2131755367;
    public static final int weather_real_text_tv = 2131755370;
    public static final int weather_temp_tv = 2131755358;
    public static final int weather_tips_content_tv = 2131755395;
    public static final int weather_tv = 2131755357;
    public static final int weatherinfos_view = 2131755278;
    public static final int webView = 2131755135;
    /**
     * appwidget (2131755396), clock (2131755397) and weather_panel (2131755398) lead into the
     * widget names at 2131755399 to 2131755408. Their value order is city, divider, condition,
     * temp, aqi, date, chinese_day, real_bg_layout, date_panel, image. divider, at 2131755400, has
     * no widget_ prefix even though it falls inside this range.
     */
    public static final int widget_chinese_day = 2131755405;
    public static final int widget_date = 2131755404;
    public static final int widget_date_panel = 2131755407;
    public static final int widget_real_bg_layout = 2131755406;
    public static final int widget_weather_aqi = 2131755403;
    public static final int widget_weather_city = 2131755399;
    public static final int widget_weather_condition = 2131755401;
    public static final int widget_weather_image = 2131755408;
    public static final int widget_weather_temp = 2131755402;
    public static final int withText = 2131755073;
    public static final int wrap_content = 2131755046;

}

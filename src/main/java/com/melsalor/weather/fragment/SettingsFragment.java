/*
 * Each section of initViews reads its current value through PrefsUtil and binds a listener that
 * writes changes back. Larger choices open a BottomSheetDialog, and small listener classes route
 * its clicks and dismissal to the package-level methods here. Cities exist twice: as CityManager's
 * map and lists, and as the shown copies that the rows, the delete sheet and the add limit read.
 * Reports from CityManager reach views only through runOnUiThread. Leaving by back tells the
 * weather page when cities changed.
 */
package com.melsalor.weather.fragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.adapter.AppSelectorRecyclerApapter;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.citymanage.CityManager;
import com.melsalor.weather.customview.CusTitleBar;
import com.melsalor.weather.customview.LifecycleCallback;
import com.melsalor.weather.notification.NormalNotification;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.SnackbarUtil;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.view.CityListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Settings screen: stored cities (home city, add, delete), theme, forecast text, auto refresh,
 * the weather notification, warnings, the widgets' text colour and click apps, and About. Each
 * option writes the pref key its reader reads. CityManager does the slow work and reports through
 * CityListCallback, partly from worker threads.
 */
public class SettingsFragment extends BaseFragment implements CityListCallback, LifecycleCallback {

    /**
     * Matches the five entries of each id array below. Rows past shownIds.size() are hidden, and
     * adding a city is refused once this count is reached.
     */
    private static final int MAX_CITIES = 5;
    /**
     * The four arrays are index-aligned: entry i names row i's layout, name text, home check box
     * and delete-sheet check box.
     */
    private static final int[] CITY_ROW_IDS = {R.id.setting_city_select_layout_0, R.id.setting_city_select_layout_1,
            R.id.setting_city_select_layout_2, R.id.setting_city_select_layout_3, R.id.setting_city_select_layout_4};
    private static final int[] CITY_NAME_IDS = {R.id.setting_city_select_tv_0, R.id.setting_city_select_tv_1,
            R.id.setting_city_select_tv_2, R.id.setting_city_select_tv_3, R.id.setting_city_select_tv_4};
    private static final int[] CITY_BOX_IDS = {R.id.setting_city_select_cb_0, R.id.setting_city_select_cb_1,
            R.id.setting_city_select_cb_2, R.id.setting_city_select_cb_3, R.id.setting_city_select_cb_4};
    private static final int[] DELETE_BOX_IDS = {R.id.setting_city_delete_cb_0, R.id.setting_city_delete_cb_1,
            R.id.setting_city_delete_cb_2, R.id.setting_city_delete_cb_3, R.id.setting_city_delete_cb_4};

    /**
     * The simple theme's options in the theme sheet; HideBottomSheetListener hides it.
     */
    View themeConfigLayout;
    /**
     * The notification's options; HideCalendarListener hides it.
     */
    View notifyLayout;
    /**
     * These show the labels of the apps that the widget's clock and date open. loadAppNames fills
     * them after reading the labels off the UI thread.
     */
    TextView widgetClockTxt;
    TextView widgetCalendarTxt;
    /**
     * Set when a widget app was picked: the widgets are refreshed once the app sheet closes.
     */
    boolean refreshPending;
    /**
     * The app picker sheet.
     */
    BottomSheetDialog bottomSheet;

    private CityManager cityManager;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * CityManager's collections: it removes a deleted city from them on a worker thread.
     */
    private HashMap cityMap;
    /**
     * Holds cityMap's value for each id, in cityIds order; loadCities builds it.
     */
    private List cityItems;
    private List cityIds;
    /**
     * What the screen shows, changed on the UI thread only.
     */
    private ArrayList shownIds;
    private HashMap shownNames;
    private List cityBoxes;
    /**
     * Set when the home city changes or a city is deleted. isSwipeEnabled reads it and clears it
     * when the screen is left.
     */
    private boolean citiesChanged;
    private BottomSheetDialog deleteSheet;
    private BottomSheetDialog styleSheet;
    private TextView themeText;
    private TextView notifyStyleText;
    private CheckBox autoUpdateBox;
    private TextView locationCityText;
    private View widgetLayout;
    private RecyclerView appList;
    private ImageView appLoading;
    /**
     * The home activity class name picked in the theme sheet. onThemeDialogDismiss compares it
     * with the current one.
     */
    private String themeClass;
    /**
     * Set when the dark or translucent-bar option is toggled while the theme sheet is open. Reset
     * each time the sheet opens and after it is dismissed.
     */
    private boolean themeOptionsChanged;
    /**
     * showStep writes this, possibly from a worker thread, and onAutoUpdateChecked reads it on the
     * UI thread. volatile makes the latest count visible there.
     */
    private volatile int widgetCount;
    private String clockAppName;
    private String calendarAppName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.rootView = view;
        this.inflater = LayoutInflater.from(activity);
        // The manager gets this fragment as its CityListCallback, so its reports come back into
        // showStep, setStepIndex and showPage.
        this.cityManager = new CityManager(activity, this);
        ((CusTitleBar) view.findViewById(R.id.setting_titlebar)).setLifecycleCallback(this);

        // Cities
        cityBoxes = new ArrayList();
        // Every row's click listener shares the same box list and gets that row's name view.
        // onCityItemSelected reads the id from the name view and ticks only that row's box.
        for (int i = 0; i < MAX_CITIES; i++) {
            LinearLayout row = (LinearLayout) view.findViewById(CITY_ROW_IDS[i]);
            cityBoxes.add(view.findViewById(CITY_BOX_IDS[i]));
            row.setOnClickListener(new SettingsCityItemClickListener(this, cityBoxes, view.findViewById(CITY_NAME_IDS[i])));
        }
        view.findViewById(R.id.setting_add_city_layout).setOnClickListener(new SettingsAddCityClickListener(this));
        view.findViewById(R.id.setting_delete_city_layout).setOnClickListener(new SettingsDeleteCityClickListener(this));
        locationCityText = (TextView) view.findViewById(R.id.setting_location_currentcity_txt);
        // loadCities must run before showCities, which reads shownIds and shownNames.
        loadCities();
        showCities();

        // Display
        themeText = (TextView) view.findViewById(R.id.setting_current_theme_txt);
        showTheme();
        view.findViewById(R.id.setting_theme_setting_layout).setOnClickListener(new SettingsThemeClickListener(this));
        // No row is passed here, so only the check box itself toggles this option. The key
        // defaults to on.
        bindCheck((CheckBox) view.findViewById(R.id.setting_ui_cb), null, "setting_ui_weather_text_style", true);
        autoUpdateBox = (CheckBox) view.findViewById(R.id.setting_auto_update_cb);
        // Not bound through bindCheck, because its listener may refuse to switch off and also
        // restarts the job service.
        autoUpdateBox.setChecked((boolean) PrefsUtil.getPref(activity, "setting_update", true));
        autoUpdateBox.setOnCheckedChangeListener((box, checked) -> onAutoUpdateChecked(checked));
        view.findViewById(R.id.auto_refresh_layout).setOnClickListener(v -> autoUpdateBox.toggle());
        bindCheck((CheckBox) view.findViewById(R.id.setting_location_cb), view.findViewById(R.id.setting_location_layout),
                "setting_location", true);

        // Notification
        notifyLayout = view.findViewById(R.id.setting_notify_layout);
        notifyStyleText = (TextView) view.findViewById(R.id.setting_notification_weather_style_tv);
        showNotifyStyle();
        CheckBox notifyBox = (CheckBox) view.findViewById(R.id.setting_notification_weather_cb);
        notifyBox.setChecked((boolean) PrefsUtil.getPref(activity, "setting_notification_weather", false));
        // The notification options are visible only while the notification is on.
        notifyLayout.setVisibility(notifyBox.isChecked() ? View.VISIBLE : View.GONE);
        notifyBox.setOnCheckedChangeListener((box, checked) -> onNotifyChecked(checked));
        view.findViewById(R.id.notify_style_layout).setOnClickListener(new SettingsNotifyStyleClickListener(this));
        bindCheck((CheckBox) view.findViewById(R.id.setting_notification_style_cb), null,
                "setting_notification_weather_light_style", false);
        bindCheck((CheckBox) view.findViewById(R.id.setting_notification_length_cb),
                view.findViewById(R.id.setting_notification_length_layout), "setting_notification_weather_length_style", false);
        bindCheck((CheckBox) view.findViewById(R.id.setting_notification_show_title_cb),
                view.findViewById(R.id.setting_notification_show_title_layout), "setting_show_notification", true);
        bindCheck((CheckBox) view.findViewById(R.id.setting_warn_weather_cb),
                view.findViewById(R.id.setting_warn_layout), "setting_alerts_weather", false);

        // Widgets: shown once CityManager has found a widget on the home screen
        widgetLayout = view.findViewById(R.id.setting_widget_layout);
        CheckBox widgetDarkBox = (CheckBox) view.findViewById(R.id.setting_widget_dark_cb);
        bindCheck(widgetDarkBox, view.findViewById(R.id.setting_widget_color_layout), "setting_widget_color_dark", false);
        // This replaces the listener that bindCheck attached on the line above.
        // onWidgetDarkChecked therefore writes the pref itself and then refreshes the widgets; the
        // row toggle from bindCheck still applies.
        widgetDarkBox.setOnCheckedChangeListener((box, checked) -> onWidgetDarkChecked(checked));
        widgetClockTxt = (TextView) view.findViewById(R.id.setting_widget_clock_select_txt);
        widgetCalendarTxt = (TextView) view.findViewById(R.id.setting_current_widget_calendar_txt);
        view.findViewById(R.id.setting_widget_clock_select_layout).setOnClickListener(new SettingsPickClockAppClickListener(this));
        view.findViewById(R.id.setting_widget_calendar_layout).setOnClickListener(new SettingsPickCalendarAppClickListener(this));
        // Runs in the background; the two app texts stay as laid out until the labels arrive.
        loadAppNames();
        cityManager.updateCity();

        view.findViewById(R.id.about_layout).setOnClickListener(new SettingsOpenAboutClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen has its own title bar, so the activity's fab and title are hidden while it is
        // showing.
        activity.setFabVisibility(View.INVISIBLE);
        activity.setTitleVisibility(View.INVISIBLE);
    }

    /**
     * Asked on back: settings then closes. When the stored cities changed, the weather page below
     * shows the home city first.
     */
    @Override
    public boolean isSwipeEnabled() {
        // The flag is cleared before the page is told, so a second pass does not repeat the
        // update. The page is looked up under the simple name of the home activity class.
        if (citiesChanged && getBaseActivity().getActivityClass() != null) {
            citiesChanged = false;
            BaseFragment page = (BaseFragment) findFragment(getBaseActivity().getActivityClass().getSimpleName());
            if (page != null) {
                page.onTitleChanged(WeatherApp.getInstance().getLocation());
            }
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public void onOpen() {
        // The title bar's back arrow.
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onClose() {

    }

    /**
     * setChecked runs before the listener is attached, so loading the stored value does not write
     * it back. A tap on row toggles the box and so goes through the same listener. A null row
     * leaves only the box tappable.
     */
    private void bindCheck(final CheckBox box, View row, final String key, boolean def) {
        box.setChecked((boolean) PrefsUtil.getPref(activity, key, def));
        box.setOnCheckedChangeListener((button, checked) -> PrefsUtil.putPref(activity, key, checked));
        if (row != null) {
            row.setOnClickListener(v -> box.toggle());
        }
    }

    // ---------------------------------------------------------------- cities

    private void loadCities() {
        // Null results from CityManager or CityDao become empty collections, so the loops and size
        // checks below need no null checks.
        cityMap = cityManager.createCityMap();
        if (cityMap == null) {
            cityMap = new HashMap();
        }
        cityIds = new CityDao().getRealCityIds();
        if (cityIds == null) {
            cityIds = new ArrayList();
        }
        cityItems = new ArrayList();
        for (Object id : cityIds) {
            // An id with no entry in cityMap adds null here.
            cityItems.add(cityMap.get(id));
        }
        // These are copies, so removing an id from shownIds leaves CityManager's list alone, and
        // the reverse.
        shownIds = new ArrayList(cityIds);
        shownNames = new HashMap(cityMap);
    }

    /**
     * One row a stored city; its box is ticked for the home city.
     */
    private void showCities() {
        String location = WeatherApp.getInstance().getLocation();
        for (int i = 0; i < MAX_CITIES; i++) {
            View row = rootView.findViewById(CITY_ROW_IDS[i]);
            // With three stored cities, rows 0 to 2 show names tagged with their ids and rows 3
            // and 4 are GONE.
            if (i < shownIds.size()) {
                String id = (String) shownIds.get(i);
                TextView name = (TextView) rootView.findViewById(CITY_NAME_IDS[i]);
                name.setText((String) shownNames.get(id));
                name.setTag(id);
                ((CheckBox) cityBoxes.get(i)).setChecked(id.equals(location));
                row.setVisibility(View.VISIBLE);
            } else {
                row.setVisibility(View.GONE);
            }
        }
        ((TextView) rootView.findViewById(R.id.setting_city_select_title_tv)).setText(shownIds.isEmpty()
                ? R.string.setting_mo_city_tips : R.string.setting_city_select_tips);
        showLocationCity();
    }

    private void showLocationCity() {
        String name = (String) shownNames.get(WeatherApp.getInstance().getLocation());
        // Empty text when the home id has no entry in shownNames.
        locationCityText.setText(name == null ? "" : getString(R.string.setting_location_currentcity, name));
    }

    /**
     * Makes the tapped row's city the home city. boxes are the rows' check boxes, cityName holds
     * the city id as its tag.
     */
    void onCityItemSelected(List boxes, TextView cityName, View view) {
        // The city id comes from the name view's tag, which showCities set.
        String cityId = (String) cityName.getTag();
        for (Object box : boxes) {
            ((CheckBox) box).setChecked(((View) box).getParent() == view);
        }
        // Tapping the current home city only re-ticks the boxes. Otherwise the home city is
        // stored, the flag is set, and the label and data are refreshed.
        if (!cityId.equals(WeatherApp.getInstance().getLocation())) {
            WeatherApp.getInstance().setLocation(cityId);
            citiesChanged = true;
            showLocationCity();
            cityManager.reloadCity();
        }
    }

    void onAddCityClick(View view) {
        // With five shown cities a snackbar explains the limit and the search screen is not
        // opened.
        if (shownIds.size() >= MAX_CITIES) {
            SnackbarUtil.showSnackbar(activity, view, getString(R.string.search_add_city_error_more_than_five));
            return;
        }
        // The search screen gets its own copy of the shown ids, so later changes here do not alter
        // its list.
        replaceFragment(this, SearchCityFragment.newInstance(new ArrayList(shownIds)), Pair.create(null, null));
    }

    void addCity(LinearLayout layout, View view) {
        // layout becomes the anchor view for any snackbar.
        onAddCityClick(layout);
    }

    void onDeleteCityClick(View view) {
        // A fresh sheet is built each time. Only boxes for shown cities get a name, an id tag and
        // VISIBLE, and only they go into the list passed to the OK button.
        View sheet = inflater.inflate(R.layout.settings_delete_city_sheet, null);
        List boxes = new ArrayList();
        for (int i = 0; i < MAX_CITIES; i++) {
            CheckBox box = (CheckBox) sheet.findViewById(DELETE_BOX_IDS[i]);
            if (i < shownIds.size()) {
                box.setText((String) shownNames.get(shownIds.get(i)));
                box.setTag(shownIds.get(i));
                box.setVisibility(View.VISIBLE);
                boxes.add(box);
            }
        }
        sheet.findViewById(R.id.setting_city_delete_ok_btn).setOnClickListener(new SettingsDeleteCityItemClickListener(this, boxes));
        deleteSheet = new BottomSheetDialog(activity);
        deleteSheet.setContentView(sheet);
        // showCities runs on dismissal, so the rows are redrawn however the sheet is closed.
        deleteSheet.setOnDismissListener(new SettingsDeleteDialogDismissListener(this));
        deleteSheet.show();
    }

    /**
     * Deletes the ticked cities; CityManager refuses the home city with a toast.
     */
    void onCityDeleteClicked(List boxes, View view) {
        for (Object item : boxes) {
            CheckBox box = (CheckBox) item;
            String cityId = (String) box.getTag();
            // A city leaves shownIds only when deleteCity returns true; a refused city stays
            // listed and the flag stays as it was.
            if (box.isChecked() && cityManager.deleteCity(cityId, cityMap, cityItems, cityIds)) {
                shownIds.remove(cityId);
                citiesChanged = true;
            }
        }
        // Dismissing fires the dismiss listener, which redraws the rows.
        deleteSheet.dismiss();
    }

    void onDeleteDialogDismiss(DialogInterface dialogInterface) {
        showCities();
    }

    @Override
    public String getCityName() {
        // The home city's id, the same value that showCities compares row ids with.
        return WeatherApp.getInstance().getLocation();
    }

    // ---------------------------------------------------------------- theme

    private boolean isSimpleTheme(String className) {
        // Compares with the simple theme's class name from resources; a null className gives
        // false.
        return getString(R.string.setting_custom_setting_theme_simple_class).equals(className);
    }

    private void showTheme() {
        themeText.setText(isSimpleTheme(WeatherApp.getInstance().getActivityClass().getName())
                ? R.string.setting_custom_setting_theme_simple : R.string.setting_custom_setting_theme_normal);
    }

    void onThemeClick(View view) {
        View sheet = inflater.inflate(R.layout.settings_theme_sheet, null);
        CheckBox normal = (CheckBox) sheet.findViewById(R.id.setting_custom_theme_select_normal_cb);
        CheckBox simple = (CheckBox) sheet.findViewById(R.id.setting_custom_theme_select_simple_cb);
        LinearLayout config = (LinearLayout) sheet.findViewById(R.id.setting_theme_config_layout);
        themeConfigLayout = config;
        // The current class and a clean flag are taken each time the sheet opens, so a dismissal
        // with no changes restarts nothing.
        themeClass = WeatherApp.getInstance().getActivityClass().getName();
        themeOptionsChanged = false;
        normal.setChecked(!isSimpleTheme(themeClass));
        simple.setChecked(isSimpleTheme(themeClass));
        config.setVisibility(simple.isChecked() ? View.VISIBLE : View.GONE);
        sheet.findViewById(R.id.setting_custom_theme_select_normal_layout)
                .setOnClickListener(new SettingsNormalThemeClickListener(this, normal, simple, config));
        sheet.findViewById(R.id.setting_custom_theme_select_simple_layout)
                .setOnClickListener(new SettingsSimpleThemeClickListener(this, normal, simple, config));
        bindThemeOption((CheckBox) sheet.findViewById(R.id.setting_dark_cb),
                sheet.findViewById(R.id.setting_theme_dark_layout), "setting_simple_dark_theme", true);
        bindThemeOption((CheckBox) sheet.findViewById(R.id.setting_translucentbar_cb),
                sheet.findViewById(R.id.setting_theme_translucentSysbar_layout), "setting_translucent_bar", false);
        BottomSheetDialog themeSheet = new BottomSheetDialog(activity);
        themeSheet.setContentView(sheet);
        themeSheet.setOnDismissListener(new SettingsThemeDialogDismissListener(this));
        themeSheet.show();
    }

    private void bindThemeOption(CheckBox box, View row, String key, boolean def) {
        bindCheck(box, row, key, def);
        // Replaces the listener from bindCheck, so a change both writes the pref and marks the
        // theme options as changed.
        box.setOnCheckedChangeListener((button, checked) -> {
            PrefsUtil.putPref(activity, key, checked);
            themeOptionsChanged = true;
        });
    }

    void onNormalThemeSelected(CheckBox normal, CheckBox simple, LinearLayout config, View view) {
        normal.setChecked(true);
        simple.setChecked(false);
        themeClass = getString(R.string.setting_custom_setting_theme_normal_class);
        // Fades only while the options are showing, so tapping normal a second time starts no
        // fade.
        if (config.getVisibility() == View.VISIBLE) {
            ObjectAnimator hide = ObjectAnimator.ofFloat(config, "alpha", 1f, 0f);
            hide.addListener(new HideBottomSheetListener(this));
            hide.setDuration(200L).start();
        }
    }

    void onSimpleThemeSelected(CheckBox normal, CheckBox simple, LinearLayout config, View view) {
        normal.setChecked(false);
        simple.setChecked(true);
        themeClass = getString(R.string.setting_custom_setting_theme_simple_class);
        // The panel is made VISIBLE first, then faded in from alpha 0.
        if (config.getVisibility() != View.VISIBLE) {
            config.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(config, "alpha", 0f, 1f).setDuration(200L).start();
        }
    }

    /**
     * Applies the chosen theme: the home activity is stored through WeatherApp and started anew,
     * also when the simple theme's options changed while it is the home.
     */
    void onThemeDialogDismiss(DialogInterface dialogInterface) {
        String current = WeatherApp.getInstance().getActivityClass().getName();
        // Restarts when the picked class differs from the current one, or when simple stays picked
        // and one of its options was toggled. Normal to normal with toggled options restarts
        // nothing, because those options belong to the simple theme.
        if (!themeClass.equals(current) || (isSimpleTheme(themeClass) && themeOptionsChanged)) {
            try {
                WeatherApp.getInstance().setActivityClass(Class.forName(themeClass));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // An unknown class name keeps the current theme and returns early, skipping the
                // flag reset and showTheme.
                return;
            }
            startActivity(new Intent(activity, WeatherApp.getInstance().getActivityClass()));
            // The new home activity is started before this one finishes, so the app always has a
            // screen to show.
            activity.finish();
        }
        themeOptionsChanged = false;
        showTheme();
    }

    // ---------------------------------------------------------------- display and notification

    private void onAutoUpdateChecked(boolean checked) {
        // Widgets are refreshed by the background job, so it stays on while one is placed.
        if (!checked && widgetCount > 0) {
            // setChecked(true) calls this method again with true. That call writes true and
            // restarts the job service.
            autoUpdateBox.setChecked(true);
            SnackbarUtil.showSnackbar(activity, autoUpdateBox, getString(R.string.setting_custom_setting_refresh_close_error));
            return;
        }
        PrefsUtil.putPref(activity, "setting_update", checked);
        // The job service reads the setting when it is created: off cancels job 1, on schedules it.
        Intent jobService = new Intent(activity, WeatherJobService.class);
        // Stopping first makes the start create a new instance, which reads the setting that was
        // just written.
        activity.stopService(jobService);
        activity.startService(jobService);
    }

    private void onNotifyChecked(boolean checked) {
        PrefsUtil.putPref(activity, "setting_notification_weather", checked);
        if (checked) {
            // Style 0 shows no notification, so switching it on starts with the normal style.
            if ((int) PrefsUtil.getPref(activity, "setting_notification_weather_style", 0) == 0) {
                PrefsUtil.putPref(activity, "setting_notification_weather_style", 1);
                showNotifyStyle();
            }
            notifyLayout.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(notifyLayout, "alpha", 0f, 1f).setDuration(200L).start();
            // Posted for the current city as on a refresh; a new service posts it when created.
            WeatherJobService service = WeatherJobService.getInstance();
            if (service != null) {
                service.reloadCities();
            } else {
                activity.startService(new Intent(activity, WeatherJobService.class));
            }
        } else {
            // The posted notification is removed at once, then the options fade out.
            new NormalNotification(activity).removeNotification();
            ObjectAnimator hide = ObjectAnimator.ofFloat(notifyLayout, "alpha", 1f, 0f);
            hide.addListener(new HideCalendarListener(this));
            hide.setDuration(200L).start();
        }
    }

    private void showNotifyStyle() {
        // Style 2 shows the big-style text, 1 the simple-style text, and any other value, 0
        // included, shows empty text.
        int style = (int) PrefsUtil.getPref(activity, "setting_notification_weather_style", 0);
        notifyStyleText.setText(style == 2 ? getString(R.string.setting_notify_big_style)
                : style == 1 ? getString(R.string.setting_notify_simple_style) : "");
    }

    void onNotifyStyleClick(View view) {
        View sheet = inflater.inflate(R.layout.settings_notify_style_sheet, null);
        CheckBox normal = (CheckBox) sheet.findViewById(R.id.setting_notify_normal_style_select_cb);
        CheckBox big = (CheckBox) sheet.findViewById(R.id.setting_notify_big_style_select_cb);
        int style = (int) PrefsUtil.getPref(activity, "setting_notification_weather_style", 0);
        // With style 0, neither box is ticked.
        normal.setChecked(style == 1);
        big.setChecked(style == 2);
        sheet.findViewById(R.id.setting_notify_normal_style_select_layout)
                .setOnClickListener(new SettingsNormalStyleClickListener(this, normal, big));
        sheet.findViewById(R.id.setting_notify_big_style_select_layout)
                .setOnClickListener(new SettingsBigStyleClickListener(this, normal, big));
        styleSheet = new BottomSheetDialog(activity);
        styleSheet.setContentView(sheet);
        // This sheet has no dismiss listener; each style handler dismisses it after writing the
        // pref.
        styleSheet.show();
    }

    void onNormalStyleSelected(CheckBox normal, CheckBox big, View view) {
        normal.setChecked(true);
        big.setChecked(false);
        PrefsUtil.putPref(activity, "setting_notification_weather_style", 1);
        showNotifyStyle();
        styleSheet.dismiss();
    }

    void onBigStyleSelected(CheckBox normal, CheckBox big, View view) {
        normal.setChecked(false);
        big.setChecked(true);
        PrefsUtil.putPref(activity, "setting_notification_weather_style", 2);
        showNotifyStyle();
        styleSheet.dismiss();
    }

    // ---------------------------------------------------------------- widgets

    @Override
    public void showStep(int step) {
        // The number of widgets on the home screen.
        widgetCount = step;
    }

    @Override
    public void setStepIndex(int index) {
        // Posted to the UI thread, because only that thread may change views.
        activity.runOnUiThread(new SettingsWidgetLayoutRunnable(index, this));
    }

    void setWidgetLayoutVisibility(int visibility) {
        // visibility is a View constant such as VISIBLE or GONE.
        widgetLayout.setVisibility(visibility);
    }

    private void onWidgetDarkChecked(boolean checked) {
        PrefsUtil.putPref(activity, "setting_widget_color_dark", checked);
        refreshWidgets();
    }

    private void refreshWidgets() {
        Intent intent = new Intent(activity, WidgetService.class);
        // Asks WidgetService to refresh the widgets with type 0, after the colour or the click app
        // changed.
        intent.setAction("com.melsalor.weather.action.refresh_widget_update");
        intent.putExtra("com.melsalor.weather.action.refresh_widget_type", 0);
        activity.startService(intent);
    }

    /**
     * Names of the apps the widget's clock and date open, read from their stored packages.
     */
    private void loadAppNames() {
        // PackageManager lookups run on TaskExecutor, and the labels come back through two
        // UI-thread runnables. Both keys default to this app's package.
        TaskExecutor.getInstance().execute(() -> {
            String clock = getAppLabel((String) PrefsUtil.getPref(activity,
                    "setting_widget_open_clock_class_name", "com.melsalor.weather"));
            String calendar = getAppLabel((String) PrefsUtil.getPref(activity,
                    "setting_widget_open_calendar_class_name", "com.melsalor.weather"));
            activity.runOnUiThread(new SettingsSetClockAppTextRunnable(this, clock));
            activity.runOnUiThread(new SettingsSetCalendarAppTextRunnable(this, calendar));
        });
    }

    private String getAppLabel(String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package shows its package name instead of a label.
            return packageName;
        }
    }

    void setClockAppText(String text) {
        widgetClockTxt.setText(text);
        // The text is also kept as the current clock app name.
        updateClockAppName(text);
    }

    void setCalendarAppText(String text) {
        widgetCalendarTxt.setText(text);
        updateCalendarAppName(text);
    }

    void updateClockAppName(String name) {
        clockAppName = name;
    }

    void updateCalendarAppName(String name) {
        calendarAppName = name;
    }

    void pickClockApp(View view) {
        // The sheet is created first, so appList and appLoading exist before showPage receives the
        // list. Type 2 asks for the clock picker and 1 for the calendar picker.
        showAppSheet();
        cityManager.loadAppIcons(2);
    }

    void pickCalendarApp(View view) {
        showAppSheet();
        cityManager.loadAppIcons(1);
    }

    private void showAppSheet() {
        // Each call replaces appList, appLoading and bottomSheet with the new sheet's views.
        View sheet = inflater.inflate(R.layout.settings_app_sheet, null);
        appList = (RecyclerView) sheet.findViewById(R.id.app_selector_rv);
        appList.setLayoutManager(new LinearLayoutManager(activity));
        appLoading = (ImageView) sheet.findViewById(R.id.app_loding);
        bottomSheet = new BottomSheetDialog(activity);
        bottomSheet.setContentView(sheet);
        bottomSheet.setOnDismissListener(new SettingsWidgetDialogDismissListener(this));
        bottomSheet.show();
    }

    /**
     * A null list while the installed apps are read, then the apps for the picker of the given
     * type (2 clock, else calendar), from a worker thread.
     */
    @Override
    public void showPage(List items, int type) {
        if (items == null) {
            // Only the spinner is shown; appList gets no adapter until the list arrives.
            activity.runOnUiThread(() -> appLoading.setVisibility(View.VISIBLE));
        } else {
            activity.runOnUiThread(new SettingsInitAppListRunnable(type, this, appList, items, appLoading));
        }
    }

    void initAppList(RecyclerView recyclerView, List apps, int type, ImageView loading) {
        AppSelectorRecyclerApapter adapter = new AppSelectorRecyclerApapter(activity, apps);
        // The pick listener gets the list and the type, so one tap maps to the chosen app for the
        // right picker.
        adapter.setOnItemClickListener(new WidgetPickListener(this, apps, type));
        recyclerView.setAdapter(adapter);
        loading.setVisibility(View.GONE);
    }

    void onWidgetDialogDismiss(DialogInterface dialogInterface) {
        // The flag is cleared before the refresh, so closing the sheet again without a new pick
        // does not refresh a second time.
        if (refreshPending) {
            refreshPending = false;
            refreshWidgets();
        }
    }

    // ---------------------------------------------------------------- about

    void openAbout(View view) {
        // The tapped view and the transition name form the pair handed to replaceFragment for the
        // move to About.
        replaceFragment(this, new AboutFragment(),
                Pair.create(view, getString(R.string.fragment_weather_setting_to_about_tag)));
    }
}

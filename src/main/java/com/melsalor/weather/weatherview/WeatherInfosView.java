/*
 * Shows eight weather indicators in a vertical list, two WeatherIndicateView items per inflated
 * row. setData builds parallel arrays of icons, title ids, values, units, colors and levels from a
 * WeatherInfo and the first day's sun info, then posts refresh. fillViews then walks the arrays in
 * pairs. Rows are reused when the existing row count matches, otherwise they are rebuilt. Item
 * clicks report that item's level to the WeatherView listener.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsalor.weather.R;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.model.DailySunInfo;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;

/**
 * Local weather view.
 * Pack all weather infos into one class, and use its data to fill local views.
 * */

public class WeatherInfosView extends LinearLayout {

    private Handler handler;
    private LayoutInflater inflater;
    private Context context;
    private WeatherView listener;
    /**
     * Parallel arrays indexed by item. setData fills them together with eight entries each, and
     * fillViews reads the same index from all of them.
     */
    private int[] icons;
    private int[] titles;
    private String[] values;
    private String[] units;
    private int[] colors;
    private int[] levels;

    public WeatherInfosView(Context context) {
        this(context, null);
    }

    public WeatherInfosView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        inflater = LayoutInflater.from(context);
        handler = new Handler();
    }

    private void fillViews() {

        final int count = icons.length;
        boolean whenRemove;

        // With eight items, four existing rows are reused in place. Any other row count clears the
        // list and inflates fresh rows.
        if ((getChildCount() * 2) == count) {

            whenRemove = false;
        } else {

            removeAllViews();
            whenRemove = true;
        }

        for (int i = 0; i < count; i += 2) {

            View view;

            if (whenRemove) {

                // Inflated without a parent; the row is attached by addView at the end of this
                // pass.
                view = inflater.inflate(R.layout.weather_info, null);
            } else {

                // Item pair i and i+1 lives in row i/2. For example, items 6 and 7 are in row 3.
                view = getChildAt(i / 2);
            }

            WeatherIndicateView left = (WeatherIndicateView) view.findViewById(R.id.weather_info_left);
            WeatherIndicateView right = (WeatherIndicateView) view.findViewById(R.id.weather_info_right);

            left.setVisibility(VISIBLE);
            left.setIconResource(icons[i]);
            left.setName(context.getString(titles[i]));
            left.setMessage(values[i]);
            left.setDescription(units[i]);
            left.setLevel(levels[i]);

            // A color of 0 keeps the layout's default color; every entry is currently 0.
            if (colors[i] != 0) {

                left.setDescriptionColor(colors[i]);
            }

            // With an odd count, the last row's right item is left untouched.
            if (i + 1 < count) {

                right.setVisibility(VISIBLE);
                right.setIconResource(icons[i + 1]);
                right.setName(context.getString(titles[i + 1]));
                right.setMessage(values[i + 1]);
                right.setDescription(units[i + 1]);
                right.setLevel(levels[i + 1]);

                if (colors[i + 1] != 0) {

                    right.setDescriptionColor(colors[i + 1]);
                }
            }

            // Handlers are attached unless both items in the row have level 7, the level given to
            // a missing AQI.
            if ((left.getLevel() != 7) || (right.getLevel() != 7)) {

                // Each handler reports the level of the item it was attached to.
                left.setOnClickListener(v -> onLeftItemClick(left, v));
                right.setOnClickListener(v -> onRightItemClick(right, v));
            }

            if (whenRemove) {

                addView(view);
            }
        }
    }

    public WeatherInfosView setListener(WeatherView listener) {
        this.listener = listener;
        return this;
    }

    public void setData(WeatherInfo info, ForecastData forecast) {

        // Sun times come from the first entry, so the list must be non-empty.
        DailySunInfo dsi = forecast.getSunInfos().get(0);

        icons = new int[]{R.drawable.indicate_air, R.drawable.indicate_temp, R.drawable.indicate_fl,
                R.drawable.indicate_rain, R.drawable.indicate_press, R.drawable.indicate_lim,
                R.drawable.indicate_sunrise, R.drawable.indicate_sunset};

        titles = new int[]{R.string.weather_info_name_aqi,
                R.string.weather_info_name_feelTemp, R.string.weather_info_name_wind,
                R.string.weather_info_name_rain, R.string.weather_info_name_press,
                R.string.weather_info_name_lim, R.string.weather_info_name_sunrise,
                R.string.weather_info_name_sunset};

        // A leading dot gets a zero prefix. For example, ".5mm" becomes "0.5mm".
        String rain = info.getRain() + "mm";

        if (rain.startsWith(".")) {

            rain = "0" + rain;
        }

        String rainTotal = info.getRainTotal() + "mm";
        String windDirection;

        try {

            windDirection = context.getString(WeatherUtil.getWeatherId(info.getWindDirection()));
        } catch (NoSuchFieldException | IllegalAccessException nfe) {

            nfe.printStackTrace();
            windDirection = "";
        }

        String winds = info.getWindLevel();

        // Outside Chinese, an exact "0级" becomes the weather_winds_0 string. Any other value has
        // "级" replaced by "level", so "3级" becomes "3level".
        if (!WeatherUtil.isChinese(context)) {

            if (winds.equals("0级")) {

                winds = winds.replace("0级", context.getString(R.string.weather_winds_0));
            } else {

                winds = winds.replace("级", "level");
            }
        }

        // Stays empty if parsing fails. Humidity has its "%" removed first, so "65%" parses as 65,
        // while a non-numeric temperature leaves "".
        String feelTemp = "";

        try {

            feelTemp = WeatherUtil.calculateFeelsLike(Integer.parseInt
                    (info.getTemperature()), Integer.parseInt(info.getHumidity().replace("%", "")))
                    + context.getString(R.string.custom_weather_temp_unit);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Slots 0 and 5 to 7 are filled below; slot 4 appends "hPa" to the pressure.
        values = new String[]{"", feelTemp, windDirection, rain,
                info.getPressure() + "hPa", "", "", ""};

        if (TextUtils.isEmpty(info.getAqi())) {

            // A missing AQI or limit shows the weather_data_null text instead of an empty message.
            values[0] = context.getString(R.string.weather_data_null);
        } else {

            values[0] = info.getAqi();
        }

        if (TextUtils.isEmpty(info.getLimit())) {

            values[5] = context.getString(R.string.weather_data_null);
        } else {

            values[5] = info.getLimit();
        }

        values[6] = dsi.getSunrise();
        values[7] = dsi.getSunset();

        units = new String[8];

        // Units carry a "/" prefix, and an empty AQI quality leaves the description hidden.
        units[0] = TextUtils.isEmpty(info.getAqiQuality()) ? "" : "/" + info.getAqiQuality();
        units[1] = "";
        units[2] = "/" + winds;
        units[3] = "/" + rainTotal;
        units[4] = units[5] = units[6] = units[7] = "";

        colors = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

        levels = new int[8];

        // The level is what a click reports. AQI drops to 7 when the AQI is missing, which drives
        // the click check in fillViews.
        levels[0] = TextUtils.isEmpty(info.getAqi()) ? 7 : 0;
        levels[1] = 8;
        levels[2] = 1;
        levels[3] = 2;
        levels[4] = 3;
        levels[5] = 6;
        levels[6] = 5;
        levels[7] = 5;

        // Posted, so the views are filled after the current message, using the arrays built above.
        handler.post(() -> refresh());
    }

    void refresh() {

        fillViews();
    }

    void onLeftItemClick(WeatherIndicateView indicate, View left) {

        if (listener != null) {

            listener.onIndicateClick(indicate.getLevel());
        }
    }

    void onRightItemClick(WeatherIndicateView indicate, View right) {

        if (listener != null) {

            listener.onIndicateClick(indicate.getLevel());
        }
    }
}

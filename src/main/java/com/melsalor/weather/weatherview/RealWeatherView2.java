/*
 * Binds one WeatherInfo to a simpler weather card with no background switching. It formats the
 * air, rain, temperature and condition texts and shows or hides the alarm badge. It also animates
 * a background view's color to a resource looked up by weather code. The background spins
 * continuously from construction. Clicks on the badge go to the callback that bind stores.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.ColorResources;
import com.melsalor.weather.ResourceIds;
import com.melsalor.weather.customview.IndicatorsView;
import com.melsalor.weather.customview.RealWeatherBackgroundView;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;

import java.lang.reflect.Field;

public class RealWeatherView2 extends RelativeLayout {
    private TextView airTv;
    private TextView weatherTv;
    private TextView tempTv;
    private TextView rainTv;
    private WeatherView callback;
    /**
     * Linear, so the background turns at a constant rate.
     */
    private LinearInterpolator interpolator;
    private Context context;
    private RealWeatherBackgroundView backgroundView;
    private View alarmLayout;
    private TextView alarmLevelTv;
    private IndicatorsView indicatorsView;

    public RealWeatherView2(Context context) {
        this(context, null);
    }

    public RealWeatherView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weather_real_layout2, this, true);
        interpolator = new LinearInterpolator();
        initViews();
    }


    private void initViews() {
        backgroundView = (RealWeatherBackgroundView) findViewById(R.id.weather_real_background_view);
        weatherTv = (TextView) findViewById(R.id.weather_real_text_tv);
        tempTv = (TextView) findViewById(R.id.weather_real_temp_tv);
        airTv = (TextView) findViewById(R.id.weather_real_air_tv);
        rainTv = (TextView) findViewById(R.id.weather_real_hd_tv);
        alarmLevelTv = (TextView) findViewById(R.id.alarm_level_tv);
        alarmLayout = findViewById(R.id.alarm_layout);
        indicatorsView = (IndicatorsView) findViewById(R.id.indicators_view);
        // Started once here and repeated without end for the life of the view.
        startRotation(backgroundView);
        alarmLayout.setOnClickListener(this::onCardClick);
    }

    /**
     * Empty air keeps the line shown and uses the weather_aqi_null string, which is also what
     * getAqiInfo then receives.
     */
    private void setAirText(String airInfo) {
        if (TextUtils.isEmpty(airInfo)) {
            airInfo = context.getString(R.string.weather_aqi_null);
        }
        String quality = WeatherUtil.getAqiInfo(airInfo, context)[0];
        airTv.setText(String.format(context.getString(R.string.custom_weather_air), quality, airInfo));
    }

    private void setAlarmText(String value) {
        if (!TextUtils.isEmpty(value))
            alarmLevelTv.setText(value);
    }

    /**
     * Empty rain also shows the weather_aqi_null string as the value.
     */
    private void setRainText(String value) {
        if (TextUtils.isEmpty(value))
            value = context.getString(R.string.weather_aqi_null);
        rainTv.setText(String.format(context.getString(R.string.custom_weather_rain), value));
    }

    private void setBackgroundRes(@android.support.annotation.ColorRes int backgroundResId) {
        backgroundView.animateColor(backgroundResId);
    }

    /**
     * Empty temperature keeps the previous text; otherwise the unit string is appended.
     */
    private void setTempText(String value) {
        if (!TextUtils.isEmpty(value))
            tempTv.setText(value + context.getString(R.string.custom_weather_temp_unit));
    }

    /**
     * Looks up the color drawable and the warning string before changing anything. If either field
     * is missing, generic text formatted with the code is shown. The background is then picked by
     * Chinese color name: blue, yellow, orange and red map to keys 1 to 4, and anything else to 0.
     * Failures in that path are swallowed.
     */
    private void updateAlarm(String code, String color) {
        try {
            Field f = R.drawable.class.getField("alerm_corner_bounder_" + color);
            int bgId = f.getInt(null);
            f = ResourceIds.class.getField("weather_warn_" + code);
            int alarmId = f.getInt(new ResourceIds());
            alarmLayout.setBackground(context.getDrawable(bgId));
            setAlarmText(context.getString(alarmId));
            alarmLayout.setVisibility(View.VISIBLE);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            try {
                String tip = context.getString(R.string.weather_warn_0);
                tip = String.format(tip, code);
                setAlarmText(tip);
                String key;
                switch (color) {
                    case "蓝色":
                        key = "1";
                        break;
                    case "黄色":
                        key = "2";
                        break;
                    case "橙色":
                        key = "3";
                        break;
                    case "红色":
                        key = "4";
                        break;
                    default:
                        key = "0";
                }
                Field f = R.drawable.class.getField("alerm_corner_bounder_" + key);
                int bgId = f.getInt(null);
                alarmLayout.setBackground(context.getDrawable(bgId));
                alarmLayout.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A code that WeatherUtil cannot map is only logged, so the previous condition text stays.
     */
    private void setWeatherText(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                int resId = WeatherUtil.getWeatherId(value);
                weatherTv.setText(context.getString(resId));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One full turn about the view's center every 30 s, which is 12 degrees a second, restarting
     * from 0 each cycle.
     */
    private void startRotation(final View view) {
        RotateAnimation pivot = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pivot.setDuration(30000);
        pivot.setInterpolator(interpolator);
        pivot.setRepeatCount(Animation.INFINITE);
        pivot.setRepeatMode(Animation.RESTART);
        view.startAnimation(pivot);
    }

    /**
     * Hiding uses INVISIBLE, so the badge keeps its space in the layout.
     */
    public void showAlarm(boolean show, String text) {
        if (show) {
            alarmLayout.setVisibility(VISIBLE);
            setAlarmText(text);
        } else
            alarmLayout.setVisibility(INVISIBLE);
    }

    public void setIndicatorValue(int position, int pageCount) {
        indicatorsView.updatePage(position, pageCount);
    }

    /**
     * Alarm is expected as code_color. The background uses the trimmed code as field suffix; a
     * missing field, as for a missing code, keeps the current background. The callback is stored last, so clicks during
     * binding still reach the previous one.
     */
    public void bind(WeatherView callback, WeatherInfo info) {
        setAirText(info.getAir());
        setWeatherText(info.getWeatherCode());
        setRainText(info.getRain());
        setTempText(info.getTemp());
        String result = info.getAlarm();
        if (!TextUtils.isEmpty(result)) {
            String[] arr = result.split("_");
            updateAlarm(arr[0], arr[1]);
        } else {
            showAlarm(false, "");
        }
        try {
            Field f = ColorResources.class.getField("weather_b_" + String.valueOf(info.getWeatherCode()).trim());
            // getInt is passed an instance, so the read also works if the fields are not static.
            int resId = f.getInt(new ColorResources());
            setBackgroundRes(resId);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        this.callback = callback;
    }

    /**
     * Does nothing before the first bind stores a callback.
     */
    void onCardClick(View view) {
        if (callback != null)
            callback.onAlarmClick();
    }

}

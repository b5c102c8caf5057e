/*
 * Fills a single city's weather card. The constructor inflates the card layout, binds its child
 * views and labels the forecast day row from today's date. updateWeather turns the current weather
 * code into string and drawable resources by reflection, sets the card background and text fields,
 * and stores the icon id, background id and icon URL that the getters return later. updateForecast
 * fills the forecast icon row and the temperature row by matching child index. getCityName maps
 * the view's tag to a stored city name.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.model.ForecastInfo;
import com.melsalor.weather.model.ForecastInfo2;

import java.util.Calendar;
import java.util.HashMap;

public class WeatherSingleCityView extends LinearLayout {
    private TextView weatherText;
    private TextView tempText;
    private TextView airText;
    private TextView rainText;
    private LinearLayout cityLayout;
    private LinearLayout iconLayout;
    private LinearLayout forecastTempLayout;
    private Context context;
    private int iconResId;
    private int themeRes;
    private String iconUrl;

    public WeatherSingleCityView(Context context) {
        this(context, null);
    }

    public WeatherSingleCityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherSingleCityView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is attached to this view, so it must be inflated before bindViews and
        // showWeekdays call findViewById on its children.
        LayoutInflater.from(context).inflate(R.layout.weather_single_city_layout, this, true);
        bindViews();
        showWeekdays();
    }

    /**
     * 设置空气质量
     * @param aqi AQI
     */
    private void setAirText(String aqi) {
        // An empty AQI becomes a placeholder string, so the AQI lookup and the format always get
        // text.
        aqi = TextUtils.isEmpty(aqi) ? context.getString(R.string.weather_aqi_null) : aqi;
        airText.setText(String.format(context.
                getString(R.string.custom_weather_air), WeatherUtil.getAqiInfo(aqi, context)[0], aqi));
    }

    /**
     * 设置当前天气状态
     */
    public void updateWeather(ForecastInfo info) {
        try {
            weatherText.setText(context.getString(WeatherUtil.getWeatherId(info.getWeatherCode())));
            // The code is trimmed and looked up as a field name, e.g. code "1" reads
            // R.string.weather_b_1. A missing field skips the rest of the block, so the stored
            // icon and background ids keep their old values.
            int descId = R.string.class.getField("weather_b_" +
                    info.getWeatherCode().trim()).getInt(null);
            //weatherStr[0]为图标字段名, [1]为背景字段名, 均在R.drawable中查找
            String[] weatherStr = context.getString(descId).split(",");
            int bgId = R.drawable.class.getField(weatherStr[1]).
                    getInt(null);
            cityLayout.setBackgroundResource(bgId);
            // themeRes keeps the same id as the background, so getThemeRes matches what the card
            // shows.
            themeRes = bgId;
            tempText.setText(info.getTemp() +
                    context.getString(R.string.custom_weather_temp_unit));
            setAirText(info.getAqi());
            rainText.setText(String.format(context.getString(R.string.custom_weather_rain),
                    info.getRain()));
            int iconId = R.drawable.class.getField(weatherStr[0]).getInt(null);
            iconResId = iconId;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The URL is chosen outside the try block, so it is updated even when a resource lookup
        // fails.
        if(WeatherApp.usePrimaryIcon == true)
            iconUrl = info.getPrimaryIconUrl();
        else
            iconUrl = info.getSecondaryIconUrl();
    }

    /**
     * 设置气象预报
     */
    public void updateForecast(ForecastInfo2 forecast) {
        ImageView iconImg; //天气图标
        TextView textView; //气象预报文本

        int count = iconLayout.getChildCount(); //view总数
        int i;
        try {
            String unit = context.getString(R.string.custom_weather_temp_unit);
            // The loop runs once per icon child. The temperature row and every forecast list must
            // have at least that many entries.
            for (i = 0; i < count; i++) {
                /**首选数据为空时使用备用数据*/
                String weatherCode;

                // An empty primary code at index i is replaced by the fallback code at the same
                // index.
                weatherCode = forecast.getWeatherCodes().get(i).equals("") ? forecast.getFallbackWeatherCodes().get(i)
                        : forecast.getWeatherCodes().get(i);
                iconImg = (ImageView) iconLayout.getChildAt(i);
                textView = (TextView) forecastTempLayout.getChildAt(i);

                // An empty high uses the next day's high, e.g. an empty entry 0 shows entry 1.
                // This reads index i + 1, which must exist.
                String maxTemp = forecast.getHighTemps().get(i).equals("") ? forecast.getHighTemps().get(i + 1) :
                        forecast.getHighTemps().get(i);
                // Produces the high, the unit, a slash, then the low and the unit.
                textView.setText(maxTemp + unit + "/" + forecast.getLowTemps().get(i) + unit);
                iconImg.setImageResource(WeatherUtil.getWeatherIcon(weatherCode, context));
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置气温textview字体大小
     */
    public void setTempTextSize(float size) {
        tempText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 得到当前天气图标的资源id
     */
    public int getIconResId() {
        return iconResId;
    }


    /**
     * 当前天气的背景资源id, 与城市页的背景一致
     */
    public int getThemeRes() {
        return themeRes;
    }

    /**
     * 城市名: 按视图tag中的城市id查已存城市
     */
    public String getCityName() {
        HashMap names = new CityDao().getCidNameMap();
        // The tag is used as the city-id key. A null map gives a null name.
        return names == null ? null : (String) names.get(getTag());
    }

    /**
     * 卡片随城市页的缩放而升降
     */
    public void setOffset(float offset) {
        // The offset is applied directly as the elevation.
        setElevation(offset);
    }

    /**
     * 得到当前天气图标地址
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 将当前天的星期放到第一行，逐次排下去
     * 如当前星期二，则星期二在一行，星期三在第二行，顺次排后面
     */
    public void showWeekdays() {
        String[] weekdays;
        LinearLayout weekdayLayout;
        TextView weekdayTv;

        int i, j;
        int count;
        int week;
        weekdays = context.getResources().getStringArray(R.array.weeks);
        weekdayLayout = (LinearLayout) findViewById(R.id.forecast_day_layout);
        count = weekdayLayout.getChildCount();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the weeks array is read with Sunday
        // at index 0.
        week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        for (i = 0; i < count; i++) {
            weekdayTv = (TextView) weekdayLayout.getChildAt(i);
            // On a Tuesday, week is 3. Child 0 gets index 2, and child 5 gets index 7, which wraps
            // to 0 (Sunday).
            j = week + i - 1;
            if (j > 6)
                j -= 7;
            weekdayTv.setText(weekdays[j]);
        }
    }

    /**
     * 获取xml中控件
     */
    public void bindViews() {
        // Each cast relies on the view type declared in the inflated layout.
        weatherText = (TextView) findViewById(R.id.weather_tv);
        tempText = (TextView) findViewById(R.id.weather_temp_tv);
        airText = (TextView) findViewById(R.id.weather_air_tv);
        rainText = (TextView) findViewById(R.id.weather_rain_tv);
        cityLayout = (LinearLayout) findViewById(R.id.weather_single_city_layout);
        iconLayout = (LinearLayout) findViewById(R.id.forecast_weather_ic_layout);
        forecastTempLayout = (LinearLayout) findViewById(R.id.forecast_temp_text_layout);
    }
}

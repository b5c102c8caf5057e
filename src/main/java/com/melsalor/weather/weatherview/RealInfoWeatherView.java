/*
 * Shows the current-weather card: condition, temperature, air, rain and alarm text drawn over a
 * weather background view that is chosen by weather code and swapped as the weather changes.
 * updateWeather takes a permit from a shared one-permit semaphore. It then resolves the view class
 * by reflection from the code and caches one instance per class. A posted refresh puts the new
 * view beneath the old one, and the old one fades out. Text is bound after the switch on the same
 * handler. applyScroll shrinks, fades and shifts the text block as pages scroll. reset ends all
 * use of the instance.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.FloatRange;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.ResourceIds;
import com.melsalor.weather.anim.WeatherAnimView;
import com.melsalor.weather.customview.IndicatorsView;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.WeatherUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

public class RealInfoWeatherView extends FrameLayout {
    /**
     * Static, so a single permit is shared by every instance in the process and only one
     * background switch can run at a time across all cards; updateWeather and showNoCity take it,
     * and the switch path gives it back.
     */
    static final Semaphore weatherLoadLock = new Semaphore(1);
    private View otherInfoView;
    private View alarmLayout;
    private TextView alarmLevelTv;
    private TextView rainTv;
    private TextView tempTv;
    private IndicatorsView indicatorsView;
    private TextView airTv;
    private WeatherAnimView animView;
    private String currentClassName;

    /**
     * The background view on screen or being switched in; null until the first updateWeather or
     * showNoCity.
     */
    BaseWeatherView currentView;
    private Context context;
    private TextView weatherTv;
    private WeatherView callback;
    private LinearLayout realWeatherLayout;
    /**
     * Maps a class name to its built view, so each weather class is constructed once and reused
     * until reset; unknown-weather views are never stored here.
     */
    private HashMap viewCache;
    /**
     * Created in the constructor without a looper, so it posts to the thread that built this view;
     * refreshes, binds and retries queued from a worker thread run there in posting order.
     */
    private Handler handler;
    /**
     * Set by updateOffsets after the first layout and zero before it; applyScroll multiplies both
     * by the scroll amount.
     */
    private float offsetX;
    private float offsetY;

    public RealInfoWeatherView(Context context) {
        this(context, null);
    }

    public RealInfoWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new Handler();
        viewCache = new HashMap();
        LayoutInflater.from(context).inflate(R.layout.weather_real_layout, this, true);
        initViews();
    }


    /**
     * In a FrameLayout index 0 is drawn first, so the inserted view goes underneath. The child
     * that was at the bottom moves to index 1. If it is a weather view, it is faded out to reveal
     * the new one. If not, there is nothing to fade, and the permit is released at once.
     */
    private void addAndInsertView(View view) {
        addView(view, 0);
        View child = getChildAt(1);
        if (child instanceof BaseWeatherView) {
            animateIn(child);
        } else {
            weatherLoadLock.release();
        }
    }


    /**
     * Runs with the permit held. A class not built before is created through its (Context,
     * Handler) constructor and cached. A cached class other than the current one is reused. In
     * both cases currentView already points at the new view when the refresh is posted. When the
     * class equals the current one, no switch happens and the permit is returned here.
     */
    private void loadWeatherView(WeatherInfo info) {
        try {
            // The weather code selects a string resource holding the class name of the view to show
            Field f = ResourceIds.class.getField("weather_class_" + String.valueOf(info.getWeatherCode()).trim());
            // The trimmed code is the field suffix, so " 13" reads weather_class_13; the field
            // value is a string resource id holding the class name. A missing code reads
            // weather_class_null, which no field has, and falls back like an unknown code.
            int id = f.getInt(new ResourceIds());
            String className = context.getString(id);
            if (viewCache.get(className) == null) {
                Class<?> clazz = Class.forName(className);
                Constructor<?> constructor = clazz.getConstructor(Context.class, Handler.class);
                currentView = (BaseWeatherView) constructor.newInstance(context, handler);
                // The shared animation view is handed over before the posted refresh calls onHide
                // on this view.
                currentView.setAnimView(animView);
                currentClassName = className;
                viewCache.put(className, currentView);
                postRefresh();
            } else if (!className.equals(currentClassName)) {
                currentView = (BaseWeatherView) viewCache.get(className);
                // Opacity is set back to 1 before reuse, since a cached view may have been faded
                // when it last left.
                currentView.setAlpha(1);
                currentClassName = className;
                postRefresh();
            } else {
                weatherLoadLock.release();
            }
            // Runs on the calling thread for new, cached and unchanged views alike, before the
            // posted refresh has inserted anything.
            currentView.onDataUpdate(info);

        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InstantiationException | InvocationTargetException | ClassNotFoundException e) {
            // A failed lookup or construction shows the unknown-weather view. If it is already
            // current, the permit is returned and onDataUpdate is skipped. Otherwise a new one is
            // inserted at once on the calling thread, not through a posted refresh.
            e.printStackTrace();
            if (currentView != null && currentView instanceof UnkownWeatherView) {
                weatherLoadLock.release();
                return;
            }
            currentView = new UnkownWeatherView(context, handler);
            addAndInsertView(currentView);
            currentClassName = UnkownWeatherView.class.getName();
        }
    }

    private void initViews() {
        weatherTv = (TextView) findViewById(R.id.weather_tv);
        tempTv = (TextView) findViewById(R.id.weather_temp_tv);
        airTv = (TextView) findViewById(R.id.weather_air_tv);
        rainTv = (TextView) findViewById(R.id.weather_rain_tv);
        alarmLevelTv = (TextView) findViewById(R.id.alerm_level_tv);
        alarmLayout = findViewById(R.id.alerm_layout);
        otherInfoView = findViewById(R.id.weather_otherinfo_view);
        indicatorsView = (IndicatorsView) findViewById(R.id.weather_real_indicator_view);
        realWeatherLayout = (LinearLayout) findViewById(R.id.real_weather_layout);

        // Hardware layers let the per-frame alpha and scale changes made during scrolling reuse
        // cached textures.
        weatherTv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        tempTv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        airTv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        rainTv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        alarmLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        alarmLayout.setOnClickListener(this::onCardClick);
        // Posted so the offsets are measured after the first layout, when getWidth and getHeight
        // are no longer zero.
        tempTv.post(this::updateOffsets);
    }

    private void postRefresh() {
        handler.post(this::refreshView);
    }

    /**
     * Fades only the condition line, the other-info block and the alarm badge.
     */
    private void setContentAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        weatherTv.setAlpha(alpha);
        otherInfoView.setAlpha(alpha);
        alarmLayout.setAlpha(alpha);
    }

    private void updateAlarm(String code, String color) {
        try {
            // Both the drawable lookup and the warning lookup happen before anything is changed,
            // so if either field is missing the generic path below runs.
            Field f = R.drawable.class.getField("alerm_corner_bounder_" + color);
            int bgId = f.getInt(null);
            f = ResourceIds.class.getField("weather_warn_" + code);
            int alarmId = f.getInt(new ResourceIds());
            alarmLayout.setBackground(context.getDrawable(bgId));
            setAlarmText(context.getString(alarmId));
            alarmLayout.setVisibility(View.VISIBLE);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            try {
                // The generic warning text is formatted with the raw code, and the background is
                // picked by Chinese color name: blue, yellow, orange and red map to keys 1 to 4,
                // and anything else maps to 0. For example 黄色 selects alerm_corner_bounder_2. A
                // failure here is swallowed after the text may already have changed, leaving the
                // previous background and visibility.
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

    public void setCallback(WeatherView callback) {
        this.callback = callback;
    }

    public void setAnimView(WeatherAnimView animView) {
        this.animView = animView;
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

    /**
     * Blocks a worker thread until the previous switch gives back the permit. The main thread,
     * which gives it back when a fade ends, does not wait: while the permit is taken the call is
     * run again after the length of a fade, unless reset came first. Text is bound through the
     * same handler after any refresh that loadWeatherView posted, since messages on one handler
     * run in posting order.
     */
    public void updateWeather(WeatherInfo info) {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                weatherLoadLock.acquire();
            } else if (!weatherLoadLock.tryAcquire()) {
                handler.postDelayed(() -> { if (handler != null) updateWeather(info); }, 480);
                return;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loadWeatherView(info);
        handler.post(() -> bindWeatherInfo(info));
    }

    public void setIndicatorValue(int position, int pageCount) {
        indicatorsView.updatePage(position, pageCount);
    }

    /**
     * Does nothing until updateWeather or showNoCity has set currentView.
     */
    public void setAnimEnabled(boolean enabled) {
        if (currentView == null) {
            return;
        }
        if (enabled) {
            currentView.onShow();
        } else {
            currentView.onReset();
        }
    }

    /**
     * offsetPixels is used as a fraction from 0 to 1. value = (1 - offsetPixels)^1.65 sets the
     * scale, and value cubed sets the alpha. At 0 nothing changes. At 0.5, value is about 0.32 and
     * alpha about 0.03. At 1 the block is scaled to zero and transparent.
     */
    public void applyScroll(int position, float fraction, float offsetPixels) {
        if (currentView != null) {
            currentView.onParallax(fraction);
        }
        float value = (float) Math.pow(1 - offsetPixels, 1.65f);
        setContentAlpha((float) Math.pow(value, 3));
        realWeatherLayout.setScaleX(value);
        realWeatherLayout.setScaleY(value);
        // At offsetPixels 1 the block is moved offsetX to the left and offsetY down.
        realWeatherLayout.setTranslationX(-offsetX * offsetPixels);
        realWeatherLayout.setTranslationY(offsetY * offsetPixels);
    }

    /**
     * Takes the permit like updateWeather, running again after a fade when it is taken on the main
     * thread, and always installs a new unknown-weather view, hiding the rain and air lines.
     */
    public void showNoCity() {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                weatherLoadLock.acquire();
            } else if (!weatherLoadLock.tryAcquire()) {
                handler.postDelayed(() -> { if (handler != null) showNoCity(); }, 480);
                return;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        currentView = new UnkownWeatherView(context, handler);
        addAndInsertView(currentView);
        currentClassName = UnkownWeatherView.class.getName();
        rainTv.setVisibility(View.GONE);
        airTv.setVisibility(View.GONE);
        weatherTv.setText(context.getString(R.string.weather_no_citys_tips));
    }

    /**
     * Releases all references for good. Any setter called afterwards dereferences a null field.
     * Queued retries from updateWeather and showNoCity see the null handler and stop. The shared
     * permit is left as it is.
     */
    public void reset() {
        viewCache.clear();
        weatherTv = null;
        tempTv = null;
        airTv = null;
        rainTv = null;
        alarmLevelTv = null;
        alarmLayout = null;
        otherInfoView = null;
        realWeatherLayout = null;
        indicatorsView = null;
        callback = null;
        animView = null;
        context = null;
        currentClassName = null;
        currentView = null;
        viewCache = null;
        handler = null;
    }

    /**
     * Empty air hides the line, but its text is still formatted. The first entry from getAqiInfo
     * is the quality label and is placed before the raw value.
     */
    public void setAirText(String airInfo) {
        if (TextUtils.isEmpty(airInfo))
            airTv.setVisibility(GONE);
        else
            airTv.setVisibility(VISIBLE);
        String quality = WeatherUtil.getAqiInfo(airInfo, context)[0];
        airTv.setText(String.format(context.getString(R.string.custom_weather_air), quality, airInfo));
    }

    public void setAlarmText(String value) {
        if (!TextUtils.isEmpty(value))
            alarmLevelTv.setText(value);
    }

    /**
     * Empty rain hides the line, but the text is still set from the format string.
     */
    public void setRainText(String value) {
        if (TextUtils.isEmpty(value))
            rainTv.setVisibility(GONE);
        else
            rainTv.setVisibility(VISIBLE);
        rainTv.setText(String.format(context.getString(R.string.custom_weather_rain), value));
    }

    /**
     * Empty temperature keeps the previous text; otherwise the unit string is appended.
     */
    public void setTempText(String value) {
        if (!TextUtils.isEmpty(value))
            tempTv.setText(value + context.getString(R.string.custom_weather_temp_unit));
    }

    /**
     * An empty code keeps the previous text. A code that WeatherUtil cannot map shows
     * weather_no_data_tips.
     */
    public void setWeatherText(String value) {
        if (TextUtils.isEmpty(value))
            return;
        try {
            int resId = WeatherUtil.getWeatherId(value);
            weatherTv.setText(context.getString(resId));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            weatherTv.setText(context.getString(R.string.weather_no_data_tips));
        }
    }

    /**
     * Called by addAndInsertView with the child now at index 1, which is the view being replaced.
     * currentView is already the incoming view and is passed to onEnterFrom. The outgoing view's
     * setViewAlpha runs from 1 to 0 over 480 ms, the same delay the main-thread retries wait.
     */
    public void animateIn(View view) {
        BaseWeatherView oldView = currentView;
        BaseWeatherView newView = (BaseWeatherView) view;
        newView.onEnterFrom(oldView);

        ValueAnimator valAnim = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(480);
        valAnim.start();
        valAnim.addUpdateListener((animation) -> {
            float alpha = (float) animation.getAnimatedValue();
            newView.setViewAlpha(alpha);
        });
        valAnim.addListener(new RealInfoAnimationListener(this));
    }

    /**
     * Does nothing until setCallback has stored a callback.
     */
    void onCardClick(View view) {
        if (callback != null)
            callback.onAlarmClick();
    }

    /**
     * offsetX is half the width less 32 dp, divided by the share of the height left after 180 dp.
     * offsetY is half the height less 26 dp.
     */
    void updateOffsets() {
        int height = getHeight();
        offsetX = ((getWidth() / 2) - DensityUtils.dpToPx(getContext(),32)) / ((height - DensityUtils.dpToPx(getContext(),180)) / height);
        offsetY = (height / 2) - DensityUtils.dpToPx(getContext(),26);
    }

    /**
     * Posted by loadWeatherView. onHide runs before the view is inserted and the old one starts
     * fading.
     */
    void refreshView() {
        currentView.onHide();
        addAndInsertView(currentView);
    }

    void bindWeatherInfo(WeatherInfo info) {
        setAirText(info.getAir());
        setWeatherText(info.getWeatherCode());
        setRainText(info.getRain());
        setTempText(info.getTemp());
        String result = info.getAlarm();
        if (!TextUtils.isEmpty(result)) {
            // The alarm splits on "_" into code and color. A value without "_" has one part, and
            // reading arr[1] throws. Parts after the second are ignored.
            String[] arr = result.split("_");
            updateAlarm(arr[0], arr[1]);
        } else {
            showAlarm(false, "");
        }
    }
}

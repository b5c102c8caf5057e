/*
 * Draws a five-day temperature chart with one line for daily highs and one for lows, each point
 * marked with a dot and a labelled value. postForecast and postReset run on the view's UI thread,
 * rebuild the temperature lists, turn them into pixel coordinates in computeCoordinates and
 * request a redraw. onDraw then fills the dots and labels in drawChart and strokes both paths.
 * Until one of the posts has run, hiTemps is null and nothing is drawn.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melsalor.weather.R;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForecastView extends View {

    /**
     * applyForecast reads this many entries from each forecast list.
     */
    private static final int MAX_DAYS = 5;

    private List hiTemps;
    private List loTemps;
    private float[] pointX;
    private float[] hiTempY;
    private float[] loTempY;
    private boolean hasData;

    private String tempUnit;
    private Paint textPaint;
    private Paint hiPaint;
    private Paint loPaint;
    private Path hiPath;
    private Path loPath;

    private float marginTop;
    private float labelOffsetAbove;
    private float labelOffsetBelow;
    private float dotRadius;
    private float chartHeight;
    private float stepX;

    public ForecastView(Context context) {
        this(context, null);
    }

    public ForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tempUnit = context.getString(R.string.custom_weather_temp_unit);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        loPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.dpToPx(context, 13.0f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ForecastView, 0, 0);
        textPaint.setColor(typedArray.getColor(R.styleable.ForecastView_forecastDayTextColor, getResources().getColor(R.color.weather_forecast_day_text_color)));
        hiPaint.setColor(typedArray.getColor(R.styleable.ForecastView_forecastHighLineColor, context.getResources().getColor(R.color.weather_forecast_hitemp_line_color)));
        loPaint.setColor(typedArray.getColor(R.styleable.ForecastView_forecastLowLineColor, context.getResources().getColor(R.color.weather_forecast_lotemp_line_color)));
        // Falls back to 480 px when the attribute is absent, and only 30% of this height is used
        // to spread the temperature range.
        chartHeight = typedArray.getDimensionPixelSize(R.styleable.ForecastView_forecastViewHeight, 480);
        typedArray.recycle();
        hiPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
        loPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
        dotRadius = DensityUtils.dpToPx(context, 3.5f);
        marginTop = context.getResources().getDimension(R.dimen.weather_forecast_chart_margin_top);
        labelOffsetAbove = DensityUtils.dpToPx(context, 10);
        labelOffsetBelow = DensityUtils.dpToPx(context, 20);
        hiPath = new Path();
        loPath = new Path();
        // Splits the width into ten half-columns so the five points sit at odd multiples of stepX:
        // a 1080 px screen gives stepX 108 and points at 108, 324, 540, 756 and 972.
        stepX = ScreenUtil.getScreenWidth(context) / (MAX_DAYS * 2);
    }

    /**
     * Expects computeCoordinates to have filled the arrays. The first lineTo lands on the moveTo
     * point because pointX[0] equals stepX. Dots use FILL here, and onDraw switches both paints to
     * STROKE afterwards for the lines.
     */
    private void drawChart(Canvas canvas) {
        hiPath.moveTo(stepX, hiTempY[0]);
        loPath.moveTo(stepX, loTempY[0]);
        hiPaint.setStyle(Paint.Style.FILL);
        loPaint.setStyle(Paint.Style.FILL);
        if (hasData) {
            for (int i = 0; i < MAX_DAYS; ++i) {
                hiPath.lineTo(pointX[i], hiTempY[i]);
                loPath.lineTo(pointX[i], loTempY[i]);
                canvas.drawCircle(pointX[i], hiTempY[i], dotRadius, hiPaint);
                canvas.drawCircle(pointX[i], loTempY[i], dotRadius, loPaint);
                // The CENTER alignment centres labels on the point. The low label sits further
                // away because drawText positions the baseline, so text below a point needs extra
                // room for its height.
                canvas.drawText(hiTemps.get(i) + tempUnit, pointX[i], hiTempY[i] - labelOffsetAbove, textPaint);
                canvas.drawText(loTemps.get(i) + tempUnit, pointX[i], loTempY[i] + labelOffsetBelow, textPaint);
            }
        } else {
            canvas.drawCircle(stepX, hiTempY[0], dotRadius, hiPaint);
            canvas.drawCircle(stepX, loTempY[0], dotRadius, loPaint);
            hiPath.lineTo(pointX[MAX_DAYS - 1], hiTempY[MAX_DAYS - 1]);
            loPath.lineTo(pointX[MAX_DAYS - 1], loTempY[MAX_DAYS - 1]);
            canvas.drawCircle(pointX[MAX_DAYS - 1], hiTempY[MAX_DAYS - 1], dotRadius, hiPaint);
            canvas.drawCircle(pointX[MAX_DAYS - 1], loTempY[MAX_DAYS - 1], dotRadius, loPaint);
        }
    }

    /**
     * Maps temperatures to y pixels so the hottest high sits at marginTop and colder values sit
     * lower. Lows are measured from the same maxHi, so both lines share one scale.
     */
    private void computeCoordinates() {
        float maxHi = (int) Collections.max(hiTemps);
        float minLo = (int) Collections.min(loTemps);
        float maxDiff = maxHi - minLo;
        // Pixels per degree: with the reset data (highs 10, lows 0) and a chartHeight of 480, this
        // is 480 / 10 * 0.3 = 14.4, which puts the highs at marginTop and the lows 144 px lower.
        float ajdustHeight = chartHeight / maxDiff * 0.3f;

        pointX = new float[MAX_DAYS];
        hiTempY = new float[MAX_DAYS];
        loTempY = new float[MAX_DAYS];
        for (int i = 0; i < MAX_DAYS; ++i) {
            pointX[i] = stepX * (2 * i + 1);
            hiTempY[i] = (maxHi - (int) hiTemps.get(i)) * ajdustHeight + marginTop;
            loTempY[i] = (maxHi - (int) loTemps.get(i)) * ajdustHeight + marginTop;
        }
        // Clears the paths so the next onDraw builds them from the new points.
        hiPath.reset();
        loPath.reset();
    }

    /**
     * Parsing is posted to the UI thread, which also draws, so the lists, arrays and paths never
     * change while onDraw reads them. Callers may be on any thread.
     */
    public void postForecast(ForecastData forecast) {
        post(() -> applyForecast(forecast));
    }

    /**
     * Runs on the UI thread through postForecast. Blank values are filled in instead of skipped,
     * so on success each list holds MAX_DAYS integers, and a non-numeric string throws
     * NumberFormatException from Integer.valueOf.
     */
    void applyForecast(ForecastData forecast) {
        hiTemps = new ArrayList();
        loTemps = new ArrayList();
        for (int i = 0; i < MAX_DAYS; ++i) {
            String maxStr = forecast.getMaxTemps().get(i).trim();
            String minStr = forecast.getMinTemps().get(i).trim();
            if (TextUtils.isEmpty(maxStr)) {
                // A blank high becomes the low plus a random 1 to 3, because Math.random() * 3 + 1
                // lies in [1, 4) and the cast truncates it.
                hiTemps.add(Integer.valueOf(minStr) + (int) (Math.random() * 3 + 1));
            } else {
                hiTemps.add(Integer.valueOf(maxStr));
            }
            if (TextUtils.isEmpty(minStr)) {
                // A blank low takes the following day's low instead, read untrimmed.
                loTemps.add(Integer.valueOf(forecast.getMinTemps().get(i + 1)));
            } else {
                loTemps.add(Integer.valueOf(minStr));
            }
        }
        computeCoordinates();
        hasData = true;
        postInvalidate();
    }

    public void postReset() {
        post(() -> resetForecast());
    }

    /**
     * Installs flat placeholder data (highs 10, lows 0) so the chart keeps its frame without a
     * real forecast. With hasData false, drawChart draws only the end points.
     */
    void resetForecast() {
        hiTemps = new ArrayList();
        loTemps = new ArrayList();
        hasData = false;
        for (int i = 0; i < MAX_DAYS; ++i) {
            hiTemps.add(Integer.valueOf(10));
            loTemps.add(Integer.valueOf(0));
        }
        computeCoordinates();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the frames before any post has run, since hiTemps is assigned only together with
        // the coordinate arrays inside the posted runnables.
        if (hiTemps != null && hiTemps.size() > 0) {
            drawChart(canvas);
            hiPaint.setStyle(Paint.Style.STROKE);
            loPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(hiPath, hiPaint);
            canvas.drawPath(loPath, loPaint);
        }
    }
}

/*
 * Draws a two-line forecast chart. setData builds the chart points from forecast data and marks
 * the view ready. onDraw then strokes the even- and odd-indexed points as two lines, marks every
 * point with a dot and halo, writes each point's temperature beside it and puts one label per even
 * point near the top. Nothing is drawn until setData has run, because the paint, path and points
 * are created there.
 */
package com.melsalor.weather.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.melsalor.weather.R;

import java.util.List;

public class ChartView extends View {
    private List<ChartPoint> points;
    /**
     * Set only by setData; while it is false onDraw draws nothing.
     */
    private boolean hasData;
    private Paint paint;
    private Path path;
    private String[] labels;
    /**
     * Display density, used to scale text sizes: at a density of 2 the temperature size of 11.5
     * becomes 23 pixels.
     */
    private float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setData(ForecastData forecastData, int areaHeight,
                              int textHeight, String[] curLabels) {
        labels = curLabels;
        points = new ChartPointBuilder(forecastData).
                build(areaHeight, textHeight);
        density = getContext().getResources().getDisplayMetrics().density;
        hasData = true;
        paint = new Paint();
        path = new Path();
        // Unlike invalidate, postInvalidate may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points != null && hasData) {
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.mediumseagreen));
            paint.setStrokeWidth(4);
            path.reset();

            // even-indexed points form one line, odd-indexed points the other
            int count = points.size();
            // Both lines go into one path, each opened by its own moveTo, so one drawPath call
            // strokes them with no joining segment.
            for (int i = 0; i < count; i += 2) {
                if (i == 0) {
                    path.moveTo(points.get(i).x, points.get(i).y);
                } else {
                    path.lineTo(points.get(i).x, points.get(i).y);
                }
            }
            for (int j = 1; j < count; j += 2) {
                if (j == 1)
                    path.moveTo(points.get(j).x, points.get(j).y);
                else
                    path.lineTo(points.get(j).x, points.get(j).y);
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            path.close();
            paint.setStyle(Paint.Style.FILL);

            for (ChartPoint point : points) {
                canvas.drawCircle(point.x, point.y, 5, paint);
                // A translucent radius-10 circle forms a halo over the radius-5 dot. Alpha returns
                // to 255 so the next dot and all text stay opaque.
                paint.setAlpha(80);
                canvas.drawCircle(point.x, point.y, 10, paint);
                paint.setAlpha(255);
            }


            paint.setTextSize(11.5f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 1; i <= count; i++) {
                // Point 0 and point 1 set the label sides. If point 1 is colder, even points get
                // text 20 pixels above and odd points 39 below; otherwise the sides swap.
                // Temperatures 30 and 20 put the even labels above.
                if (points.get(1).temperature < points.get(0).temperature) {
                    if ((i - 1) % 2 == 0) {
                        canvas.drawText(points.get(i - 1).temperature + "°",
                                points.get(i - 1).x,
                                points.get(i - 1).y - 20, paint);
                    } else {
                        canvas.drawText(points.get(i - 1).temperature + "°",
                                points.get(i - 1).x,
                                points.get(i - 1).y + 39, paint);
                    }
                } else {
                    if ((i - 1) % 2 == 0) {
                        canvas.drawText(points.get(i - 1).temperature + "°",
                                points.get(i - 1).x,
                                points.get(i - 1).y + 39, paint);
                    } else {
                        canvas.drawText(points.get(i - 1).temperature + "°",
                                points.get(i - 1).x,
                                points.get(i - 1).y - 20, paint);
                    }
                }
            }

            paint.setTextSize(12.5f * density);
            for (int i = 0; i < count; i += 2) {
                // Even index i maps to label i >> 1, so points 0, 2 and 4 use labels 0, 1 and 2,
                // all at a fixed y of 42.
                canvas.drawText(labels[i >> 1], points.get(i).x, 42, paint);
            }
        }
    }
}

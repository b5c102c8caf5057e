package com.melsalor.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度。
 */
public class CircleProgress extends View {

	private Paint paint = new Paint();
	private RectF arcRect = new RectF();
	/**
	 * Arc extent in degrees, set by setProgress and read by onDraw.
	 */
	private int sweepAngle;

	public CircleProgress(Context context) {
		this(context, null);
	}
	
	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.rgb(100, 206, 142));
	}

	/**
	 * 设置进度。
	 *
	 * @param progress 百分比进度，每单位对应3.6度，100时为整圆
	 */
	public final void setProgress(final int progress) {
		// Multiplying before dividing keeps integer precision: 50 gives 500 / 10 = 180 degrees,
		// while 33 gives 118, with the fraction dropped.
		this.sweepAngle = progress * 36 / 10;
		// Schedules a redraw and may be called off the UI thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		final int radius = 80;
		final int cx = getWidth() / 2;
		// Both centre coordinates use half the width, so the circle is centred on the point (cx,
		// cx).
		arcRect.set(cx - radius, cx - radius, cx + radius, cx + radius);
		// Starts at 3 o'clock and sweeps clockwise.
		canvas.drawArc(arcRect, 0, sweepAngle, false, paint);
	}
}

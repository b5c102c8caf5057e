/*
 * An ImageView whose drawing failures are logged rather than thrown.
 */
package com.melsalor.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melsalor.weather.util.LogUtil;

public class ImgView extends ImageView {

    public ImgView(Context context) {
        super(context);
    }

    public ImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

   // 绘制时出错（如Bitmap已被回收）只记录日志
   @Override
   protected void onDraw(Canvas canvas) {
      try {
         // When an exception is caught, the view stays partly or wholly undrawn for that frame.
         super.onDraw(canvas);
      } catch (Exception e) {
         LogUtil.logInfoWithTag("Bitmap is recycled , ", e.getMessage());
      }
   }
}

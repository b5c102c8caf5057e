package com.melsalor.weather.citymanage;

import android.content.Context;

/**
 * Calls refreshCityCache on a LocationWeatherLoader with arg1 as a Context and arg2 to arg4 as
 * Strings, in that order. Wrong types fail only when run.
 */
final class RefreshCityCacheTask implements Runnable {
   private final Object target;
   private final Object arg1;
   private final Object arg2;
   private final Object arg3;
   private final Object arg4;

   private final void invoke() {
      ((LocationWeatherLoader)this.target).refreshCityCache((Context)this.arg1, (String)this.arg2, (String)this.arg3, (String)this.arg4);
   }

   public RefreshCityCacheTask(Object target, Object arg1, Object arg2, Object arg3, Object arg4) {
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}

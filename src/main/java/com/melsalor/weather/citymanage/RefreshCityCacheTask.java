/*
 * Captures a context and three strings at construction and forwards them unchanged when run. This
 * lets the refreshCityCache call on the LocationWeatherLoader be posted to another thread or
 * executor.
 */
package com.melsalor.weather.citymanage;

import android.content.Context;

/**
 * Calls refreshCityCache on a LocationWeatherLoader with the context, code, name and location,
 * in that order.
 */
final class RefreshCityCacheTask implements Runnable {
   private final LocationWeatherLoader target;
   private final Context context;
   private final String code;
   private final String name;
   private final String location;

   private final void invoke() {
      this.target.refreshCityCache(this.context, this.code, this.name, this.location);
   }

   public RefreshCityCacheTask(LocationWeatherLoader target, Context context, String code, String name, String location) {
      this.target = target;
      this.context = context;
      this.code = code;
      this.name = name;
      this.location = location;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}

package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.AqiData;

/**
 * Calls loadAqi on a CityAqiCallback. arg1 must be a String and arg2 an AqiData, and the types are
 * checked only when run.
 */
final class LoadAqiTask implements Runnable {
   private final Object target;
   private final Object arg1;
   private final Object arg2;

   private final void invoke() {
      ((CityAqiCallback)this.target).loadAqi((String)this.arg1, (AqiData)this.arg2);
   }

   public LoadAqiTask(Object target, Object arg1, Object arg2) {
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}

package com.melsalor.weather.citymanage;

/**
 * Calls cacheCity on a CitySearchPresenter with the three args as Strings, in order. A wrong type
 * fails only when run.
 */
final class CacheCityTask implements Runnable {
   private final Object target;
   private final Object arg1;
   private final Object arg2;
   private final Object arg3;

   private final void invoke() {
      ((CitySearchPresenter)this.target).cacheCity((String)this.arg1, (String)this.arg2, (String)this.arg3);
   }

   public CacheCityTask(Object target, Object arg1, Object arg2, Object arg3) {
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}

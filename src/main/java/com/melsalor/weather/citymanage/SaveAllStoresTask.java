package com.melsalor.weather.citymanage;

/**
 * Calls saveAllStores with arg on target. Target must be a LocationWeatherLoader and arg a String.
 */
final class SaveAllStoresTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((LocationWeatherLoader)this.target).saveAllStores((String)this.arg);
   }

   public SaveAllStoresTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}

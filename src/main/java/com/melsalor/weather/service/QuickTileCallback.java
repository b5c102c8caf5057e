/*
 * Turns a current-weather result into the quick settings tile's icon and label, then marks the
 * tile active and pushes it. When the weather lookups throw IllegalAccessException or
 * NoSuchFieldException, the tile falls back to the ic_00 icon and an empty label. Errors from the
 * fetch itself are ignored.
 */
package com.melsalor.weather.service;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;

import com.melsalor.weather.R;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;

final class QuickTileCallback implements ResultCallback {
   final QuickTitleSettingService quickTitleService;

   QuickTileCallback(QuickTitleSettingService service) {
      this.quickTitleService = service;
   }

   @Override
   public void onResult(Object data) {
      Icon icon;
      String label;
      try {
         WeatherInfo weatherInfo = (WeatherInfo) data;
         label = weatherInfo.getWeatherCode();
         // weatherId comes from the raw code before the night rename, so the condition text stays
         // that of code 00 and only the icon changes.
         int weatherId = WeatherUtil.getWeatherId(label);
         // code 00 uses its night variant between 18:00 and 05:59
         if(label.equals("00")) {
            int hour = WeatherUtil.getCurrentHour();
            if(WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
               label = "00n";
            }
         }

         icon = Icon.createWithResource(this.quickTitleService.getApplicationContext(), WeatherUtil.getWeatherIcon(label, this.quickTitleService.getApplicationContext()));
         String aqiDesc = WeatherUtil.getAqiInfo(weatherInfo.getAqi(), this.quickTitleService.getApplicationContext())[0];
         String aqiText;
         // Descriptions longer than two characters go on their own line; shorter ones follow the
         // condition after a space.
         if(aqiDesc.length() > 2) {
            aqiText = "\n" + aqiDesc;
         } else {
            aqiText = " " + aqiDesc;
         }

         // label switches from the icon code to the tile text, e.g. temperature "25" + unit + " "
         // + condition + aqiText.
         label = weatherInfo.getTemp();
         String unit = this.quickTitleService.getApplication().getString(R.string.custom_weather_temp_unit);
         String condition = this.quickTitleService.getApplicationContext().getString(weatherId);
         label = label + unit + " " + condition + aqiText;
      } catch (IllegalAccessException | NoSuchFieldException e) {
         e.printStackTrace();
         icon = Icon.createWithResource(this.quickTitleService.getApplicationContext(), R.drawable.ic_00);
         label = "";
      }

      // The tile is null outside the listening window; the next onStartListening fetches again.
      if (this.quickTitleService.getQsTile() == null) {
         return;
      }
      this.quickTitleService.getQsTile().setState(Tile.STATE_ACTIVE);
      this.quickTitleService.getQsTile().setLabel(label);
      this.quickTitleService.getQsTile().setIcon(icon);
      this.quickTitleService.getQsTile().updateTile();
   }

   @Override
   public void onError(int code, String message) {
   }
}

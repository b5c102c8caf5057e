package com.melsalor.weather.service;

import com.melsalor.weather.cache.CityDao;

import java.util.ArrayList;

/**
 * Finds the stored city for a location fix and reports it to the client of WeatherService.
 * params are the normalized district, the normalized city, the longitude and the latitude.
 */
final class LocationTask implements Runnable {
   final WeatherService service;
   final String[] params;
   final String district;

   LocationTask(WeatherService service, String[] params, String district) {
      this.service = service;
      this.params = params;
      this.district = district;
   }

   @Override
   public void run() {
      ArrayList<String> city = new CityDao().getLocationCity(params[1], params[0], params[3], params[2]);
      WeatherCallback callback = this.service.callback;
      if (callback == null) {
         return;
      }
      if (city == null || city.isEmpty()) {
         callback.onLocated(null, null);
      } else {
         // Without a district the city's own name is shown, as LocationService does.
         callback.onLocated(city.get(0), district != null ? district : city.get(1));
      }
   }
}

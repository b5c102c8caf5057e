/*
 * Receives the realtime weather fetched by LocationWeatherLoader.queryCityInfo and passes its city
 * name to the loader's CityManageView. In Chinese mode with three city values, an id and two
 * names, a stored name that differs from the fetched one wins. The info is then renamed and
 * RealDao's names for that id are updated.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.model.WeatherInfo;

final class CityUpdateCallback implements ResultCallback {
    final LocationWeatherLoader owner;
    final String[] cityValues;

    CityUpdateCallback(LocationWeatherLoader owner, String[] cityValues) {
        this.owner = owner;
        this.cityValues = cityValues;
    }

    @Override
    public void onResult(Object result) {
        WeatherInfo info = (WeatherInfo) result;
        if (WeatherApp.isChinese && cityValues.length == 3) {
            // A null stored name keeps the fetched names.
            if (cityValues[1] != null && !cityValues[1].equals(info.getCityName())) {
                info.setCityName(cityValues[1]);
                info.setAreaName(cityValues[2]);
                RealDao realDao = new RealDao(owner.context);
                realDao.updateNames(cityValues[0], cityValues[1], cityValues[2]);
            }
        }
        owner.callback.setCityName(info.getCityName());
    }

    @Override
    public void onError(int code, String reason) {
    }

}

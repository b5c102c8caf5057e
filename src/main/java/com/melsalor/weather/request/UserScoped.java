package com.melsalor.weather.request;

/**
 * @ClassName UserScoped
 */
public interface UserScoped {
}

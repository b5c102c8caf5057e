/*
 * Checked exception that holds an integer error code given at construction.
 */
package com.melsalor.weather.exception;

public class WeatherException extends Exception {
    private int code;
    public WeatherException(int code) {
        this.code = code;
    }

}

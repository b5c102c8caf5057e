/*
 * Receives an update's outcome by location and type code, or its error code.
 */
package com.melsalor.weather.action.update;

public interface UpdateListener {

    void onUpdateDone(String location, int type, boolean success, int result);

    void onUpdateError(String location, int type, int errorCode, String errorInfo);

}

/*
 * Holds one warning as two integer codes plus a text time and message. The empty constructor
 * leaves both codes 0 and both texts null.
 */
package com.melsalor.weather.model;

/**
 * One weather warning.
 */
public class WarnItem {

    private int warnType;
    private int warnLevel;
    private String warnTime;
    private String warnMsg;

    public WarnItem() {
    }

    /**
     * The time and msg arguments fill warnTime and warnMsg.
     */
    public WarnItem(int warnType, int warnLevel, String time, String msg) {
        this.warnType = warnType;
        this.warnLevel = warnLevel;
        this.warnTime = time;
        this.warnMsg = msg;
    }

    public int getWarnType() {
        return warnType;
    }

    /**
     * getWarnId returns warnType, so the id and the type are the same number here.
     */
    public int getWarnId() {
        return warnType;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public int getWarnLevel() {
        return warnLevel;
    }

    public void setWarnLevel(int warnLevel) {
        this.warnLevel = warnLevel;
    }

    public String getWarnTime() {
        return warnTime;
    }

    /**
     * getTime and getMessage are second names for getWarnTime and getWarnMsg.
     */
    public String getTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public String getMessage() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }
}

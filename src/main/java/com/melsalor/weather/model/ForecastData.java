/*
 * Gathers a city's multi-day forecast as parallel lists, where the same index in each list refers
 * to the same day, plus a city id and a time. Every list starts null and is stored by reference,
 * so callers must set a list before reading it and should keep all lists the same length, since
 * nothing here checks sizes. Several getters and setters share one field, so, for example,
 * setTmaxList and getMaxTemps both meet in dayTemps.
 */
package com.melsalor.weather.model;

import java.util.List;

/**
 * Daily forecast of one city. Each list holds one entry a day. The request parser, the cache and
 * the views use different names for the same list; each name reaches the one field below.
 */
public class ForecastData {

    private String cid;
    /** Server time in seconds. */
    private long datetime;
    /**
     * Day-part weather values. getDayWeathers, getDayCodes and getDayIcons all return this same
     * list.
     */
    private List<String> dayWeathers;
    private List<String> nightWeathers;
    private List<String> dayWinds;
    private List<String> dayWindSpeeds;
    private List<String> nightWinds;
    private List<String> nightWindSpeeds;
    /**
     * High temperatures by day. setTmaxList writes here and getMaxTemps reads the same list, so
     * day temperature and daily maximum are one value.
     */
    private List<String> dayTemps;
    /**
     * Low temperatures by day, also reached through setTminList and getMinTemps.
     */
    private List<String> nightTemps;
    /**
     * One DailySunInfo per day, set by setSunInfos or setSunList.
     */
    private List<DailySunInfo> sunInfos;
    /**
     * Date labels. getDayTexts returns this same list, so a caller that changes it changes the
     * dates too.
     */
    private List<String> dates;
    private List<String> holidays;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCityId(String cityId) {
        this.cid = cityId;
    }

    public long getDatetime() {
        return datetime;
    }

    public long getUpdateTime() {
        return datetime;
    }

    /**
     * All three time getters return the one stored value, which is 0 if no setter has been called.
     */
    public long getTimestamp() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setTime(long time) {
        this.datetime = time;
    }

    public List<String> getDayWeathers() {
        return dayWeathers;
    }

    public List<String> getDayCodes() {
        return dayWeathers;
    }

    public List<String> getDayIcons() {
        return dayWeathers;
    }

    public void setDayWeathers(List<String> dayWeathers) {
        this.dayWeathers = dayWeathers;
    }

    /**
     * Each short-named setter below replaces the whole list reference rather than merging, so
     * whichever of a field's two setters runs last wins.
     */
    public void setDwList(List<String> dwList) {
        this.dayWeathers = dwList;
    }

    public List<String> getNightWeathers() {
        return nightWeathers;
    }

    public List<String> getNightCodes() {
        return nightWeathers;
    }

    public List<String> getNightIcons() {
        return nightWeathers;
    }

    public void setNightWeathers(List<String> nightWeathers) {
        this.nightWeathers = nightWeathers;
    }

    public void setNwList(List<String> nwList) {
        this.nightWeathers = nwList;
    }

    public List<String> getDayWinds() {
        return dayWinds;
    }

    public void setDayWinds(List<String> dayWinds) {
        this.dayWinds = dayWinds;
    }

    public void setDwiList(List<String> dwiList) {
        this.dayWinds = dwiList;
    }

    public List<String> getDayWindSpeeds() {
        return dayWindSpeeds;
    }

    public List<String> getDayWindPowers() {
        return dayWindSpeeds;
    }

    public void setDayWindSpeeds(List<String> dayWindSpeeds) {
        this.dayWindSpeeds = dayWindSpeeds;
    }

    /**
     * setWdList fills dayWindSpeeds, not dayWinds. Day wind values go in through setDwiList.
     */
    public void setWdList(List<String> wdList) {
        this.dayWindSpeeds = wdList;
    }

    public List<String> getNightWinds() {
        return nightWinds;
    }

    public void setNightWinds(List<String> nightWinds) {
        this.nightWinds = nightWinds;
    }

    /**
     * setNwiList fills nightWinds and setNwdList fills nightWindSpeeds, while setNwList fills
     * nightWeathers.
     */
    public void setNwiList(List<String> nwiList) {
        this.nightWinds = nwiList;
    }

    public List<String> getNightWindSpeeds() {
        return nightWindSpeeds;
    }

    public List<String> getNightWindPowers() {
        return nightWindSpeeds;
    }

    public void setNightWindSpeeds(List<String> nightWindSpeeds) {
        this.nightWindSpeeds = nightWindSpeeds;
    }

    public void setNwdList(List<String> nwdList) {
        this.nightWindSpeeds = nwdList;
    }

    public List<String> getDayTemps() {
        return dayTemps;
    }

    public List<String> getMaxTemps() {
        return dayTemps;
    }

    public void setDayTemps(List<String> dayTemps) {
        this.dayTemps = dayTemps;
    }

    public void setTmaxList(List<String> tmaxList) {
        this.dayTemps = tmaxList;
    }

    public List<String> getNightTemps() {
        return nightTemps;
    }

    public List<String> getMinTemps() {
        return nightTemps;
    }

    public void setNightTemps(List<String> nightTemps) {
        this.nightTemps = nightTemps;
    }

    public void setTminList(List<String> tminList) {
        this.nightTemps = tminList;
    }

    public List<DailySunInfo> getSunInfos() {
        return sunInfos;
    }

    public void setSunInfos(List<DailySunInfo> sunInfos) {
        this.sunInfos = sunInfos;
    }

    public void setSunList(List<DailySunInfo> sunList) {
        this.sunInfos = sunList;
    }

    public List<String> getDates() {
        return dates;
    }

    public List<String> getDayTexts() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setDList(List<String> dList) {
        this.dates = dList;
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public List<String> getHolidayTexts() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    /**
     * Holiday labels by day; getHolidayTexts reads the same list.
     */
    public void setHList(List<String> hList) {
        this.holidays = hList;
    }
}

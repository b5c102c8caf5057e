package com.melsalor.weather.model;

import java.util.List;

/**
 * Hourly forecast of one city. The request parser and the cache use different names for the same
 * value; each name reaches the one field below.
 */
public class ForecastData2 {

    private String cid;
    private String cname;
    private String ename;
    /** Server time in seconds. */
    private long datetime;
    private List<HourData> hours;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCityId(String cityId) {
        this.cid = cityId;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public long getDatetime() {
        return datetime;
    }

    public long getUpdateTime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setTime(long time) {
        this.datetime = time;
    }

    public List<HourData> getHours() {
        return hours;
    }

    public void setHours(List<HourData> hours) {
        this.hours = hours;
    }

    public void setHourList(List<HourData> hourList) {
        this.hours = hourList;
    }
}

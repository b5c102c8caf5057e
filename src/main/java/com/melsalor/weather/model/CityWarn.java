package com.melsalor.weather.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather warnings of one city. The request parser, the cache and the views use different names
 * for the same value; each name reaches the one field below. The list is kept as given (not
 * copied), and views sort it in place.
 */
public class CityWarn {

    private String cid;
    private String cname;
    private String ename;
    /** Server time in seconds. */
    private long datetime;
    private List<WarnItem> warnList = new ArrayList<>();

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

    public List<WarnItem> getWarnList() {
        return warnList;
    }

    public List<WarnItem> getWarnItems() {
        return warnList;
    }

    public List<WarnItem> getWarnings() {
        return warnList;
    }

    public List<WarnItem> getWarns() {
        return warnList;
    }

    public void setWarnList(List<WarnItem> warnList) {
        this.warnList = warnList;
    }
}

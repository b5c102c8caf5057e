/*
 * Holds one city's air-quality reading as plain text values, tagged with a city id and a time, and
 * does no parsing or checking of them. It is built either empty and then filled through the
 * setters, or in one go by the nine-argument constructor.
 */
package com.melsalor.weather.model;

/**
 * Air quality of one city.
 */
public class AqiData {

    private String cid;
    private String cname;
    private String ename;
    private String aqi;
    private String pm25;
    private String pm10;
    private String no2;
    private String so2;
    private String o3;
    private String co;
    /** Server time in seconds. */
    private long datetime;

    /**
     * Leaves every text field null and the time 0 until the setters run.
     */
    public AqiData() {
    }

    /**
     * Fills the city id, the readings and the time. cname and ename stay null unless setCname or
     * setEname is called afterwards.
     */
    public AqiData(String cid, String aqi, String pm25, String pm10, String no2, String so2,
                   String o3, String co, long time) {
        this.cid = cid;
        this.aqi = aqi;
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.no2 = no2;
        this.so2 = so2;
        this.o3 = o3;
        this.co = co;
        this.datetime = time;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * cname and ename have setters only, and nothing in this class reads them back.
     */
    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getPm10() {
        return pm10;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public String getNo2() {
        return no2;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public String getSo2() {
        return so2;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public long getDatetime() {
        return datetime;
    }

    /**
     * A second name for getDatetime. Both return the same field, so a value written by setDatetime
     * or by the constructor shows through either one.
     */
    public long getUpdateTime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }
}

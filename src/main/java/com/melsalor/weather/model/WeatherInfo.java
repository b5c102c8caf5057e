/*
 * Holds the realtime state of one city as text readings, a server time, a local update time and
 * two change flags. Two constructors build a full snapshot or a short one, and any field not
 * passed stays null or 0 until a setter fills it. The flags warnChanged and newIdChanged are
 * written through setters and read through hasNewAlert and hasPendingUpdate. applyPendingUpdate
 * clears the second flag so that a pending change is handled once.
 */
package com.melsalor.weather.model;

/**
 * Realtime weather of one city. The request parsers, the cache and the views use different names
 * for the same value; every such name reads or writes the one field below.
 */
public class WeatherInfo {

    private String cid;
    private String cname;
    private String ename;
    private String weather;
    private String temp;
    private String aqi;
    private String aqiQuality;
    private String pm25;
    private String low;
    private String high;
    private String sd;
    private String wd;
    private String ws;
    private String press;
    private String visiable;
    private String limnum;
    private String rain;
    private String rain24;
    private String warn;
    private String warnTitle;
    /**
     * Integer tag set from the airTag argument or setAirTag, and read by getTa.
     */
    private int ta;
    /**
     * Read and written both as notifyId and as newId, so the two names can never disagree.
     */
    private int notifyId;
    /** Server time in seconds. */
    private long datetime;
    /** Local time of the last update in seconds. */
    private long autotime;
    private int cityLevel;
    /**
     * Stays false until setWarnChanged or setNewAlert sets it, and nothing in this class resets
     * it.
     */
    private boolean warnChanged;
    /**
     * Set through setNewIdChanged or setPendingUpdate, and cleared by applyPendingUpdate.
     */
    private boolean newIdChanged;

    public WeatherInfo() {
    }

    /**
     * Full snapshot: arguments map to fields by position, so humidity goes into sd, ps into press,
     * vis into visiable, limit into limnum, airTag into ta and newId into notifyId. cname, ename,
     * rain, rain24, warnTitle, aqiQuality, cityLevel and the two flags are left unset.
     */
    public WeatherInfo(String weather, String temper, String aqi, String pm, String low, String high,
                       String humidity, String wd, String ws, String ps, String vis, String limit,
                       String cityId, String warn, long time, long updateTime, int airTag, int newId) {
        this.weather = weather;
        this.temp = temper;
        this.aqi = aqi;
        this.pm25 = pm;
        this.low = low;
        this.high = high;
        this.sd = humidity;
        this.wd = wd;
        this.ws = ws;
        this.press = ps;
        this.visiable = vis;
        this.limnum = limit;
        this.cid = cityId;
        this.warn = warn;
        this.datetime = time;
        this.autotime = updateTime;
        this.ta = airTag;
        this.notifyId = newId;
    }

    /**
     * Short snapshot holding only weather, temperature, AQI, humidity, warning, city id, update
     * time and notify id. The server time stays 0, and pm25, wind, pressure and the other readings
     * stay null.
     */
    public WeatherInfo(String weather, String temper, String aqi, String humidity, String warn,
                       String cityId, long updateTime, int newId) {
        this.weather = weather;
        this.temp = temper;
        this.aqi = aqi;
        this.sd = humidity;
        this.warn = warn;
        this.cid = cityId;
        this.autotime = updateTime;
        this.notifyId = newId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * getCityName, getDistrict and getCity all read cname, so a district and a city share one
     * value.
     */
    public String getCityName() {
        return cname;
    }

    public String getDistrict() {
        return cname;
    }

    public String getCity() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCityName(String cityName) {
        this.cname = cityName;
    }

    /**
     * ename is read by getDistrictEn or getLocationName and written by setEname or setAreaName.
     */
    public String getDistrictEn() {
        return ename;
    }

    public String getLocationName() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setAreaName(String areaName) {
        this.ename = areaName;
    }

    /**
     * getWeather, getWeatherCode and getCode all return the same value.
     */
    public String getWeather() {
        return weather;
    }

    public String getWeatherCode() {
        return weather;
    }

    public String getCode() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemp() {
        return temp;
    }

    public String getTemperature() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTemper(String temper) {
        this.temp = temper;
    }

    public String getAqi() {
        return aqi;
    }

    public String getAir() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    /** Nothing sets the quality text, so this is always null. */
    public String getAqiQuality() {
        return aqiQuality;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setPm(String pm) {
        this.pm25 = pm;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    /**
     * sd is read by getSd or by getHumidity.
     */
    public String getSd() {
        return sd;
    }

    public String getHumidity() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setHumidity(String humidity) {
        this.sd = humidity;
    }

    /**
     * getWindDirection returns wd and getWindLevel returns ws.
     */
    public String getWd() {
        return wd;
    }

    public String getWindDirection() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getWs() {
        return ws;
    }

    public String getWindLevel() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    /**
     * getPress and getPressure both read press, which is written by setPress or setPs.
     */
    public String getPress() {
        return press;
    }

    public String getPressure() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setPs(String ps) {
        this.press = ps;
    }

    public String getVisiable() {
        return visiable;
    }

    public void setVisiable(String visiable) {
        this.visiable = visiable;
    }

    public void setVis(String vis) {
        this.visiable = vis;
    }

    /**
     * limnum is read by getLimnum or getLimit and written by setLimnum or setLimit.
     */
    public String getLimnum() {
        return limnum;
    }

    public String getLimit() {
        return limnum;
    }

    public void setLimnum(String limnum) {
        this.limnum = limnum;
    }

    public void setLimit(String limit) {
        this.limnum = limit;
    }

    /**
     * rain and rain24 are separate fields, and getRainTotal reads rain24, not rain.
     */
    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getRain24() {
        return rain24;
    }

    public String getRainTotal() {
        return rain24;
    }

    public void setRain24(String rain24) {
        this.rain24 = rain24;
    }

    /**
     * getWarn, getWarning and getAlarm all read the same warn text, which is written by setWarn or
     * setWarnInfo.
     */
    public String getWarn() {
        return warn;
    }

    public String getWarning() {
        return warn;
    }

    public String getAlarm() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public void setWarnInfo(String warnInfo) {
        this.warn = warnInfo;
    }

    /** Nothing sets a warning title, so this is always null. */
    public String getWarnTitle() {
        return warnTitle;
    }

    public int getTa() {
        return ta;
    }

    public void setTa(int ta) {
        this.ta = ta;
    }

    public void setAirTag(int airTag) {
        this.ta = airTag;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getNewId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setNewId(int newId) {
        this.notifyId = newId;
    }

    /**
     * datetime and autotime are distinct. getDatetime reads the server time, while getUpdateTime
     * and getLastTime read autotime, unlike the other model classes, where getUpdateTime returns
     * datetime.
     */
    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    /**
     * setTime writes datetime, not autotime. Use setUpdateTime or setAutotime for the local update
     * time.
     */
    public void setTime(long time) {
        this.datetime = time;
    }

    public long getUpdateTime() {
        return autotime;
    }

    public long getLastTime() {
        return autotime;
    }

    public void setUpdateTime(long updateTime) {
        this.autotime = updateTime;
    }

    public void setAutotime(long autotime) {
        this.autotime = autotime;
    }

    /** Nothing sets the level, so this is always 0. */
    public int getCityLevel() {
        return cityLevel;
    }

    /** True when the request brought a new, non-empty warning. */
    public boolean hasNewAlert() {
        return warnChanged;
    }

    public void setWarnChanged(boolean warnChanged) {
        this.warnChanged = warnChanged;
    }

    /**
     * setNewAlert is a second name for setWarnChanged.
     */
    public void setNewAlert(boolean newAlert) {
        this.warnChanged = newAlert;
    }

    /** True when the request brought a notify id other than the stored one. */
    public boolean hasPendingUpdate() {
        return newIdChanged;
    }

    public void setNewIdChanged(boolean newIdChanged) {
        this.newIdChanged = newIdChanged;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.newIdChanged = pendingUpdate;
    }

    /**
     * Marks the new notify id as taken over, so the change is acted on only once.
     */
    public void applyPendingUpdate() {
        // Only newIdChanged is cleared here. warnChanged keeps its value until a setter changes
        // it.
        this.newIdChanged = false;
    }
}

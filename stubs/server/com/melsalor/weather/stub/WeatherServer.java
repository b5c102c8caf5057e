/*
 * STAND-IN for the app's weather server (https://api.weatherservice.example/weather/v1/), which can't
 * be had here. A small working server on the JDK's com.sun.net.httpserver: it answers every request
 * the app sends (path "action" with cid and m = r, sr, f, h, aqi, w; path "user" with m=reg; GET query
 * or POST form) in the JSON the app's parsers read, computed for the requested city from its data file
 * (stubs/server/cities.csv: position and climate) and the current date and hour in China.
 * Unknown city: code 1; unknown module: code 2. "t"/"time" is the current time in epoch seconds.
 * Start by hand:  java stubs/server/com/melsalor/weather/stub/WeatherServer.java 18080 [cities.csv]
 * and point the app at it with -Dweather.server.url=http://127.0.0.1:18080/weather/v1/
 */
package com.melsalor.weather.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class WeatherServer {

    public static final int OK = 200, UNKNOWN_CITY = 1, UNKNOWN_MODULE = 2;
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final String[] WARN_NAMES = {"", "台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温"};
    private static final String[] LEVEL_NAMES = {"", "蓝色", "黄色", "橙色", "红色"};

    static final class City {
        String id, cn, en;
        double lat, lon, jan, jul, humidity, aqi;
    }

    /** One day of one city, everything derived from the city's climate and the date. */
    static final class Day {
        ZonedDateTime date;
        double high, low, cloud, humidity;
        int aqi, windDir, windPower;
        String dayCode, nightCode;
    }

    private final Map<String, City> cities = new HashMap<>();
    private final Clock clock;

    public WeatherServer(String dataFile, Clock clock) throws IOException {
        this.clock = clock.withZone(CHINA);
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            City c = new City();
            c.id = f[0]; c.cn = f[1]; c.en = f[2];
            c.lat = Double.parseDouble(f[3]); c.lon = Double.parseDouble(f[4]);
            c.jan = Double.parseDouble(f[5]); c.jul = Double.parseDouble(f[6]);
            c.humidity = Double.parseDouble(f[7]); c.aqi = Double.parseDouble(f[8]);
            cities.put(c.id, c);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one: read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        return start(port, "stubs/server/cities.csv");
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        return start(port, dataFile, Clock.systemUTC());
    }

    /** With a fixed clock, tests get the answers of a chosen date and hour. */
    public static HttpServer start(int port, String dataFile, Clock clock) throws IOException {
        final WeatherServer ws = new WeatherServer(dataFile, clock);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather/v1/action", ex -> ws.reply(ex, ws.action(params(ex))));
        server.createContext("/weather/v1/user", ex -> ws.reply(ex, ws.user(params(ex))));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "weather-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer s = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("weather stand-in on http://127.0.0.1:" + s.getAddress().getPort() + "/weather/v1/");
    }

    private void reply(HttpExchange ex, Map<String, Object> body) throws IOException {
        byte[] out = json(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The query string and, for a POST, the form body. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            decode(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    Map<String, Object> user(Map<String, String> p) {
        if (!"reg".equals(p.get("m"))) return error(UNKNOWN_MODULE);
        Map<String, Object> r = ok();
        String u = p.get("u");
        r.put("msg", u == null || u.isEmpty() ? "guest" : "normal");
        return r;
    }

    Map<String, Object> action(Map<String, String> p) {
        City c = cities.get(p.get("cid"));
        String m = String.valueOf(p.get("m"));
        if (c == null) return error(UNKNOWN_CITY);
        ZonedDateTime now = ZonedDateTime.now(clock);
        switch (m) {
            case "r": return realtime(c, now, true);
            case "sr": return realtime(c, now, false);
            case "f": return forecast(c, now);
            case "h": return hourly(c, now);
            case "aqi": return aqi(c, now);
            case "w": return warnings(c, now);
            default: return error(UNKNOWN_MODULE);
        }
    }

    Map<String, Object> realtime(City c, ZonedDateTime now, boolean full) {
        Day d = day(c, now);
        int aqi = hourAqi(d, now.getHour());
        List<Map<String, Object>> warns = warnList(c, d);
        Map<String, Object> r = ok();
        r.put("w", hourCode(c, d, now.getHour()));
        r.put("t", str(hourTemp(d, now.getHour())));
        r.put("a", str(aqi));
        r.put("sd", str(Math.min(100, d.humidity + 8 * Math.cos(2 * Math.PI * (now.getHour() - 4) / 24))) + "%");
        r.put("warn", warns.isEmpty() ? "" : warns.get(0).get("warnType") + "_" + warns.get(0).get("warnLevel"));
        r.put("nid", 0);
        if (!full) return r;
        r.put("p", str(aqi * 0.65));
        // realtime wind direction is a compass key (weather_<key>); forecast and hourly send the 0-9 code
        r.put("wd", new String[]{"", "NE", "E", "SE", "S", "SW", "W", "NW", "N", ""}[d.windDir]);
        r.put("ws", d.windPower + "级");
        r.put("ps", str(1013 + 10 * Math.cos(2 * Math.PI * (now.getDayOfYear() - 15) / 365.25) - 6 * d.cloud));
        r.put("vis", str(Math.max(1, 30 - aqi / 10.0 - 12 * Math.max(0, d.cloud))));
        r.put("li", limit(c, now));
        r.put("r", str(d.low) + "_" + str(d.high));
        r.put("ta", aqiBand(aqi));
        r.put("time", now.toEpochSecond());
        return r;
    }

    Map<String, Object> forecast(City c, ZonedDateTime now) {
        List<Object> dWL = new ArrayList<>(), nWL = new ArrayList<>(), dW = new ArrayList<>(), nW = new ArrayList<>(),
                ht = new ArrayList<>(), lt = new ArrayList<>(), info = new ArrayList<>(), dl = new ArrayList<>(),
                hl = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            Day d = day(c, now.plusDays(i));
            dWL.add(d.dayCode);
            nWL.add(d.nightCode);
            dW.add(d.windDir + "_" + windCode(d.windPower));
            nW.add(d.windDir + "_" + windCode(d.windPower - 1));
            ht.add(str(d.high));
            lt.add(str(d.low));
            Map<String, Object> sun = new LinkedHashMap<>();
            sun.put("aqi", str(d.aqi));
            sun.put("sunrise", sunTime(c, d.date, -1));
            sun.put("sunset", sunTime(c, d.date, 1));
            info.add(sun);
            dl.add(d.date.format(DateTimeFormatter.BASIC_ISO_DATE).substring(0, 8));
            hl.add(holiday(d.date));
        }
        Map<String, Object> r = ok();
        r.put("dWL", dWL); r.put("nWL", nWL); r.put("dW", dW); r.put("nW", nW); r.put("ht", ht); r.put("lt", lt);
        r.put("info", info); r.put("d", dl); r.put("h", hl);
        r.put("t", now.toEpochSecond());
        return r;
    }

    /** The wind-power code (weather_winds_n) whose range covers a level: up to 2 a breeze, then n for n+2 to n+3. */
    static int windCode(int level) {
        return Math.max(0, level - 2);
    }

    Map<String, Object> hourly(City c, ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        ZonedDateTime hour = now.withMinute(0).withSecond(0).withNano(0);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
        for (int i = 0; i < 24; i++, hour = hour.plusHours(1)) {
            Day d = day(c, hour);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("ti", hour.format(f));
            e.put("w", hourCode(c, d, hour.getHour()));
            e.put("t", str(hourTemp(d, hour.getHour())));
            e.put("wd", String.valueOf(d.windDir));
            e.put("ws", String.valueOf(windCode(d.windPower)));
            list.add(e);
        }
        Map<String, Object> r = ok();
        r.put("list", list);
        r.put("t", now.toEpochSecond());
        return r;
    }

    Map<String, Object> aqi(City c, ZonedDateTime now) {
        Day d = day(c, now);
        int aqi = hourAqi(d, now.getHour());
        double summer = Math.max(0, -Math.cos(2 * Math.PI * (now.getDayOfYear() - 15) / 365.25));
        Map<String, Object> r = ok();
        r.put("aqi", str(aqi));
        r.put("pm25", str(aqi * 0.65));
        r.put("pm10", str(aqi * 0.9 + 10));
        r.put("no2", str(15 + aqi * 0.25));
        r.put("so2", str(4 + aqi * 0.05));
        r.put("o3", str(40 + 110 * summer * (1 - Math.max(0, d.cloud))));
        r.put("co", String.format(Locale.ROOT, "%.1f", 0.4 + aqi / 300.0));
        r.put("t", now.toEpochSecond());
        return r;
    }

    Map<String, Object> warnings(City c, ZonedDateTime now) {
        Map<String, Object> r = ok();
        r.put("list", warnList(c, day(c, now)));
        r.put("t", now.toEpochSecond());
        return r;
    }

    /** The warnings the day's values call for (type and level numbers as the app's warn strings). */
    List<Map<String, Object>> warnList(City c, Day d) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (d.high >= 35) addWarn(list, c, d, 7, d.high >= 40 ? 4 : d.high >= 37 ? 3 : 2, "最高气温将达" + str(d.high) + "℃");
        if ("09".equals(d.dayCode)) addWarn(list, c, d, 2, 1, "将有大雨到暴雨");
        if ("16".equals(d.dayCode)) addWarn(list, c, d, 3, 1, "将有大雪");
        if (d.low <= -10) addWarn(list, c, d, 4, 1, "最低气温将降至" + str(d.low) + "℃");
        if (d.windPower >= 6) addWarn(list, c, d, 5, 1, "将有" + d.windPower + "级以上大风");
        return list;
    }

    private void addWarn(List<Map<String, Object>> list, City c, Day d, int type, int level, String what) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("warnType", type);
        w.put("warnLevel", level);
        w.put("time", d.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 06:00");
        w.put("warnMsg", c.cn + "气象台发布" + WARN_NAMES[type] + LEVEL_NAMES[level] + "预警：预计今天" + what + "。");
        list.add(w);
    }

    /** The day's values: a seasonal curve through the January and July means, moved by the date. */
    Day day(City c, ZonedDateTime date) {
        Day d = new Day();
        d.date = date;
        String key = c.id + date.toLocalDate();
        double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.25);
        double mean = (c.jan + c.jul) / 2 - (c.jul - c.jan) / 2 * season + 3 * noise(key + "t");
        d.cloud = noise(key + "c") + (c.humidity - 70) / 60;
        d.high = mean + 4 - 2 * Math.max(0, d.cloud);
        d.low = mean - 4 + 1.5 * Math.max(0, d.cloud);
        d.humidity = Math.min(98, Math.max(15, c.humidity + 20 * d.cloud));
        d.aqi = (int) Math.min(500, Math.max(10, c.aqi * (1 + 0.6 * noise(key + "a")) * (1 + 0.4 * season)
                * (d.cloud > 0.45 ? 0.6 : 1)));
        d.windDir = 1 + (int) ((noise(key + "d") + 1) * 3.999);
        d.windPower = 1 + (int) ((noise(key + "p") + 1) * 1.6) + (d.cloud > 0.7 ? 2 : 0);
        d.dayCode = code(d.cloud, mean, d.aqi);
        d.nightCode = code(d.cloud - 0.15, d.low, d.aqi);
        return d;
    }

    static String code(double cloud, double temp, int aqi) {
        boolean snow = temp < 1;
        if (cloud < -0.4) return aqi > 200 ? "53" : "00";
        if (cloud < 0.1) return aqi > 200 ? "53" : "01";
        if (cloud < 0.45) return "02";
        if (cloud < 0.7) return snow ? "14" : "07";
        if (cloud < 0.9) return snow ? "15" : "08";
        return snow ? "16" : "09";
    }

    static String hourCode(City c, Day d, int hour) {
        return code(d.cloud + 0.2 * noise(c.id + d.date.toLocalDate() + hour), hourTemp(d, hour), d.aqi);
    }

    static double hourTemp(Day d, int hour) {
        return (d.high + d.low) / 2 + (d.high - d.low) / 2 * Math.cos(2 * Math.PI * (hour - 15) / 24);
    }

    static int hourAqi(Day d, int hour) {
        return (int) (d.aqi * (1 + 0.15 * Math.cos(2 * Math.PI * (hour - 8) / 24)));
    }

    static int aqiBand(int aqi) {
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
    }

    /** Beijing and Tianjin restrict two plate tail numbers a working day. */
    static String limit(City c, ZonedDateTime now) {
        int wd = now.getDayOfWeek().getValue();
        if (wd > 5 || !(c.id.startsWith("101010") || c.id.startsWith("101030"))) return "";
        return wd + "和" + (wd + 5) % 10;
    }

    static String holiday(ZonedDateTime d) {
        String md = d.format(DateTimeFormatter.ofPattern("MMdd"));
        return "0101".equals(md) ? "元旦" : "0501".equals(md) ? "劳动节" : "1001".equals(md) ? "国庆节" : "";
    }

    /** Sunrise (sign -1) or sunset (+1) in China time, HH:mm, from the city's position and the date. */
    static String sunTime(City c, ZonedDateTime date, int sign) {
        int n = date.getDayOfYear();
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + n) / 365);
        double lat = Math.toRadians(c.lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH))));
        double b = 2 * Math.PI * (n - 81) / 364;
        double eot = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        int minutes = (int) Math.round(720 - 4 * (c.lon - 120) - eot + sign * 4 * h);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Deterministic value in [-1, 1] for a key. */
    static double noise(String key) {
        int h = key.hashCode();
        h ^= h >>> 16;
        h *= 0x45d9f3b;
        h ^= h >>> 16;
        return (h & 0xffff) / 32767.5 - 1;
    }

    static String str(double v) {
        return String.valueOf(Math.round(v));
    }

    static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", OK);
        return r;
    }

    static Map<String, Object> error(int code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        return r;
    }

    static String json(Object o) {
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object e : (List<?>) o) sb.append(sb.length() > 1 ? "," : "").append(json(e));
            return sb.append(']').toString();
        }
        if (o instanceof Number) return o.toString();
        return "\"" + String.valueOf(o).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

-- Source of city.db3 beside it: the city database that CityDbCopier copies and CityDbHelper opens.
-- Make it again (from the project root):
--   rm -f src/main/assets/city.db3 && sqlite3 src/main/assets/city.db3 < src/main/assets/city.sql
PRAGMA page_size = 1024;
PRAGMA user_version = 7;

-- Cities: the four municipalities first (SearchCityFragment drills their list positions 0-3 straight
-- to districts), then provinces with their cities and districts. Each parent city has a row whose
-- city_child is its own name; district rows follow it. Ids are the 9-digit weather-station ids.
CREATE TABLE city (city_id TEXT, city_child TEXT, city_child_en TEXT, city_parent TEXT, city_parent_en TEXT,
    provcn TEXT, proven TEXT, counen TEXT DEFAULT 'china', country TEXT DEFAULT '中国', city_name_ab TEXT,
    city_pinyin_name TEXT, station_type TEXT, latitude REAL, longitude REAL);
INSERT INTO city (city_id, city_child, city_child_en, city_parent, city_parent_en, provcn, proven, latitude, longitude) VALUES
 ('101010100','北京','beijing','北京','beijing','北京','beijing',39.904,116.407),
 ('101010200','海淀','haidian','北京','beijing','北京','beijing',39.959,116.298),
 ('101010300','朝阳','chaoyang','北京','beijing','北京','beijing',39.921,116.443),
 ('101010400','顺义','shunyi','北京','beijing','北京','beijing',40.130,116.654),
 ('101020100','上海','shanghai','上海','shanghai','上海','shanghai',31.230,121.474),
 ('101020200','闵行','minhang','上海','shanghai','上海','shanghai',31.113,121.382),
 ('101020300','宝山','baoshan','上海','shanghai','上海','shanghai',31.405,121.489),
 ('101021300','浦东','pudong','上海','shanghai','上海','shanghai',31.221,121.544),
 ('101030100','天津','tianjin','天津','tianjin','天津','tianjin',39.085,117.201),
 ('101030200','武清','wuqing','天津','tianjin','天津','tianjin',39.384,117.044),
 ('101030300','宝坻','baodi','天津','tianjin','天津','tianjin',39.717,117.310),
 ('101030900','静海','jinghai','天津','tianjin','天津','tianjin',38.947,116.974),
 ('101040100','重庆','chongqing','重庆','chongqing','重庆','chongqing',29.563,106.551),
 ('101040200','永川','yongchuan','重庆','chongqing','重庆','chongqing',29.356,105.927),
 ('101040300','合川','hechuan','重庆','chongqing','重庆','chongqing',29.972,106.276),
 ('101040500','江津','jiangjin','重庆','chongqing','重庆','chongqing',29.290,106.259),
 ('101210101','杭州','hangzhou','杭州','hangzhou','浙江','zhejiang',30.274,120.155),
 ('101210102','萧山','xiaoshan','杭州','hangzhou','浙江','zhejiang',30.185,120.264),
 ('101210106','余杭','yuhang','杭州','hangzhou','浙江','zhejiang',30.419,120.300),
 ('101210501','绍兴','shaoxing','绍兴','shaoxing','浙江','zhejiang',30.030,120.580),
 ('101210502','诸暨','zhuji','绍兴','shaoxing','浙江','zhejiang',29.709,120.236),
 ('101210506','柯桥','keqiao','绍兴','shaoxing','浙江','zhejiang',30.081,120.493),
 ('101190101','南京','nanjing','南京','nanjing','江苏','jiangsu',32.060,118.797),
 ('101190104','江宁','jiangning','南京','nanjing','江苏','jiangsu',31.953,118.840),
 ('101190105','六合','liuhe','南京','nanjing','江苏','jiangsu',32.323,118.836),
 ('101190401','苏州','suzhou','苏州','suzhou','江苏','jiangsu',31.299,120.585),
 ('101190402','常熟','changshu','苏州','suzhou','江苏','jiangsu',31.654,120.752),
 ('101190404','昆山','kunshan','苏州','suzhou','江苏','jiangsu',31.385,120.981),
 ('101280101','广州','guangzhou','广州','guangzhou','广东','guangdong',23.129,113.264),
 ('101280102','番禺','panyu','广州','guangzhou','广东','guangdong',22.938,113.384),
 ('101280105','花都','huadu','广州','guangzhou','广东','guangdong',23.404,113.220),
 ('101280601','深圳','shenzhen','深圳','shenzhen','广东','guangdong',22.543,114.058),
 ('101280701','珠海','zhuhai','珠海','zhuhai','广东','guangdong',22.271,113.577);

-- Weather caches, empty. iw_real keeps one row a city (replace into) and lists the stored cities in
-- rowid order: its unique index is partial, so "select cid from iw_real" still scans the table.
CREATE TABLE iw_real (cid TEXT, cname TEXT, ename TEXT, weather TEXT, _temp TEXT, aqi TEXT, pm25 TEXT,
    rain TEXT, rain24 TEXT, sd TEXT, wd TEXT, ws TEXT, press TEXT, visiable TEXT, limnum TEXT, warn TEXT,
    datetime INTEGER, ta INT DEFAULT 0, notify_id INT DEFAULT 0, autotime datetime);
CREATE UNIQUE INDEX iw_real_cid ON iw_real (cid) WHERE cid IS NOT NULL;
CREATE TABLE iw_forecast (cid TEXT, dayWeather TEXT, nightWeather TEXT, dayWind TEXT, nightWind TEXT,
    dayWindSpeed TEXT, nightWindSpeed TEXT, dayTemp TEXT, nightTemp TEXT, sunrise TEXT, sunset TEXT, aqi TEXT,
    dates TEXT, holiday TEXT, datetime INTEGER);
CREATE TABLE iw_hour (cid TEXT, cname TEXT, ename TEXT, weather TEXT, _temp TEXT, h_time TEXT, wd TEXT,
    ws TEXT, sd TEXT, datetime INTEGER);
CREATE TABLE iw_aqi (cid TEXT UNIQUE, cname TEXT, ename TEXT, aqi TEXT, pm25 TEXT, pm10 TEXT, no2 TEXT,
    so2 TEXT, o3 TEXT, co TEXT, datetime INTEGER);
CREATE TABLE iw_warn (cid TEXT, cname TEXT, ename TEXT, warnType INT, warnLevel INT, warnTime TEXT,
    warnMsg TEXT, datetime INTEGER);
CREATE TABLE iw_widget (id INTEGER PRIMARY KEY autoincrement NOT NULL, classname TEXT NOT NULL unique,
    reback TEXT);

package com.melsalor.weather.fragment;

/**
 * Administrative area levels, declared from largest to smallest, so ordinal order follows size.
 */
enum AreaLevel {
    /**
     * 国家
     */
    country,
    /**
     * 省级, 直辖市或自治区
     */
    province,
    /**
     * 地市级
     */
    city,
    /**
     * 区县级
     */
    district,
    ;
}

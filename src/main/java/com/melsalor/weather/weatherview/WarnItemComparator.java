package com.melsalor.weather.weatherview;

import com.melsalor.weather.model.WarnItem;

import java.util.Comparator;

/**
 * Orders warn items by delegating to WarnBottomSheet.compareKey1, so there is one sort rule.
 */
final class WarnItemComparator implements Comparator<WarnItem> {
    WarnItemComparator() {
    }

    public final int compare(WarnItem o1, WarnItem o2) {
        return WarnBottomSheet.compareKey1(o1, o2);
    }
}

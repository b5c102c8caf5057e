package com.melsalor.weather.weatherview;

import com.melsalor.weather.model.WarnItem;

import java.util.Comparator;

/**
 * Orders warn items newest first, the rule WarnBottomSheet sorts by.
 */
final class WarnItemComparator implements Comparator<WarnItem> {
    WarnItemComparator() {
    }

    public final int compare(WarnItem o1, WarnItem o2) {
        return o2.getTime().compareTo(o1.getTime());
    }
}

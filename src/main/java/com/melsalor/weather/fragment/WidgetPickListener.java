/*
 * Handles a tap on an entry of the app list given at construction. The chosen AppInfo's name goes
 * into the clock or calendar label and into the owner's stored name, and its class name is saved
 * to preferences under the matching key. The listener then sets refreshPending on the owner and
 * dismisses its bottom sheet.
 */
package com.melsalor.weather.fragment;

import android.view.View;

import com.melsalor.weather.adapter.OnItemClickListener;
import com.melsalor.weather.model.AppInfo;
import com.melsalor.weather.util.PrefsUtil;

import java.util.List;

final class WidgetPickListener implements OnItemClickListener {
    final SettingsFragment owner;
    final List data;
    final int type;

    WidgetPickListener(SettingsFragment fragment, List list, int type) {
        this.owner = fragment;
        this.data = list;
        this.type = type;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the list given to the constructor, so both must cover the same items;
        // each element must be an AppInfo, or the cast fails.
        AppInfo info = (AppInfo) data.get(position);
        // type 2 picks the clock app, anything else the calendar app
        if (type == 2) {
            owner.widgetClockTxt.setText(info.getAppName());
            owner.updateClockAppName(info.getAppName());
            PrefsUtil.putPref(owner.activity, "setting_widget_open_clock_class_name", info.getClassName());
        } else {
            owner.widgetCalendarTxt.setText(info.getAppName());
            owner.updateCalendarAppName(info.getAppName());
            PrefsUtil.putPref(owner.activity, "setting_widget_open_calendar_class_name", info.getClassName());
        }
        owner.refreshPending = true;
        owner.bottomSheet.dismiss();
    }
}

package com.melsalor.weather.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.List;

final class SettingsInitAppListRunnable implements Runnable {
    private final int position;
    private final Object fragment;
    private final Object recyclerView;
    private final Object apps;
    private final Object iconView;

    private final void invoke() {
        ((SettingsFragment) fragment).initAppList((RecyclerView) recyclerView, (List) apps, position, (ImageView) iconView);
    }

    /**
     * Constructor order differs from the call: the int comes first here but is passed third to
     * initAppList; casts occur only when run.
     */
    public SettingsInitAppListRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        position = i;
        fragment = obj;
        recyclerView = obj2;
        apps = obj3;
        iconView = obj4;
    }

    public void run() {
        invoke();
    }
}

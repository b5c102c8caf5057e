/*
 * Captures everything initAppList needs: a RecyclerView, a raw List of apps, an int type and an
 * ImageView. It makes the call only when run, using the references and type fixed at construction.
 */
package com.melsalor.weather.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.List;

final class SettingsInitAppListRunnable implements Runnable {
    private final int type;
    private final SettingsFragment fragment;
    private final RecyclerView recyclerView;
    /**
     * The list is held by reference, so items added to or removed from it before run are visible
     * to initAppList.
     */
    private final List apps;
    private final ImageView loadingView;

    private final void invoke() {
        fragment.initAppList(recyclerView, apps, type, loadingView);
    }

    /**
     * Constructor order differs from the call: the type comes first here but is passed third to
     * initAppList.
     */
    public SettingsInitAppListRunnable(int type, SettingsFragment fragment, RecyclerView recyclerView, List apps, ImageView loadingView) {
        this.type = type;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.apps = apps;
        this.loadingView = loadingView;
    }

    public void run() {
        invoke();
    }
}

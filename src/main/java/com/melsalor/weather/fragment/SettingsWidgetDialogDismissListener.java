package com.melsalor.weather.fragment;

import android.content.DialogInterface;

/**
 * The dismissed dialog is handed through as is; the fragment cast is checked only on dismiss.
 */
final class SettingsWidgetDialogDismissListener implements DialogInterface.OnDismissListener {
    private final Object fragment;

    private final void invoke(DialogInterface dialogInterface) {
        ((SettingsFragment) fragment).onWidgetDialogDismiss(dialogInterface);
    }

    public SettingsWidgetDialogDismissListener(Object obj) {
        fragment = obj;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        invoke(dialogInterface);
    }
}

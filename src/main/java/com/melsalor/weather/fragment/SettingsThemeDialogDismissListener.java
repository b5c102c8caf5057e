package com.melsalor.weather.fragment;

import android.content.DialogInterface;

/**
 * Runs for any way the dialog closes, so onThemeDialogDismiss sees cancels as well as
 * confirmations.
 */
final class SettingsThemeDialogDismissListener implements DialogInterface.OnDismissListener {
    private final Object fragment;

    private final void invoke(DialogInterface dialogInterface) {
        ((SettingsFragment) fragment).onThemeDialogDismiss(dialogInterface);
    }

    public SettingsThemeDialogDismissListener(Object obj) {
        fragment = obj;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        invoke(dialogInterface);
    }
}

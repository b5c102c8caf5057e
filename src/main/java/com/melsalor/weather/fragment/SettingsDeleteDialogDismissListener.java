package com.melsalor.weather.fragment;

import android.content.DialogInterface;

/**
 * Fires on every dismissal of the dialog, cancel included, and passes that dialog to
 * onDeleteDialogDismiss.
 */
final class SettingsDeleteDialogDismissListener implements DialogInterface.OnDismissListener {
    private final Object fragment;

    private final void invoke(DialogInterface dialogInterface) {
        ((SettingsFragment) fragment).onDeleteDialogDismiss(dialogInterface);
    }

    public SettingsDeleteDialogDismissListener(Object obj) {
        fragment = obj;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        invoke(dialogInterface);
    }
}

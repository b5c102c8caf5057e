/*
 * Adapts DialogInterface.OnDismissListener to the fragment. When the dialog it is attached to is
 * dismissed, onWidgetDialogDismiss receives that same DialogInterface.
 */
package com.melsalor.weather.fragment;

import android.content.DialogInterface;

final class SettingsWidgetDialogDismissListener implements DialogInterface.OnDismissListener {
    private final SettingsFragment fragment;

    private final void invoke(DialogInterface dialogInterface) {
        fragment.onWidgetDialogDismiss(dialogInterface);
    }

    public SettingsWidgetDialogDismissListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        invoke(dialogInterface);
    }
}

package com.melsalor.weather.weatherview;

import android.view.View;
import android.widget.TextView;

/**
 * Long-press handler that passes both text views and the pressed view to
 * WarnBottomSheet.copyWarning.
 */
final class CopyWarningLongClickListener implements View.OnLongClickListener {
    final TextView result;
    final TextView source;
    final WarnBottomSheet sheet;

    CopyWarningLongClickListener(WarnBottomSheet warnBottomSheet, TextView textView, TextView textView2) {
        this.sheet = warnBottomSheet;
        this.source = textView;
        this.result = textView2;
    }

    /**
     * The return value tells Android whether the long click was consumed.
     */
    public final boolean onLongClick(View view) {
        return this.sheet.copyWarning(this.source, this.result, view);
    }
}

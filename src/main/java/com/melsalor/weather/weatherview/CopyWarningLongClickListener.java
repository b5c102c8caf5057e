/*
 * Long-click listener that passes the warning's message and title views, plus the pressed view, to
 * WarnBottomSheet.copyWarning and returns that result, which tells Android whether the long click
 * was consumed.
 */
package com.melsalor.weather.weatherview;

import android.view.View;
import android.widget.TextView;

final class CopyWarningLongClickListener implements View.OnLongClickListener {
    final TextView title;
    final TextView message;
    final WarnBottomSheet sheet;

    CopyWarningLongClickListener(WarnBottomSheet sheet, TextView message, TextView title) {
        this.sheet = sheet;
        this.message = message;
        this.title = title;
    }

    public final boolean onLongClick(View view) {
        return this.sheet.copyWarning(this.message, this.title, view);
    }
}

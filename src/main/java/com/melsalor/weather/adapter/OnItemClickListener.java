/*
 * Callback for a tapped list row, given the row view and its adapter position.
 */
package com.melsalor.weather.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

/*
 * Callback pair for a tapped or long-pressed list row, given its view and adapter position.
 */
package com.melsalor.weather.adapter;

import android.view.View;

public interface ItemActionListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

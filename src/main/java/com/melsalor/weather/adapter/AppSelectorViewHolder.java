/*
 * Caches the name TextView of one app selector row so it is reused across binds; its itemView
 * field hides the superclass field of the same name but holds the same view.
 */
package com.melsalor.weather.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsalor.weather.R;

class AppSelectorViewHolder extends RecyclerView.ViewHolder {
    final AppSelectorRecyclerApapter adapter;
    View itemView;
    TextView nameText;

    AppSelectorViewHolder(AppSelectorRecyclerApapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.itemView = itemView;
        this.nameText = (TextView) itemView.findViewById(R.id.app_selector_item_tv);
    }
}

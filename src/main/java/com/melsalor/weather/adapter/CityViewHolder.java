/*
 * Keeps the city name TextView of one list row so binds skip the lookup; itemView hides the
 * superclass field but refers to the same row view.
 */
package com.melsalor.weather.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsalor.weather.R;

class CityViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    TextView nameText;
    final RecyclerAdapter adapter;

    CityViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.itemView = itemView;
        nameText = (TextView) itemView.findViewById(R.id.recycler_city_txt);
    }
}

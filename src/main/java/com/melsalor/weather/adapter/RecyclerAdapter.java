/*
 * Lists city names as rows and forwards taps and long presses, with the row position, to an
 * ItemActionListener. Handlers are attached during binding, so a listener set after rows are bound
 * reaches those rows only when they are bound again.
 */
package com.melsalor.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsalor.weather.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<CityViewHolder> {
    private List<String> cities;
    private LayoutInflater inflater;
    private ItemActionListener listener;

    public RecyclerAdapter(Context context, List<String> cities) {
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    public void bindItem(CityViewHolder holder, final int position) {
        holder.nameText.setText(cities.get(position));

        if (listener != null) {
            // The lambdas capture position at bind time, so a row that moves without a rebind
            // reports its old position.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, v));
        }
    }

    public void setOnItemActionListener(final ItemActionListener listener) {
        this.listener = listener;
    }

    void onItemClick(int position, View view) {
        listener.onItemClick(view, position);
    }

    boolean onItemLongClick(int position, View view) {
        listener.onItemLongClick(view, position);
        // Returning false leaves the long press unconsumed, so the click handler can still fire
        // when the touch ends.
        return false;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder cityViewHolder, int i) {
        bindItem(cityViewHolder, i);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = inflater.inflate(R.layout.recyclerview_city_item, viewGroup, false);
        return new CityViewHolder(this, root);
    }
}

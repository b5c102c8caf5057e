/*
 * Shows a list of AppInfo entries as rows of name text with the app icon at the left, and reports
 * row clicks with their position to an optional OnItemClickListener. The list is held by
 * reference, so rows reflect changes to it only after the adapter is notified.
 */
package com.melsalor.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsalor.weather.R;
import com.melsalor.weather.model.AppInfo;

import java.util.List;

public class AppSelectorRecyclerApapter extends RecyclerView.Adapter<AppSelectorViewHolder> {
    private List<AppInfo> apps;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public AppSelectorRecyclerApapter(Context context, List<AppInfo> apps) {
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(AppSelectorViewHolder holder, final int position) {
        AppInfo app = apps.get(position);

        holder.nameText.setText(app.getName());
        // setCompoundDrawables draws nothing unless the icon's bounds were set beforehand.
        holder.nameText.setCompoundDrawables(app.getIcon(), null, null, null);

        // The position is captured at bind time, so a row that moves without being rebound reports
        // its old position.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(AppSelectorViewHolder appSelectorViewHolder, int i) {
        bindItem(appSelectorViewHolder, i);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppSelectorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = inflater.inflate(R.layout.app_seletor_item, viewGroup, false);
        return new AppSelectorViewHolder(this, root);
    }
}

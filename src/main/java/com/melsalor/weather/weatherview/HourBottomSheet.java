/*
 * Inflates the hourly bottom-sheet layout and binds a vertical RecyclerView to a
 * HourDetailRecyclerAdapter that shares one list with this view. setHours refills that shared list
 * in place and tells the adapter which ranges changed, so the adapter keeps the same backing list
 * for the view's whole life. The constructor must run first, because setHours reads the list and
 * the adapter it creates.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melsalor.weather.R;
import com.melsalor.weather.adapter.HourDetailRecyclerAdapter;
import com.melsalor.weather.compat.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HourBottomSheet extends LinearLayout {

    /**
     * Raw list owned by this view and given to the adapter; it is changed in place and never
     * reassigned, so the adapter sees every change.
     */
    private List hours;

    private HourDetailRecyclerAdapter adapter;

    private RecyclerView recyclerView;

    public HourBottomSheet(Context context) {
        this(context, null);
    }

    public HourBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bottomsheet_hour, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.bottom_sheet_hour_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        hours = new ArrayList();
        adapter = new HourDetailRecyclerAdapter(context, hours);
        recyclerView.setAdapter(adapter);
    }

    /**
     * beforeSize is read before clearing. On the first fill (empty list) it notifies a changed
     * range and scrolls to the top. Later calls clear, add the new items and notify the removal of
     * the old count and the insertion of the new one.
     */
    public HourBottomSheet setHours(List hours) {
        int beforeSize = this.hours.size();
        boolean removed = false;
        if(beforeSize > 0) {
            this.hours.clear();
            removed = true;
        }
        // The elements of the caller's list are added to the shared one, and the argument list
        // itself is not kept. A null argument throws NullPointerException here. Example: 3 old
        // items and then 5 new ones notifies removal of 3 and insertion of 5.
        this.hours.addAll(0, hours);
        if(!removed) {
            // An empty list followed by an empty argument also lands here and notifies a
            // zero-length range.
            adapter.notifyItemRangeChanged(0, this.hours.size());
            recyclerView.scrollToPosition(0);
        } else {
            adapter.notifyItemRangeRemoved(0, beforeSize);
            adapter.notifyItemRangeInserted(0, this.hours.size());
        }
        return this;
    }
}

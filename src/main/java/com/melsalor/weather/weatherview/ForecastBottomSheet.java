/*
 * Inflates the forecast bottom-sheet layout into this LinearLayout and sets up its vertical
 * RecyclerView once, in the constructor; setForecast then hands a ForecastData to a new
 * ForecastDetailRecyclerAdapter. The two shorter constructors chain to the three-argument one, so
 * every creation path runs the same setup, and setForecast relies on recyclerView already being
 * bound there.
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
import com.melsalor.weather.adapter.ForecastDetailRecyclerAdapter;
import com.melsalor.weather.compat.WrapContentLinearLayoutManager;
import com.melsalor.weather.model.ForecastData;

public class ForecastBottomSheet extends LinearLayout {

    private Context context;

    private RecyclerView recyclerView;

    public ForecastBottomSheet(Context context) {
        this(context, null);
    }

    public ForecastBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById below can reach the list.
        inflater.inflate(R.layout.bottomsheet_forecast, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.bottom_sheet_forecast_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Each call builds a fresh adapter rather than updating the old one, so the whole list is
     * replaced; returns this so calls can be chained.
     */
    public ForecastBottomSheet setForecast(ForecastData forecast) {
        ForecastDetailRecyclerAdapter adapter = new ForecastDetailRecyclerAdapter(context, forecast);
        recyclerView.setAdapter(adapter);
        return this;
    }
}

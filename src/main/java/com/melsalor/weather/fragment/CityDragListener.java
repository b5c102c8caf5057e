package com.melsalor.weather.fragment;

import android.view.DragEvent;
import android.view.View;

import com.melsalor.weather.R;

/**
 * Drag target of the city pager. A city dropped on the fab is deleted; when the drag ends, the fab
 * and the city view get their size, angle and colour back.
 */
final class CityDragListener implements View.OnDragListener {
    final ShowCityFragment owner;

    CityDragListener(ShowCityFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                if (view == owner.searchFab) {
                    View cityView = (View) event.getLocalState();
                    owner.dragHelper.deleteCity((String) cityView.getTag());
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                if (view == owner.searchFab) {
                    view.animate().scaleX(1f).scaleY(1f).rotation(0f).setDuration(260).start();
                    owner.searchFab.setBackgroundTintList(owner.getResources()
                            .getColorStateList(R.color.colorAccent));
                } else {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(220).start();
                }
                break;
            default:
                break;
        }
        // Every view with this listener takes part in the whole drag, so it also sees the end.
        return true;
    }
}

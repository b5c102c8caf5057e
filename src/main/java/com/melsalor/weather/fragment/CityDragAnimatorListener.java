package com.melsalor.weather.fragment;

import android.animation.Animator;
import android.content.ClipData;
import android.view.View;

/**
 * Once the long-pressed city view has shrunk, it is picked up and dragged. The drag carries the
 * city id (the view's tag) and the view itself as local state, for CityDragListener.
 */
final class CityDragAnimatorListener implements Animator.AnimatorListener {
    final ShowCityFragment owner;
    final View cityView;
    final View nextCurrent;

    CityDragAnimatorListener(ShowCityFragment fragment, View cityView, View nextCurrent) {
        this.owner = fragment;
        this.cityView = cityView;
        this.nextCurrent = nextCurrent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ClipData data = ClipData.newPlainText("city_id", (String) cityView.getTag());
        cityView.startDrag(data, new View.DragShadowBuilder(cityView), nextCurrent, 0);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

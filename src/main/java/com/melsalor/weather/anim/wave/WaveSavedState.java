/*
 * Carries the water level through a parcel beside the view's base state. The parcel constructor
 * must read in the same order that writeToParcel writes: the superclass part first, then the level
 * as one int.
 */
package com.melsalor.weather.anim.wave;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * WaveView's saved state: the water level on top of the view's own state.
 */
class WaveSavedState extends View.BaseSavedState {

    int level;

    WaveSavedState(Parcelable superState) {
        super(superState);
    }

    private WaveSavedState(Parcel in) {
        super(in);
        // Read after the base state, in the order that writeToParcel wrote it.
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(level);
    }

    /**
     * Android uses this static field to rebuild saved states from a parcel.
     */
    public static final Parcelable.Creator<WaveSavedState> CREATOR = new Parcelable.Creator<WaveSavedState>() {
        public WaveSavedState createFromParcel(Parcel in) {
            return new WaveSavedState(in);
        }

        public WaveSavedState[] newArray(int size) {
            return new WaveSavedState[size];
        }
    };
}

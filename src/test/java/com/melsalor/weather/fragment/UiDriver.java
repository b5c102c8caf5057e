package com.melsalor.weather.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.request.impl.RealtimeRequest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Drives the screens as a user does: turns the main looper while the workers run, finds rows by their text. */
final class UiDriver {
    private UiDriver() {
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The shown view whose text is text, under root, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a row with the text shows under root, then taps it (its clickable parent, as a finger would). */
    static void tap(View root, String text) throws InterruptedException {
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a city as adding it does: its realtime weather from the server into the realtime cache. */
    static void storeCity(String cid, String cname, String ename) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Object weather = WeatherDataTest.load(c -> new RealtimeRequest(context).load(context, cid, c));
        new RealDao(context).insert(weather, cname, ename, 1);
    }
}

/*
 * Captures a title String when built and, when run, passes that same String to setTitle on the
 * held Weather2Fragment.
 */
package com.melsalor.weather.fragment;

final class Weather2SetTitleRunnable implements Runnable {
    private final Weather2Fragment fragment;
    private final String title;

    private final void invoke() {
        fragment.setTitle(title);
    }

    public Weather2SetTitleRunnable(Weather2Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public void run() {
        invoke();
    }
}

package com.melsalor.weather.fragment;

final class Weather2SetTitleRunnable implements Runnable {
    private final Object fragment;
    private final Object title;

    private final void invoke() {
        ((Weather2Fragment) fragment).setTitle((String) title);
    }

    /**
     * A null title survives the String cast and reaches setTitle as null.
     */
    public Weather2SetTitleRunnable(Object obj, Object obj2) {
        fragment = obj;
        title = obj2;
    }

    public void run() {
        invoke();
    }
}

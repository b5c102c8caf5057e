package com.melsalor.weather.anim.wave;

class WaveFrameLoop implements Runnable {
    final WaveSurface view;

    WaveFrameLoop(WaveSurface view) {
        this.view = view;
    }

    @Override
    public void run() {
        synchronized (this.view) {
            long start = System.currentTimeMillis();
            this.view.buildPaths();
            this.view.invalidate();
            int REFRESH_TIME = 16;

            // Aims for 16ms per frame minus the time spent building; a slow frame reposts with no
            // delay.
            long sleep = REFRESH_TIME - (System.currentTimeMillis() - start);
            this.view.postDelayed(this, sleep >= 0 ? sleep : 0);
        }
    }
}

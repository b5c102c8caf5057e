/*
 * A particle paints itself via draw and advances via update.
 */
package com.melsalor.weather.anim;

import android.graphics.Canvas;

/**
 * 粒子
 */
public interface Particle {
    public void draw(Canvas canvas);

    public void update(int width, int height);
}

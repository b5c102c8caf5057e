/*
 * Models a snowflake as a filled circle that steps swayAmplitude pixels along its angle each
 * frame, mostly downward with slight sideways drift. create scatters it on screen; update moves it
 * while isInView holds and otherwise respawns it just above the top edge.
 */
package com.melsalor.weather.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * 雪花绘制类
 */
public class SnowParticle implements Particle {

    private final RandomSource random;
    private final Point position;
    private final float swayAmplitude;
    private final float radius;
    private float angle;
    private final Paint paint;

    private SnowParticle(RandomSource random, Point position, float angle, float swayAmplitude, float radius, Paint paint) {
        this.random = random;
        this.position = position;
        this.swayAmplitude = swayAmplitude;
        this.radius = radius;
        this.paint = paint;
        this.angle = angle;
    }

    static SnowParticle create(int screenW, int screenH, Paint paint, RandomSource r) {
        int startX = r.nextInt(screenW);
        int startY = r.nextInt(screenH);

        Point position = new Point(startX, startY);
        // With a draw between 0 and 25, angle lands between π/2 − 0.1 and π/2, so cos is small and
        // non-negative and the flake falls with a slight rightward lean.
        float angle = r.nextFloat(25f) / 25f * 0.1f + (float) (Math.PI / 2) - 0.1f;
        float swayAmplitude = r.nextFloatInRange(1, 3);
        float radius = r.nextFloatInRange(2, 12);
        return new SnowParticle(r, position, angle, swayAmplitude, radius, paint);
    }


    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(position.x, position.y, radius, paint);
    }

    @Override
    public void update(int screenW, int screenH) {
        if (!isInView(screenW, screenH)) {
            respawn(screenW);
        } else {
            double x = position.x + swayAmplitude * Math.cos(angle);
            double y = position.y + swayAmplitude * Math.sin(angle);
            // Casting truncates toward zero, so a 1.5 px step down moves y by 1, while a small
            // negative x offset such as −0.07 drops x a whole pixel.
            position.set((int) x, (int) y);
            angle += random.nextFloatInRange(-25, 25) / 10000;
        }
    }

    public boolean isInView(int screenW, int screenH) {
        int x = this.position.x, y = this.position.y;
        // A flake respawned at y = (int)(−radius − 1) still passes the top test, e.g. radius 5.5
        // gives y −6 ≥ −6.5, so it falls instead of respawning again.
        return x > this.radius - 5 && x + this.radius <= screenW
                && y >= -this.radius - 1 && y - this.radius < screenH;
    }


    public void respawn(int screenW) {
        this.position.x = random.nextInt(screenW);
        this.position.y = (int) (-this.radius - 1);
        this.angle = random.nextFloat(25f) / 25f * 0.1f + (float) (Math.PI / 2) - 0.1f;
    }

}

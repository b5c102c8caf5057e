/*
 * Models a raindrop as a vertical streak of fixed length that falls by speed × sin(angle) and
 * shifts one pixel left per frame. create scatters it anywhere on screen; update moves it until it
 * leaves the left or bottom edge, then respawns it above the top.
 */
package com.melsalor.weather.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * 下雨绘制小类
 */

public class RainParticle implements Particle {

    private final RandomSource random;
    private final float speed;
    private final float length;
    private float angle;
    private final Paint paint;

    private final Point position;
    private int endY;

    private RainParticle(RandomSource random, Point position,float angle, float speed, float length, Paint paint) {
        this.random = random;
        this.speed = speed;
        this.length = length;
        this.paint = paint;
        this.angle = angle;
        this.position = position;
        endY = (int) (position.y + length);
    }



    static RainParticle create(int screenW, int screenH, Paint paint, RandomSource r) {
        int startX = r.nextInt(screenW);
        int startY = r.nextInt(screenH);

        Point position = new Point(startX, startY);
        // Angle sits near π/2, where sin is close to 1, so a drop with speed 20 falls about 20 px
        // per frame.
        float angle = r.nextFloat(20f) / 20f * 0.1f + (float) (Math.PI / 2) - 0.05f;
        float speed = r.nextFloatInRange(10, 26);
        float length = r.nextFloatInRange(6, 18);
        return new RainParticle(r, position,angle, speed, length, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(position.x, position.y, position.x, endY, paint);
    }

    @Override
    public void update(int screenW, int screenH) {
        // Speed and length keep their first values across respawns; only position and angle are
        // drawn again.
        if (position.x <= 0 || endY > screenH) {
            respawn(screenW);
        } else {
           float x = position.x - 1;
           float y = (float) (position.y + speed * Math.sin(angle));
            position.set((int) x, (int) y);
            endY = (int) (y + length);
            angle += random.nextFloatInRange(-20, 20) / 1000;
        }
    }

    public void respawn(int screenW) {

        this.position.x = random.nextInt(screenW);
        // Putting y at −length − 1 hides the streak above the top; length 10.5 gives y −11 and
        // endY 0.
        this.position.y = (int) (-length - 1);
        this.endY = (int) (position.y + length);
        this.angle = random.nextFloat(20f) / 20f * 0.1f + (float) (Math.PI / 2) - 0.05f;
    }

}

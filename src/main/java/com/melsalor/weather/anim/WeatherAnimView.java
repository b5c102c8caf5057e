/*
 * Transparent SurfaceView, one screen wide and 480 dp tall, that animates rain or snow in a loop
 * run through TaskExecutor. createParticles builds the particle array around one shared paint and
 * calls start; run clears, draws, posts and updates every particle about every 5 ms under the
 * holder's lock, which also guards swapping the array. The loop starts once the surface exists and
 * stops when it is destroyed or stop is called.
 */
package com.melsalor.weather.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.ScreenUtil;
import com.melsalor.weather.util.TaskExecutor;

/**
 * 通用天气动画视图基类
 */
public class WeatherAnimView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

    /**
     * −1 never matches a real count, so the first createParticles call always builds.
     */
    protected int particleCount = -1;
    protected RandomSource random;
    protected Particle[] particles;
    protected Paint paint;
    private final SurfaceHolder holder;
    protected int width, height;
    private boolean running,surfaceReady;
    /**
     * The thread of the latest loop; an older loop that start left sleeping ends at its next check.
     */
    private volatile Thread loopThread;
    private Rect clipRect;

    public WeatherAnimView(Context context) {
        this(context, null);
    }

    public WeatherAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
       setLayerType(LAYER_TYPE_HARDWARE,null);
        holder = getHolder();
        holder.addCallback(this);
        // Z-order on top plus a translucent format let the cleared frame show the views beneath.
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        random = new RandomSource();
        width = ScreenUtil.getScreenWidth(context);
        // Particles move within this fixed height, not the surface's measured size; surfaceChanged
        // ignores size changes.
        height = (int) DensityUtils.dpToPx(context, 480f);
        clipRect = new Rect(0, 0, width, height);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 0.85f));
    }

    public void start() {

        // Starts only when the surface exists and no loop is flagged as running.
        if (!isRunning() && surfaceReady) {
            synchronized (holder) {
                running = true;
                TaskExecutor.getInstance().execute(this);
            }
        }
    }

    public void stop() {
        if (isRunning()) {
            synchronized (holder) {
                running = false;
            }
        }
    }

    public void setParticleAlpha(int alpha) {
                paint.setAlpha(alpha);
    }

    public void createParticles(int particleCount, int type) {
        //判断是否需要重新生成
        if (this.particleCount == particleCount) {
            return;
        }
        synchronized (holder) {

            if (type == 1) {  //雨
                particles = new RainParticle[particleCount];
                for (int i = 0; i < particleCount; i++) {
                    particles[i] = RainParticle.create(width, height, paint, random);
                }
            } else if (type == 0) {  //雪
                particles = new SnowParticle[particleCount];
                for (int i = 0; i < particleCount; i++) {
                    particles[i] = SnowParticle.create(width, height, paint, random);
                }
            }
            this.particleCount = particleCount;
            // Every particle draws with this one paint, so alpha 0 hides them all until
            // setParticleAlpha raises it.
            setParticleAlpha(0);
        }
        start();
    }


    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        Canvas canvas;
        loopThread = Thread.currentThread();
        try {
            // A stop, or a newer run taking over loopThread, ends this loop at its next check.
            while (running && loopThread == Thread.currentThread()) {
                if (particles != null) {
                    synchronized (holder) {
                        // Locking only clipRect limits the redraw to the animated area; a null
                        // canvas skips drawing for this frame.
                        canvas = holder.lockCanvas(clipRect);
                        if (canvas != null) {
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            for (int i = 0; i < particleCount; i++) {
                                particles[i].draw(canvas);
                            }
                            holder.unlockCanvasAndPost(canvas);
                        }
                        // Updates run even when no canvas was obtained, so particles keep moving
                        // while frames are skipped.
                        for (int i = 0; i < particleCount; i++) {
                            particles[i].update(width, height);
                        }
                    }
                }
                // The pause adds to the draw time, so the frame rate depends on how long drawing
                // takes.
                Thread.sleep(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // start checks surfaceReady, so the flag must be set first.
        surfaceReady = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stop();
    }
}

/*
 * start stamps the start time and posts a timeout Runnable for DURATION_MS. onDraw derives the
 * remaining fraction from that stamp on each frame and keeps asking for frames while running. stop
 * cancels the pending timeout without touching expired, and reset also clears expired. Only the
 * Runnable sets expired and calls onTimeout.
 */
package com.cyvofen.client.wordtesting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time left for one question, drawn as a ring that empties over DURATION_MS; the listener
 * hears when a count starts and when it runs out, after which the view reports itself expired.
 */
public class CountDownView extends View {
    public static final long DURATION_MS = 10000;

    /** Hears a count start and run out, on the main thread. */
    public interface CountDownListener {
        void onStart();

        void onTimeout();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private CountDownListener listener;
    private long startTime;
    private boolean running;
    private boolean expired;

    /**
     * Runs on the main thread through the view's handler after DURATION_MS, unless start, stop or
     * reset removed it first.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            running = false;
            expired = true;
            if (listener != null) {
                listener.onTimeout();
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF4CAF50);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing the earlier timeout first means a restart never fires the previous count's
        // onTimeout.
        removeCallbacks(timeout);
        // postDelayed also measures with uptimeMillis, so the ring and the timeout run out on the
        // same clock.
        startTime = SystemClock.uptimeMillis();
        running = true;
        expired = false;
        postDelayed(timeout, DURATION_MS);
        if (listener != null) {
            listener.onStart();
        }
        invalidate();
    }

    public void stop() {
        removeCallbacks(timeout);
        running = false;
    }

    public void reset() {
        stop();
        expired = false;
        invalidate();
    }

    public boolean isExpired() {
        return expired;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 2500 ms into a count gives 1 - 0.25 = 0.75, a 270 degree arc. A stopped ring shows full
        // and an expired one empty.
        float left = running ? 1f - (SystemClock.uptimeMillis() - startTime) / (float) DURATION_MS : (expired ? 0f : 1f);
        // The stroke is a tenth of the shorter side. The oval is inset by a whole stroke, so the
        // stroke, which is centred on the oval's edge, stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Starts at -90, the top, and sweeps clockwise. Math.max covers frames drawn after the
        // time is up but before the timeout Runnable has run.
        canvas.drawArc(ring, -90, 360 * Math.max(left, 0f), false, paint);
        if (running) {
            // Asks for another frame only while running, so a stopped or expired ring is drawn
            // once per invalidate.
            postInvalidateOnAnimation();
        }
    }
}

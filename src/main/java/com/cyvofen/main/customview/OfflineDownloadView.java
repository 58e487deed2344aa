/*
 * A centered label draws a translucent bar behind its text, from the left edge, as wide as the
 * download percentage. Each state setter stores the state, picks the bar's opacity and redraws.
 * onDraw paints the bar in every state but normal.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The offline word-data button of the learn card: a label over a bar that fills with the
 * download percentage. Normal state shows no bar, paused keeps the bar dimmed, finished fills it.
 */
public class OfflineDownloadView extends TextView {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_FINISHED = 3;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NORMAL;
    private int progress;

    public OfflineDownloadView(Context context) {
        this(context, null);
    }

    public OfflineDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        barPaint.setColor(0x332861F6);
    }

    public void setNormalState() {
        setState(STATE_NORMAL);
    }

    public void setPausedState() {
        setState(STATE_PAUSED);
    }

    public void setFinishedState() {
        // A finished download always shows a full bar, whatever percentage was set last.
        progress = 100;
        setState(STATE_FINISHED);
    }

    /** Shows the download at the given percentage (0-100). */
    public void setProgress(int percent) {
        // Out-of-range values are clamped: 150 draws a full bar and -5 draws none.
        progress = Math.max(0, Math.min(100, percent));
        setState(STATE_PROGRESS);
    }

    private void setState(int state) {
        this.state = state;
        // setAlpha replaces the alpha of the paint's color, so the paused state draws the bar at
        // about half the opacity of the other states.
        barPaint.setAlpha(state == STATE_PAUSED ? 0x1A : 0x33);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state != STATE_NORMAL) {
            // A 200 px wide view at 40 percent gets an 80 px bar. The bar is drawn before
            // super.onDraw so the text lies on top.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), barPaint);
        }
        super.onDraw(canvas);
    }
}

/*
 * Draws a four-pointed star that grows and shrinks in a loop. onDraw paints a star-colored
 * rectangle and covers its corners with four space-colored ovals, all sized by the shared progress
 * value. startAfterDelay shows the full star, then hands off to runStarAnimation, whose endless
 * animator rewrites progress on each frame and redraws. The animator runs only while the view is
 * attached to a window, and the attach and detach callbacks start and cancel it.
 */
package com.cyvofen.client.wordtesting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class StarView extends View {

    private int starColor = 0xFFFAF6C0;
    private int spaceColor = 0xFF373737;

    private RectF bodyRect = new RectF();
    private RectF topLeftRect = new RectF();
    private RectF bottomLeftRect = new RectF();
    private RectF bottomRightRect = new RectF();
    private RectF topRightRect = new RectF();

    /**
     * Scale of the whole shape. At 0 every rectangle collapses to the view center and nothing
     * shows; at 1 the star fills the view.
     */
    private float progress;

    private Paint starPaint;
    private Paint spacePaint;

    private ValueAnimator animator;

    public StarView(Context context) {
        super(context);
        initPaints();
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        starPaint.setStyle(Paint.Style.FILL);
        starPaint.setColor(starColor);

        spacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spacePaint.setStyle(Paint.Style.FILL);
        spacePaint.setColor(spaceColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float wh = w / 2;
        float hh = h / 2;

        // Height at which the four ovals meet. At progress 1 in a 300 px tall view this is 150 -
        // 50 = 100, so the side tips sit one third down, the top tip at y 0 and the bottom tip at
        // y 300.
        float bias = hh - progress * h / 6;

        // Each oval is centered on a corner of bodyRect with horizontal radius progress*w/2. The
        // top ovals get vertical radius progress*h/3 and the bottom ones progress*2h/3, so
        // neighbouring ovals just touch at the star's tips.
        topLeftRect.left = wh - progress * w;
        topLeftRect.top = bias - progress * 2 * h / 3;
        topLeftRect.right = wh;
        topLeftRect.bottom = bias;

        bottomLeftRect.left = wh - progress * w;
        bottomLeftRect.top = bias;
        bottomLeftRect.right = wh;
        bottomLeftRect.bottom = bias + progress * 2 * 2 * h / 3;

        bottomRightRect.left = wh;
        bottomRightRect.top = bias;
        bottomRightRect.right = wh + progress * 2 * w / 2;
        bottomRightRect.bottom = bias + progress * 2 * 2 * h / 3;

        topRightRect.left = wh;
        topRightRect.top = bias - progress * 2 * h / 3;
        topRightRect.right = wh + progress * 2 * w / 2;
        topRightRect.bottom = bias;

        bodyRect.left = wh - progress * w / 2;
        bodyRect.top = hh - progress * h / 2;
        bodyRect.right = wh + progress * w / 2;
        bodyRect.bottom = hh + progress * h / 2;

        // the star shape is the body rectangle with four ovals of the space color cut out of its corners
        canvas.drawRect(bodyRect, starPaint);
        // The ovals are painted over the body, not clipped out, so the cut-outs only read as empty
        // when spaceColor matches what lies behind the view. Below progress 1 the ovals also reach
        // past the body.
        canvas.drawOval(topLeftRect, spacePaint);
        canvas.drawOval(bottomLeftRect, spacePaint);
        canvas.drawOval(bottomRightRect, spacePaint);
        canvas.drawOval(topRightRect, spacePaint);
    }

    public void setStarColor(final int starColor) {
        this.starColor = starColor;
        starPaint.setColor(this.starColor);
        invalidate();
    }

    public void setSpaceColor(final int spaceColor) {
        this.spaceColor = spaceColor;
        spacePaint.setColor(this.spaceColor);
        invalidate();
    }

    public void startAfterDelay(final long delay) {
        // Shows the full star while waiting. The runnable passes the same delay on as the
        // animator's start delay, so the first animated frame comes about twice delay after this
        // call.
        progress = 1.0f;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                runStarAnimation(delay);
            }
        }, delay);
    }

    private void runStarAnimation(long delay) {
        // The animator is built once and reused. A later call cancels and restarts it but keeps
        // the start delay from the first call.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
            animator.setDuration(4000L);
            animator.setStartDelay(delay);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // the star grows during the first quarter of each cycle and shrinks during the second
                    float value = animation.getAnimatedFraction();
                    // The 0 to 100 values go unused; the fraction drives progress. Fraction 0.1
                    // gives progress 0.4, and 0.3 gives 1 - 0.05*4 = 0.8. Past 0.5, progress keeps
                    // its last value near 0, so the star stays hidden for the remaining 2 s of the
                    // 4 s cycle.
                    if (value < 0.25f && value >= 0.0f) {
                        progress = value * 4;
                    } else if (value <= 0.5f) {
                        progress = 1 - (value - 0.25f) * 4;
                    }
                    invalidate();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Each new cycle sets the view back to VISIBLE, undoing any hiding done
                    // between cycles.
                    setVisibility(VISIBLE);
                }
            });
        } else {
            animator.cancel();
        }

        // Without a window token the view is detached, and onAttachedToWindow starts the animator
        // later.
        if (getWindowToken() != null) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

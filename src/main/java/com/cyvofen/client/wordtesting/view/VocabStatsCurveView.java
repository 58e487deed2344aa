/*
 * Draws an animated line chart of up to five points, with a shaded area beneath the line, a
 * pulsing marker on the last point and a text label beside it. startCurveAnimation checks the
 * input, sets segmentCount and posts setupAnimators. That method turns the percents into pixel
 * positions in pointX and pointY and starts one AnimatorSet. Its animators write the progress
 * arrays and fields and invalidate, and onDraw reads that shared state. setLastMarkEnabled and
 * setContentWidth fix the paddings and spacing used for positions, so they belong before a run.
 */
package com.cyvofen.client.wordtesting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.util.JsonSerializer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.config.WordTestingConfig;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VocabStatsCurveView extends View {

    private static final int STROKE_WIDTH_DP = 2;
    private static final int POINT_RADIUS_DP = 4;
    private static final int DOT_RADIUS_DP = 2;
    /**
     * Extra right padding that leaves room for the label beside the last point while the last mark
     * is enabled.
     */
    private static final int LAST_MARK_EXTRA_DP = 40;

    /**
     * Each segment and each point animates for this long, and each one starts this much after the
     * one before it.
     */
    private static final int STEP_DURATION_MS = 500;

    public static final int DEFAULT_SEGMENT_COUNT = 4;

    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;

    /**
     * Spacing between points, set by setContentWidth. While it is 0, setupAnimators uses a quarter
     * of the drawable width instead.
     */
    private int stepWidth;

    private boolean curveHighlighted;
    private boolean lastMarkEnabled;
    private boolean compensatePadding;

    private Paint dotPaint;
    private Paint haloPaint;

    private Paint areaPaint;
    private Paint curvePaint;
    private Paint labelPaint;

    private int dotRadius;
    private int haloRadius;

    /**
     * Animation fractions from 0 to 1, one per segment and one per point. All per-point arrays are
     * sized for DEFAULT_SEGMENT_COUNT in the constructor, which is why startCurveAnimation refuses
     * more than five percents.
     */
    private float[] barProgress;
    private float[] pointProgress;

    /**
     * -1 means the last point's pulse has not begun, so onDraw sizes that point like the others.
     * After that it holds values from 0 to 1.
     */
    private float lastMarkProgress = -1;
    private float labelProgress;
    private String label;

    private int[] pointY;
    private int[] pointX;

    /**
     * Number of segments drawn, one less than the number of points. startCurveAnimation sets it to
     * a value from 0 to 4.
     */
    private int segmentCount = DEFAULT_SEGMENT_COUNT;

    private Path[] fillPaths = new Path[segmentCount];
    private Path[] strokePaths = new Path[segmentCount];

    private List<Animator> animators;
    private AnimatorSet animatorSet;

    public VocabStatsCurveView(Context context) {
        super(context);

        barProgress = new float[segmentCount];
        pointProgress = new float[segmentCount + 1];
        pointY = new int[segmentCount + 1];
        pointX = new int[segmentCount + 1];

        lastMarkEnabled = true;
        compensatePadding = WordTestingConfig.needsPaddingCompensation();

        initPaints();
    }

    public VocabStatsCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        barProgress = new float[segmentCount];
        pointProgress = new float[segmentCount + 1];
        pointY = new int[segmentCount + 1];
        pointX = new int[segmentCount + 1];

        lastMarkEnabled = true;
        compensatePadding = WordTestingConfig.needsPaddingCompensation();

        initPaints();
    }

    private void initPaints() {
        int color = getResources().getColor(R.color.C27);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(color);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.wordtesting_stats_vx_count_size));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(color);
        dotPaint.setStyle(Paint.Style.FILL);

        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setColor(color);
        haloPaint.setAlpha(125);
        haloPaint.setStyle(Paint.Style.FILL);

        areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        areaPaint.setColor(color);
        areaPaint.setAlpha(30);
        areaPaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(color);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2.0f);

        curveHighlighted = true;

        for (int i = 0; i < segmentCount; ++i) {
            fillPaths[i] = new Path();
            strokePaths[i] = new Path();
        }

        dotRadius = DensityUtil.dipToPx(getContext(), DOT_RADIUS_DP);
        haloRadius = DensityUtil.dipToPx(getContext(), POINT_RADIUS_DP);

        // The pulse reaches a halo radius of haloRadius * (1 + 1), so this padding keeps a full
        // halo in view at the edge. The label's baseline sits half of topPadding above the last
        // point.
        leftPadding = haloRadius * 2 + 1;
        rightPadding = haloRadius * 2 + DensityUtil.dipToPx(getContext(), LAST_MARK_EXTRA_DP);
        topPadding = haloRadius * 4;
        bottomPadding = haloRadius * 2 + 2;

        if (compensatePadding) {
            leftPadding = leftPadding + 2;
        }
    }

    public void setLastMarkEnabled(boolean enabled) {
        this.lastMarkEnabled = enabled;
        // setContentWidth reads rightPadding, so call this first for the view width to match.
        this.rightPadding = haloRadius * 2 + (enabled ? DensityUtil.dipToPx(getContext(), LAST_MARK_EXTRA_DP) : 0);
    }

    public void setCurveHighlighted(boolean highlighted) {
        this.curveHighlighted = highlighted;
        // Alpha 0 hides only the line; the shaded area below it is still drawn.
        this.curvePaint.setAlpha(highlighted ? 255 : 0);
    }

    public void setMainColor(int color) {
        labelPaint.setColor(color);
        dotPaint.setColor(color);
        haloPaint.setColor(color);
        // setColor also replaces the alpha, so each paint's transparency is reapplied after it.
        haloPaint.setAlpha(125);
        areaPaint.setColor(color);
        areaPaint.setAlpha(30);
        curvePaint.setColor(color);
        curvePaint.setAlpha(curveHighlighted ? 255 : 0);
        invalidate();
    }

    public void resetData() {
        // Animators are halted first so no late frame writes into the arrays after they are
        // zeroed. segmentCount is left as it is, and every point then draws at radius 0.
        stopAnimations();

        for (int i = 0; i < barProgress.length; ++i) {
            barProgress[i] = 0.0f;
        }

        for (int i = 0; i < pointProgress.length; ++i) {
            pointProgress[i] = 0.0f;
        }

        for (int i = 0; i < pointY.length; ++i) {
            pointY[i] = 0;
        }

        for (int i = 0; i < pointX.length; ++i) {
            pointX[i] = 0;
        }

        lastMarkProgress = -1;
        labelProgress = 0.0f;
        label = null;

        invalidate();
    }

    public void setContentWidth(int contentWidth) {
        // Points sit a quarter of contentWidth apart however many are given, and the width adds
        // both paddings. Example: contentWidth 400 gives stepWidth 100 and, with paddings 17 and
        // 136, a view 553 px wide. The view must already have layout parameters.
        stepWidth = contentWidth / 4;

        int totalWidth = contentWidth + leftPadding + rightPadding;

        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = totalWidth;
        setLayoutParams(params);
    }

    public int getSpaceWidth() {
        Log.d("stats_dev", "get space width, total width: " + getWidth() + "; left padding: " + leftPadding + "; right padding: " + rightPadding);
        return (getWidth() - leftPadding - rightPadding) / 4;
    }

    /**
     * Starts the curve animation for the given vertical percents (one per point, each in [0, 1]).
     *
     * @return the time in milliseconds the animation needs, or 0 if the input is rejected
     */
    public int startCurveAnimation(final List<Float> percents, String labelText) {
        // Sizes 1 to 5 are accepted because the arrays hold five points. Values outside [0, 1] are
        // only checked later, in setupAnimators.
        if (percents == null || percents.size() > 5 || percents.size() == 0) {
            Logger2.error("",
                    "vocabulary stats curve action cannot start for illegal input argument. vertical percents [%s], its size [%d]",
                    JsonSerializer.writeToJson(percents, List.class), (percents != null) ? percents.size() : 0);
            return 0;
        }

        segmentCount = percents.size() - 1;
        label = labelText;

        for (int i = 0; i < segmentCount; ++i) {
            barProgress[i] = 0.0f;
        }

        for (int i = 0; i < segmentCount + 1; ++i) {
            pointProgress[i] = 0.0f;
        }

        lastMarkProgress = -1;
        labelProgress = 0.0f;

        // Positions depend on getWidth and getHeight, so the animators are built later from the
        // view's message queue rather than during this call.
        post(new Runnable() {
            @Override
            public void run() {
                setupAnimators(percents);
            }
        });

        // This is the moment the label finishes fading in. For 5 percents: 4 * (500 + 100) + 300
        // start delay, plus 1000 ms duration, gives 3700 ms.
        return segmentCount * (STEP_DURATION_MS + 100) + 1000 + 300;
    }

    private void setupAnimators(List<Float> percents) {

        int width = getWidth();
        int height = getHeight();

        for (int i = 0; i < segmentCount + 1; ++i) {
            // A value out of range stops setup here. Points before it are already written and no
            // animation starts.
            if (percents.get(i) < 0.0f || percents.get(i) > 1.0f) {
                Logger2.error("", "vocabulary stats curve action cannot start for illegal input argument, [%s] is out of range.", percents.get(i).toString());
                return;
            }

            // Example: a 300 px plot height and percent 0.6 give y = 0.4 * 300 = 120, so 1 is the
            // top of the plot and 0 its bottom.
            pointY[i] = (int) ((1 - percents.get(i)) * (height - topPadding - bottomPadding));
            pointX[i] = stepWidth > 0 ? stepWidth * i : (width - leftPadding - rightPadding) * i / 4;

            // Each point after the first is pulled 1 px left; with stepWidth 100 the x positions
            // are 0, 99, 199, 299, 399.
            if (i > 0) {
                --pointX[i];
            }
        }

        // Old animators are cancelled and stripped before the new set is built, so two runs never
        // write the same arrays.
        stopAnimations();

        animatorSet = new AnimatorSet();
        animators = new ArrayList<>(segmentCount);

        // Segment i and point i both animate from 500*i to 500*i+500 ms, so each segment grows as
        // its left point appears.
        for (int i = 0; i < segmentCount; ++i) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
            animator.setDuration(STEP_DURATION_MS);
            animator.setStartDelay(i * STEP_DURATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    barProgress[index] = animation.getAnimatedFraction();
                    invalidate();
                }
            });
            animators.add(animator);
        }

        for (int i = 0; i < segmentCount + 1; ++i) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
            animator.setDuration(STEP_DURATION_MS);
            animator.setStartDelay(i * STEP_DURATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    pointProgress[index] = animation.getAnimatedFraction();
                    invalidate();
                }
            });
            animators.add(animator);
        }

        // endless pulse of the last point: grows in the first quarter of the cycle, shrinks in the second
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
        animator.setDuration(4000L);
        // With 4 segments the pulse starts at 2400 ms, while the last point fades in from 2000 to
        // 2500 ms. In the second half of each 4000 ms cycle, lastMarkProgress keeps its last value
        // near 0.
        animator.setStartDelay(segmentCount * (STEP_DURATION_MS + 100));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                if (value < 0.25f && value >= 0.0f) {
                    lastMarkProgress = value * 4;
                } else if (value <= 0.5f) {
                    lastMarkProgress = 1 - (value - 0.25f) * 4;
                }
                invalidate();
            }
        });
        animators.add(animator);

        animator = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
        animator.setDuration(1000L);
        animator.setStartDelay(segmentCount * (STEP_DURATION_MS + 100) + 300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                labelProgress = animation.getAnimatedFraction();
                invalidate();
            }
        });
        animators.add(animator);

        animatorSet.playTogether((Collection<Animator>) animators);
        animatorSet.start();
    }

    public void stopAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (animators != null) {
            for (Animator animator : animators) {
                // Listeners are removed because the cancelled set's callbacks would otherwise keep
                // writing the arrays that the next run shares.
                animator.removeAllListeners();
                if (animator instanceof ValueAnimator) {
                    ((ValueAnimator) animator).removeAllUpdateListeners();
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();

        for (int i = 0; i < segmentCount; ++i) {
            // Segments that have not started are skipped, which also covers the state after
            // resetData.
            if (barProgress[i] <= 0.0f) {
                continue;
            }

            fillPaths[i].reset();
            strokePaths[i].reset();

            // Closed outline that rises from the baseline to point i, runs along the segment as
            // far as barProgress reaches, then drops back down. Example: points at x 0 and 100
            // with barProgress 0.5 put the right edge at leftPadding + 50.
            fillPaths[i].moveTo(leftPadding + pointX[i], height - bottomPadding);
            fillPaths[i].lineTo(leftPadding + pointX[i], pointY[i] + topPadding);
            fillPaths[i].lineTo(leftPadding + pointX[i] + (pointX[i + 1] - pointX[i]) * barProgress[i], pointY[i] + (pointY[i + 1] - pointY[i]) * barProgress[i] + topPadding);
            fillPaths[i].lineTo(leftPadding + pointX[i] + (pointX[i + 1] - pointX[i]) * barProgress[i], height - bottomPadding);
            fillPaths[i].lineTo(leftPadding + pointX[i], height - bottomPadding);

            strokePaths[i].moveTo(leftPadding + pointX[i], pointY[i] + topPadding);
            strokePaths[i].lineTo(leftPadding + pointX[i] + (pointX[i + 1] - pointX[i]) * barProgress[i], pointY[i] + (pointY[i + 1] - pointY[i]) * barProgress[i] + topPadding);

            canvas.drawPath(fillPaths[i], areaPaint);
            canvas.drawPath(strokePaths[i], curvePaint);
        }

        for (int i = 0; i < segmentCount + 1; ++i) {
            // Alpha and size both follow pointProgress, so a point fades in and grows together.
            // The halo reaches at most about half opacity.
            haloPaint.setAlpha((int) (pointProgress[i] * 128));
            dotPaint.setAlpha((int) (pointProgress[i] * 255));

            // Once the pulse has begun, the last point swings between one and two times its base
            // radii instead of scaling with pointProgress.
            if (lastMarkProgress >= 0 && i == segmentCount) {
                canvas.drawCircle(leftPadding + pointX[i], pointY[i] + topPadding, haloRadius + haloRadius * lastMarkProgress, haloPaint);
                canvas.drawCircle(leftPadding + pointX[i], pointY[i] + topPadding, dotRadius + dotRadius * lastMarkProgress, dotPaint);
            } else {
                canvas.drawCircle(leftPadding + pointX[i], pointY[i] + topPadding, haloRadius * pointProgress[i], haloPaint);
                canvas.drawCircle(leftPadding + pointX[i], pointY[i] + topPadding, dotRadius * pointProgress[i], dotPaint);
            }

            // The label starts haloRadius right of the last point and is drawn only while the last
            // mark is enabled.
            if (i == segmentCount && labelProgress > 0 && lastMarkEnabled) {
                labelPaint.setAlpha((int)(labelProgress * 255));
                canvas.drawText(label, leftPadding + pointX[i] + haloRadius, pointY[i] + topPadding / 2, labelPaint);
            }
        }
    }
}

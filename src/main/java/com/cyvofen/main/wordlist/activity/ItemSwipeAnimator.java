/*
 * Slides the content of every bound list row left together, revealing a strip at the row's end,
 * and back again. bindItem registers each row holder and snaps it straight to the current open or
 * closed state. setOpen starts a linear ValueAnimator whose updates translate every row registered
 * before that call. The shared currentOffset carries the slide position between animations, so
 * reversing mid-way resumes from where the last one stopped.
 */
package com.cyvofen.main.wordlist.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class ItemSwipeAnimator {
    private static final int OFFSET_DP = 48;

    private static final int ANIMATION_DURATION_MS = 150;

    /**
     * Holders seen so far. True means the running animation moves this row; false means it was
     * bound after the last setOpen and was placed directly.
     */
    private Map<ItemViewHolder, Boolean> itemStates = new HashMap<>();

    private ValueAnimator animator;

    private volatile boolean open = false;

    /**
     * Slide distance in pixels, measured from the first bound row and shared by all rows.
     */
    private int maxOffset = 0;

    private float currentOffset = 0;

    private void measureMaxOffset(ItemViewHolder itemViewHolder) {
        LinearLayout itemContentLayout = itemViewHolder.contentLayout;
        itemContentLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int width = itemContentLayout.getMeasuredWidth();
        // Leaves 48dp of the content visible: a 360px-wide layout at 2x density slides 360 - 96 =
        // 264px.
        int offset = DensityUtil.dipToPx(AppContextHolder.getContext(), OFFSET_DP);

        maxOffset = width - offset;
    }

    public void bindItem(ItemViewHolder itemViewHolder) {
        itemStates.put(itemViewHolder, false);

        // Measured only while still 0, so later rows reuse the first row's width.
        if (maxOffset == 0) {
            measureMaxOffset(itemViewHolder);
        }

        itemViewHolder.contentLayout.setTranslationX(open ? -maxOffset : 0);
    }

    public void setOpen(final boolean open) {
        this.open = open;

        if (animator != null) {
            // Cancelling keeps two animators from writing currentOffset at once; the new one
            // starts wherever the old one stopped.
            animator.cancel();
        }

        for (Map.Entry<ItemViewHolder, Boolean> entry : itemStates.entrySet()) {
            entry.setValue(true);
        }

        if (this.open) {
            animateOpen();
        } else {
            animateClose();
        }
    }

    private void animateOpen() {

        final int max = maxOffset;

        final float current = currentOffset;

        // Duration scales with the distance left: with max 264 and current 132 it runs 132 / 264 *
        // 150 = 75 ms, so a slide reversed half-way keeps the same speed.
        animator = ValueAnimator.ofFloat(current, max)
                .setDuration((int) ((max - current) / max * ANIMATION_DURATION_MS));

        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentOffset = (float)animation.getAnimatedValue();

                for (Map.Entry<ItemViewHolder, Boolean> entry : itemStates.entrySet()) {
                    // Negative translation moves content left; rows bound after setOpen are
                    // skipped because bindItem already positioned them.
                    if (entry.getValue()) {

                        entry.getKey().contentLayout
                                .setTranslationX(-currentOffset);
                    }
                }

            }
        });

        animator.start();
    }

    private void animateClose() {
        float current = currentOffset;
        // Same proportional timing as opening, measured by the distance back to 0.
        int duration = (int) (current / maxOffset * ANIMATION_DURATION_MS);
        animator = ValueAnimator.ofFloat(current, 0)
                .setDuration(duration);

        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentOffset = (float)animation.getAnimatedValue();

                for (Map.Entry<ItemViewHolder, Boolean> entry : itemStates.entrySet()) {
                    if (entry.getValue()) {
                        entry.getKey().contentLayout
                                .setTranslationX(-currentOffset);
                    }
                }

            }
        });

        animator.start();
    }
}

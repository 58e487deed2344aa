/*
 * Maps animation time t in 0..1 through one elastic ease-out curve, out(t), and mirrors or splits
 * that curve for the IN and INOUT types.
 */
package com.cyvofen.client.business.util.animation;

import android.view.animation.Interpolator;

/**
 * Elastic easing (Penner): the motion overshoots and springs back; amplitude below 1 counts as 1,
 * period 0 as 0.3.
 */
public class ElasticInterpolator implements Interpolator {

    private final EasingType.Type type;
    private final float amplitude;
    private final float period;

    public ElasticInterpolator(EasingType.Type type, float amplitude, float period) {
        this.type = type;
        this.amplitude = amplitude;
        this.period = period;
    }

    @Override
    public float getInterpolation(float t) {
        if (type == EasingType.Type.IN) {
            // IN is out mirrored through the centre point: 1 - out(1 - t).
            return 1 - out(1 - t);
        } else if (type == EasingType.Type.OUT) {
            return out(t);
        }
        // INOUT squeezes the IN curve into the first half and out into the second; the halves meet
        // at 0.5.
        return t < 0.5f ? (1 - out(1 - 2 * t)) / 2 : (1 + out(2 * t - 1)) / 2;
    }

    private float out(float t) {
        if (t <= 0 || t >= 1) {
            // The ends are pinned, so t ≤ 0 gives 0 and t ≥ 1 gives 1.
            return t <= 0 ? 0 : 1;
        }
        float p = period == 0 ? 0.3f : period;
        float a = Math.max(amplitude, 1);
        // s shifts the sine so the curve starts at exactly 0. With a = 1, asin(1) = π/2 and s =
        // p/4, which is 0.075 for p = 0.3.
        double s = p / (2 * Math.PI) * Math.asin(1 / a);
        return (float) (a * Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / p) + 1);
    }
}

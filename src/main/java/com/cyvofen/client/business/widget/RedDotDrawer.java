/*
 * Draws a filled circle near the host view's top-right corner and animates its radius when it is
 * shown or hidden. init reads color, radius and paddings from styled attributes and must run
 * before draw or setShowRedDot, since paint and radius are only set there. setShowRedDot drives
 * currentRadius through a ValueAnimator and invalidates the host on each frame, so draw paints the
 * circle at the new size on the canvas it is given.
 */
package com.cyvofen.client.business.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyvofen.client.business.R;
import com.cyvofen.client.framework.util.DensityUtil;

public class RedDotDrawer implements RedDotHost {

  private static final int DEFAULT_COLOR = 0xFFEB4040;
  /**
   * In dp; converted to pixels in init when the attribute is absent or zero.
   */
  private static final int DEFAULT_RADIUS_DP = 2;

  private boolean showing = false;
  private boolean ignorePadding = false;

  private View host;

  private Paint paint;

  private int radius;
  private int rightPadding;
  private int topPadding;

  /**
   * The radius actually drawn; it starts at 0, so nothing shows until setShowRedDot(true) animates
   * it up.
   */
  private int currentRadius;
  private ValueAnimator animator;

  public RedDotDrawer(View host) {
    this.host = host;
  }

  public void init(Context context, AttributeSet attrs, int defStyle) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RedDotView, defStyle, 0);

    int color = ta.getColor(R.styleable.RedDotView_business_dot_color, DEFAULT_COLOR);
    int radius = ta.getDimensionPixelSize(R.styleable.RedDotView_business_dot_radius, 0);
    // A zero attribute counts as unset, so a 0 radius always falls back to the default.
    if (radius == 0) {
      radius = DensityUtil.dipToPx(context, DEFAULT_RADIUS_DP);
    }

    this.rightPadding = ta.getDimensionPixelSize(R.styleable.RedDotView_business_dot_right_padding, 0);
    this.topPadding = ta.getDimensionPixelSize(R.styleable.RedDotView_business_dot_top_padding, 0);

    ta.recycle();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);

    this.radius = radius;
  }

  public void draw(Canvas canvas) {
    // Example: width 100, radius 6, rightPadding 4, host paddingRight 8 gives x = 100 - 6 - 4 - 8
    // = 82; y is radius plus topPadding plus host paddingTop.
    int x = host.getWidth() - radius - rightPadding;
    int y = radius + topPadding;

    if (!ignorePadding) {
      x -= host.getPaddingRight();
      y += host.getPaddingTop();
    }

    canvas.drawCircle(x, y, currentRadius, paint);
  }

  @Override
  public void setShowRedDot(boolean show) {
    if (showing != show) {
      showing = show;
      boolean dirty = false;

      if (null != animator) {
        animator.cancel();
      }

      // Showing always animates from 0 to full radius; hiding animates only from full radius, so
      // if a show animation was cancelled partway, currentRadius keeps its partial value.
      if (showing) {
        animator = ValueAnimator.ofInt(0, radius);
        dirty = true;
      } else if (currentRadius == radius) {
        animator = ValueAnimator.ofInt(radius, 0);
        dirty = true;
      }

      if (dirty) {
        // Each animation runs 300 ms after a 100 ms start delay.
        animator
            .setDuration(300)
            .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
              @Override
              public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new radius and invalidates the host so draw uses it.
                currentRadius = (Integer) animation.getAnimatedValue();
                host.invalidate();
              }
            });
        animator.setStartDelay(100);
        animator.start();
      }
    }
  }

  @Override
  public void setIgnorePadding(boolean ignore) {
    this.ignorePadding = ignore;
  }
}

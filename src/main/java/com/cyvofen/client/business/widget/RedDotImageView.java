/*
 * Hands all dot state and drawing to a RedDotDrawer built with this view as its host. The view
 * only forwards the constructor attributes, the two RedDotHost setters and each onDraw to it.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image with a red dot in its top-right corner when something new waits behind it (styled by
 * the RedDotView attributes).
 */
public class RedDotImageView extends AppCompatImageView implements RedDotHost {

    private final RedDotDrawer drawer = new RedDotDrawer(this);

    public RedDotImageView(Context context) {
        this(context, null);
    }

    public RedDotImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Called after super, so the drawer reads the attributes once the view itself is set up.
        drawer.init(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the image so the dot sits on top of it.
        drawer.draw(canvas);
    }

    @Override
    public void setShowRedDot(boolean show) {
        drawer.setShowRedDot(show);
    }

    @Override
    public void setIgnorePadding(boolean ignore) {
        drawer.setIgnorePadding(ignore);
    }
}

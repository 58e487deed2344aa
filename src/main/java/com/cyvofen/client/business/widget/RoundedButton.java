/*
 * Uses its own GradientDrawable as the background, starting transparent, and resets the corner
 * radius to half the height on every size change so the ends stay semicircles.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A pill-shaped button whose fill follows its state (e.g. selected) through setFillColor.
 */
public class RoundedButton extends AppCompatButton {

    private final GradientDrawable background = new GradientDrawable();

    public RoundedButton(Context context) {
        this(context, null);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(0);
        setBackground(background);
    }

    public void setFillColor(ColorStateList colors) {
        // With a ColorStateList, the drawable picks its fill from the button's current state.
        background.setColor(colors);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height of 48 gives a radius of 24.
        background.setCornerRadius(h / 2f);
    }
}

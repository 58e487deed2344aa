// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One point: x, y and an optional icon drawn at it. */
public class Entry {
    private final float x;
    private final float y;
    private Drawable mIcon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        mIcon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}

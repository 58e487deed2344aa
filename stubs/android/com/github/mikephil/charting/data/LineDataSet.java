// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line, with its colour, width, circles, fill and highlight settings. */
public class LineDataSet implements ILineDataSet {
    /** How the points are joined. */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private List<Entry> mValues;
    private final String mLabel;
    private Mode mMode = Mode.LINEAR;
    private int mColor = 0xFF8CEAFF;
    private int mCircleColor = 0xFF8CEAFF;
    private float mLineWidth = 1f;
    private float mCircleRadius = 8f;
    private float mCubicIntensity = 0.2f;
    private boolean mDrawCircles = true;
    private boolean mDrawFilled;
    private int mFillAlpha = 85;
    private Drawable mFillDrawable;
    private IFillFormatter mFillFormatter;
    private boolean mDrawHorizontalHighlight = true;
    private boolean mHighlightEnabled = true;
    private boolean mVisible = true;
    private boolean mDrawIcons = true;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
    }

    @Override
    public List<Entry> getValues() {
        return mValues;
    }

    public void setValues(List<Entry> values) {
        mValues = values;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Stored as given, from a default of 1; MPAndroidChart starts at 2.5, clamps the width to 0–10
     * and converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    /**
     * Stored as given; MPAndroidChart converts the radius from dp and ignores radii under 1.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    /**
     * Stored as given; MPAndroidChart clamps the intensity to 0.05–1.
     */
    public void setCubicIntensity(float intensity) {
        mCubicIntensity = intensity;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /** Whether the chart draws the entries' icons at their points. */
    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }
}

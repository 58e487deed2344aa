// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.data;

/** A candle: its high, low, open and close; its y is the middle of high and low. */
public class CandleEntry extends Entry {
    private final float mShadowHigh;

    /**
     * Drops shadowL, open and close, which MPAndroidChart keeps.
     */
    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
    }

    public float getHigh() {
        return mShadowHigh;
    }
}

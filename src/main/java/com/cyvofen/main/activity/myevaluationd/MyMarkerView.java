/*
 * Popup marker for the evaluation charts that shows the highlighted point's value as a whole
 * number with comma grouping, in the asset font din_blackitalic.ttf, drawn centered above the
 * point.
 */
package com.cyvofen.main.activity.myevaluationd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.veldetro.andriod.care.R;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView contentView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain a TextView with id tvContent, or setTypeface below
        // fails on a null view.
        contentView = (TextView) findViewById(R.id.tvContent);
        contentView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "din_blackitalic.ttf"));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value, other entries their y value; for example 12345
        // shows as "12,345".
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentView.setText(Utils.formatNumber(ce.getHigh(), 0, true, ','));

        } else {
            contentView.setText(Utils.formatNumber(e.getY(), 0, true, ','));
        }
        // The super call measures and lays out the marker after the text changes, so its size fits
        // the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width, using integer division, and up by the full height, so the
        // marker's bottom center sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());

    }
}

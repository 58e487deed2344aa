// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** The entries of one line and how it is drawn. */
public interface ILineDataSet {
    List<Entry> getValues();

    int getColor();

    float getLineWidth();

    boolean isVisible();
}

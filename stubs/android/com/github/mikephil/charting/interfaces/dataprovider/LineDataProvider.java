// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** What a fill formatter may ask the chart. */
public interface LineDataProvider {
    LineData getLineData();

    YAxis getAxisLeft();
}

// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** The label of an axis value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}

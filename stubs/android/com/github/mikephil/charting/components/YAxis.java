// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.components;

/** A vertical axis. */
public class YAxis extends AxisBase {
}

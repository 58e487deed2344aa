// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
}

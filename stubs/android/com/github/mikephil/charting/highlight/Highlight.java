// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.highlight;

/** A highlighted value of a chart, handed to its marker. */
public class Highlight {
}

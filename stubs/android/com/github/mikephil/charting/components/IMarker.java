// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** A view drawn at a highlighted entry. */
public interface IMarker {
    /**
     * MPAndroidChart's IMarker also declares getOffset, getOffsetForDrawingAtPoint and draw.
     */
    void refreshContent(Entry e, Highlight highlight);
}

// Stands in for MPAndroidChart (com.github.mikephil.charting), which no served registry has.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lines a chart shows, and how their values are written. */
public class LineData {
    private final List<ILineDataSet> mDataSets;
    private float mValueTextSize = 10f;
    private boolean mDrawValues = true;

    public LineData(ILineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public void addDataSet(ILineDataSet dataSet) {
        mDataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    /**
     * Only stored here; MPAndroidChart hands the size to every data set it holds, as setDrawValues
     * does the flag.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /** Called after the entries of a data set changed; nothing is cached here. */
    public void notifyDataChanged() {
    }
}

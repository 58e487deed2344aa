/*
 * Binds a list of integer scores to an MPAndroidChart line chart through data binding.
 * setChartData first rescales the left axis from the whole list with updateAxisRange. It then
 * plots only the last MAX_VISIBLE_POINTS values at x positions 1, 2, 3 and so on, and marks the
 * newest point with a dot icon chosen by isReading. On the first binding createLineData builds a
 * styled, filled cubic line, plus an invisible padding set when there are fewer than six points;
 * later bindings only swap the values of data set 0 and ask the chart to recompute.
 */
package com.cyvofen.main.activity.myevaluationd;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;

import com.cyvofen.client.framework.util.CollectionUtils2;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;

public class ChartBindUtils {
    public static final String TAG = "ChartBindUtils";

    /**
     * Window size for plotted points; the fragment's x axis also asks for six labels to match.
     */
    public static final int MAX_VISIBLE_POINTS = 6;

    @BindingAdapter(value = {"bindChart", "isReading"}, requireAll = true)
    public static void setChartData(LineChart chart, List<Integer> curve, boolean isReading) {
        // A null or empty list leaves the chart exactly as it was.
        if (CollectionUtils2.isEmpty(curve)) {
            return;
        }

        // The axis range is computed from every value in curve, not only the plotted window.
        updateAxisRange(chart, curve);

        ArrayList<Entry> values = new ArrayList<>();

        // 取 curve 最后 MAX_VISIBLE_POINTS 个点
        int startIndex = 0;
        // Example: with 8 values startIndex is 2, so indices 2 to 7 become x = 1 to 6.
        if (curve.size() > MAX_VISIBLE_POINTS) {
            startIndex = curve.size() - MAX_VISIBLE_POINTS;
        }

        int newPointIndex = 0;
        // Stops before the last element, which is added separately below with its dot icon.
        for (int i = startIndex; i < curve.size() - 1; i++) {
            values.add(new Entry(++newPointIndex, curve.get(i)));
        }

        Drawable dotDrawable = chart.getContext().getDrawable(
                isReading ? R.drawable.ic_evalueation_lreading_dot : R.drawable.ic_evalueation_listening_dot);
        values.add(new Entry(++newPointIndex, curve.get(curve.size() - 1), dotDrawable));

        // Reusing the existing set keeps its styling; any padding set made at first creation stays
        // as it was.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            chart.setData(createLineData(chart, values));
        }

        // postInvalidate schedules a redraw and may be called off the UI thread.
        chart.postInvalidate();
    }

    /**
     * Pads the left axis by 20% of the value spread on each side. Example: min 100 and max 600
     * give a span of 100, so the axis runs 0 to 700; if all values are 300 the span becomes 1000
     * and the axis runs -700 to 1300.
     */
    private static void updateAxisRange(LineChart chart, List<Integer> curve) {
        int max = 0;
        int min = Integer.MAX_VALUE;
        for (Integer value : curve) {
            if (value > max) {
                max = value;
            }
            if (value < min) {
                min = value;
            }
        }

        YAxis axis = chart.getAxisLeft();
        float span = max - min;
        span = span * 0.2f;
        if (span == 0) {
            // 所有点取值相同时使用默认跨度
            span = 1000;
        }
        axis.setAxisMaximum(max + span);
        axis.setAxisMinimum(min - span);
    }

    private static LineData createLineData(LineChart chart, ArrayList<Entry> values) {
        LineDataSet newLineSet = new LineDataSet(values, null);
        newLineSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        newLineSet.setFillDrawable(chart.getContext().getDrawable(R.drawable.fade_white));
        newLineSet.setCubicIntensity(0.2f);
        newLineSet.setDrawFilled(true);
        newLineSet.setDrawCircles(false);
        newLineSet.setCircleRadius(4.0f);
        newLineSet.setLineWidth(4.0f);
        newLineSet.setColor(0xFFFFFFFF);
        newLineSet.setCircleColor(0xFFFFFFFF);
        newLineSet.setFillAlpha(100);
        newLineSet.setDrawHorizontalHighlightIndicator(false);
        newLineSet.setDrawIcons(true);
        // The fill runs down to the current left axis minimum, so the shaded area reaches the
        // bottom of the padded range.
        newLineSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        LineData lineData = new LineData(newLineSet);
        // An invisible, non-highlightable set of six points at the first value's height keeps the
        // x range at 1 to 6 even when there are only one to five real points.
        if (values.size() < MAX_VISIBLE_POINTS) {
            ArrayList<Entry> dummyValues = new ArrayList<>();
            for (int i = 1; i <= MAX_VISIBLE_POINTS; i++) {
                dummyValues.add(new Entry(i, values.get(0).getY()));

            }

            LineDataSet dummyLineSet = new LineDataSet(dummyValues, null);
            dummyLineSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dummyLineSet.setVisible(false);
            dummyLineSet.setHighlightEnabled(false);

            lineData.addDataSet(dummyLineSet);
        }
        lineData.setValueTextSize(9.0f);
        lineData.setDrawValues(false);
        return lineData;
    }
}

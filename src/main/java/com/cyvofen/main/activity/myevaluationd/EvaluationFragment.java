/*
 * Shows the user's reading and listening evaluation cards, each with a score and a line chart, and
 * opens the matching vocabulary test when a card is tapped. The ViewModel is obtained in onCreate,
 * the layout is bound and click events are observed in onCreateView, and onResume reloads both
 * curves each time the screen comes back. Chart data arrives through the binding adapter in
 * ChartBindUtils; this class only configures how both charts look and respond to touch.
 */
package com.cyvofen.main.activity.myevaluationd;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.wordtesting.activity.ListenVocabTestActivity;
import com.cyvofen.client.wordtesting.activity.VocabTestActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentMyEvaluationBinding;

public class EvaluationFragment extends Fragment {

    public static final String TAG = "EvaluationFragment";

    private FragmentMyEvaluationBinding binding;
    private EvaluationViewModel viewModel;

    public static final EvaluationFragment newInstance() {
        return new EvaluationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) returns the same ViewModel across configuration changes for
        // as long as this fragment lives.
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(inflater);
        observeEvents();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so both cards go back to loading and fetch
        // again.
        viewModel.refresh();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(EvaluationViewModel.class);
    }

    private void initBinding(LayoutInflater inflater) {
        binding = FragmentMyEvaluationBinding.inflateMyEvaluation(inflater);
        binding.setViewModel(viewModel);
        // Lets the layout observe the ViewModel's LiveData fields for as long as this fragment's
        // lifecycle is active.
        binding.setLifecycleOwner(this);
        // Each call loads the font from the assets again.
        binding.secondItem.valueView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "din_blackitalic.ttf"));
        binding.firstItem.valueView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "din_blackitalic.ttf"));

        setupChart(binding.firstItem.chart);
        setupChart(binding.secondItem.chart);
    }

    private void setupChart(LineChart chartView) {
        chartView.getDescription().setEnabled(false);
        // Touch stays on while drag and scale are turned off below, so a tap highlights a point
        // and shows the marker without moving the chart.
        chartView.setTouchEnabled(true);
        chartView.setDrawGridBackground(false);

        // Both y axes are hidden, but the left axis still carries the range that ChartBindUtils
        // sets.
        chartView.getAxisLeft().setEnabled(false);
        chartView.getAxisRight().setEnabled(false);
        chartView.getLegend().setEnabled(false);
        chartView.setBackground(getResources().getDrawable(R.drawable.background_evaluation_chart));

        // The marker shows the tapped point's value above it.
        MyMarkerView mymv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mymv.setChartView(chartView);
        chartView.setMarker(mymv);

        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x positions, matching the integer x values the
        // binding adapter uses.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Forces exactly six evenly spaced labels, matching the six-point window.
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(getResources().getColor(R.color.main_color_white));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 第一个点标注文字
                if (value == 1) {
                    return getString(R.string.evaluation_first_week);
                } else {
                    // Other positions show as whole numbers; for example 3.0 becomes "3".
                    return String.valueOf((int) value);
                }
            }
        });

        chartView.setDragEnabled(false);
        chartView.setScaleEnabled(false);
        chartView.setPinchZoom(true);
    }

    private void observeEvents() {
        // Raw Observer: the payload is cast to Void and never used, so only the arrival of the
        // event matters.
        viewModel.readingTestClick.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                openReadingTest((Void) o);
            }

            public void openReadingTest(@Nullable Void o) {
                VocabTestActivity.start(getActivity());
            }
        });

        viewModel.listeningTestClick.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                openListeningTest((Void) o);
            }

            public void openListeningTest(@Nullable Void o) {
                // the listening test page in the screen's orientation
                String token = UserManager.getInstance().getCurrentUser().getToken();
                // Landscape starts the test activity from the wordtesting.activity package,
                // otherwise the one in its portrait package; both receive the current user's
                // token, read at click time.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ListenVocabTestActivity.start(getActivity(), token);
                } else {
                    com.cyvofen.client.wordtesting.activity.portrait.ListenVocabTestActivity.start(getActivity(), token);
                }
            }
        });
    }


}

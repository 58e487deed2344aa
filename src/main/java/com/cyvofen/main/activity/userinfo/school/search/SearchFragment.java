/*
 * Hosts the school search screen. It gets a SearchViewModel scoped to this fragment in onCreate,
 * then in onCreateView inflates the layout, gives it the view model and a SchoolSearchAdapter, and
 * observes the view model's finish and message events. The view model must exist before
 * onCreateView, because initView and observeEvents both read it. School results and the search
 * word reach the adapter through the layout's binding adapters, not through this class.
 */
package com.cyvofen.main.activity.userinfo.school.search;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.userinfo.school.main.EditSchoolActivity;
import com.veldetro.andriod.care.databinding.FragmentSearchSchoolBinding;

public class SearchFragment extends Fragment {

    public static final String TAG = "SearchSchoolFragment";

    private FragmentSearchSchoolBinding binding;

    private SearchViewModel viewModel;

    private RecyclerView.Adapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView(inflater);
        observeEvents();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same instance is returned while the fragment lives,
        // including across configuration changes.
        viewModel = ViewModelProviders.of(this)
                .get(SearchViewModel.class);
    }

    private void initView(LayoutInflater inflater) {
        binding = FragmentSearchSchoolBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData values bound in the layout would not update the
        // views.
        binding.setLifecycleOwner(this);

        adapter = new SchoolSearchAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void observeEvents() {
        final SearchFragment fragment = this;

        // Both observers are tied to this fragment's lifecycle, so events reach it only while it
        // is active.
        viewModel.finishEvent.observe(this, v -> fragment.onFinish(v));
        viewModel.messageEvent.observe(this, str -> showToast(str));
    }

    /**
     * Closes the hosting activity when there is one, then opens EditSchoolActivity.
     */
    private void onFinish(Void v) {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

        EditSchoolActivity.start(getContext());
    }

    private static void showToast(String str) {
        ToastUtil.showToast(str, Toast.LENGTH_SHORT);
    }
}

/*
 * Hosts the location search screen: it gets a SearchPositionViewModel, starts a load in onCreate,
 * and binds the view model to a search layout whose list uses LocationAdapter. The keyboard is
 * shown shortly after the view is created. It is hidden on an editor action, when the list starts
 * being dragged, and on pause. When the view model fires saveClick after a save, the host activity
 * finishes, and each toastMessage value appears as a short toast.
 */
package com.cyvofen.main.activity.userinfo.school.location;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.view.loadingview.LoadingViewModelFactory;
import com.cyvofen.client.business.widget.ToastUtil;
import com.veldetro.andriod.care.databinding.FragmentSearchSchoolBindingBase;

public class SearchPositionFragment extends Fragment {

    public static final String TAG = "SearchPositionFragment";

    private SearchPositionViewModel viewModel;

    private FragmentSearchSchoolBindingBase binding;

    private RecyclerView.Adapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // onCreate has already created viewModel, so initViews can bind it and bindEvents can
        // observe it before the inflated root is returned.
        initViews(inflater);
        bindEvents();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewModel()
    {
        // The view model's constructor takes a LoadingViewModel as well as the Application, so it
        // is built through LoadingViewModelFactory and scoped to this fragment.
        viewModel = ViewModelProviders.of(this, new LoadingViewModelFactory(this))
                .get(SearchPositionViewModel.class);
        viewModel.refresh();
    }

    private void initViews(LayoutInflater inflater)
    {
        binding = FragmentSearchSchoolBindingBase.inflate(inflater);
        binding.setViewModel(viewModel);
        // Lets the LiveData fields used by the layout update its views while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        adapter = new LocationAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        // Runs focusSearchInput 500 ms after the views are built.
        new Handler()
                .postDelayed(this::focusSearchInput, 500);

        // 屏幕滑动时隐藏键盘
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {

                if (i == RecyclerView.SCROLL_STATE_DRAGGING)   //用户正在滚动列表
                {
                    SystemUtil.hideIME(binding.searchInput);
                }
            }
        });
    }

    private boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        SystemUtil.hideIME(binding.searchInput);
        // Returning true consumes every editor action, so the keyboard's action key only hides the
        // keyboard.
        return true;
    }

    private void focusSearchInput()
    {
        binding.searchInput.requestFocus();
        SystemUtil.showIME(binding.searchInput);
    }

    @Override
    public void onPause() {
        super.onPause();

        SystemUtil.hideIME(binding.searchInput);
    }

    private void bindEvents()
    {
        // Both observers follow this fragment's lifecycle, so events arrive only while it is
        // active.
        viewModel.saveClick.observe(this, this::onCloseEvent);
        viewModel.toastMessage.observe(this, SearchPositionFragment::showToast);
    }

    private void onCloseEvent(Void v)
    {
        // close this activity
        Activity act = getActivity();
        if (act != null) {
            act.finish();
        }
    }

    private static void showToast(String msg)
    {
        ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
    }
}

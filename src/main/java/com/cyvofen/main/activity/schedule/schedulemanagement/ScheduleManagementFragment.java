/*
 * Shows the schedule books as a horizontal list and keeps it in step with a view model shared
 * through the hosting activity. onCreateView inflates the binding and fetches the view model, and
 * onViewCreated must run after it, because setupRecyclerView and observeData both use those
 * fields. A change of the current book id redraws every item, so the selection mark moves. A
 * scroll position event brings the given item to the list's start.
 */
package com.cyvofen.main.activity.schedule.schedulemanagement;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.DensityUtil;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentScheduleManagementBookBinding;

public class ScheduleManagementFragment extends Fragment {

  private FragmentScheduleManagementBookBinding binding;

  private ScheduleManagementViewModel viewModel;

  public static final ScheduleManagementFragment newInstance() {
    Bundle args = new Bundle();
    ScheduleManagementFragment fragment = new ScheduleManagementFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_management_book, container, false);
    // Scoped to the activity rather than the fragment, so any other caller asking with the same
    // activity gets this same instance and its state.
    viewModel = ViewModelProviders.of(getActivity()).get(ScheduleManagementViewModel.class);
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
    observeData();
  }

  private void observeData() {
    viewModel.getCurrentBookId().observe(this, new Observer() {
      @Override
      public void onChanged(@Nullable Object o) {
        onIdChanged((Integer) o);
      }

      void onIdChanged(@Nullable Integer newId) {
        // The new id itself is not read here: the adapter's isSelected reads it from the view
        // model, so a full redraw is enough to move the highlight.
        RecyclerView.Adapter adapter = binding.bookList.getAdapter();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    });
    viewModel.getScrollPositionEvent().observe(this, new Observer() {

      // One scroller is reused for every scroll event, and it lines the target up with the list's
      // start edge.
      RecyclerView.SmoothScroller scroller  = new LinearSmoothScroller(getActivity()) {

        @Override
        protected int getHorizontalSnapPreference() {
          return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
          // Returns milliseconds per pixel; at 480 dpi this gives 0.025 ms per pixel, so 1000
          // pixels take about 25 ms.
          return 12f / displayMetrics.densityDpi;
        }

        @Override
        protected void onStop() {
          // The target is copied into a final local so the delayed runnable can still use it after
          // the scroller has stopped.
          final int position = getTargetPosition();
          super.onStop();
          Logger2.info("ScrollDebug", "%d", position);
          // Snap exactly onto the target shortly after the smooth scroll ends.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              ((LinearLayoutManager) binding.bookList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
          }, 100);

        }
      };

      @Override
      public void onChanged(@Nullable Object o) {
        onScroll((Integer) o);
      }

      void onScroll(@Nullable Integer position) {
        Logger2.info("ScrollDebug", "%d", position);
        // On API 23 and lower, the list jumps straight to the item at offset 0 with no animation;
        // newer versions use the smooth scroller.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
          ((LinearLayoutManager) binding.bookList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
          scroller.setTargetPosition(position);
          binding.bookList.getLayoutManager().startSmoothScroll(scroller);
        }
      }
    });
  }

  private void setupRecyclerView() {
    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    binding.bookList.setLayoutManager(manager);
    // Leaves a 20 dp gap after each item except the last.
    binding.bookList.addItemDecoration(new SpacingItemDecoration(DensityUtil.dipToPx(getContext(), 20)));
    binding.bookList.setAdapter(new ScheduleManagementAdapter(viewModel));
  }

  @Override
  public void onResume() {
    super.onResume();
   }
}

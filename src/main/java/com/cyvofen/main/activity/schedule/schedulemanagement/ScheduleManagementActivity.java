/*
 * Wires the plan screen. It binds ScheduleManagementViewModel to the layout, adds the book-row
 * fragment and the plan fragment on first creation, and turns the view model's events into a
 * loading dialog, toasts, navigation and fragment calls. loadBooks leads to getCurrentBookId,
 * which tells the plan fragment which book to show. The plan fragment sends counts, resets and
 * mode changes back to the view model. A book picked in NewBookPickupActivity returns through
 * onActivityResult to onBookPickResult.
 */
package com.cyvofen.main.activity.schedule.schedulemanagement;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.schedule.learnschedulepickup.SchedulePlanFragment;
import com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupActivity;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityScheduleManagementNewBinding;

/**
 * My plan: the schedule's books in a row (ScheduleManagementFragment) over the daily plan of the
 * chosen one (SchedulePlanFragment); both share this screen's ScheduleManagementViewModel, which
 * changes or resets the book.
 */
public class ScheduleManagementActivity extends BaseAppCompatActivity implements SchedulePlanFragment.PlanListener {

    /**
     * Intent extra read in onCreate to choose the title. It is false when absent.
     */
    private static final String EXTRA_INTRO_REQUIRED = "intro_required";

    private ScheduleManagementViewModel viewModel;
    private SchedulePlanFragment planFragment;
    private LoadingDialog loading;

    /** introRequired: the title explains the screen, for a first plan. */
    public static void start(Activity activity, boolean introRequired) {
        activity.startActivity(new Intent(activity, ScheduleManagementActivity.class)
                .putExtra(EXTRA_INTRO_REQUIRED, introRequired));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope keeps the model, and any loaded state, across configuration changes.
        viewModel = ViewModelProviders.of(this).get(ScheduleManagementViewModel.class);
        ActivityScheduleManagementNewBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_schedule_management_new);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The left action only finishes the screen.
        binding.actionBar.setLeftClickListener(v -> finish());
        // the binding's own texts first (its title is the button that picks a book), then the
        // screen's title over them, and the word on the action bar's button that commits the plan
        binding.executePendingBindings();
        // Set after executePendingBindings, so the binding does not write over this title.
        binding.actionBar.setTitle(getString(getIntent().getBooleanExtra(EXTRA_INTRO_REQUIRED, false)
                ? R.string.label_study_plan_for_me : R.string.my_tab_item_my_scheme));
        binding.actionBar.setSubtitle(getString(R.string.label_done));
        // After a recreation the fragment manager has already restored both fragments. They are
        // looked up again, the plan fragment by its container, instead of being added twice.
        if (savedInstanceState == null) {
            planFragment = SchedulePlanFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_bar, ScheduleManagementFragment.newInstance())
                    .add(R.id.content_area, planFragment).commit();
        } else {
            planFragment = (SchedulePlanFragment) getSupportFragmentManager().findFragmentById(R.id.content_area);
        }
        // Set again on every creation, whether the fragment is new or restored.
        planFragment.setListener(this);
        // A null reset value counts as false through Boolean.TRUE.equals.
        planFragment.setResetObserver(reset -> viewModel.resetBook(Boolean.TRUE.equals(reset)));
        planFragment.setModeChangeObserver(mode -> viewModel.changeLearningMode(mode));
        // A mode change goes out to changeLearningMode and comes back through this event, so the
        // fragment applies the school mode only after the view model has handled it.
        viewModel.getModeChangedEvent().observe(this, v -> planFragment.applySchoolMode());
        // Created once per activity. onDestroy dismisses it, so it does not outlive the window.
        loading = new LoadingDialog(this);
        viewModel.getLoadingEvent().observe(this, show -> {
            // A null value is treated like false and dismisses the dialog.
            if (Boolean.TRUE.equals(show)) {
                loading.show();
            } else {
                loading.dismiss();
            }
        });
        viewModel.getToastEvent().observe(this, text -> ToastUtil.showToast(text, Toast.LENGTH_SHORT));
        viewModel.getLoadErrorEvent().observe(this, text -> ToastUtil.showToast(text, Toast.LENGTH_SHORT));
        // Null ids are ignored, so the fragment keeps its last book until a real id arrives.
        viewModel.getCurrentBookId().observe(this, bookId -> {
            if (bookId != null) {
                planFragment.setBookId(bookId);
            }
        });
        // The event loops back into the view model's changeBook. The activity only relays it, and
        // only while it is observing.
        viewModel.getChangeBookEvent().observe(this, v -> viewModel.changeBook());
        // Both events open the picker with request code 1000, which onBookPickResult receives
        // along with the result.
        viewModel.getPickBookEvent().observe(this, v -> NewBookPickupActivity.startForResult(this, 1000));
        viewModel.getOpenDetailEvent().observe(this, v -> NewBookPickupActivity.startForResult(this, 1000));
        viewModel.getRefreshEvent().observe(this, v -> finish());
        // Loading starts only after every observer is attached, so its loading, error and
        // current-book events find them.
        viewModel.loadBooks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on unfiltered, with its request code. data may be null when the
        // picker finished without setting a result.
        viewModel.onBookPickResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loading.dismiss();
    }

    /** Named for the school mode, it is handed the number of words picked. */
    @Override
    public void onSchoolModeChanged(int count) {
        viewModel.onCountChanged(count);
    }

    @Override
    public void onResetChanged(boolean enabled) {
    }
}

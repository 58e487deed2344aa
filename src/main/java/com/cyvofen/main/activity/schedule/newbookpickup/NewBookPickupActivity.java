/*
 * Runs both steps of picking a new book in one screen by swapping the content view between the
 * catalogue layout and the plan layout. NewBookPickupViewModel lists the catalogue and reports the
 * picked id. NewBooksScheduleViewModel builds that book's plan. Both models are scoped to this
 * activity, so the catalogue keeps its state when the user comes back to it from the plan. Only a
 * confirm sets a result; closing the catalogue finishes with no result set.
 */
package com.cyvofen.main.activity.schedule.newbookpickup;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.main.activity.schedule.newbookschedule.NewBooksScheduleViewModel;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.NewBookPickupBinding;
import com.veldetro.andriod.care.databinding.NewBooksScheduleBinding;

/**
 * Picks a new book for the study plan: the catalogue first, then the book's plan to confirm.
 * The result is RESULT_BOOK with the extra "book_id" (ScheduleManagementViewModel.onBookPickResult).
 */
public class NewBookPickupActivity extends BaseAppCompatActivity {

    /**
     * The result code sent with a confirmed pick. Its value is 1, not RESULT_OK, so callers must
     * compare against this constant.
     */
    public static final int RESULT_BOOK = 1;

    private NewBookPickupViewModel pickup;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewBookPickupActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both models come from the same activity-scoped provider, so they outlive configuration
        // changes and are shared by both layouts.
        pickup = ViewModelProviders.of(this).get(NewBookPickupViewModel.class);
        NewBooksScheduleViewModel schedule = ViewModelProviders.of(this).get(NewBooksScheduleViewModel.class);
        pickup.closeEvent.observe(this, v -> finish());
        // Each pick replaces the whole content view with the plan layout. The schedule model is
        // filled before binding, so the first bind already shows the book.
        pickup.bookPickedEvent.observe(this, bookId -> {
            schedule.setBook(bookId);
            NewBooksScheduleBinding plan = DataBindingUtil.setContentView(this, R.layout.activity_new_book_schedule);
            plan.setViewModel(schedule);
            plan.setLifecycleOwner(this);
        });
        // Going back inflates the catalogue again with a fresh adapter. The rows still live in
        // pickup, so nothing is reloaded.
        schedule.backEvent.observe(this, v -> showCatalogue());
        schedule.confirmEvent.observe(this, bookId -> {
            setResult(RESULT_BOOK, new Intent().putExtra("book_id", bookId));
            finish();
        });
        // load fills the model's lists before the first binding, so the catalogue binds with data
        // at once.
        pickup.load();
        showCatalogue();
    }

    private void showCatalogue() {
        // Each call inflates a new view tree. The adapter starts empty and gets its rows from the
        // bookItems binding adapter when setViewModel binds.
        NewBookPickupBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_new_book_pickup);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new NewBookPickupAdapter(pickup));
        binding.setViewModel(pickup);
        binding.setLifecycleOwner(this);
    }
}

/*
 * Drives the new-book pickup screen under Robolectric: it builds the activity, lays out the
 * catalogue list at a fixed size so rows exist, and taps one. It then reads the plan screen's
 * binding from the same content view, confirms the plan and checks the result handed back. The
 * controller field is shared with tearDown, which takes the activity through pause, stop and
 * destroy.
 */
package com.cyvofen.main.activity.schedule.newbookpickup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.veldetro.andriod.care.databinding.NewBookPickupBinding;
import com.veldetro.andriod.care.databinding.NewBooksScheduleBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Picking a book from the catalogue, then confirming its plan, hands the book to the schedule. */
@RunWith(RobolectricTestRunner.class)
public class NewBookPickupActivityTest {
    /** The screen the test built, destroyed after it. */
    private ActivityController<NewBookPickupActivity> screen;

    @After
    public void tearDown() {
        // The field stays null if building the activity throws, so teardown has nothing to wind
        // down.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void pickedAndConfirmedBookIsTheResult() {
        screen = Robolectric.buildActivity(NewBookPickupActivity.class).setup();
        NewBookPickupActivity activity = screen.get();
        NewBookPickupBinding catalogue = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The RecyclerView has no child rows until it is measured and laid out, so a fixed 480 by
        // 800 pass makes getChildCount and getChildAt meaningful.
        catalogue.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        catalogue.recyclerView.layout(0, 0, 480, 800);
        assertEquals(6, catalogue.recyclerView.getChildCount()); // three categories of one book each
        // Child 1 sits right after the first category's header, so it is that category's only
        // book.
        catalogue.recyclerView.getChildAt(1).performClick();
        // Draining the main looper runs whatever the click posted, so the screen has switched
        // before its binding is read.
        shadowOf(getMainLooper()).idle();

        // The content view's first child is looked up again because the plan screen has replaced
        // the catalogue layout.
        NewBooksScheduleBinding plan = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("基础词汇", plan.getViewModel().bookRecord.get().bookName);
        plan.actionButton.performClick();
        assertEquals(NewBookPickupActivity.RESULT_BOOK, shadowOf(activity).getResultCode());
        // With a default of 0, a missing extra fails the check instead of matching book 1.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("book_id", 0));
    }
}

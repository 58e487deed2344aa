/*
 * Walks from the main tab screen to phrase training under Robolectric, then checks that a wrong
 * picture pick returns to the same card and a right pick moves to the next word. The Backend rule
 * signs the user in, and the saved plan is switched to book 16 before any screen is built, because
 * the screens read it on creation. Each next screen is built from the Intent the previous one
 * recorded as started, since Robolectric only records started activities and launches none. The
 * activity field is set once training is built; showsCard and pick read it.
 */
package com.cyvofen.main.phrasetraining.activity;

import static android.os.Looper.getMainLooper;
import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cyvofen.client.business.dataset.models.ScheduleRecord;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.online.server.Backend;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Phrase course 1 (apple, book, water, friend) with its words from the backend stand-in, opened
 * from the review tab of an account that studies the phrase book.
 */
@RunWith(RobolectricTestRunner.class)
public class PhraseTrainingActivityTest {
    @Rule
    public final Backend backend = new Backend(true);
    /**
     * Null until the training screen is built, so showsCard and pick may only run after that
     * point.
     */
    private PhraseTrainingActivity activity;

    @After
    public void tearDown() {
        // UserManager is a singleton, so the signed-in user would otherwise stay current for later
        // tests.
        UserManager.getInstance().setCurrentUser(null);
    }

    private boolean showsCard(String word) {
        TextView text = activity.findViewById(R.id.phrase_training_word);
        // The word text alone is not enough: the card also needs the next-question button, so a
        // screen without that button never counts as showing the card.
        return activity.findViewById(R.id.phrase_training_next_q) != null && text != null
                && word.equals(text.getText().toString());
    }

    /** Picks the right picture, or a wrong one. */
    private void pick(boolean right) {
        // Each picture's tag holds Boolean true or false. The first image whose tag equals the
        // requested value is clicked. Comparing with equals gives false for an untagged image
        // instead of throwing. If no image matches, nothing is clicked.
        for (int id : new int[]{R.id.phrase_training_img_0, R.id.phrase_training_img_1,
                R.id.phrase_training_img_2, R.id.phrase_training_img_3}) {
            View image = activity.findViewById(id);
            if (Boolean.valueOf(right).equals(image.getTag())) {
                image.performClick();
                return;
            }
        }
    }

    @Test
    public void reviewTabOpensTheCourseWhereAWrongPickShowsTheCardAgainARightPickMovesOn() throws Exception {
        // signed in (the stand-in's login opens phrase training to the account), the phrase book as its plan
        UserRecord user = backend.signIn("13700000096", true);
        // The plan is read for the signed-in user's id, changed, and saved back before
        // MainTabActivity is built, so the review tab shows the phrase row.
        ScheduleRecord plan = ScheduleDao.queryRecord(user.getUniqueId());
        plan.bookId = 16;
        ScheduleDao.saveRecord(RuntimeEnvironment.getApplication(), plan);

        // the review tab's phrase row opens the courses, the first course the training
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        ((AHBottomNavigation) main.get().findViewById(R.id.bottom_navigation)).setCurrentItem(MainTabActivity.TAB_REVIEW);
        // Running the posted main-looper work lets the tab switch finish before the row is looked
        // up and checked with isShown.
        shadowOf(getMainLooper()).idle();
        View row = main.get().findViewById(R.id.phrase_review);
        assertTrue(row.isShown());
        row.performClick();
        ActivityController<PhraseGroupActivity> groups = Robolectric.buildActivity(PhraseGroupActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        RecyclerView courses = groups.get().findViewById(R.id.phrase_group_grid);
        // Each poll measures and lays out the grid at 480 by 800 pixels so that its adapter
        // creates child views. The poll ends once there are at least two children, because the
        // card clicked below is at child index 1.
        await(10, () -> {
            courses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            courses.layout(0, 0, 480, 800);
            return courses.getChildCount() > 1;
        });
        courses.getChildAt(1).findViewById(R.id.phrase_group_card).performClick();
        ActivityController<PhraseTrainingActivity> training = Robolectric.buildActivity(PhraseTrainingActivity.class,
                shadowOf(groups.get()).getNextStartedActivity()).setup();
        activity = training.get();
        // The expected order is: card "apple", next button, pictures; a wrong pick brings back the
        // "apple" card; after next and a right pick, the card is "book".
        await(10, () -> showsCard("apple"));
        activity.findViewById(R.id.phrase_training_next_q).performClick();
        await(10, () -> activity.findViewById(R.id.phrase_training_img_0) != null);
        pick(false);
        await(10, () -> showsCard("apple"));
        activity.findViewById(R.id.phrase_training_next_q).performClick();
        await(10, () -> activity.findViewById(R.id.phrase_training_img_0) != null);
        pick(true);
        await(10, () -> showsCard("book"));
        // The screens are torn down in reverse order of creation: training first, main tab last.
        training.pause().stop().destroy();
        groups.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}

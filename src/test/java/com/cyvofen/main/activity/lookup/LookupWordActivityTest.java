/*
 * Signs a registered account into UserManager, opens MainTabActivity, taps its search button and
 * builds LookupWordActivity from the intent that tap started. Tests type into the field, trigger
 * the keyboard's search action, wait for the list or the word page, and then check matches, error
 * reports and the collect star against the Backend rule's server. Screens owns every activity
 * built, and tearDown also clears the current user and resets CollectWordsManager, because both
 * singletons would otherwise carry into the next test. texts and withText are shared with
 * LookupFragmentTest.
 */
package com.cyvofen.main.activity.lookup;

import static com.cyvofen.main.wiki.lookupwiki.LookupFragmentTest.texts;
import static com.cyvofen.main.wiki.lookupwiki.LookupFragmentTest.withText;
import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.activity.errorfb.WordErrorFeedbackActivity;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Looking words up from the learn tab's search against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LookupWordActivityTest {
    @Rule
    public final Backend backend = new Backend(true);
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        screens.destroy();
        UserManager.getInstance().setCurrentUser(null);
        CollectWordsManager.getInstance().reset();
    }

    private static void search(EditText field, String text) {
        // Setting the text alone does not search; onEditorAction with IME_ACTION_SEARCH acts like
        // the keyboard's search key, which the field is checked to use.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Signs in on the stand-in and opens the lookup from the learn tab's search button. */
    private ActivityController<LookupWordActivity> openLookup() throws Exception {
        UserLoginResult login = backend.register("13900000011", "md5");
        // Only the unique id and the access token of the login result are copied into the record
        // the app reads.
        UserRecord user = new UserRecord();
        user.setUniqueId(login.unique_id);
        user.setToken(login.access_token);
        UserManager.getInstance().setCurrentUser(user);
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        main.findViewById(R.id.words_search).performClick();
        // Building the lookup from the started intent keeps any extras the main screen put in it,
        // as a system launch would.
        return screens.setup(LookupWordActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void severalMatchesAreListedAndNoMatchClearsThePage() throws Exception {
        LookupWordActivity activity = openLookup().get();
        EditText field = activity.findViewById(R.id.lookup_edit);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions());

        search(field, "qui");
        ListView results = activity.findViewById(R.id.lookup_results);
        // "qui" has exactly two matches; the list must be shown and hold both rows before their
        // texts are read.
        await(() -> results.isShown() && results.getChildCount() == 2);
        assertEquals(List.of("quiet  安静的", "quite  相当"), texts(results));

        // the second match opens its full page: the word, its Chinese meaning, collect and report
        results.performItemClick(results.getChildAt(1), 1, 1);
        // The item click replaces the result list with the word's page in fragment_container.
        View container = activity.findViewById(R.id.fragment_container);
        await(() -> texts(container).contains("相当"));
        assertTrue(texts(container).contains("quite"));
        // While a word page is shown, the result list is hidden.
        assertFalse(results.isShown());

        search(field, "zzz");
        // With no match, only the tip is shown and no fragment is left in the container.
        await(() -> activity.findViewById(R.id.lookup_tip).isShown());
        assertEquals(List.of("No word found"), texts(activity.findViewById(R.id.lookup_tip)));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void errorReportCarriesTheMarkedSections() throws Exception {
        LookupWordActivity activity = openLookup().get();
        search(activity.findViewById(R.id.lookup_edit), "quite");
        View page = activity.findViewById(R.id.fragment_container);
        // "Example sentence" appears only once the page has fully loaded, so waiting for it
        // ensures the report button exists.
        await(() -> texts(page).contains("Example sentence"));


        // (the label sits in the report button)
        ((View) withText(page, "Report an error").getParent()).performClick();
        // The report screen is built from the intent the button started; its form is a
        // DialogFragment tagged "feedback".
        WordErrorFeedbackActivity report = screens.setup(WordErrorFeedbackActivity.class,
                shadowOf(activity).getNextStartedActivity()).get();
        View dialog = ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("feedback")).getView();
        // Tapping a section's label marks it; submit then sends the marked section followed by the
        // typed text.
        withText(dialog, "Example sentence").performClick();
        ((EditText) dialog.findViewById(R.id.fb_edit)).setText("wrong translation");
        dialog.findViewById(R.id.fb_submit).performClick();

        // The pattern matches the server's log line for word 112, the word opened here as "quite",
        // and the captured group must equal the section and the text.
        assertEquals("Example sentence: wrong translation", backend.logged("feedback on word 112: (.*)"));
    }

    @Test
    public void starCollectsAndShowsAChangeMadeElsewhereWhenThePageComesBack() throws Exception {
        ActivityController<LookupWordActivity> controller = openLookup();
        LookupWordActivity activity = controller.get();
        search(activity.findViewById(R.id.lookup_edit), "quite");
        View page = activity.findViewById(R.id.fragment_container);
        await(() -> texts(page).contains("Example sentence"));
        ArrayList<View> found = new ArrayList<>();
        // The favourite button is found by its content description; its first child is the star
        // image whose drawable is checked.
        page.findViewsWithText(found, activity.getString(R.string.label_favorite), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView star = (ImageView) ((FrameLayout) found.get(0)).getChildAt(0);

        ((View) star.getParent()).performClick();
        // Both must hold: the manager counts word 112 as collected, and the star has switched to
        // favorite_yes.
        await(() -> CollectWordsManager.getInstance().isCollected(112)
                && shows(star, R.drawable.favorite_yes));

        // taken off the collected words on another page, then back here
        CollectWordsManager.getInstance().removeCollectWordAsync(112).subscribe();
        // The removal goes through the manager alone, as another page would do it; this page is
        // not told.
        await(() -> !CollectWordsManager.getInstance().isCollected(112));
        // Pausing and resuming the activity is the return to the page that must redraw the star as
        // favorite_no.
        controller.pause().resume();
        await(() -> shows(star, R.drawable.favorite_no));
    }

    private static boolean shows(ImageView view, int drawable) {
        // Each getDrawable call builds a new Drawable, so the drawables are compared by their
        // shared ConstantState instead of by instance.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }
}

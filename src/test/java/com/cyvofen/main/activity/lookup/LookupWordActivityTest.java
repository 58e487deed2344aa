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
import android.widget.ListView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.activity.errorfb.WordErrorFeedbackActivity;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Looking words up from the learn tab's search against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LookupWordActivityTest {
    @Rule
    public final Backend backend = new Backend(true);

    @After
    public void tearDown() {
        UserManager.getInstance().setCurrentUser(null);
    }

    private static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Signs in on the stand-in and opens the lookup from the learn tab's search button. */
    private LookupWordActivity openLookup() throws Exception {
        UserLoginResult login = backend.register("13900000011", "md5");
        UserRecord user = new UserRecord();
        user.setUniqueId(login.unique_id);
        user.setToken(login.access_token);
        UserManager.getInstance().setCurrentUser(user);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.words_search).performClick();
        return Robolectric.buildActivity(LookupWordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void severalMatchesAreListedAndNoMatchClearsThePage() throws Exception {
        LookupWordActivity activity = openLookup();
        EditText field = activity.findViewById(R.id.lookup_edit);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions());

        search(field, "qui");
        ListView results = activity.findViewById(R.id.lookup_results);
        await(() -> results.isShown() && results.getChildCount() == 2);
        assertEquals(List.of("quiet  安静的", "quite  相当"), texts(results));

        // the second match opens its full page: the word, its Chinese meaning, collect and report
        results.performItemClick(results.getChildAt(1), 1, 1);
        View container = activity.findViewById(R.id.fragment_container);
        await(() -> texts(container).contains("相当"));
        assertTrue(texts(container).contains("quite"));
        assertFalse(results.isShown());

        search(field, "zzz");
        await(() -> activity.findViewById(R.id.lookup_tip).isShown());
        assertEquals(List.of("No word found"), texts(activity.findViewById(R.id.lookup_tip)));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void errorReportCarriesTheMarkedSections() throws Exception {
        LookupWordActivity activity = openLookup();
        search(activity.findViewById(R.id.lookup_edit), "quite");
        View page = activity.findViewById(R.id.fragment_container);
        await(() -> texts(page).contains("Example sentence"));


        // (the label sits in the report button)
        ((View) withText(page, "Report an error").getParent()).performClick();
        WordErrorFeedbackActivity report = Robolectric.buildActivity(WordErrorFeedbackActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View dialog = ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("feedback")).getView();
        withText(dialog, "Example sentence").performClick();
        ((EditText) dialog.findViewById(R.id.fb_edit)).setText("wrong translation");
        dialog.findViewById(R.id.fb_submit).performClick();

        assertEquals("Example sentence: wrong translation", backend.logged("feedback on word 112: (.*)"));
    }
}

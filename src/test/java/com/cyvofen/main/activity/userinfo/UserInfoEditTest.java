/*
 * Runs the school-picking path end to end. A bare host Activity launches the category catalogue
 * through CategoryLauncher, and the started Intent is captured and used to build the catalogue
 * screen. Three list levels are walked by tapping rows by their text, each time waiting on the
 * fragment's CategoryViewModel. Once the catalogue finishes and starts EditSchoolActivity, that
 * page is built and checked for the picked school. setUp puts a signed-in user into the
 * UserManager singleton, and tearDown clears it together with the screens.
 */
package com.cyvofen.main.activity.userinfo;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels;
import com.cyvofen.main.activity.userinfo.school.category.CategoryLauncher;
import com.cyvofen.main.activity.userinfo.school.category.CategoryViewModel;
import com.cyvofen.main.activity.userinfo.school.main.EditSchoolActivity;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.veldetro.andriod.care.databinding.EditSchoolBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Picking a school from the catalogue, kept for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditTest {
    @Rule
    public final Backend backend = new Backend();
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        UserRecord user = new UserRecord();
        user.setUser("13700000011");
        user.setUniqueId(7);
        user.setToken("token-7");
        // UserManager is process-wide, so the user must be in place before any screen is built.
        UserManager.getInstance().setCurrentUser(user);
    }

    @After
    public void tearDown() {
        screens.destroy();
        // Clearing the singleton keeps the signed-in user from leaking into later tests.
        UserManager.getInstance().setCurrentUser(null);
    }

    /**
     * T is inferred from the assignment target, so the cast is unchecked. The binding is that of
     * the first view under the content frame.
     */
    private static <T extends android.databinding.ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the row showing the text, once the list shows it. */
    private static void tap(RecyclerView list, String text) throws InterruptedException {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // pass the found row back out.
        View[] row = new View[1];
        await(() -> {
            // The condition lays the list out on every evaluation, so rows bound after a load show
            // up as children.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            // There is no break, so when several rows match, the last matching child is the one
            // tapped.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /**
     * Searches depth-first. A TextView matches only if its whole text equals the given text, a
     * ViewGroup matches if any descendant does, and any other view never matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Because the instanceof test is in the loop condition, a view that is not a group skips
        // the loop and returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void schoolPickedFromTheCatalogueShowsOnTheSchoolPage() throws Exception {
        // The host only serves to capture the Intent that CategoryLauncher starts.
        Activity host = screens.setup(Activity.class, null).get();
        CategoryLauncher.start(host, SchoolTypeLabels.TYPE_COLLEGE);
        Intent open = shadowOf(host).getNextStartedActivity();
        // Built from the captured Intent, so the catalogue receives whatever CategoryLauncher put
        // into it.
        Activity catalogue = screens.setup(com.cyvofen.main.activity.SingleFragmentActivity.class, open).get();
        RecyclerView list = findList(catalogue.getWindow().getDecorView());
        // The ViewModel is scoped to the first fragment, so this is the same instance the fragment
        // fills.
        CategoryViewModel levels = ViewModelProviders.of(((FragmentActivity) catalogue).getSupportFragmentManager().getFragments().get(0)).get(CategoryViewModel.class);
        // The same label appears on two consecutive levels before the school itself. Each tap
        // first waits until the view model has items and is not loading.
        for (String row : new String[]{"北京", "北京", "北京大学"}) {
            await(() -> levels.listItems.getValue() != null && !levels.loading.isLoading());
            tap(list, row);
        }
        await(catalogue::isFinishing);
        assertEquals(EditSchoolActivity.class.getName(), shadowOf(catalogue).getNextStartedActivity().getComponent().getClassName());

        // Built with no Intent, so the school it shows comes from state the pick left behind, not
        // from extras.
        EditSchoolActivity school = screens.setup(EditSchoolActivity.class, null).get();
        EditSchoolBinding page = binding(school);
        assertTrue(hasText(page.sideBinding.getRoot(), "北京大学"));
        assertEquals(View.VISIBLE, page.headerBinding.getRoot().getVisibility());
    }

    /**
     * Returns the first RecyclerView found depth-first, or null if the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

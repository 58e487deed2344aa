/*
 * Drives the friend flow through real screens. One account searches for another by part of its
 * number and sends a request from the results list. The other account then accepts it in the
 * notification inbox, and the Friends tab ranks both accounts and shows a feed row. The Backend
 * rule serves the accounts, and signIn switches the account in use between steps. Screens keeps
 * every built activity so that tearDown can destroy them and clear the user.
 */
package com.cyvofen.client.friend.activity.portrait;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.friend.R;
import com.cyvofen.client.friend.binding.NotificationActivityPortraitBinding;
import com.cyvofen.client.friend.widget.FriendFeedView;
import com.cyvofen.main.activity.discovery.FriendsActivity;
import com.cyvofen.client.friend.binding.SearchActivityPortraitBinding;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Finding a person, asking them to be friends and their accepting, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendFlowTest {
    @Rule
    public final Backend backend = new Backend(true);
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        // Built screens and the current user are cleared after each test so that they do not carry
        // into the next one.
        screens.destroy();
        UserManager.getInstance().setCurrentUser(null);
    }

    /** The first row of the activity's list, once it shows. */
    private static View firstRow(RecyclerView list) throws InterruptedException {
        return firstRow(list, View.class);
    }

    /** The list's first row once it is one of the type (the feed's loading footer stands alone until the feed comes). */
    private static View firstRow(RecyclerView list, Class<? extends View> type) throws InterruptedException {
        // The 480 by 800 measure and layout is repeated on every poll because a RecyclerView
        // creates row views only during layout. getChildAt(0) stays null until the adapter has
        // data, so isInstance is false and the wait goes on.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return type.isInstance(list.getChildAt(0));
        });
        return list.getChildAt(0);
    }

    @Test
    public void searchAskAndAcceptMakesFriends() throws Exception {
        // Both accounts exist before the search. The account signed in last is the searcher, which
        // is why the inbox later shows the request coming from it.
        backend.signIn("13700000022", true);
        backend.signIn("13700000011", true);

        FriendSearchActivity search = screens.setup(FriendSearchActivity.class, null).get();
        SearchActivityPortraitBinding bar = DataBindingUtil.getBinding(
                ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
        bar.searchInput.setText("0022");
        // The search fires through the editor action, as the keyboard's search key would. Its
        // effect is a started activity, not a change in this screen.
        bar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent found = shadowOf(search).getNextStartedActivity();

        // Robolectric only records the start, so the recorded intent is built into the results
        // screen by hand.
        FriendSearchResultActivity results = screens.setup(FriendSearchResultActivity.class, found).get();
        View person = firstRow((RecyclerView) results.findViewById(R.id.search_result_list));
        assertEquals("13700000022", ((TextView) person.findViewById(R.id.name)).getText().toString());
        person.findViewById(R.id.accept).performClick();
        // The placeholder becoming visible on the same row is the sign that the request went out.
        await(() -> person.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);

        // Switching to the searched account lets its inbox be opened to find the request.
        backend.signIn("13700000022", false);
        FriendNotificationActivity inbox = screens.setup(FriendNotificationActivity.class, null).get();
        NotificationActivityPortraitBinding messages = DataBindingUtil.getBinding(
                ((ViewGroup) inbox.findViewById(android.R.id.content)).getChildAt(0));
        View request = firstRow(messages.notificationList);
        assertEquals("13700000011", ((TextView) request.findViewById(R.id.name)).getText().toString());
        request.findViewById(R.id.accept).performClick();
        TextView answer = (TextView) request.findViewById(R.id.placeholder);
        await(() -> answer.getVisibility() == View.VISIBLE);
        assertEquals(inbox.getString(R.string.friend_has_added), answer.getText().toString());
        // bound again, as a scrolled list binds it, the row keeps its answer
        messages.notificationList.getAdapter().notifyDataSetChanged();
        // firstRow lays the list out again, so the rebinding from notifyDataSetChanged has
        // happened before the placeholder is read.
        assertEquals(View.VISIBLE, firstRow(messages.notificationList).findViewById(R.id.placeholder).getVisibility());

        // the circle's Friends tab now ranks the two and tells of the new friendship
        FriendsActivity circle = screens.setup(FriendsActivity.class, null).get();
        // The activity's first fragment holds the tabs as child fragments. The wait for two
        // children covers their being added after setup, and index 1 is read as the Friends tab.
        Fragment tabs = circle.getSupportFragmentManager().getFragments().get(0);
        await(() -> tabs.getChildFragmentManager().getFragments().size() == 2);
        View friends = tabs.getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView rank = friends.findViewById(R.id.rank_list);
        firstRow(rank);
        // Exactly the two accounts, now friends, are ranked.
        assertEquals(2, rank.getChildCount());
        for (int i = 0; i < 2; i++) { // one's own row (13700000022, signed in) stands out
            View row = rank.getChildAt(i);
            // For each row, the learned text is in the business_dt0 colour exactly when the row's
            // name is the signed-in account. Any other row in that colour fails just as an own row
            // without it does.
            assertEquals("13700000022".equals(((TextView) row.findViewById(R.id.name)).getText().toString()),
                    ((TextView) row.findViewById(R.id.learned)).getCurrentTextColor()
                            == circle.getResources().getColor(R.color.business_dt0));
        }
        // Asking for FriendFeedView skips past a footer shown first. The assertion after it
        // repeats the check, with the row's toString as the message.
        View feed = firstRow((RecyclerView) friends.findViewById(R.id.feed_list), FriendFeedView.class);
        assertTrue(feed.toString(), feed instanceof FriendFeedView);
    }
}

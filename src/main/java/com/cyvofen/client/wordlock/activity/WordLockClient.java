/*
 * An activity that can show over the lock screen and hosts CardsFragment. The fragment builds its
 * views in code and reads the review list from ReviewCache once per view. Taps on the card advance
 * index with wrap-around, and each shown word is counted in WordLockStat; unlock flushes those
 * stats and finishes. The search button sets LockScreenController's search flag and adds a
 * SearchFragment into a child container. The back key is posted over EventBus only while that flag
 * is set, and the search reports back through SearchHost to show a chosen word and be removed.
 */
package com.cyvofen.client.wordlock.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.wordlock.data.ReviewCache;
import com.cyvofen.client.wordlock.data.ReviewWordItem;
import com.cyvofen.client.wordlock.data.WordInfo;
import com.cyvofen.client.wordlock.fragment.LockScreenController;
import com.cyvofen.client.wordlock.fragment.SearchFragment;
import com.cyvofen.client.wordlock.fragment.SearchHost;
import com.cyvofen.client.wordlock.stat.StatKeys;
import com.cyvofen.client.wordlock.stat.WordLockStat;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The lock screen, shown over the keyguard: the review cache's words one card at a time (a tap
 * shows the next, over the word's blurred poster when it has one), a search, and unlock, which
 * sends the session's stats and closes it. Back only closes an open search.
 */
public class WordLockClient extends FragmentActivity {

    public static void start(Context context) {
        // NEW_TASK is required when context is not an activity, such as a service or a receiver.
        context.startActivity(new Intent(context, WordLockClient.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity method takes the place of the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // After a restore the fragment manager brings back the existing CardsFragment, and adding
        // again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CardsFragment()).commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so it never closes the lock screen; the only way out is unlock.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (LockScreenController.isSearchActive()) {
                // The KeyEvent itself goes out on the default EventBus; nothing here closes the
                // search directly.
                EventBus.getDefault().post(event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The cards and the search over them. */
    public static class CardsFragment extends Fragment implements SearchHost {
        /**
         * Made at runtime and saved in the state bundle, so after recreation the container keeps
         * the id the restored SearchFragment was added under.
         */
        private int searchContainerId = View.generateViewId();
        /**
         * Read once per onCreateView; null or empty leaves the texts blank.
         */
        private List<ReviewWordItem> items;
        /**
         * Position of the shown card, always within 0 to items.size()-1 once a card is shown.
         */
        private int index;
        /**
         * The column, whose background shows the word's poster.
         */
        private View card;
        private TextView wordText;
        private TextView meanText;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                // The saved id is restored before the container is created with it.
                searchContainerId = savedInstanceState.getInt("searchContainerId", searchContainerId);
            }
            Context context = getActivity();
            FrameLayout root = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            wordText = new TextView(context);
            wordText.setTextSize(40);
            meanText = new TextView(context);
            meanText.setTextSize(18);
            Button search = new Button(context);
            search.setText("查词");
            Button unlock = new Button(context);
            unlock.setText("解锁");
            column.addView(wordText);
            column.addView(meanText);
            column.addView(search);
            column.addView(unlock);
            card = column;
            root.addView(column);
            FrameLayout searchContainer = new FrameLayout(context);
            searchContainer.setId(searchContainerId);
            // Added after the column, so a search fragment placed here draws above the card.
            root.addView(searchContainer);

            column.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showCard wraps index + 1, so with 5 items index 4 goes back to 0.
                    showCard(index + 1);
                }
            });
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSearch();
                }
            });
            unlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flushed before finishing, so this session's counts are sent.
                    WordLockStat.getInstance().flush(getActivity());
                    getActivity().finish();
                }
            });
            // The list is read before the service call and not read again until the view is
            // rebuilt.
            items = ReviewCache.getWordsToReview();
            ReviewCache.startServiceIfEmpty(context);
            showCard(0);
            return root;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("searchContainerId", searchContainerId);
        }

        private void showCard(int position) {
            // There is nothing to review, so the texts go blank and no stats are counted.
            if (items == null || items.isEmpty()) {
                wordText.setText("");
                meanText.setText("");
                return;
            }
            // The modulo keeps any position in range; position 7 with 5 items gives 2.
            index = position % items.size();
            WordInfo info = items.get(index).getWord();
            showWord(info.word);
            // Null media counts as no poster.
            boolean poster = info.media != null && info.media.posterAvailable();
            // A null background clears the previous card's poster.
            card.setBackground(poster ? new BitmapDrawable(getResources(),
                    BitmapFactory.decodeFile(info.media.getPosterBlurFile().getAbsolutePath())) : null);
            // Every display is counted, including repeats after wrap-around.
            WordLockStat.getInstance().addReviewWord(info.word.getId());
            if (poster) {
                // Poster displays are also counted on their own, on top of the plain review count.
                WordLockStat.getInstance().addReviewPosterWord(info.word.getId());
            }
        }

        /**
         * Shared by cards and search results; it changes only the texts, while the background and
         * index stay.
         */
        private void showWord(Word word) {
            wordText.setText(word.getWord());
            meanText.setText(word.getCnmean());
        }

        private void openSearch() {
            // Set before the fragment is added, so the back key is forwarded from then on.
            LockScreenController.setSearchActive(true);
            WordLockStat.getInstance().accumulate(StatKeys.clickSearch, 1, true);
            getChildFragmentManager().beginTransaction().add(searchContainerId, SearchFragment.newInstance()).commit();
        }

        @Override
        public void onSearchWordChosen(SearchFragment fragment, Word word) {
            // The chosen word replaces the card text but index is unchanged, so the next tap
            // continues from the previous card.
            showWord(word);
            onSearchClosed(fragment);
        }

        @Override
        public void onSearchClosed(SearchFragment fragment) {
            // commitAllowingStateLoss lets the removal go through even if the state was already
            // saved.
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}

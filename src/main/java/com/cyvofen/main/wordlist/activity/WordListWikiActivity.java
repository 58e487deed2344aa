/*
 * Activity that shows one wiki page for a topic. The page comes either from a parcelled
 * TopicRecord or from a book id and topic id, which the two static starters place in the launch
 * Intent. onCreate reads those extras, inflates the container and adds the matching fragment. Any
 * saved state carries an exit flag, so a recreated instance finishes at once instead of
 * rebuilding. Back presses and refresh requests go to the fragment, and its finish callback closes
 * the activity with a slide-right transition.
 */
package com.cyvofen.main.wordlist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.utils.CollectWordsRefresher;
import com.cyvofen.main.wiki.OnWikiFinishListener;
import com.cyvofen.main.wiki.WikiHost;
import com.cyvofen.main.wiki.WikiListFragment;
import com.cyvofen.main.wiki.lookupwiki.LookupFragment;
import com.veldetro.andriod.care.R;

public class WordListWikiActivity extends CollectWordsRefresher.CollectRefreshableActivity {
    public static final String TAG = "WordListWikiActivity";

    private static final String EXTRA_TOPIC_RECORD = "extra_topic_record";

    private static final String EXTRA_BOOK_ID = "extra_book_id";

    private static final String EXTRA_TOPIC_ID = "extra_topic_id";

    private TopicRecord topicRecord;

    private int bookId;

    private int topicId;

    private FrameLayout wikiContainer;

    private WikiHost wikiFragment;

    /**
     * Only the record extra is set, so the id extras read in onCreate fall back to 0.
     */
    public static void startWithRecord(Context context, TopicRecord topicRecord) {
        Intent intent = new Intent(context, WordListWikiActivity.class);

        intent.putExtra(EXTRA_TOPIC_RECORD, topicRecord);

        context.startActivity(intent);
    }

    public static void startWithIds(Context context, int bookId, int topicId) {
        Intent intent = new Intent(context, WordListWikiActivity.class);

        intent.putExtra(EXTRA_BOOK_ID, bookId);

        intent.putExtra(EXTRA_TOPIC_ID, topicId);

        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read by finishIfRecreated, so any instance restored from this bundle closes itself
        // instead of rebuilding.
        outState.putBoolean("exit", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Runs after super.onCreate but before the extras are read and the layout is set, so a
        // recreated instance never builds its view or fragment.
        if (finishIfRecreated(savedInstanceState)) {
            return;
        }

        topicRecord = getIntent().getParcelableExtra(EXTRA_TOPIC_RECORD);
        // 0 is the default when the extra is missing, as when the activity is started through
        // startWithRecord.
        bookId = getIntent().getIntExtra(EXTRA_BOOK_ID, 0);
        topicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);

        // Slide-left entry animation, mirrored by the slide-right one in finish.
        overridePendingTransition(R.anim.business_push_left_in, R.anim.business_push_left_out);

        setContentView(R.layout.wordlist_wiki);

        wikiContainer = (FrameLayout) findViewById(R.id.wordlist_wiki_container);

        showWikiFragment();
    }

    private boolean finishIfRecreated(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean("exit", false)) {
            Logger2.error(TAG, "WordListWikiActivity is recreated and data is lost, finish!");
            finish();
            return true;
        } else {
            return false;
        }
    }

    private void showWikiFragment() {
        // Judge params and instantiate fragment
        if (null != topicRecord) {
            // A non-null record takes precedence, and the id fields are ignored on this path.
            wikiFragment = WikiListFragment.newInstance(Word.fromTopicRecord(topicRecord), 2, 0);
            wikiContainer.setBackgroundResource(R.color.main_color_weak_bg);
        } else {
            // Reached when the record extra is missing, using the ids from startWithIds.
            wikiFragment = LookupFragment.newTopicInstance(topicId, bookId, 2);
            wikiContainer.setBackgroundResource(R.color.main_color_white);
        }

        // Set fragment listener
        wikiFragment.setListener(new OnWikiFinishListener() {
            @Override
            public void onFinish() {
                // Reached through the fragment's finish callback, so the overridden finish below
                // also plays the exit animation.
                finish();
            }
        });

        // Show it
        getSupportFragmentManager().beginTransaction().add(R.id.wordlist_wiki_container, (Fragment) wikiFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();

        // Called right after super.finish so the slide-right pair replaces the default exit
        // transition.
        overridePendingTransition(R.anim.business_push_right_in, R.anim.business_push_right_out);
    }

    @Override
    public void refresh() {
        // The field stays null when onCreate returned early for a recreated instance, so a refresh
        // then does nothing.
        if (null != wikiFragment)
            wikiFragment.refreshHeader();
    }

    @Override
    public void onBackPressed() {
        if (null != wikiFragment) {
            // The fragment returns true when it handled back itself; otherwise the default
            // handling closes the activity.
            if (!wikiFragment.onBackPressed())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Hosts a single WikiListFragment in a container built in code. The book and topic ids come from
 * the extras that startByTopic puts on the intent.
 */
package com.cyvofen.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.main.wiki.lookupwiki.WikiListFragment;

/**
 * One word's page (WikiListFragment) on a screen of its own, e.g. a word opened from a comparison.
 */
public class LookupWikiActivity extends BaseAppCompatActivity {

    private static final String EXTRA_TOPIC_ID = "topic_id";
    private static final String EXTRA_BOOK_ID = "book_id";
    /** The wiki type of a looked-up word (WikiListFragment.newInstance(Word)). */
    private static final int WIKI_TYPE_LOOKUP = 4;

    public static void startByTopic(Context context, int topicId, int bookId) {
        context.startActivity(new Intent(context, LookupWikiActivity.class)
                .putExtra(EXTRA_TOPIC_ID, topicId).putExtra(EXTRA_BOOK_ID, bookId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id because the fragment transaction adds the fragment by
        // container id.
        container.setId(android.R.id.content + 1);
        setContentView(container);
        // Only on first creation. After a recreation the fragment manager restores the fragment
        // itself, and adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            // A missing extra is read as 0 for either id.
            getSupportFragmentManager().beginTransaction().add(container.getId(), WikiListFragment.newInstance(
                    getIntent().getIntExtra(EXTRA_BOOK_ID, 0), getIntent().getIntExtra(EXTRA_TOPIC_ID, 0),
                    WIKI_TYPE_LOOKUP)).commit();
        }
    }
}

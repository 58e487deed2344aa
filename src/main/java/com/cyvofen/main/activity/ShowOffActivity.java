/*
 * Shows one sentence built from the book name, word count and round passed to start, and on a tap
 * shares that same sentence as plain text. The card is a single centred TextView made in code,
 * with no layout file.
 */
package com.cyvofen.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyvofen.base.BaseAppCompatActivity;

/**
 * The show-off card after a day's learning: the book, its words and the round; a tap shares it.
 */
public class ShowOffActivity extends BaseAppCompatActivity {

    private static final String EXTRA_BOOK_NAME = "book_name";
    private static final String EXTRA_WORD_COUNT = "word_count";
    private static final String EXTRA_ROUND = "round";
    private static final String EXTRA_BOOK_ID = "book_id";

    /**
     * Everything the card needs travels as extras, so a recreated screen builds the same card.
     */
    public static void start(Activity activity, String bookName, int wordCount, int round, int bookId) {
        activity.startActivity(new Intent(activity, ShowOffActivity.class).putExtra(EXTRA_BOOK_NAME, bookName)
                .putExtra(EXTRA_WORD_COUNT, wordCount).putExtra(EXTRA_ROUND, round).putExtra(EXTRA_BOOK_ID, bookId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing count reads as 0 and a missing round as 1.
        String card = "我在背《" + intent.getStringExtra(EXTRA_BOOK_NAME) + "》，共 "
                + intent.getIntExtra(EXTRA_WORD_COUNT, 0) + " 词，第 " + intent.getIntExtra(EXTRA_ROUND, 1) + " 轮";
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        text.setText(card);
        // Opens the system chooser with no title.
        text.setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, card), null)));
        setContentView(text);
    }
}

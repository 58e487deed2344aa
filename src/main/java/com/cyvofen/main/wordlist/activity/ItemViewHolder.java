/*
 * Builds a row's whole view tree in code inside the given root: a SwipeRevealLayout whose first
 * child is the red delete button and whose second is the white content strip, then a one-pixel
 * divider. The holder keeps the item it last bound, and both click listeners read that field at
 * tap time, so a recycled row acts on its current item. bind must run before any tap, since item
 * starts null.
 */
package com.cyvofen.main.wordlist.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * The views of one word row: a swipe layout whose main part shows word and meaning (and the
 * wrong count in the study list) over a delete button; a tap opens the word's wiki.
 */
public class ItemViewHolder {

    /**
     * Package-visible; nothing in this class reads or writes it.
     */
    int position;
    final SwipeRevealLayout swipeKey;
    final LinearLayout contentLayout;
    private final TextView wordText;
    private final TextView meaningText;
    private final TextView countText;
    private final View divider;
    /**
     * Null until bind; the click listeners read it when tapped, not when created.
     */
    private WordListItem item;

    public ItemViewHolder(final WordListAdapter adapter, Context context, View root) {
        // The cast requires root to be a ViewGroup; the swipe row and the divider are stacked in
        // it, which lays out as a list row in a vertical LinearLayout.
        ViewGroup row = (ViewGroup) root;
        swipeKey = new SwipeRevealLayout(context);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0xFFE84C3D);
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(48, 0, 48, 0);
        // Deletion goes through the adapter's fragment with the row's current item.
        delete.setOnClickListener(v -> adapter.fragment.deleteItem(item));
        // END gravity pins the button to the right edge, under the content.
        swipeKey.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The opaque white background hides the delete button until the row is swiped.
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.setPadding(36, 28, 36, 28);
        wordText = new TextView(context);
        meaningText = new TextView(context);
        meaningText.setPadding(24, 0, 24, 0);
        countText = new TextView(context);
        contentLayout.addView(wordText);
        // Weight 1 gives the meaning all the width between the word and the count.
        contentLayout.addView(meaningText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentLayout.addView(countText);
        // Opens the wiki with the book and topic ids of the item bound at tap time.
        contentLayout.setOnClickListener(v -> WordListWikiActivity.startWithIds(context, item.bookId, item.topicId));
        swipeKey.addView(contentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(swipeKey);

        divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // The height is 1 raw pixel, not 1 dp.
        row.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /** Shows an item; style flag 2 marks the study list, which shows the wrong count. */
    public void bind(WordListItem item, int styleFlags) {
        this.item = item;
        wordText.setText(item.word);
        meaningText.setText(item.meaning);
        // Tests bit 2 only: flags 3 or 6 show the count, flags 1 or 4 hide it.
        countText.setVisibility((styleFlags & 2) > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the count is hidden.
        countText.setText(String.valueOf(item.getWrongCount()));
        divider.setVisibility(item.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}

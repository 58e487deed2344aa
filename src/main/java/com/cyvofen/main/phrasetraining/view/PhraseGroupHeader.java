/*
 * A text view that shows the course count in the header over the course grid. It implements the
 * presenter interface with a release() that has nothing to free.
 */
package com.cyvofen.main.phrasetraining.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyvofen.main.phrasetraining.data.PhraseGroupPresenter;

import java.util.List;

/** Header over the course grid: how many phrase courses there are. */
public class PhraseGroupHeader extends TextView implements PhraseGroupPresenter {

    public PhraseGroupHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 16 dp to pixels on all four sides, for example 32 px at density 2.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setGroupIds(List<Integer> groupIds) {
        // Only the size of the list is used. For example, 12 ids show "共12课".
        setText("词组搭配 · 共" + groupIds.size() + "课");
    }

    /** The header holds no resources of its own. */
    @Override
    public void release() {
    }
}

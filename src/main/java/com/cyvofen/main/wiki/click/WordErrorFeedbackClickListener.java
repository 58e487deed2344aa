/*
 * Opens the word error feedback screen with a list of string ids for the error kinds the user may
 * report. bindWord must run first to set topicRecord. That is either the word's own record or a
 * new one holding its topic id, word and book id. onClick adds one entry for each type in
 * errorTypes that some row in the adapter matches.
 */
package com.cyvofen.main.wiki.click;

import android.util.SparseIntArray;
import android.view.View;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.main.activity.errorfb.WordErrorFeedbackActivity;
import com.cyvofen.main.wiki.data.BaseWord;
import com.cyvofen.main.wiki.data.DataAdapter;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;

public class WordErrorFeedbackClickListener extends WikiActionBase implements View.OnClickListener {

    /**
     * This order is the order of the extra entries: with rows matching 0 and 8, errors becomes
     * base, sentence, img.
     */
    private static final int[] errorTypes = new int[]{10, 0, 2, 5, 6, 7, 8};
    private static final SparseIntArray errorStringIds = new SparseIntArray() {
        {
            put(10, R.string.error_fb_word_error_variant);
            put(0, R.string.error_fb_word_error_sentence);
            put(2, R.string.error_fb_word_error_video);
            put(5, R.string.error_fb_word_error_similar);
            put(6, R.string.error_fb_word_error_root);
            put(7, R.string.error_fb_word_error_enmean);
            put(8, R.string.error_fb_word_error_img);
        }
    };

    TopicRecord topicRecord;

    public void bindWord(BaseWord word) {
        if (word.hasTopic) {
            topicRecord = word.topicRecord;
        } else {
            topicRecord = new TopicRecord();
            topicRecord.topicId = word.topicId;
            topicRecord.word = word.word;
            topicRecord.bookId = word.bookId;
        }
    }

    @Override
    public void onClick(View view) {
        // 基础错误项总是提供，其余错误项只在页面中有对应类型的条目时提供
        List<Integer> errors = new ArrayList<>();
        errors.add(R.string.error_fb_word_error_base);
        for (int errorType : errorTypes) {
            if (hasErrorType(errorType)) {
                int stringId = errorStringIds.get(errorType, -1);
                if (stringId != -1) {
                    errors.add(stringId);
                }
            }
        }

        WordErrorFeedbackActivity.start(host.getContext(), topicRecord, errors);
    }

    private boolean hasErrorType(int errorType) {
        for (int i = 0; i < adapter.getDataCount(); i ++) {
            final DataAdapter item = adapter.getItem(i);
            // A row counts as a type when its getCount() equals the type number; the scan stops at
            // the first match.
            if (item.getCount() == errorType) {
                return true;
            }
        }

        return false;
    }
}

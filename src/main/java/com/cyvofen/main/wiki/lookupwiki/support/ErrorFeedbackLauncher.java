/*
 * Opens the word error feedback screen for a list of lookup items. Each section header and each
 * word entry in the list adds a string resource id that names a kind of error, taken from a fixed
 * table by the exact runtime class. The word entry also fills a topic record with its book id,
 * topic id and word. The collected ids and that record are then passed to
 * WordErrorFeedbackActivity.start.
 */
package com.cyvofen.main.wiki.lookupwiki.support;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.main.activity.errorfb.WordErrorFeedbackActivity;
import com.cyvofen.main.wiki.lookupwiki.data.BaseItem;
import com.cyvofen.main.wiki.lookupwiki.data.DeformList;
import com.cyvofen.main.wiki.lookupwiki.data.DeformationImage;
import com.cyvofen.main.wiki.lookupwiki.data.DetailedMean;
import com.cyvofen.main.wiki.lookupwiki.data.EnMeans;
import com.cyvofen.main.wiki.lookupwiki.data.Etyma;
import com.cyvofen.main.wiki.lookupwiki.data.MediaEntry;
import com.cyvofen.main.wiki.lookupwiki.data.RelatedWords;
import com.cyvofen.main.wiki.lookupwiki.data.SectionItem;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.data.ShortPhrases;
import com.cyvofen.main.wiki.lookupwiki.data.WordEntry;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorFeedbackLauncher {

    /**
     * Lookup uses the exact class from getClass, so a subclass of a listed type finds no entry;
     * get then returns null, and that null is added to the id list as it is.
     */
    private static final Map<Class, Integer> errorTypes = new HashMap<Class, Integer>() {{
        put(WordEntry.class,                R.string.error_fb_word_error_base);
        put(DeformationImage.class,         R.string.error_fb_word_error_img);
        put(DetailedMean.class,             R.string.error_fb_word_error_detail);
        put(EnMeans.class,                  R.string.error_fb_word_error_enmean);
        put(Etyma.class,                    R.string.error_fb_word_error_root);
        put(ShortPhrases.class,             R.string.error_fb_word_error_phrase);
        put(SentenceItem.class,             R.string.error_fb_word_error_sentence);
        put(DeformList.class,               R.string.error_fb_word_error_variant);
        put(MediaEntry.class,               R.string.error_fb_word_error_video);
        put(RelatedWords.SimilarWords2.class,  R.string.error_fb_word_error_similar);
        put(RelatedWords.Antonyms.class,    R.string.error_fb_word_error_antonyms);
        put(RelatedWords.Synonyms.class,    R.string.error_fb_word_error_synonyms);
    }};

    public static void start(Context context ,
                             List<?> items) {
        List<Integer> types = new ArrayList<>();
        TopicRecord topicRecord = new TopicRecord();
        for (Object o : items) {
            // For a section, the id comes from the class of the item it wraps, not from
            // SectionItem itself, and each header adds one id.
            if (o instanceof SectionItem) {
                BaseItem inner = ((SectionItem) o).getItem();
                types.add(errorTypes.get(inner.getClass()));
            }
            // This check is separate from the section check, not an else branch. If several
            // WordEntry objects appear, each adds an id, but the record keeps the book, topic and
            // word of the last one.
            if (o instanceof WordEntry) {
                WordEntry wordEntry = (WordEntry) o;
                topicRecord.bookId = wordEntry.bookId;
                topicRecord.topicId = wordEntry.topicId;
                topicRecord.word = wordEntry.word;
                types.add(errorTypes.get(o.getClass()));
            }
        }
        // When the list holds no WordEntry, the record is sent with its fields as the no-argument
        // constructor left them.
        WordErrorFeedbackActivity.start(context, topicRecord, types);
    }
}

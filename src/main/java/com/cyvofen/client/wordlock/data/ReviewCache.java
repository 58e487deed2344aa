/*
 * Keeps a static, main-thread-only list of words waiting for review and turns up to five of them
 * into ReviewWordItem cards. Callers replace the list wholesale, drop entries by id, or patch a
 * cached word or its media record in place. Every mutating call and getWordsToReview assert the
 * main looper first and throw otherwise. getWordsToReview moves poster-capable words forward and
 * may prepend a placeholder poster card. startServiceIfEmpty asks WordLockService to refill the
 * list when the lock is enabled and the list is empty.
 */
package com.cyvofen.client.wordlock.data;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.wordlock.service.WordLockService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ReviewCache {

    /**
     * Upper bound on cards taken from the cache per getWordsToReview call, not counting the poster
     * placeholder.
     */
    private static final int MAX_VISIBLE = 5;

    /**
     * Reassigned by replaceCache, so after that it is the caller's own list object.
     */
    private static List<WordInfo> cache = new ArrayList<>(30);

    private static final PosterOrderComparator ORDER = new PosterOrderComparator();

    private ReviewCache() {
    }

    public static boolean isCacheEmpty() {
        return cache.isEmpty();
    }

    public static void replaceCache(List<WordInfo> wordInfoList) {
        checkMainThread();
        if (wordInfoList == null || wordInfoList.isEmpty()) {
            return;
        }

        // Empties the previous list, then adopts the caller's list itself rather than a copy; null
        // or empty input returns earlier and leaves the old contents untouched.
        cache.clear();
        cache = wordInfoList;
    }

    public static void removeById(String id) {
        checkMainThread();
        if (id == null)
            return;

        int indexToRemove = -1;
        // Stops at the first match, so a duplicated id loses only one entry per call.
        for (int i = 0, c = cache.size(); i < c; i++) {
            WordInfo wordInfo = cache.get(i);
            if (wordInfo.word.getId().equals(id)) {
                indexToRemove = i;
                break;
            }
        }

        if (indexToRemove >= 0 && indexToRemove < (cache.size())) {
            cache.remove(indexToRemove);
        }
    }

    /**
     * Each id is searched from the start of the cache and removes at most its first match; null
     * ids are skipped.
     */
    public static void removeAllById(List<String> ids) {
        checkMainThread();
        if (ids == null || ids.isEmpty())
            return;

        for (String id : ids) {
            if (id == null)
                continue;

            int indexToRemove = -1;
            for (int i = 0, c = cache.size(); i < c; i++) {
                WordInfo wordInfo = cache.get(i);
                if (wordInfo.word.getId().equals(id)) {
                    indexToRemove = i;
                    break;
                }
            }

            if (indexToRemove >= 0 && indexToRemove < (cache.size())) {
                cache.remove(indexToRemove);
            }
        }
    }

    public static void updateWord(Word word) {
        checkMainThread();
        if (word == null)
            return;

        int index = -1;
        for (int i = 0; i < cache.size(); i++) {
            WordInfo info = cache.get(i);
            // Matches on both id and book id, whereas updateMedia below matches on id alone.
            if (TextUtils.equals(info.word.getId(), word.getId()) && info.word.getBookId() == word.getBookId()) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            // Only the Word is swapped; the cached media record stays attached.
            cache.get(index).word = word;
        }
    }

    public static void updateMedia(WordMediaRecord mediaRecord) {
        checkMainThread();
        if (mediaRecord == null)
            return;

        int index = -1;
        for (int i = 0; i < cache.size(); i++) {
            WordInfo info = cache.get(i);
            if (TextUtils.equals(info.word.getId(), mediaRecord.getWordid())) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            cache.get(index).media = mediaRecord;
        }
    }

    public static List<ReviewWordItem> getWordsToReview() {
        checkMainThread();
        // Callers get null, not an empty list, when nothing is cached.
        if (cache.isEmpty()) {
            return null;
        }

        // Cards come from the first five cache entries in cache order, and sorting happens after
        // this cut, so a poster word at position six never moves forward. Example: 8 cached words
        // give 5 cards.
        final int count = Math.min(cache.size(), MAX_VISIBLE);
        List<ReviewWordItem> reviewWordItems = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ReviewWordItem reviewWordItem = new ReviewWordItem();
            reviewWordItem.setWord(cache.get(i));
            reviewWordItems.add(reviewWordItem);
        }

        Collections.sort(reviewWordItems, ORDER);

        if (!reviewWordItems.isEmpty()) {
            ReviewWordItem firstItem = reviewWordItems.get(0);
            WordInfo firstWord = firstItem.getWord();

            // The placeholder needs posters enabled, the poster card not hidden, and the front
            // card after sorting to have media with a poster available.
            boolean qualified = WordLockPrefs.isPosterEnabled() && !WordLockPrefs.isPosterCardHidden()
                    && firstWord != null && firstWord.media != null && firstWord.media.posterAvailable();

            if (qualified) {
                ReviewWordItem holder = ReviewWordItem.createPlaceholder();
                // Inserted at index 0, so the result can hold MAX_VISIBLE + 1 items.
                reviewWordItems.add(0, holder);
            }
        }

        return reviewWordItems;
    }

    public static void startServiceIfEmpty(Context context) {
        checkMainThread();
        // Starts the lock service only when the lock setting is on and nothing is cached.
        if (!WordLockPrefs.isLockEnabled() || !isCacheEmpty()) {
            return;
        }

        WordLockService.startLock(context, null);
    }

    public static boolean isIndexOutOfRange(int index) {
        // True at or past the end of the cache; unlike the mutators, this skips the main-thread
        // assertion.
        return cache == null || index >= cache.size();
    }

    /**
     * 移除指定单词；若 keepPosterUpdates 为 false，则清零缓存中所有宣传片的更新时间
     */
    public static void removeAndResetPosterUpdates(boolean keepPosterUpdates, String id) {
        checkMainThread();
        // removeById ignores a null id; the zeroing then runs over whatever entries remain.
        removeById(id);
        if (!keepPosterUpdates) {
            for (WordInfo info : cache) {
                if (info.media != null) {
                    info.media.setPosterupdate(0L);
                }
            }
        }
    }

    private static void checkMainThread() {
        // A thread without a Looper gets null from myLooper(), so it fails this check as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("fatal error: word to review cache can only be used in main thread.");
        }
    }

    private static class PosterOrderComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            // Raw Comparator, so each argument is cast to ReviewWordItem.
            return comparePoster((ReviewWordItem) lhs, (ReviewWordItem) rhs);
        }

        /**
         * 将宣传卡片放在最前面
         */
        public int comparePoster(ReviewWordItem lhs, ReviewWordItem rhs) {
            // Trace: an lhs with a poster returns -1 whatever rhs is; an lhs without word or media
            // returns 0 even when rhs has a poster; otherwise an rhs with a poster returns 1.
            if (lhs.getWord() == null || lhs.getWord().media == null) {
                return 0;
            }

            if (lhs.getWord().media.posterAvailable()) {
                return -1;
            }

            if (rhs.getWord() == null || rhs.getWord().media == null) {
                return 0;
            }

            if (rhs.getWord().media.posterAvailable()) {
                return 1;
            }

            return 0;
        }
    }
}

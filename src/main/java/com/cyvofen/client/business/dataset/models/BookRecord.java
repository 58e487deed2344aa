/*
 * Holds a word book's study progress and poster resource versions, with helpers for completion,
 * remaining words and days.
 */
package com.cyvofen.client.business.dataset.models;

import com.cyvofen.online.resource_api.BookResourceUpdateInfo;

/**
 * A word book as the user studies it: size, words learned, daily new and review counts, and the
 * version of its poster resources on the server and on the device.
 */
public class BookRecord {

    public int bookId;
    public String bookName;
    public int wordCount;
    public int finishCount;
    public int dailyCount;
    public int reviewCount;
    public int localPosterResVer;
    public int remotePosterResVer;

    public boolean isFinished() {
        // A book with zero words never counts as finished, even though 0 >= 0.
        return wordCount > 0 && finishCount >= wordCount;
    }

    /**
     * Words not learned before today.
     */
    public int getRemainCountNotIncludeToday() {
        // Clamped at 0, so a finish count above the word count gives 0 rather than a negative
        // number.
        return Math.max(0, wordCount - finishCount);
    }

    public void updateSelectedInfo(BookResourceUpdateInfo info) {
        remotePosterResVer = info.poster_res_ver;
    }

    /**
     * Days needed for words at perDay a day, the last day maybe partial: 100 at 20 is 5, 101 is 6.
     */
    public static int computeDaysByWords(int words, int perDay) {
        // A zero or negative perDay gives 0 instead of dividing by zero.
        return perDay <= 0 ? 0 : (words + perDay - 1) / perDay;
    }
}

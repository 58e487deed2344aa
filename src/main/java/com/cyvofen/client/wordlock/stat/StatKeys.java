/*
 * Defines the string names under which word-lock usage metrics are recorded; WordLockStat uses
 * them as keys in its pending metric map, and each becomes a field name in the sent stats event.
 */
package com.cyvofen.client.wordlock.stat;

public final class StatKeys {
    /**
     * Private constructor keeps this holder of constants from being instantiated.
     */
    private StatKeys() {}

    public static final String date = "date";
    public static final String bookId = "book_id";
    /** 左滑次数 */
    public static final String scrollLeft = "scroll_left";
    /** 右滑次数 */
    public static final String scrollRight = "scroll_right";
    /** 上滑次数 */
    public static final String scrollUp = "scroll_up";
    /** 下滑次数 */
    public static final String scrollDown = "scroll_down";
    public static final String clickWord = "click_word";
    public static final String clickAccent = "click_accent";
    /** 搜索 */
    public static final String clickSearch = "click_search";
    /** 视频 */
    public static final String clickTv = "click_tv";
    /** 视频 */
    public static final String clickWikiTv = "click_wiki_tv";
    /**
     * Set by WordLockStat.flush to the number of distinct review words collected since the
     * previous flush.
     */
    public static final String reviewWordCount = "review_word_count";
    public static final String reviewPosterWordCount = "review_poster_word_count";
    public static final String searchWordCount = "search_word_count";
    public static final String offScreen = "off_screen";
}

/*
 * Gives product strings for statistics records. StatsManager passes MAIN_STUDY as the product of
 * each page-time record ended through its main-study and onPageEnd methods. The product is stored
 * under the "product" content key.
 */
package com.cyvofen.client.business.stats;

/**
 * 一级界面划分
 */
public class PageNames {

    /**
     * Same text as EventNames.MAIN_STUDY, so both constants put identical text into a record.
     */
    public static final String MAIN_STUDY = "main_study";

    public static final String REVIEW = "review";

    public static final String WORD_LIST = "word_list";

    public static final String FM = "fm";

    public static final String TV = "tv";

    public static final String FORUM = "forum";

    public static final String TEST_CENTER = "test_center";

    public static final String MALL = "mall";

    public static final String SETTING = "setting";

    public static final String FRIEND = "friend";

    public static final String PK = "pk";

    public static final String WALK_LISTEN = "walk_listen";

    public static final String SELF_TEST = "self_test";

    public static final String WORD_LOCK = "word_lock";

    public static final String EXAM_AUDIO = "exam_audio";

    public static final String CAMPAIGN = "campaign";
    public static final String LOOKUP = "lookup";
    public static final String FEEDBACK = "feedback";
    public static final String CYVOFEN = "cyvofen";
    public static final String ADVERTISEMENT ="advertisement";
    public static final String EVALUATION = "evaluation";
}

/*
 * Defines string constants for statistics events, grouped by comments into activity, click, mall,
 * setting, friend, forum, media and review sections. None of them carries logic, so only the exact
 * text matters. A value passed as a record tag is matched letter for letter when SaveRecordTask
 * looks up earlier rows. Changing such a value stops new events merging with rows already stored
 * under the old text.
 */
package com.cyvofen.client.business.stats;

/**
 * 二级界面划分
 */
public class EventNames {

    // ACTIVITY
    public static final String BCZ_RECITE = "bcz_recite";
    public static final String MAIN_STUDY_WIKI_TV = "main_study_wiki_tv";

    /**
     * The value ends in an underscore, so any text joined onto it stays a separate segment. The
     * same holds for every other constant here whose value ends in one.
     */
    public static final String MAIN_STUDY_DAKA_SHARE_ = "main_study_daka_share_";

    public static final String MAIN_STUDY_FINISH_TODAY = "main_study_finish_today";

    public static final String MAIN_STUDY_SCHEDULE_COMPLETED = "main_study_schedule_completed";

    public static final String MAIN_STUDY_SELECT_NEW_SCHEDULE = "main_study_select_new_schedule";

    /**
     * This pair mirrors EventIds.C_MAIN_STUDY_NEW_LEARNT and C_MAIN_STUDY_PROBLEM, with a _count
     * suffix in place of the c_ prefix.
     */
    public static final String MAIN_STUDY_NEW_LEARNT_COUNT = "main_study_new_learnt_count";
    public static final String MAIN_STUDY_PROBLEM_COUNT = "main_study_problem_count";

    public static final String MAIN_STUDY_CALENDAR = "main_study_calendar";

    public static final String MAIN_STUDY_LOOKUP = "main_study_lookup";

    /**
     * Mirrors EventIds.C_CAKE_ENTRY_SHOW and B_CAKE_ENTRY_CLICK under a main_study_ prefix instead
     * of the c_ and b_ prefixes.
     */
    public static final String MAIN_STUDY_CAKE_ENTRY_SHOW = "main_study_cake_entry_show";
    public static final String MAIN_STUDY_CAKE_ENTRY_CLICK = "main_study_cake_entry_click";

    public static final String MAIN_STUDY_TIME_MEDIA_FM = "main_study_time_media_fm";

    public static final String MAIN_STUDY_WORD_SEARCH_SHORTCUT_ENTRY = "main_study_word_search_shortcut_entry";
    public static final String MAIN_STUDY_WORD_SEARCH_COUNT = "main_study_word_search_count";
    public static final String MAIN_STUDY_WORD_SEARCH_SELECT_INDEX_ = "main_study_word_search_select_index_";

    public static final String MAIN_STUDY_ENHANCE_REVIEW_ENTRY = "main_study_enhance_review_entry";

    // CLICK
    public static final String MAIN_STUDY_CALENDAR_SELECT = "main_study_calendar_select";

    /**
     * MAIN_STUDY_DAKA and MAIN_STUDY_DAKA_TO_CUSTOM_PAGE are complete values, unlike
     * MAIN_STUDY_DAKA_SHARE_ above, which is a prefix.
     */
    public static final String MAIN_STUDY_DAKA = "main_study_daka";

    /** 使用自定义的页面分享 */
    public static final String MAIN_STUDY_DAKA_TO_CUSTOM_PAGE = "main_study_daka_to_custom_page";

    public static final String MAIN_STUDY_LEARN_WORD_ = "main_study_learn_word_";

    public static final String WORD_LIST_ENTRY = "word_list_entry";

    public static final String TC_VOCAB_READ_ENTRY = "tc_vocab_read_entry";
    public static final String TC_VOCAB_LISTEN_ENTRY = "tc_vocab_listen_entry";
    public static final String TC_VOCAB_READ_SHARE = "tc_vocab_read_share";
    public static final String TC_VOCAB_AGAIN = "tc_vocab_again";

    /**
     * Holds the literal "ignore" as an ordinary value with no handling of its own in this class.
     */
    public static final String IGNORE = "ignore";

    /**
     * The drawer entries are written final static rather than static final; Java treats both
     * modifier orders the same.
     */
    public final static String DRAWER_USER_CONFIG_ENTRY = "drawer_user_config_entry";
    public final static String DRAWER_MY_SCHEDULE_ENTRY = "drawer_my_schedule_entry";
    public final static String DRAWER_FEEDBACK_ENTRY = "drawer_feedback_entry";
    public final static String DRAWER_GIVE_PRAISE_ENTRY = "drawer_give_praise_entry";
    public final static String DRAWER_QR_SCAN_ENTRY = "drawer_qr_scan_entry";
    public final static String DRAWER_SETTINGS_ENTRY = "drawer_settings_entry";
    public final static String DRAWER_OPEN_SYS_NOTIFICATION = "drawer_open_sys_notification";

    /**
     * The three option values share the praise_option_ prefix, while PRAISE_CHANNEL_ is a prefix
     * that takes appended text.
     */
    public static final String PRAISE_OPTION_PRAISE = "praise_option_praise";
    public static final String PRAISE_OPTION_CRITICISM = "praise_option_criticism";
    public static final String PRAISE_OPTION_REFUSE = "praise_option_refuse";
    public static final String PRAISE_CHANNEL_ = "praise_channel_";

    /**
     * Opening and closing are kept as two distinct values rather than one value plus a flag field.
     */
    public static final String SYS_NOTIFICATION_OPEN = "sys_notification_open";
    public static final String SYS_NOTIFICATION_CLOSE = "sys_notification_close";

    public static final String WV_SHARE_ = "wv_share_";

    /** 统计自定义的wiki page打开数 */
    public static final String WV_HIJACK_URL_ = "wv_hijack_url_";

    public static final String LOOKUP_INSTALL_DICT_IN_WIKI = "lookup_install_dict_in_wiki";
    public static final String LOOKUP_INSTALL_DICT_MAIN = "lookup_install_dict_main";
    public static final String DAKA_WEIXIN_CLASSIC_ = "daka_weixin_classic_";
    public static final String DAKA_WEIXIN_POSTER_ = "daka_weixin_poster_";
    public static final String WORD_WIKI = "word_wiki";
    public static final String STUDY_AND_WIKI = "study_and_wiki";
    /**
     * Has the same text as PageNames.MAIN_STUDY, so a record built with either constant stores
     * identical text.
     */
    public static final String MAIN_STUDY = "main_study";
    public static final String PLAN_COMFIRM = "plan_comfirm";
    public static final String SPLASH = "splash";
    public static final String SHOWOFF_ENTER = "showoff_enter";
    public static final String SHOWOFF_SHARE = "showoff_share";

    /**
     * These counts mirror EventIds.C_VOCAB_READ_LOOP and C_VOCAB_LISTEN_LOOP, using a tc_ prefix
     * and a _count suffix instead of the c_ prefix.
     */
    public static final String TC_VOCAB_READ_LOOP_COUNT = "tc_vocab_read_loop_count";
    public static final String TC_VOCAB_LISTEN_LOOP_COUNT = "tc_vocab_listen_loop_count";

    // MALL
    public static final String MALL_ENTRY = "mall_entry";
    /**
     * The click value is the show value with _click added, so a tag filter on the exact show value
     * never matches clicks.
     */
    public static final String MALL_LOADING_AD = "mall_loading_ad";
    public static final String MALL_LOADING_AD_CLICK = "mall_loading_ad_click";

    // SETTING
    public static final String SETTING_NOTIFY = "setting_notify";
    public static final String SETTING_POSTER_OPEN = "setting_poster_open";
    public static final String SETTING_POSTER_GIVE_UP = "setting_poster_give_up";

    // Friend
    public static final String FRIEND_ENTRY = "friend_entry";

    // Forum
    public static final String FORUM_ENTRY = "forum_entry";
    public static final String FORUM_COLLECT_ENTRY = "forum_collect_entry";

    // FM && TV
    public static final String FM_ENTRY = "fm_entry";

    public static final String TV_ENTRY = "tv_entry";
    public static final String TV_VIDEO_VIEW = "tv_video_view";
    public static final String TV_VIDEO_SHARE = "tv_video_share";

    // review
    public static final String SELF_TEST_REVIEW_COUNT = "self_test_review_count";
    /**
     * This value and SELF_TEST_REVIEW_COUNT add a _count suffix to EventIds.WALK_LISTEN_REVIEW and
     * SELF_TEST_REVIEW.
     */
    public static final String WALK_LISTEN_REVIEW_COUNT = "walk_listen_review_count";

    /**
     * This circle group repeats the EventIds C_CIRCLE_TAB_* and B_CIRCLE_* values without their c_
     * or b_ prefix. The two tab values also gain a _count suffix.
     */
    public static final String CIRCLE_TAB_FRIEND_COUNT = "circle_tab_friend_count";
    public static final String CIRCLE_TAB_DISCOVER_COUNT = "circle_tab_discover_count";
    /**
     * The name has no trailing underscore, but the value does, as in
     * EventIds.B_CIRCLE_DISCOVER_ITEM_ENTRY.
     */
    public static final String CIRCLE_DISCOVER_ITEM_ENTRY = "circle_discover_item_entry_";
    public static final String CIRCLE_NEW_FRIEND_NOTIFY_ENTRY = "circle_new_friend_notify_entry";
    public static final String CIRCLE_ADD_FRIEND_ENTRY = "circle_add_friend_entry";
    public static final String CIRCLE_FRIEND_FEED_ENTRY = "circle_friend_feed_entry";
    public static final String CIRCLE_FRIEND_RANK_ENTRY = "circle_friend_rank_entry";

    public static final String EXAM_AUDIO_ENTRY = "exam_audio_entry";
    public static final String ZHAN_CAMPAIGN_SELECT_COUNT = "zhan_campaign_select_count";

    public static final String DETAIL_CHANNEL_ = "detail_channel_"; //web 详情里面的
    /**
     * IMAGE_DAKA_CONTINUE_TAG_ is a prefix, while the post, words and calendar tags below it are
     * complete values.
     */
    public static final String IMAGE_DAKA_CONTINUE_TAG_ = "image_daka_continue_tag_";
    public static final String IMAGE_DAKA_POST_TAG = "image_daka_post_tag";
    public static final String IMAGE_DAKA_WORDS_TAG = "image_daka_words_tag";
    public static final String IMAGE_DAKA_CALENDAR_TAG = "image_daka_calendar_tag";

    /**
     * Of the review values that follow, each ends in _entry except REVIEW_MEAN_TO_WORD,
     * REVIEW_PHRASE_TRAINING and REVIEW_COLLECT.
     */
    public static final String REVIEW_ENTRY = "review_entry";

    public static final String REVIEW_EN_MEAN_ENTRY = "review_en_mean_entry";
    public static final String REVIEW_LISTEN_ENTRY = "review_listen_entry";
    public static final String REVIEW_READ_ENTRY = "review_read_entry";
    public static final String REVIEW_SPELL_ENTRY = "review_spell_entry";
    public static final String REVIEW_SPELL_COMBINE_ENTRY = "review_spell_combine_entry";
    public static final String REVIEW_FULL_SPELL_ENTRY = "review_full_spell_entry";
    public static final String REVIEW_MATCH_ENTRY = "review_match_entry";
    public static final String REVIEW_MEAN_TO_WORD = "review_mean_to_word";
    public static final String REVIEW_PHRASE_TRAINING = "review_phrase_training";
    public static final String REVIEW_COLLECT = "review_collect";

    /**
     * These counts pair with the entries above by text. REVIEW_EN_MEAN has no _count suffix, and
     * the phrase count leaves out _training.
     */
    public static final String REVIEW_EN_MEAN = "review_en_mean";
    public static final String REVIEW_LISTEN_COUNT = "review_listen_count";
    public static final String REVIEW_SPELL_COUNT = "review_spell_count";
    public static final String REVIEW_SPELL_COMBINE_COUNT = "review_spell_combine_count";
    public static final String REVIEW_FULL_SPELL_COUNT = "review_full_spell_count";
    public static final String REVIEW_READ_COUNT = "review_read_count";
    public static final String REVIEW_MATCH_COUNT = "review_match_count";
    public static final String REVIEW_MEAN_TO_WORD_COUNT = "review_mean_to_word_count";
    public static final String REVIEW_PHRASE_COUNT = "review_phrase_count";
    /**
     * The self-check and speed-listen entries have no count value beside them in this class.
     */
    public static final String REVIEW_SELF_CHECK_ENTRY = "review_self_check_entry";
    public static final String REVIEW_SPEED_LISTEN_ENTRY = "review_speed_listen_entry";

    /**
     * The PK values share the pk_ prefix, and PageNames.PK holds "pk" on its own.
     */
    public static final String PK_ENTRY = "pk_entry";
    public static final String PK_SHARE_TOTAL = "pk_share_total";
    public static final String PK_SHARE_MATCH = "pk_share_match";

}

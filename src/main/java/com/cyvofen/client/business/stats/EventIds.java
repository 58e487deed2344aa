package com.cyvofen.client.business.stats;

/**
 * 打点事件 event id 集合
 */
public final class EventIds {

    /**
     * Holds constants only; not meant to be instantiated.
     */
    private EventIds() {

    }

    // [主背单词页 开始]
    /**
     * 自测回顾的过程 c
     * C : 点击事件
     * 主要动作: 每次基于纸质复习动作点击"开始"
     * PS: 如果当天纸质复习进入例如美文诗词等挑战词中复习，不做打点
     */
    public static final String SELF_TEST_REVIEW =  "self_test_review";
    /**
     * 走听复习的过程 c
     * C : 点击事件
     * 主要动作: 按下播放按钮 可重复累加，但一次走听页为一次累加 第二次播放不累
     */
    public static final String WALK_LISTEN_REVIEW = "walk_listen_review";
    /**
     * 今日计划完成 c
     * C : 点击事件
     * 主要动作："今日计划全部完成"中的今日新学点击"开始"
     */
    public static final String TODAY_SCHEDULE_COMPLETED = "today_schedule_completed";
    /**
     * 词书全部学完
     * B : 开关状态
     * 主要状态：学完词书时 一本一记
     */
    public static final String SCHEDULE_COMPLETED = "schedule_completed";
    /**
     * 新手用户占比
     * B : 开关状态
     * 主要动作：学完一个计划 记为一个新手用户
     */
    public static final String SCHEDULE_NEW_USER = "schedule_new_user";
    // [主背单词页 结束]


    // [朋友页 开始]
    /**
     * PK
     * C ：页面Tab点击
     */
    public static final String C_FRIEND_TAB_PK = "c_friend_tab_pk";
    /**
     * Friend
     * C ：页面Tab点击
     */
    public static final String C_FRIEND_TAB_FRIEND = "c_friend_tab_friend";
    /**
     * 排行榜
     * C ：页面Tab点击
     */
    public static final String C_FRIEND_TAB_RANK = "c_friend_tab_rank";
    /**
     * 动态库
     * C ：页面Tab点击
     */
    public static final String C_FRIEND_TAB_TIMELINE = "c_friend_tab_timeline";
    // [朋友页 结束]

    // [圈子页 开始]
    public static final String C_CIRCLE_TAB_DISCOVER = "c_circle_tab_discover";
    /**
     * Circle page tab click.
     */
    public static final String C_CIRCLE_TAB_FRIEND = "c_circle_tab_friend";

    /**
     * Trailing underscore: a suffix is appended to form the full id.
     */
    public static final String B_CIRCLE_DISCOVER_ITEM_ENTRY = "b_circle_discover_item_entry_";

    /**
     * Circle page entry ids.
     */
    public static final String B_CIRCLE_NEW_FRIEND_NOTIFY_ENTRY = "b_circle_new_friend_notify_entry";
    /**
     * Circle page entry id.
     */
    public static final String B_CIRCLE_ADD_FRIEND_ENTRY = "b_circle_add_friend_entry";

    /**
     * Circle page entry ids.
     */
    public static final String B_CIRCLE_FRIEND_FEED_ENTRY = "b_circle_friend_feed_entry";
    /**
     * Circle page entry id.
     */
    public static final String B_CIRCLE_FRIEND_RANK_ENTRY = "b_circle_friend_rank_entry";
    // [圈子页 结束]


    //[晒对错]
    public static final String C_MAIN_STUDY_NEW_LEARNT  ="c_main_study_new_learnt";
    /**
     * Result sharing ids.
     */
    public static final String C_MAIN_STUDY_PROBLEM = "c_main_study_problem";
    /**
     * Result sharing id.
     */
    public static final String S_INTERPRET = "s_interpret";
    /**
     * Result sharing id.
     */
    public static final String S_SHOW_DEFORMATION  ="s_show_deformation";
    //[蛋糕 生日祝福]
    public static final String C_CAKE_ENTRY_SHOW = "c_cake_entry_show";
    /**
     * Cake entry click id.
     */
    public static final String B_CAKE_ENTRY_CLICK ="b_cake_entry_click";

    //[切换海报新老]
    public static final String B_POSTER_SWITCH_TRY  ="b_poster_switch_try";
    /**
     * Poster switch choice id.
     */
    public static final String B_POSTER_SWITCH_FORGET_IT ="b_poster_switch_forget_it";

    //[循环阅读和循环听]
    public static final String C_VOCAB_READ_LOOP = "c_vocab_read_loop";
    /**
     * Listen loop id, paired with C_VOCAB_READ_LOOP.
     */
    public static final String C_VOCAB_LISTEN_LOOP = "c_vocab_listen_loop";
}

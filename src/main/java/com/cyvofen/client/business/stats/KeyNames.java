/*
 * Names the JSON fields written into a record's content object. StatsManager writes btn_id, count,
 * ad_id, source, page and alive_time through StatLogBuilder. Its page-time merger sums alive_time
 * and count.
 */
package com.cyvofen.client.business.stats;

/**
 * Common key names for StatLog
 */
@SuppressWarnings("all")
public class KeyNames {
    public static final String BTN_ID = "btn_id";
    /**
     * Every event built in StatsManager starts this field at 1. AliveTimeMerger adds the stored
     * and new counts, so a merged page-time row holds the day's total.
     */
    public static final String COUNT = "count";
    public static final String COUNT_ID = "count_id";
    /**
     * Holds milliseconds from PageTimer, which never reports less than zero.
     */
    public static final String ALIVE_TIME = "alive_time";
    public static final String PAGE = "page";
    public static final String SOURCE = "source";
    /**
     * view_time数据域 持续的时间信息
     */
    public static final String VIEW_TIME = "view_time";
    public static final String NEW_USER = "new_user";
    /**
     * 广告id
     */
    public static final String AD_ID = "ad_id";
    /**
     * 词书id
     */
    public static final String BOOK_ID = "book_id";
    /**
     * 任务名
     */
    public static final String TASK_VALUE = "task_value";
    /**
     * 任务id
     */
    public static final String TASK_ID = "task_id";
    /**
     * 以天为单位的日期
     */
    public static final String DATE = "date";
    /**
     * 开关id
     */
    public static final String SWITCH_ID = "switch_id";
    /**
     * 开关值
     */
    public static final String VALUE = "value";
    public static final String ACTIVITIES = "activities";
    /**
     * 自定义日志类型
     */
    public static final String CUSTOM_TYPE = "custom_type";
    public static final String CHANNEL = "channel";
    public static final String COLOUR = "colour";
}

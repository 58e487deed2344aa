/*
 * Lists the action strings that a record keeps under its "action" content key. StatsManager passes
 * VIEW_TIME as the action of every page-time record. The other values carry no logic in this
 * class.
 */
package com.cyvofen.client.business.stats;

/**
 * StatLog日志事件命名
 */
@SuppressWarnings("all")
public class ActionNames {
    public static final String SHOW_AD = "show_ad";
    public static final String AD_CLICK = "ad_click";
    public static final String BTN_CLICK = "btn_click";
    public static final String LEFT_DRAG = "left_drag";
    /**
     * Level2的事件，其中有alive_time的数据域 表示该事件持续的时间
     */
    public static final String VIEW_TIME = "view_time";
    /**
     * 该事件表示一次事件（可能是一次刷新tab 可能是一次其他操作）
     */
    public static final String VIEW = "view";
    public static final String COMBIN = "combin";
    /**
     * KV记录事件
     */
    public static final String ACTIVITY = "activity";

    /**
     * Same text as KeyNames.COUNT, but there it names a content field rather than an action.
     */
    public static final String COUNT = "count";

    public static final String TASK = "task";
    public static final String SWITCH = "switch";
}

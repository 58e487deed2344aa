/*
 * Holds one record per user and day; wantMoreCount counts for that day only.
 */
package com.cyvofen.client.business.dataset.models;

/**
 * A user's learning state of the day kept on the device: the extra words asked for today.
 */
public class OfflineStateRecord {

    public int userId;
    /** Day (TimeUtil.todayStart) the state belongs to. */
    public long day;
    public int wantMoreCount;
}

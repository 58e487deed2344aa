/*
 * Pairs a user with the book of their schedule and the time the schedule started.
 */
package com.cyvofen.client.business.dataset.models;

/**
 * A user's study schedule: the book being learned.
 */
public class ScheduleRecord {

    public int userId;
    public int bookId;
    /** When the schedule started (ms). */
    public long createdAt;
}

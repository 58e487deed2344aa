/*
 * Reads the book id from UserManager's current study plan on every call, so the answer always
 * follows the stored plan and nothing is cached here.
 */
package com.cyvofen.client.business.managers;

import com.cyvofen.client.business.dataset.models.ScheduleRecord;

/**
 * The book the signed-in user studies.
 */
public final class BookManager {

    private static final BookManager INSTANCE = new BookManager();

    private BookManager() {
    }

    public static BookManager getInstance() {
        return INSTANCE;
    }

    /** The current book's id, 0 when nobody is signed in. */
    public int getCurrentBookId() {
        ScheduleRecord plan = UserManager.getInstance().getCurrentPlan();
        return plan == null ? 0 : plan.bookId;
    }
}

/*
 * Static helper that reads the current user's schedule record and turns its bookId into a Book.
 */
package com.cyvofen.client.business.a;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.dataset.models.ScheduleRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.framework.log.Logger2;

public class BookLoader {

    private BookLoader() {}

    /**
     * Returns null both when the user has no record and when the query throws; the exception is
     * logged at debug level and not rethrown.
     */
    public static Book loadFromDb() {
        try {
            ScheduleRecord record = ScheduleDao.queryRecord(UserManager.getInstance().getUserId());
            if (record == null) {
                return null;
            }
            Book book = new Book();
            book.setBookId(record.bookId);

            return book;
        } catch (Exception e) {
            Logger2.debug("", "get book from db error", e);
        }

        return null;
    }
}

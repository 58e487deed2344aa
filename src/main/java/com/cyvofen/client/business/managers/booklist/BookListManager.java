/*
 * Loads the book catalogue lazily, once per process, on first use, then answers lookups by linear
 * search over its books and categories. Every accessor goes through the synchronized info(), so
 * the first call from any thread triggers the load. A separate synchronized flag records whether
 * book-list changes are locked. Each lock or unlock is logged with its reason.
 */
package com.cyvofen.client.business.managers.booklist;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;

/**
 * The book catalogue of the asset books/all_book_basic_info.json, and a lock that keeps the
 * user's book list from changing while learn records upload.
 */
public final class BookListManager {

    private static final BookListManager INSTANCE = new BookListManager();

    private BookListInfo info;
    private boolean modifyLocked;

    private BookListManager() {
    }

    public static BookListManager getInstance() {
        return INSTANCE;
    }

    /**
     * If fromAsset returns null, info stays null and the next call tries to load again.
     */
    private synchronized BookListInfo info() {
        if (info == null) {
            info = BookListInfo.fromAsset(AppModule.getContext());
        }
        return info;
    }

    public BookListInfo.BookInfo getBook(int bookId) {
        // Each info() call takes the lock. The first book with a matching id wins, and null means
        // no book matches.
        for (int i = 0; i < info().getBooksInfoSize(); i++) {
            if (info().books_info.get(i).id == bookId) {
                return info().books_info.get(i);
            }
        }
        return null;
    }

    public BookListInfo.BookInfo getFirstBook() {
        return info().getBooksInfoSize() == 0 ? null : info().books_info.get(0);
    }

    /** The category that lists the book, or null. */
    public BookCategory getCategoryByBookId(int bookId) {
        int index = getCategoryIndex(bookId);
        // Shares getCategoryIndex's search, so an index of -1 becomes null here.
        return index < 0 ? null : info().categories_info.get(index);
    }

    /** The position of the category that lists the book, -1 when none does. */
    public int getCategoryIndex(int bookId) {
        // A book listed in several categories gives the first one in catalogue order.
        for (int i = 0; i < info().getCategoriesInfoSize(); i++) {
            BookCategory category = info().categories_info.get(i);
            for (int j = 0; j < category.getSubCategoriesSize(); j++) {
                if (category.sub_categories.get(j).book_ids.contains(bookId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Locks or unlocks changes to the book list; the reason is logged. */
    public synchronized void setLockModify(boolean locked, String reason) {
        modifyLocked = locked;
        Logger2.info("BookListManager", "book list %s: %s", locked ? "locked" : "unlocked", reason);
    }
}

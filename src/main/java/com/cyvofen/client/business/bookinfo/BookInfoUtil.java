/*
 * Looks up a book's exam in BookListManager's shared catalogue, either by category name or by
 * 1-based category position.
 */
package com.cyvofen.client.business.bookinfo;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.business.managers.booklist.BookListManager;

/**
 * The exam a book prepares for, as the book catalogue files it: its category.
 */
public final class BookInfoUtil {

    private BookInfoUtil() {
    }

    /** The name of the book's category, "" when the catalogue does not list the book. */
    public static String getExamName(int bookId) {
        BookCategory category = BookListManager.getInstance().getCategoryByBookId(bookId);
        return category == null ? "" : category.getCategoryName();
    }

    /** The position of the book's category in the catalogue, counted from 1; 0 when unlisted. */
    public static int getExamType(int bookId) {
        // Adds 1 to the 0-based index, so a book in the third category gives 3; if
        // getCategoryIndex returns -1 for an unlisted book, the result is 0.
        return BookListManager.getInstance().getCategoryIndex(bookId) + 1;
    }
}

/*
 * Checks that a new current user with no saved plan gets the first book of the bundled catalogue
 * as the current book, with its name and word count, and that BookInfoUtil reports that book's
 * exam name and exam type.
 */
package com.cyvofen.client.business.managers.booklist;

import static org.junit.Assert.assertEquals;

import com.cyvofen.client.business.bookinfo.BookInfoUtil;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catalogue of assets/books/all_book_basic_info.json as a new user's plan and the exam pages read it. */
@RunWith(RobolectricTestRunner.class)
public class BookListManagerTest {

    @Test
    public void aNewUserStudiesTheFirstCatalogueBookFiledUnderItsCategory() {
        UserRecord user = new UserRecord();
        user.setUser("13900000006");
        user.setUniqueId(6);
        // The user must be current before getCurrentBook, which builds the plan for this user.
        UserManager.getInstance().setCurrentUser(user);

        BookRecord book = UserManager.getInstance().getCurrentBook();
        assertEquals("基础词汇", book.bookName);
        assertEquals(12, book.wordCount);
        assertEquals("基础", BookInfoUtil.getExamName(book.bookId));
        assertEquals(1, BookInfoUtil.getExamType(book.bookId));
        // An id that is not in the catalogue falls back to exam type 0 rather than failing.
        assertEquals(0, BookInfoUtil.getExamType(99)); // not in the catalogue
    }
}

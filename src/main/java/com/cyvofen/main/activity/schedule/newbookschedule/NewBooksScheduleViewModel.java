/*
 * Builds the plan preview for one book. setBook looks the book up through BookListManager, fills a
 * BookRecord with a daily count chosen by its category, and writes a finish-date text; the bound
 * layout shows both fields. The action emits the shown book's id through confirmEvent, and back
 * emits backEvent, for the host to act on.
 */
package com.cyvofen.main.activity.schedule.newbookschedule;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.managers.booklist.BookListInfo;
import com.cyvofen.client.business.managers.booklist.BookListManager;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.veldetro.andriod.care.R;

import java.util.Calendar;

/**
 * The plan of a book just picked: the book, learned at 15 words a day (10 for a primary-school
 * book), and the day it would be finished. The action confirms the book (confirmEvent: its id).
 */
public class NewBooksScheduleViewModel extends AndroidViewModel {

    public final ObservableField<BookRecord> bookRecord = new ObservableField<>();
    public final ObservableField<String> finishTimeTips = new ObservableField<>();
    public final SingleLiveEvent<Integer> confirmEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

    public NewBooksScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    public void setBook(int bookId) {
        BookListInfo.BookInfo info = BookListManager.getInstance().getBook(bookId);
        // An unknown id returns early and leaves both fields as they were, so the layout keeps the
        // previous book or stays empty.
        if (info == null) {
            return;
        }
        BookCategory category = BookListManager.getInstance().getCategoryByBookId(bookId);
        BookRecord book = new BookRecord();
        book.bookId = info.id;
        book.bookName = info.name;
        book.wordCount = info.total_words_count;
        // The count comes from a substring test on the category's name. When no category is found,
        // the count is 15.
        book.dailyCount = category != null && category.getCategoryName().contains("小学") ? 10 : 15;
        Calendar finish = Calendar.getInstance();
        // Today counts as the first day, so the date moves ahead days - 1. If computeDaysByWords
        // returns 20, the date is 19 days from now; a result of 0 or 1 leaves it at today.
        finish.add(Calendar.DAY_OF_YEAR, Math.max(0, BookRecord.computeDaysByWords(book.wordCount, book.dailyCount) - 1));
        bookRecord.set(book);
        // Calendar.MONTH counts from zero, which is why 1 is added for the text.
        finishTimeTips.set(getApplication().getString(R.string.schedule_manager_pick_finish_date,
                finish.get(Calendar.YEAR), finish.get(Calendar.MONTH) + 1, finish.get(Calendar.DAY_OF_MONTH)));
    }

    public void onActionClicked() {
        // Nothing is sent until a book has been set.
        if (bookRecord.get() != null) {
            confirmEvent.setValue(bookRecord.get().bookId);
        }
    }

    public void onBackClicked() {
        backEvent.call();
    }
}

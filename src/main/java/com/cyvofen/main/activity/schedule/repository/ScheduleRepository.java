/*
 * Keeps the schedule's BookRecords in memory, by book id, in one process-wide instance, and wraps
 * the storage calls that change them in Observables. loadBooks fills the map from ScheduleDao for
 * the current book. changeBook and resetBook write through ScheduleDao, then update the map. The
 * map's accessors are synchronized on the instance, so io-thread work and main-thread reads share
 * one consistent map. No Observable does anything until subscribed, and each subscription runs its
 * work again.
 */
package com.cyvofen.main.activity.schedule.repository;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.ScheduleRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.managers.BookManager;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.progress.UserSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The books of the user's schedule for the schedule screens: the one being learned and the ones
 * picked on the way; changing the plan (words a day, the current book) and resetting a book.
 * The work runs on an io thread; callers choose the thread they hear on.
 */
public final class ScheduleRepository {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final ScheduleRepository INSTANCE = new ScheduleRepository();

    /**
     * Keeps insertion order, so getBooks lists books in the order they were first stored.
     * Replacing a book keeps its place.
     */
    private final Map<Integer, BookRecord> books = new LinkedHashMap<>();

    private ScheduleRepository() {
    }

    public static ScheduleRepository getInstance() {
        return INSTANCE;
    }

    public synchronized BookRecord getBook(int bookId) {
        return books.get(bookId);
    }

    public synchronized void setBook(int bookId, BookRecord book) {
        books.put(bookId, book);
    }

    public synchronized List<BookRecord> getBooks() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList<>(books.values());
    }

    /** The book the user learns now. */
    public boolean isCurrentBook(int bookId) {
        return BookManager.getInstance().getCurrentBookId() == bookId;
    }

    /** A book is in use while it is the one being learned. */
    public boolean isInUse(int bookId) {
        return isCurrentBook(bookId);
    }

    /** Words of the current book still to learn, today's not counted. */
    public int getRemainCount() {
        // Gives 0 when no record for the current book is loaded, for example before loadBooks has
        // run.
        BookRecord book = getBook(BookManager.getInstance().getCurrentBookId());
        return book == null ? 0 : book.getRemainCountNotIncludeToday();
    }

    /** Loads the current book's record (again, when force or not loaded); emits the number of books. */
    public Observable<Integer> loadBooks(Context context, boolean force) {
        return Observable.fromCallable(() -> {
            int current = BookManager.getInstance().getCurrentBookId();
            // An id of 0 or below counts as no current book, and nothing is loaded. Without force,
            // a record already stored is kept.
            if (current > 0 && (force || getBook(current) == null)) {
                setBook(current, ScheduleDao.getBookRecord(context, current));
            }
            // Counts every book stored in the map, not only the current one.
            return getBooks().size();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Learns the book from now on with count words a day (a finished book: count to review), and
     * makes it the current one; emits the count.
     */
    public Observable<Integer> changeBook(Context context, BookRecord book, int count) {
        return Observable.fromCallable(() -> {
            // A finished book keeps its daily count and takes the value as its review count; an
            // unfinished one does the reverse.
            if (book.isFinished()) {
                book.reviewCount = count;
            } else {
                book.dailyCount = count;
            }
            ScheduleDao.updateBookRecord(context, book, "bookName", "wordCount", "dailyCount", "reviewCount");
            // A plan record dated at the start of today is saved only when switching to a
            // different book. Changing the current book's count adds none.
            if (!isCurrentBook(book.bookId)) {
                ScheduleRecord plan = new ScheduleRecord();
                plan.userId = UserManager.getInstance().getUserId();
                plan.bookId = book.bookId;
                plan.createdAt = TimeUtil.todayStart();
                ScheduleDao.saveRecord(context, plan);
            }
            // The map entry is replaced only after the storage calls above return. If one throws,
            // the error goes to the subscriber and this step is skipped.
            setBook(book.bookId, book);
            // A finished book's review count leaves today's new-word plan untouched.
            if (!book.isFinished()) {
                // today's plan follows the new daily count at once
                UserManager.getInstance().setTodayNewCount(count);
                LearningStrategy.getInstance().setDailyCount(count, UserSettings.getInstance());
            }
            return count;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * isReset: drops the book from the schedule; otherwise starts it over (nothing learned: the
     * current book's learn records are removed). Emits the number of books left.
     */
    public Observable<Integer> resetBook(Context context, BookRecord book, boolean isReset) {
        return Observable.fromCallable(() -> {
            // Learn records are removed only when the current book starts over. Dropping a book,
            // or restarting one that is not being learned, keeps them.
            if (!isReset && isCurrentBook(book.bookId)) {
                LearnRecordManager.getInstance().removeAllLearned();
            }
            // Both branches zero finishCount and store it before the map is touched.
            book.finishCount = 0;
            ScheduleDao.updateBookRecord(context, book, "finishCount");
            // Locks the same monitor as the synchronized accessors, because this runs on an io
            // thread while the main thread may read the map.
            synchronized (this) {
                if (isReset) {
                    books.remove(book.bookId);
                }
            }
            // The count is taken after any removal, so it is the number of books left.
            return getBooks().size();
        }).subscribeOn(Schedulers.io());
    }
}

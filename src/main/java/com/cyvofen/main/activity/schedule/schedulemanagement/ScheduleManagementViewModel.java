/*
 * Holds the state of the schedule management screen: the loaded book list, the selected book id
 * and plan count, and flags bound to the layout. It turns user actions into repository calls run
 * with RxJava. loadBooks fills the list and picks the starting book. Selecting or picking a book
 * goes through updateCurrentBook, which publishes the id, can ask the list to scroll, and
 * refreshes the in-use and finished flags. Book changes, resets, loads and mode switches each keep
 * at most one subscription running, and they report progress and results through the event fields,
 * with callbacks observed on the main thread.
 */
package com.cyvofen.main.activity.schedule.schedulemanagement;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.managers.BookManager;
import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.schedule.repository.ScheduleRepository;
import com.cyvofen.main.learntab.LearnTabFragment;
import com.cyvofen.main.rx.SchedulePrepareObservables;
import com.veldetro.andriod.care.R;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ScheduleManagementViewModel extends AndroidViewModel {

  public static final String TAG = "ScheduleManagementViewModel";

  /**
   * Bound to the list; it is replaced wholesale by loadBooks and loses an entry on a full reset.
   */
  public ObservableArrayList<BookRecord> books = new ObservableArrayList<>();

  public ObservableBoolean isCurrentInUse = new ObservableBoolean();

  /**
   * True when the chosen plan count differs from the book's stored one, or when an in-use book has
   * been reset; see onCountChanged.
   */
  public ObservableBoolean countChanged = new ObservableBoolean();

  public ObservableBoolean isFinished = new ObservableBoolean();

  private SingleLiveEvent<Integer> bookSelectEvent = new ClickProtectedEvent<>();

  private Subscription changeBookSubscription;

  private SingleLiveEvent<Void> openDetailEvent = new SingleLiveEvent<>();

  private Subscription resetSubscription;

  private Subscription loadSubscription;

  private Subscription modeSubscription;

  private SingleLiveEvent<Void> changeBookEvent = new SingleLiveEvent<>();

  /**
   * The selected book id; the fragment redraws the list on every change, and the adapter
   * highlights the matching book.
   */
  private MutableLiveData<Integer> currentBookId = new MutableLiveData<>();

  private SingleLiveEvent<Integer> scrollPositionEvent = new SingleLiveEvent<>();

  private SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();

  private SingleLiveEvent<String> loadErrorEvent = new SingleLiveEvent<>();

  private SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();

  private SingleLiveEvent<Void> refreshEvent = new ClickProtectedEvent<>();

  private SingleLiveEvent<Void> pickBookEvent = new ClickProtectedEvent<>();

  private SingleLiveEvent<Void> modeChangedEvent = new SingleLiveEvent<>();

  /**
   * -1 means no book has been chosen yet; loadBooks then falls back to the manager's current book.
   */
  private int bookId = -1;

  /**
   * The last count given to onCountChanged, passed to changeBook as the plan count.
   */
  private int planCount = 0;

  /**
   * Set once a book is reset without being removed; after that, onCountChanged marks an in-use
   * book as changed whatever the count.
   */
  private boolean bookModified = false;

  public ScheduleManagementViewModel(@NonNull Application application) {
    super(application);
  }

  public void changeBook() {
    ScheduleRepository rep = ScheduleRepository.getInstance();
    BookRecord book = rep.getBook(bookId);
    // When the repository has no record for bookId, nothing happens and no loading event is
    // raised.
    if (book != null) {
      // A change already in flight wins: the new request is dropped rather than replacing it.
      if (changeBookSubscription != null && !changeBookSubscription.isUnsubscribed()){
        Logger2.info(TAG, "!mChangeBookSubscription.isUnsubscribed()");
        return;
      }
      changeBookSubscription = rep.changeBook(getApplication(), book, planCount)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber() {

            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
              toastEvent.setValue(ToastUtil.getErrorMessage(e));
              loadingEvent.setValue(false);
            }

            @Override
            public void onNext(Object o) {
              onChangeSuccess((Integer) o);
            }

            @Override
            public void onStart() {
              // onStart runs on the calling thread at subscribe time, before any of the
              // main-thread callbacks.
              loadingEvent.setValue(true);
            }

            void onChangeSuccess(Integer count) {
              // -1 is logged when the stream emits null.
              Logger2.info(TAG, "change suc merge count %d", count == null ? -1 : count);
              refreshEvent.call();
              loadingEvent.setValue(false);
              LearnTabFragment.resetAutoShowOff(getApplication(), bookId);
            }
          });
    }
  }

  public void selectCurrentBook() {
      pickBookEvent.call();
  }

  public void setBookId(int id) {
    bookId = id;
  }

  public void selectBook(BookRecord book) {
    Logger2.info(TAG, "oldbook %d book %d, count %d", bookId, book.bookId, planCount);
    // A tap selects the book without scrolling, since the tapped item is already on screen.
    updateCurrentBook(book.bookId, false);
  }

  public void openChangeBook() {
    changeBookEvent.call();
  }

  /**
   * Only request code 1000 with result code 1 and non-null data counts as a pick; anything else is
   * ignored. A missing "book_id" extra gives 0. The repository is given the picked book's record,
   * so that Done commits it.
   */
  void onBookPickResult(int requestCode, int resultCode, Intent data) {
    if (1000 == requestCode && resultCode == 1 && data != null) {
      int newBookId = data.getIntExtra("book_id", 0);
      Logger2.info(TAG, "oldbook %d book %d, count %d", bookId, newBookId, planCount);
      // The record is stored first, because updateCurrentBook then looks the book up in the
      // repository.
      ScheduleRepository.getInstance().setBook(newBookId, ScheduleDao.getBookRecord(getApplication(), newBookId));
      updateCurrentBook(newBookId, true);
    }
  }

  public void onCountChanged(int count) {
    ScheduleRepository rep = ScheduleRepository.getInstance();
    BookRecord book = rep.getBook(bookId);
    if (book != null) {
      if (rep.isInUse(book.bookId) && bookModified) {
        countChanged.set(true);
      } else if (book.isFinished() && count == book.reviewCount) {
        countChanged.set(false);
      } else if (!book.isFinished() && count == book.dailyCount) {
        countChanged.set(false);
      } else {
        countChanged.set(true);
      }
    }
    // With no record, countChanged keeps its old value, but planCount is still updated.
    Logger2.info(TAG, "book %d, count %d change %b", bookId, count, countChanged.get());
    planCount = count;
  }

  public void selectCurrentBookId() {
    Logger2.info(TAG, "%s", String.valueOf(currentBookId.getValue()));
    // Publishes the id as it stands, which may be null before any book is set.
    bookSelectEvent.setValue(currentBookId.getValue());
  }

  public SingleLiveEvent<Integer> getBookSelectEvent() {
    return bookSelectEvent;
  }

  public SingleLiveEvent<Void> getOpenDetailEvent() {
    return openDetailEvent;
  }

  public SingleLiveEvent<Void> getChangeBookEvent() {
    return changeBookEvent;
  }

  public MutableLiveData<Integer> getCurrentBookId() {
    return currentBookId;
  }

  public SingleLiveEvent<Integer> getScrollPositionEvent() {
    return scrollPositionEvent;
  }

  public SingleLiveEvent<Boolean> getLoadingEvent() {
    return loadingEvent;
  }

  public SingleLiveEvent<String> getLoadErrorEvent() {
    return loadErrorEvent;
  }

  public SingleLiveEvent<String> getToastEvent() {
    return toastEvent;
  }

  public SingleLiveEvent<Void> getRefreshEvent() {
    return refreshEvent;
  }

  public SingleLiveEvent<Void> getPickBookEvent() {
    return pickBookEvent;
  }

  public SingleLiveEvent<Void> getModeChangedEvent() {
    return modeChangedEvent;
  }

  public void changeLearningMode(final int mode) {
    if (modeSubscription != null && !modeSubscription.isUnsubscribed()) {
      modeSubscription.unsubscribe();
    }
    // The mode passed in is the current one, and the toggled value is requested: 0 becomes 1, and
    // any other value becomes 0.
    final int newMode = mode == 0 ? 1 : 0;
    modeSubscription = SchedulePrepareObservables.switchLearningMode(getApplication(), newMode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
              @Override
              public void onStart() {
                loadingEvent.setValue(true);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                // A failure only clears the loading state; no toast is shown.
                loadingEvent.setValue(false);
              }

              @Override
              public void onNext(Object o) {
                onModeChanged((Boolean) o);
              }

              private void onModeChanged(boolean success) {
                loadingEvent.setValue(false);
                if (success) {
                  // The toast names the new mode: 0 uses the old-mode string and 1 uses the
                  // new-mode string.
                  String msg = getApplication().getString(R.string.schedule_manager_pick_mode_change_success,
                          newMode == 0 ?
                                  getApplication().getString(R.string.schedule_manager_pick_learning_mode_old)
                                  : getApplication().getString(R.string.schedule_manager_pick_learning_mode_new));
                  toastEvent.setValue(msg);
                  // modeChangedEvent fires only on success.
                  modeChangedEvent.call();
                } else {
                  String msg = getApplication().getString(R.string.schedule_manager_pick_mode_change_failed);
                  toastEvent.setValue(msg);
                }
              }
            });
  }

  /**
   * Asks the repository on each call; used by the adapter's isStudying.
   */
  public boolean isBookInUse(BookRecord book) {
    return ScheduleRepository.getInstance().isInUse(book.bookId);
  }

  public void resetBook(final boolean isReset) {
    ScheduleRepository rep = ScheduleRepository.getInstance();
    // A newer reset replaces any one still running.
    if (resetSubscription != null && !resetSubscription.isUnsubscribed()) {
      resetSubscription.unsubscribe();
    }
    resetSubscription = rep.resetBook(getApplication(), rep.getBook(bookId), isReset)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {

          @Override
          public void onCompleted() {}

          @Override
          public void onError(Throwable e) {
            toastEvent.setValue(ToastUtil.getErrorMessage(e));
            loadingEvent.setValue(false);
            Logger2.error(TAG, "", e);
          }

          @Override
          public void onNext(Object o) {
            onResetSuccess((Integer) o);
          }

          @Override
          public void onStart() {
            loadingEvent.setValue(true);
          }

          void onResetSuccess(Integer count) {
            // With isReset, the book is removed from the list and the selection moves to the
            // manager's current book with a scroll. Otherwise the book stays, its list record is
            // handed back to the repository, and it is marked as modified.
            if (isReset) {
              for (BookRecord record : books) {
                if (record.bookId == bookId) {
                  books.remove(record);
                  break;
                }
              }
              updateCurrentBook(BookManager.getInstance().getCurrentBookId(), true);
            } else {
              toastEvent.setValue(getApplication().getString(R.string.schedule_already_reset));
              for (BookRecord record : books) {
                if (record.bookId == bookId) {
                  ScheduleRepository.getInstance().setBook(bookId, record);
                  break;
                }
              }
              countChanged.set(true);
              bookModified = true;
              // Setting the same id again still notifies observers, so the fragment redraws the
              // list.
              currentBookId.setValue(currentBookId.getValue());
            }
            loadingEvent.setValue(false);
            LearnTabFragment.resetAutoShowOff(getApplication(), bookId);
          }
        });
  }

  /**
   * Cancels any earlier load. On success, the list is replaced with the repository's books;
   * onError clears it.
   */
  public void loadBooks() {
    if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
      loadSubscription.unsubscribe();
    }
    loadSubscription = ScheduleRepository.getInstance().loadBooks(getApplication(), false)
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Subscriber() {
                             @Override
                             public void onCompleted() {}

                             @Override
                             public void onError(Throwable e) {
                               books.clear();
                               loadErrorEvent.setValue(getApplication().getString(R.string.schedule_loading_error));
                               loadingEvent.setValue(false);
                             }

                             @Override
                             public void onNext(Object o) {
                               onLoaded((Integer) o);
                             }

                             @Override
                             public void onStart() {
                               loadingEvent.setValue(true);
                             }

                             void onLoaded(Integer mergeSum) {
                               books.clear();
                               // The emitted merge count only signals completion; the books
                               // themselves come from the repository.
                               books.addAll(ScheduleRepository.getInstance().getBooks());
                               if (bookId == -1) {
                                 bookId = BookManager.getInstance().getCurrentBookId();
                               }
                               Logger2.info(TAG, "book %d, count %d", bookId, planCount);
                               // Always scrolls after a load, so the list moves to the chosen
                               // book.
                               updateCurrentBook(bookId, true);
                               loadingEvent.setValue(false);
                             }
                           });
  }

  private void updateCurrentBook(int newBookId, boolean scrollToCurrent) {
    bookId = newBookId;
    currentBookId.setValue(bookId);
    if (scrollToCurrent) {
      // A book missing from the list scrolls to position 0.
      scrollPositionEvent.setValue(indexOfBook(bookId));
    }
    isCurrentInUse.set(ScheduleRepository.getInstance().isInUse(newBookId));
    // The flags are refreshed after the id is published; isFinished keeps its previous value when
    // the repository has no record for the new id.
    BookRecord book = ScheduleRepository.getInstance().getBook(bookId);
    if(book != null) {
      isFinished.set(book.isFinished());
    }
    Logger2.info(TAG, "book id %d, null %b", bookId, book == null);
  }

  private int indexOfBook(int bookId) {
    for (int i = 0; i < books.size(); i++) {
      if (books.get(i).bookId == bookId) {
        return i;
      }
    }
    // A missing id gives 0, the first item, rather than -1, so the scroll event holds a valid
    // index whenever the list is non-empty.
    return 0;
  }
}

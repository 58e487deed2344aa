/*
 * Holds the plan state for one book: loadBook reads the book record, has the picker rebuild its
 * rows, settles the words-per-day count and publishes labels, flags and events that the fragment
 * and layouts observe. Wheel picks go through onDayPicked or onWordPicked, which update
 * selectedCount and then call updateFinishDate; that recomputes the finish date and posts the
 * matching word and day row indices back to the wheels. The pick methods rely on the picker lists,
 * which are filled only once loadBook has run for a book that exists.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.managers.booklist.BookListManager;
import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.learning_strategy.core.LearningProgress;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.activity.schedule.repository.ScheduleRepository;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.cyvofen.online.user_study_api.PrimarySchoolModeConfig;
import com.veldetro.andriod.care.R;

import java.util.Calendar;
import java.util.Date;

public class SchedulePlanViewModel extends AndroidViewModel {
    public static final String TAG = "SchedulePlanViewModel";

    /**
     * Snapshot for the reset/delete dialog; reset is true when the book is the repository's
     * current book.
     */
    public static class DialogState {
        public boolean reset;
        public String bookName;
        public int finishCount;

        public static DialogState fromRecord(BookRecord book, boolean reset) {
            DialogState state = new DialogState();
            state.reset = reset;
            state.bookName = book.bookName;
            state.finishCount = book.finishCount;
            return state;
        }
    }

    public void onDayPicked(int position) {
        // Returns early when the picked row is already the day row of the current count, so moving
        // the day wheel onto that row recomputes nothing.
        int dayPos = picker.toDayIndex(picker.indexOfWordCount(selectedCount));
        if (dayPos == position) {
            return;
        }

        // A day row maps to the smallest word count that finishes in that many days: for a
        // 100-word book the 3-day row gives 35.
        selectedCount = picker.wordCountAt(picker.toWordIndex(position));
        // Posts only when the count differs from the event's current value.
        if (null == selectedCountEvent.getValue() || selectedCountEvent.getValue() != selectedCount) {
            selectedCountEvent.postValue(selectedCount);
        }

        updateFinishDate();
    }

    public void onWordPicked(int position) {
        // The position indexes the sorted word counts directly.
        selectedCount = picker.wordCountAt(position);
        if (null == selectedCountEvent.getValue() || selectedCountEvent.getValue() != selectedCount) {
            selectedCountEvent.postValue(selectedCount);
        }

        updateFinishDate();
    }

    public ObservableArrayList<String> wordItems = new ObservableArrayList<>();

    public ObservableArrayList<String> dayItems = new ObservableArrayList<>();

    /**
     * True only for the repository's current book, as set in loadBook.
     */
    public ObservableBoolean pickerEnabled = new ObservableBoolean(true);

    public ObservableBoolean reviewHintShown = new ObservableBoolean(false);

    public ObservableBoolean finished = new ObservableBoolean(false);

    public ObservableField<String> finishDate = new ObservableField<>();

    public ObservableField<String> bookName = new ObservableField<>();

    public ObservableInt schoolModeState = new ObservableInt(-1);

    // 预计天数变化
    private SingleLiveEvent<Integer> dayIndexEvent = new SingleLiveEvent<>();

    // 单词进度变化
    private SingleLiveEvent<Integer> wordIndexEvent = new SingleLiveEvent<>();

    // 选择的单词量变化
    private SingleLiveEvent<Integer> selectedCountEvent = new SingleLiveEvent<>();

    // 设置变化
    private SingleLiveEvent<Boolean> studyModeEvent = new SingleLiveEvent<>();

    // 重置开关
    private SingleLiveEvent<Boolean> resetSwitchEvent = new SingleLiveEvent<>();

    // 重置|删除确认
    private SingleLiveEvent<DialogState> dialogEvent = new ClickProtectedEvent<>();

    // 切换模式确认
    private SingleLiveEvent<Integer> schoolModeEvent = new ClickProtectedEvent<>();

    /**
     * 0 means no count is chosen yet; loadBook then takes it from the book.
     */
    private int selectedCount = 0;

    private int bookId;

    private int strategyState = -1;

    /**
     * Remaining count from the repository for a finished book, fetched once and then reused for
     * the life of this view model, even after the book changes.
     */
    private int cachedRemain = -1;

    @NonNull
    private PlanPicker picker;

    public SingleLiveEvent<Integer> getDayIndexEvent() {
        return dayIndexEvent;
    }

    public SingleLiveEvent<Integer> getWordIndexEvent() {
        return wordIndexEvent;
    }

    public SingleLiveEvent<Integer> getSelectedCountEvent() {
        return selectedCountEvent;
    }

    public SingleLiveEvent<Boolean> getStudyModeEvent() {
        return studyModeEvent;
    }

    public void setBookId(int bookId) {
        Logger2.info(TAG, "OLD %d NEW %d", this.bookId, bookId);
        // Only a different id makes loadBook take the count from the book again; the same id keeps
        // the count already chosen.
        final boolean changed = this.bookId != bookId;
        this.bookId = bookId;
        loadBook(changed);
    }

    public void setSchoolModeState(int state) {
        this.schoolModeState.set(state);
    }

    public SingleLiveEvent<Boolean> getResetSwitchEvent() {
        return resetSwitchEvent;
    }

    public SingleLiveEvent<DialogState> getDialogEvent() {
        return dialogEvent;
    }

    public SingleLiveEvent<Integer> getSchoolModeEvent() {
        return schoolModeEvent;
    }

    public void loadSchoolMode() {
        final PrimarySchoolModeConfig config = SchoolModeUtils.getConfig(getApplication());
        // A missing config posts 0 here, while loadBook maps it to -1 for schoolModeState.
        schoolModeEvent.setValue(null == config ? 0 : config.state);
    }

    public void postDialogState() {
        final ScheduleRepository repo = ScheduleRepository.getInstance();
        final BookRecord book = repo.getBook(bookId);
        final boolean reset = repo.isCurrentBook(bookId);
        final UserRecord user = UserManager.getInstance().getCurrentUser();

        if (null == book || null == user) {
            return;
        }
        // For the current book the learned total replaces finishCount on this record before the
        // dialog state is built.
        if (reset) {
            // the words learned of the book being learned are its learn records
            book.finishCount = LearnRecordManager.getInstance().getTotalLearnedCount();
        }

        // setValue delivers synchronously and must be called on the main thread.
        dialogEvent.setValue(DialogState.fromRecord(book, reset));
    }

    public void refresh() {
        loadBook(false);
    }

    public SchedulePlanViewModel(@NonNull Application application) {
        super(application);
        picker = new WordCountPicker(
                application.getString(R.string.schedule_manager_pick_item_day),
                application.getString(R.string.schedule_manager_pick_item_word)
        );
    }

    private void loadBook(boolean isUpdate) {
        final ScheduleRepository repo = ScheduleRepository.getInstance();
        final BookRecord book = repo.getBook(bookId);
        if (null == book) {
            Logger2.error(TAG, "null == book %d", bookId);
            return;
        }

        finished.set(book.isFinished());
        bookName.set(book.bookName);

        // Reset comes first because computeMappings appends to the picker lists.
        picker.reset();
        picker.computeMappings(book.wordCount);

        final boolean studyMode = repo.isCurrentBook(bookId);
        pickerEnabled.set(studyMode);
        studyModeEvent.setValue(studyMode);

        final PrimarySchoolModeConfig config = SchoolModeUtils.getConfig(getApplication());
        setSchoolModeState(null == config || config.state > 1 ? -1 : config.state);

        // The count is taken from the book only when the book changed or none was chosen yet.
        if (isUpdate || selectedCount == 0) {
            // A finished book uses its review count, an unfinished one its daily count.
            selectedCount = book.isFinished() ? book.reviewCount : book.dailyCount;
        }

        // Fallback when the book has no positive count: 10 for books whose category name contains
        // "小学", otherwise 15.
        if (selectedCount <= 0) {
            selectedCount = BookListManager.getInstance().getCategoryByBookId(book.bookId).getCategoryName()
                    .contains("小学") ? 10 : 15;
        }

        // When the count is not one of the generated steps (12 in a 100-word book, say), the
        // picker is rebuilt with that count registered first, so it gets its own word row and a
        // day row.
        if (picker.indexOfWordCount(selectedCount) < 0) {
            picker.reset();

            picker.onMapped(
                    BookRecord.computeDaysByWords(book.wordCount, selectedCount),
                    selectedCount
            );
            picker.computeMappings(book.wordCount);

            Logger2.info(TAG, "select not found %d", selectedCount);
        }

        dayItems.clear();
        dayItems.addAll(picker.getDayLabels());

        wordItems.clear();
        wordItems.addAll(picker.getWordLabels());

        // postValue delivers later on the main thread, after this method returns.
        selectedCountEvent.postValue(selectedCount);
        updateFinishDate();

        // The review hint shows only for the current book and only when the review strategy is not
        // 0.
        if (!studyMode || 0 == LearnRecordManager.getInstance().getReviewStrategy()) {
            reviewHintShown.set(false);
            return;
        }

        final LearningStrategy strategy = UserManager.getInstance().getLearningStrategy();
        final LearningProgress progress = null == strategy ? null : strategy.getProgress();
        // strategyState (the plan's round: 0 while the book has new words) is read once and then
        // kept for the life of this view model, even across books.
        if (-1 == strategyState && null != progress) {
            strategyState = progress.getRound();
        }

        if (strategyState == 0 && !reviewHintShown.get()) {
            reviewHintShown.set(true);
        }
    }

    private void updateFinishDate() {
        final ScheduleRepository repo = ScheduleRepository.getInstance();
        final BookRecord book = repo.getBook(bookId);
        // getBook may return null here, as loadBook allows, and the date is then left as it is.
        if (null != book && (repo.isCurrentBook(bookId) || (!book.isFinished()))) {
            int remainCount;
            if (book.isFinished()) {
                if (cachedRemain == -1) {
                    cachedRemain = remainCount = repo.getRemainCount();
                } else {
                    remainCount = cachedRemain;
                }
            } else {
                remainCount = book.getRemainCountNotIncludeToday();
            }
            // One day is taken off and only a positive result moves the date, so a plan that fits
            // in one day ends today.
            final int days = BookRecord.computeDaysByWords(remainCount, selectedCount) - 1;
            final Calendar calendar = Calendar.getInstance();
            final Date today = new Date(System.currentTimeMillis());
            calendar.setTime(today);
            if (days > 0) {
                calendar.add(Calendar.DAY_OF_YEAR, days);
            }

            // Calendar months start at 0, hence the +1.
            finishDate.set(getApplication().getString(R.string.schedule_manager_pick_finish_date,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH))
            );
        }

        // This is the word-row index; the day row is derived from it through the picker.
        final int dayIndex = picker.indexOfWordCount(selectedCount);
        wordIndexEvent.postValue(dayIndex);
        dayIndexEvent.postValue(picker.toDayIndex(dayIndex));
    }
}

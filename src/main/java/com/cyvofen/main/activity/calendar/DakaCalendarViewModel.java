/*
 * Holds the calendar's state for the screen and for its head item. openMonth shows a month, loads
 * its studied days and picks a day; selectDay clears the words and asks for the first page;
 * requestMore fetches pages, using the word count as the offset. Each load runs through call,
 * which takes a user_study client, runs its blocking method on an io thread and answers on the
 * main thread. One subscription for the month and one for the words are kept, each cancelled when
 * replaced or cleared.
 */
package com.cyvofen.main.activity.calendar;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.online.user_study_api.CalendarDailyWord;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import java.util.Calendar;
import java.util.Locale;
import java.util.TreeSet;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The study calendar: a month with the days studied (HeadItemViewModel) and the words learned on
 * the day picked, a page at a time, from /rpc/user_study. The current month opens with today
 * picked. headerState is the words' state (0 more to fetch, 1 loading, 2 failed, 3 all fetched);
 * listState hides the list's tail with 4 (no words) and shows the failure with 3.
 */
public class DakaCalendarViewModel extends AndroidViewModel {

    /**
     * A page shorter than this ends the day's words.
     */
    private static final int PAGE = 20;

    public final ObservableInt headerState = new ObservableInt();
    public final ObservableInt listState = new ObservableInt(4);
    public final ObservableArrayList<CalendarDailyWord> words = new ObservableArrayList<>();
    public final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    private final HeadItemViewModel headItemViewModel = new HeadItemViewModel(this);
    private int selectedDay;
    private Subscription monthLoad;
    private Subscription wordLoad;

    public DakaCalendarViewModel(@NonNull Application application) {
        super(application);
    }

    public HeadItemViewModel getHeadItemViewModel() {
        return headItemViewModel;
    }

    /** Loads the month shown again (the current one at first). */
    public void reload() {
        // month() is null only before the first openMonth.
        openMonth(headItemViewModel.month() == null ? Calendar.getInstance() : headItemViewModel.month());
    }

    public void emitClose() {
        closeEvent.call();
    }

    void openMonth(Calendar anyDay) {
        headItemViewModel.showMonth(anyDay);
        Calendar month = headItemViewModel.month();
        // Must follow showMonth, which sets nav: only the current month opens with today picked.
        final int picked = headItemViewModel.nav.get() == 2 ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : 0;
        // Cancels a month still loading, so a late answer cannot overwrite this one.
        unsubscribe(monthLoad);
        // selectedDay is read when the days arrive, so a day picked in the meantime is the one
        // shown bold.
        monthLoad = call(client -> client.get_daka_days(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1))
                .subscribe(days -> headItemViewModel.setDays(new TreeSet<>(days), selectedDay),
                        error -> headItemViewModel.state.set(2));
        selectDay(picked);
    }

    /** Shows the words of the day (1-31) of the month shown; 0 shows none. */
    void selectDay(int dayOfMonth) {
        selectedDay = dayOfMonth;
        unsubscribe(wordLoad);
        words.clear();
        headerState.set(0);
        listState.set(4);
        CalendarDayData data = headItemViewModel.day.get();
        // Redraws the picked day at once only if day already holds this month, as it can on a
        // reload; otherwise the month load draws it.
        if (data != null && data.month.equals(headItemViewModel.month())) {
            headItemViewModel.setDays(data.studiedDays, dayOfMonth);
        }
        requestMore();
    }

    /** Fetches the next page of the day's words, unless all came or a fetch is running. */
    public void requestMore() {
        // 1 and 3 stop a second fetch and a fetch past the end; 2 may retry, as when the tail
        // binds again.
        if (selectedDay == 0 || headerState.get() == 1 || headerState.get() == 3) {
            return;
        }
        headerState.set(1);
        listState.set(0);
        Calendar month = headItemViewModel.month();
        // Calendar.MONTH counts from 0, hence the + 1; day 7 of month index 2 gives year-03-07.
        String date = String.format(Locale.US, "%d-%02d-%02d", month.get(Calendar.YEAR),
                month.get(Calendar.MONTH) + 1, selectedDay);
        // The words already shown; after two full pages the offset is 40.
        int offset = words.size();
        wordLoad = call(client -> client.get_daily_words(date, offset, PAGE)).subscribe(page -> {
            words.addAll(page);
            // Example: pages of 20 and then 7 leave the state at 0 and then 3, with 27 words
            // shown.
            headerState.set(page.size() < PAGE ? 3 : 0);
            listState.set(words.isEmpty() ? 4 : 0);
        }, error -> {
            // 2 lets a later requestMore try again.
            headerState.set(2);
            listState.set(3);
        });
    }

    @Override
    protected void onCleared() {
        unsubscribe(monthLoad);
        unsubscribe(wordLoad);
    }

    private static void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private interface Call<T> {
        T run(UserStudyApiService.Client client) throws Exception;
    }

    private static <T> Observable<T> call(Call<T> call) {
        return RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study")
                .flatMap((Func1<UserStudyApiService.Client, Observable<T>>) client -> {
                    try {
                        return Observable.just(call.run(client));
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

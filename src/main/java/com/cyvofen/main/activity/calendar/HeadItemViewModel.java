/*
 * Holds the head item's observable fields, which data binding shows, and passes taps and month
 * turns to the DakaCalendarViewModel that owns it. showMonth sets the month, title and nav and
 * marks the item loading. setDays, called when the days arrive or a day is picked, rebuilds day
 * and the texts and marks the item shown. Every turn goes through owner.openMonth, so the days and
 * the picked day are loaded anew.
 */
package com.cyvofen.main.activity.calendar;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

/**
 * The month at the top of the study calendar: title (the month), subtitle (the day picked),
 * status (days studied that month), state (1 loading, 2 failed, 3 shown), nav (2: the month is
 * the current one, so there is no next), and the month's days. previous and next turn the month,
 * a tap on the title after a failure loads it again.
 */
public class HeadItemViewModel {

    /**
     * Always the first of a month once showMonth has run; null before that.
     */
    public final ObservableField<Calendar> date = new ObservableField<>();
    public final ObservableField<CalendarDayData> day = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    /** Text beside the day; none is shown. */
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableInt state = new ObservableInt();
    public final ObservableInt nav = new ObservableInt();
    /** The "make up a day" tip and its kind: the app offers no make-up days. */
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean repair = new ObservableBoolean(false);

    private final DakaCalendarViewModel owner;

    HeadItemViewModel(DakaCalendarViewModel owner) {
        this.owner = owner;
    }

    /** The first day of the month shown. */
    Calendar month() {
        return date.get();
    }

    /** Shows the month that holds the day, to be loaded. */
    void showMonth(Calendar anyDay) {
        // Cloned because reload passes month() itself, which must not change under it.
        Calendar month = (Calendar) anyDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar now = Calendar.getInstance();
        date.set(month);
        title.set(String.format(Locale.US, "%d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        // Year and month are both compared, so the same month of another year is not taken as
        // current.
        nav.set(month.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) == now.get(Calendar.MONTH) ? 2 : 0);
        // Stays 1 until setDays; a failed load sets 2 from the view model.
        state.set(1);
    }

    /** The month's studied days came: shows them, with the day picked. */
    void setDays(Set<Integer> days, int selectedDay) {
        day.set(new CalendarDayData(month(), days, selectedDay, this));
        status.set(String.valueOf(days.size()));
        // Example: title Y-03 and day 5 give Y-03-05.
        subtitle.set(selectedDay == 0 ? null
                : String.format(Locale.US, "%s-%02d", title.get(), selectedDay));
        state.set(3);
    }

    public void previous() {
        turn(-1);
    }

    public void next() {
        // No turning past the current month.
        if (nav.get() != 2) {
            turn(1);
        }
    }

    /** The title shows after a failure: a tap loads the month again. */
    public void onTitleClick() {
        owner.reload();
    }

    /** A tap on a day of the month. */
    public void selectDay(int dayOfMonth) {
        owner.selectDay(dayOfMonth);
    }

    private void turn(int months) {
        Calendar month = (Calendar) month().clone();
        // Calendar.add rolls the year over: going back one from month index 0 gives index 11 of
        // the year before.
        month.add(Calendar.MONTH, months);
        owner.openMonth(month);
    }
}

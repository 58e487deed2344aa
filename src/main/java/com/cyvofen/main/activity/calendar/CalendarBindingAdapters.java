/*
 * Data binding calls these when the bound values change. activeCalendar lays out a month, and
 * calendarData recolours every day cell from one CalendarDayData and wires each tap back to the
 * head item. dailyWords hands the word list to the RecyclerView's adapter.
 */
package com.cyvofen.main.activity.calendar;

import android.databinding.BindingAdapter;
import android.databinding.ObservableList;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvofen.main.customview.calendar.CalendarView;
import com.cyvofen.online.user_study_api.CalendarDailyWord;

import java.util.Calendar;

/**
 * Binding adapters of the study calendar: the month a CalendarView lays out, its studied days
 * (marked, the day picked in bold, each day tappable) and the list of the day's words.
 */
public class CalendarBindingAdapters {

    private static final int STUDIED_COLOR = 0xFF2861F6;

    @BindingAdapter("activeCalendar")
    public static void bindActiveCalendar(CalendarView view, Calendar month) {
        // A null month leaves the view as it was.
        if (month != null) {
            view.showMonth(month);
        }
    }

    @BindingAdapter("calendarData")
    public static void bindCalendarData(CalendarView view, CalendarDayData data) {
        if (data == null) {
            return;
        }
        // One Calendar is reused for all cells; each cell's tag must hold its Date.
        Calendar day = Calendar.getInstance();
        for (TextView dayView : view.getDayViews()) {
            day.setTime((java.util.Date) dayView.getTag());
            final int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            boolean studied = data.studiedDays.contains(dayOfMonth);
            dayView.setTextColor(studied ? 0xFFFFFFFF : 0xFF4B4840);
            dayView.setBackgroundColor(studied ? STUDIED_COLOR : 0);
            // A selectedDay of 0 matches no cell, so nothing is bold.
            dayView.setTypeface(null, dayOfMonth == data.selectedDay ? Typeface.BOLD : Typeface.NORMAL);
            // dayOfMonth is a fresh final for each cell, so each listener keeps its own day even
            // though day is reused.
            dayView.setOnClickListener(v -> data.owner.selectDay(dayOfMonth));
        }
    }

    @BindingAdapter("dailyWords")
    public static void bindDailyWordList(RecyclerView view, ObservableList<CalendarDailyWord> words) {
        // Only an adapter that was set before binding gets the words.
        if (view.getAdapter() instanceof DailyWordAdapter) {
            ((DailyWordAdapter) view.getAdapter()).setWords(words);
        }
    }
}

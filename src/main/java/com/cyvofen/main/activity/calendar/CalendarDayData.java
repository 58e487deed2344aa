/*
 * One immutable value that is replaced on every change and never edited, so the calendarData
 * binding reruns; setDays builds it, and selectDay reuses its studiedDays set for the new picked
 * day.
 */
package com.cyvofen.main.activity.calendar;

import java.util.Calendar;
import java.util.Set;

/**
 * One month of the study calendar: the month, the days (1-31) studied in it, the day picked (0:
 * none), and the head item that hears taps on days.
 */
public class CalendarDayData {

    public final Calendar month;
    public final Set<Integer> studiedDays;
    public final int selectedDay;
    final HeadItemViewModel owner;

    CalendarDayData(Calendar month, Set<Integer> studiedDays, int selectedDay, HeadItemViewModel owner) {
        this.month = month;
        this.studiedDays = studiedDays;
        this.selectedDay = selectedDay;
        this.owner = owner;
    }
}

/*
 * Static helpers that read fields of java.util.Calendar values for calendar display and
 * comparison. They cover a localized month name, the year as text, a weekday number shifted for
 * weeks that do not start on Sunday, month and day equality, month ordering and a weekend test.
 */
package com.cyvofen.main.customview.calendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarUtil {

  private CalendarUtil() {
  }

  public static String getMonthName(Calendar calendar, Locale locale) {
      return new DateFormatSymbols(locale).getMonths()[calendar.get(Calendar.MONTH)];
  }

  public static String getYearText(Calendar calendar) {
    int year = calendar.get(Calendar.YEAR);
    return String.valueOf(year);
  }

  /**
   * When the week does not start on Sunday, Sunday maps to SATURDAY and every other day moves down
   * by one. For example, MONDAY (2) gives 1 and SUNDAY (1) gives 7.
   */
  public static int shiftWeekday(int rawWeekday, Calendar cal) {
    if (Calendar.SUNDAY == cal.getFirstDayOfWeek()) {
      return rawWeekday;
    }
    return Calendar.SUNDAY == rawWeekday ? Calendar.SATURDAY : rawWeekday - 1;
  }

  public static boolean isSameMonth(Calendar a, Calendar b) {
    return null != a && null != b
        && a.get(Calendar.ERA) == b.get(Calendar.ERA)
        && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
        && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
  }

  /**
   * A null sorts after any non-null value. Otherwise the result is the year difference, or the
   * month difference if the years match. For example, March against January of the same year gives
   * 2.
   */
  public static int compareMonths(Calendar a, Calendar b) {
    if(a == null && b == null){
      return 0;
    } else if (a == null) {
      return 1;
    } else if (b == null) {
      return -1;
    } else {
      int yearSubtract = a.get(Calendar.YEAR) - b.get(Calendar.YEAR);
      if (yearSubtract == 0) {
        return a.get(Calendar.MONTH) - b.get(Calendar.MONTH);
      } else {
        return a.get(Calendar.YEAR) - b.get(Calendar.YEAR);
      }
    }
  }

  public static boolean isSameDay(Calendar a, Calendar b) {
    return null != a && null != b
        && a.get(Calendar.ERA) == b.get(Calendar.ERA)
        && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
        && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
  }

  public static boolean isWeekend(Calendar cal) {
    int day = cal.get(Calendar.DAY_OF_WEEK);
    return Calendar.SATURDAY == day || Calendar.SUNDAY == day;
  }
}

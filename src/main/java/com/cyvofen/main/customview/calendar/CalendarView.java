/*
 * Lays out a month as a year-and-month title followed by rows of seven equal cells, starting on
 * Sunday. Cells inside the month show the day number, carry that day's Date as their tag and are
 * collected in dayViews. Padding cells before the first day and after the last stay empty and
 * untagged. The constructor shows the current month, and each showMonth call rebuilds every child
 * view.
 */
package com.cyvofen.main.customview.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid of the current month under its title: one row per week, Sunday first, one TextView
 * per day whose tag is that day's Date (SpecialDateView puts pictures over them).
 */
public class CalendarView extends LinearLayout {

    private final List<TextView> dayViews = new ArrayList<>();
    private TextView title;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showMonth(Calendar.getInstance());
    }

    /** Lays out the month that holds the given day. */
    public void showMonth(Calendar month) {
        removeAllViews();
        dayViews.clear();
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime()));
        addView(title);
        // Works on a clone, so the caller's Calendar is never moved to day 1 or advanced.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // The number of empty cells before day 1: 0 when the month starts on Sunday, 6 when it
        // starts on Saturday.
        int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // The cell count rounds up to whole weeks. A 31-day month starting on Wednesday has lead
        // 3, so (3 + 31 + 6) / 7 = 5 rows, or 35 cells.
        for (int cell = 0; cell < (lead + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 16, 0, 16);
            if (cell >= lead && cell < lead + days) {
                tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                tv.setTag(day.getTime());
                dayViews.add(tv);
                // day advances only in day cells, so each tag gets its own Date.
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Shows or hides the month's title above the days. */
    public void setTitleVisibility(int visibility) {
        // showMonth recreates the title, so a visibility set here has to be set again after each
        // showMonth.
        title.setVisibility(visibility);
    }

    public List<TextView> getDayViews() {
        return dayViews;
    }

    public int getDayWidth() {
        // Reads the first day cell, which stands for all of them because every cell has weight 1.
        // Returns 0 before layout has sized the cells.
        return dayViews.isEmpty() ? 0 : dayViews.get(0).getWidth();
    }

    public int getDayHeight() {
        return dayViews.isEmpty() ? 0 : dayViews.get(0).getHeight();
    }
}

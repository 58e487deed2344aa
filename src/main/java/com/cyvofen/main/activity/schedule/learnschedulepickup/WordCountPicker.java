/*
 * Builds the words-per-day rows as stepped counts and works out for each the days needed to cover
 * the book, keeping two maps: word count to days, and days to the smallest word count that reaches
 * that number. The two lists are then sorted, and the maps translate a row of one wheel into a row
 * of the other. For a 100-word book the words run 5..50 by 5, then 60..100 by 10, and the days are
 * 1, 2, 3, 4, 5, 7, 10, 20.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup;

import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.Map;

class WordCountPicker extends PlanPicker {

    private static final int MIN_STEP = 5;
    private static final int MAX_WORDS = 1000;

    Map<Integer, Integer> minStepByDays = new ArrayMap<>();
    Map<Integer, Integer> daysByStep = new ArrayMap<>();

    public WordCountPicker(String dayFormat, String wordFormat) {
        super(dayFormat, wordFormat);
    }

    @Override
    public void onMapped(int dayCount, int wordCount) {
        // A later pair for the same word count replaces its day count.
        daysByStep.put(wordCount, dayCount);

        // Each day count keeps the smallest word count that produced it.
        if (minStepByDays.containsKey(dayCount)) {
            if (wordCount < minStepByDays.get(dayCount)) {
                minStepByDays.put(dayCount, wordCount);
            }
        } else {
            minStepByDays.put(dayCount, wordCount);
        }
    }

    @Override
    public void computeMappings(int wordCount) {
        // A book of at most 5 words gets a single row: the whole book in one day.
        if (wordCount <= MIN_STEP) {
            minStepByDays.put(1, wordCount);
            daysByStep.put(wordCount, 1);
        } else {
            // Steps stop at 1000 words even for larger books.
            final int limit = Math.min(wordCount, MAX_WORDS);
            for (int step = MIN_STEP; step <= limit; step = step + stepFor(step)) {
                // Rounds the day count up: 100 words at 15 a day is 6 with remainder 10, so 7
                // days.
                onMapped((wordCount / step) + ((wordCount % step == 0) ? 0 : 1), step);
            }

            // Adds the limit as a one-day row when the steps skipped it: for 47 words the steps
            // end at 45, so 47 is added with one day.
            if (!daysByStep.containsKey(limit)) {
                minStepByDays.put(1, limit);
                daysByStep.put(limit, 1);
            }
        }

        // The map key order is not numeric, so both lists are sorted next.
        wordCounts.addAll(daysByStep.keySet());
        dayCounts.addAll(minStepByDays.keySet());

        Collections.sort(wordCounts);
        Collections.sort(dayCounts);
    }

    @Override
    public int toDayIndex(int wordCountIndex) {
        final int word = wordCounts.get(wordCountIndex);
        final int day = daysByStep.get(word);
        return dayCounts.indexOf(day);
    }

    @Override
    public int toWordIndex(int dayIndex) {
        final int day = dayCounts.get(dayIndex);
        final int word = minStepByDays.get(day);
        return wordCounts.indexOf(word);
    }

    @Override
    public void clearMappings() {
        minStepByDays.clear();
        daysByStep.clear();
    }

    /**
     * The step widens as counts grow: 5 below 50, 10 below 100, 25 below 400, 50 below 1000, then
     * 100.
     */
    private int stepFor(int wordCount) {
        if (wordCount < 50) {
            return 5;
        }
        if (wordCount < 100) {
            return 10;
        }
        if (wordCount < 400) {
            return 25;
        }
        if (wordCount < 1000) {
            return 50;
        }

        return 100;
    }

}

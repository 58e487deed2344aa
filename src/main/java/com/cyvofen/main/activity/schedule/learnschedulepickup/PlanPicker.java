/*
 * Base for pickers that pair words-per-day counts with day counts: a subclass fills the two lists
 * through computeMappings, and the label methods format each number with dayFormat or wordFormat
 * under Locale.CHINA. The row-translation methods return NONE here, so only a subclass that
 * overrides them links a word row to a day row. reset empties both lists and the subclass maps;
 * loadBook calls it before each computeMappings.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup;

import com.cyvofen.client.framework.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * word count day count picker
 */
abstract class PlanPicker {
    public static final int NONE = -1;

    ArrayList<Integer> wordCounts = new ArrayList<>();
    ArrayList<Integer> dayCounts = new ArrayList<>();

    public abstract void computeMappings(int wordCount);

    protected abstract void clearMappings();

    public String dayFormat;
    public String wordFormat;

    public PlanPicker(String dayFormat, String wordFormat) {
        this.dayFormat = dayFormat;
        this.wordFormat = wordFormat;
    }

    public List<String> getDayLabels() {
        return CollectionUtils2.map(dayCounts, new CollectionUtils2.Mapper<Integer, String>() {
            @Override
            public String apply(Integer val) {
                return String.format(Locale.CHINA, dayFormat, val);
            }
        });
    }

    public List<String> getWordLabels() {
        return CollectionUtils2.map(wordCounts, new CollectionUtils2.Mapper<Integer, String>() {
            @Override
            public String apply(Integer val) {
                return String.format(Locale.CHINA, wordFormat, val);
            }
        });
    }

    /**
     * Hook for recording one day/word pair before the mappings are computed; it does nothing here.
     */
    public void onMapped(int dayCount, int wordCount) {

    }

    public int toDayIndex(int wordCountIndex) {
        return NONE;
    }

    public int toWordIndex(int dayIndex) {
        return NONE;
    }


    /**
     * Returns -1 when the count is not one of the rows.
     */
    public int indexOfWordCount(int wordCount) {
        return wordCounts.indexOf(wordCount);
    }

    public int dayCountAt(int index) {
        return dayCounts.get(index);
    }

    public int wordCountAt(int index) {
        return wordCounts.get(index);
    }

    public void reset() {
        wordCounts.clear();
        dayCounts.clear();
        clearMappings();
    }
}

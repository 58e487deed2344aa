/*
 * Holds a single in-process instance whose Testlib collects review results until they are
 * uploaded. Nothing here writes to storage, so results still waiting here are gone when the
 * process ends.
 */
package com.cyvofen.main.plusreview.data;

import com.cyvofen.online.bs_studys.ReviewResult;

import java.util.ArrayList;
import java.util.List;

/** The match-test library of the running app and the answers given in it, kept in memory. */
public final class MatchTestCache {

    /** A loaded match-test library with the results recorded so far. */
    public static class Testlib {
        /**
         * The getter returns this list itself, so callers such as DefaultPreloadActivity append to
         * it directly.
         */
        private final List<ReviewResult> result_records = new ArrayList<>();

        public List<ReviewResult> getResult_records() {
            return result_records;
        }
    }

    /**
     * Created when the class loads; every caller shares this one instance.
     */
    private static final MatchTestCache CACHE = new MatchTestCache();

    /**
     * Stays null until setTestlib is called. setTestlib replaces the whole library, dropping any
     * results the old one held.
     */
    private Testlib testlib;

    private MatchTestCache() {
    }

    public static MatchTestCache getCache() {
        return CACHE;
    }

    /** The loaded library, or null when no match test has been loaded. */
    public Testlib getTestlib() {
        return testlib;
    }

    public void setTestlib(Testlib testlib) {
        this.testlib = testlib;
    }
}

/*
 * One shared instance runs one test at a time. prepare loads the bank once and resets every
 * per-test counter. getTesting exposes the open question. Each submit credits the answer to its
 * band, moves the level, and either builds the next question or finishes with an estimate. The
 * per-band asked and right counts feed both the estimate and the reported rank range, and the used
 * set stops a word from coming up twice in one test.
 */
package com.cyvofen.client.wordtesting.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.wordtesting.bean.Result;
import com.cyvofen.client.wordtesting.bean.Testing;
import com.cyvofen.client.wordtesting.bean.Word;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The adaptive reading test. The word bank (assets wordtesting/vocab_bank.json), sorted by
 * frequency rank, is cut into bands; each question asks a word of the current band, one band
 * rarer after a right answer and one more common after a wrong one. After QUESTION_COUNT answers
 * the vocabulary is estimated band by band: each band's rank span times its share of right
 * answers, bands below those asked counting as known and those above as unknown.
 */
public final class TestManager {
    /**
     * submit ends the test after this many answers; it is also the divisor of the reported
     * percent.
     */
    public static final int QUESTION_COUNT = 20;
    /** The option index of "don't know", as the test screen numbers its buttons. */
    public static final int UNKNOWN_INDEX = 2;
    /**
     * Four distractors plus the correct word. loadBank rejects a bank of fewer than BAND_COUNT *
     * OPTION_COUNT = 40 words, so options always finds four other words.
     */
    private static final int OPTION_COUNT = 5;
    /**
     * The sorted bank is split into this many equal bands; the last band also takes the remainder
     * of the division.
     */
    private static final int BAND_COUNT = 8;
    /** Answers quicker than this on average look like guessing. */
    private static final int GUESS_MS = 800;

    private static final TestManager INSTANCE = new TestManager();

    private final Random random = new Random();
    /**
     * Kept across tests once loaded. Each inner list is a subList view of the one sorted word
     * list.
     */
    private List<List<Word>> bands;
    /**
     * asked and right count the questions per band and the right answers among them, indexed like
     * bands.
     */
    private int[] asked;
    private int[] right;
    /**
     * Word does not override equals, so matching here and in removeAll is by identity. This holds
     * because the bands are built only once.
     */
    private Set<Word> used;
    private List<String> wrongWords;
    /**
     * The band the current question comes from. It is clamped to 0..bands.size() - 1.
     */
    private int level;
    private int answered;
    /**
     * timed and timedCost count the answers other than "don't know" and sum their times, for the
     * guessing check.
     */
    private int timed;
    private long timedCost;
    private Testing testing;

    private TestManager() {
    }

    public static TestManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new test; false when the bank cannot be read. */
    public boolean prepare() {
        // The bank is read only once. If the read fails, bands stays null and the next prepare
        // tries again.
        if (bands == null) {
            bands = loadBank(AppModule.getContext());
        }
        if (bands == null) {
            return false;
        }
        asked = new int[bands.size()];
        right = new int[bands.size()];
        used = new HashSet<>();
        wrongWords = new ArrayList<>();
        // 8 / 2 = 4, so the first question comes from the fifth band.
        level = bands.size() / 2;
        answered = 0;
        timed = 0;
        timedCost = 0;
        // used has just been emptied and every band holds at least five words, so once the bank
        // loads this question is always built.
        testing = nextTesting();
        return testing != null;
    }

    /** The question to answer now; null before prepare. */
    public Testing getTesting() {
        return testing;
    }

    /**
     * Takes the answer to the current question (index: the option chosen, UNKNOWN_INDEX for
     * "don't know"; costMs: the time taken) and moves on; null when no question is open.
     */
    public Result submit(boolean isRight, int index, int costMs) {
        if (testing == null) {
            return null;
        }
        // nextTesting set level to the band it drew from, so the answer is credited to the band it
        // was asked in.
        asked[level]++;
        if (isRight) {
            right[level]++;
        } else {
            wrongWords.add(testing.getCorrect().getW());
        }
        // "Don't know" answers are left out, so the average time below covers only options
        // actually chosen.
        if (index != UNKNOWN_INDEX) {
            timed++;
            timedCost += costMs;
        }
        answered++;
        // Moves one band per answer, clamped to the band range. nextTesting may still move level
        // further if that band has no unasked words.
        level = isRight ? Math.min(level + 1, bands.size() - 1) : Math.max(level - 1, 0);
        // After the twentieth answer no question is built. finished follows from testing being
        // null.
        testing = answered < QUESTION_COUNT ? nextTesting() : null;
        boolean finished = testing == null;
        // timedCost / timed is whole-number division. 15000 ms over 20 timed answers gives 750,
        // which is under GUESS_MS, so anomaly is set.
        return new Result(finished, finished ? estimate() : 0, answered * 1f / QUESTION_COUNT,
                TextUtils.join(",", wrongWords), askedRange(),
                finished && timed > 0 && timedCost / timed < GUESS_MS);
    }

    /**
     * Clears only the open question. Counters and bands stay until the next prepare, and until
     * then submit returns null.
     */
    public void release() {
        testing = null;
    }

    /**
     * Bands below the lowest band asked count as fully known. Asked bands count their right share
     * of their rank span. Any other unasked band counts zero, even one between asked bands.
     * Example with band ends 1000 and 2000: band 0 unasked, band 1 at 3 of 4 right gives 1000 +
     * round(0.75 * 1000) = 1750.
     */
    private int estimate() {
        int lowest = 0;
        while (lowest < asked.length && asked[lowest] == 0) {
            lowest++;
        }
        int size = 0;
        int lower = 0;
        for (int b = 0; b < bands.size(); b++) {
            int upper = upperRank(b);
            float known = asked[b] > 0 ? right[b] * 1f / asked[b] : (b < lowest ? 1 : 0);
            size += Math.round(known * (upper - lower));
            lower = upper;
        }
        return size;
    }

    /**
     * Finds the lowest and highest bands with any question asked. For bands 3 to 5 it returns
     * upperRank(2) + "-" + upperRank(5). It returns an empty string when nothing was asked.
     */
    private String askedRange() {
        int low = -1;
        int high = -1;
        for (int b = 0; b < asked.length; b++) {
            if (asked[b] > 0) {
                low = low < 0 ? b : low;
                high = b;
            }
        }
        return low < 0 ? "" : (low == 0 ? 0 : upperRank(low - 1)) + "-" + upperRank(high);
    }

    /**
     * Each band is sorted by rank, so its last word carries the band's largest rank.
     */
    private int upperRank(int band) {
        List<Word> words = bands.get(band);
        return words.get(words.size() - 1).getR();
    }

    /** A word of the band nearest the current level that still has unasked words, with options. */
    private Testing nextTesting() {
        // d walks outward from level by offsets 0, -1, +1, -2, +2 and so on. 2 * bands.size()
        // steps reach every band from any start, and out-of-range offsets are skipped.
        for (int d = 0; d < 2 * bands.size(); d++) {
            int b = level + ((d % 2 == 0) ? d / 2 : -(d / 2 + 1));
            if (b < 0 || b >= bands.size()) {
                continue;
            }
            // The band is copied first because calling removeAll on the subList view would delete
            // words from the bank itself.
            List<Word> free = new ArrayList<>(bands.get(b));
            free.removeAll(used);
            if (!free.isEmpty()) {
                // level follows the band actually used, so submit credits the answer to that band.
                level = b;
                Word correct = free.get(random.nextInt(free.size()));
                used.add(correct);
                return new Testing(correct, options(correct));
            }
        }
        return null;
    }

    /**
     * Distractors come from the whole bank, not just the question's band. The correct word is then
     * inserted at a random index 0..4 of the four-item list, giving five options.
     */
    private List<Word> options(Word correct) {
        List<Word> all = new ArrayList<>();
        for (List<Word> band : bands) {
            all.addAll(band);
        }
        all.remove(correct);
        Collections.shuffle(all, random);
        List<Word> options = new ArrayList<>(all.subList(0, OPTION_COUNT - 1));
        options.add(random.nextInt(OPTION_COUNT), correct);
        return options;
    }

    private static List<List<Word>> loadBank(Context context) {
        Reader reader = null;
        try {
            reader = new InputStreamReader(context.getAssets().open("wordtesting/vocab_bank.json"), "UTF-8");
            List<Word> words = new Gson().fromJson(reader, new TypeToken<List<Word>>() {
            }.getType());
            // An empty file parses to null. That, or fewer than 40 words, fails the load.
            if (words == null || words.size() < BAND_COUNT * OPTION_COUNT) {
                return null;
            }
            // Ascending rank, so band 0 holds the most common words.
            Collections.sort(words, new Comparator<Word>() {
                @Override
                public int compare(Word a, Word b) {
                    return a.getR() - b.getR();
                }
            });
            // With 1003 words, per is 125, and the last band takes indexes 875 to 1002, which is
            // 128 words.
            int per = words.size() / BAND_COUNT;
            List<List<Word>> bands = new ArrayList<>(BAND_COUNT);
            for (int b = 0; b < BAND_COUNT; b++) {
                // The bands are views backed by words, so words must not change size after this.
                bands.add(words.subList(b * per, b == BAND_COUNT - 1 ? words.size() : (b + 1) * per));
            }
            return bands;
        } catch (Exception e) {
            Logger2.error("TestManager", "vocabulary bank unreadable", e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger2.error("TestManager", "vocabulary bank unreadable", e);
                }
            }
        }
    }
}

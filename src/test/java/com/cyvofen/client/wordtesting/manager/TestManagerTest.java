/*
 * Runs the shared TestManager's adaptive test to its end twice with fixed answers and checks the
 * result each run gives. Each run calls prepare first and then submits the same answer until the
 * result says it is finished, with every question expected to show five options. After release,
 * submit returns null instead of a result.
 */
package com.cyvofen.client.wordtesting.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvofen.client.wordtesting.bean.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adaptive test's estimate: none known counts nothing; quick guesses are flagged, "unknown" ones not. */
@RunWith(RobolectricTestRunner.class)
public class TestManagerTest {
    /**
     * A singleton, so both runs and the release act on the same instance; prepare must be called
     * again before each run.
     */
    private final TestManager manager = TestManager.getInstance();

    private Result answerAll(boolean right, int index, int costMs) {
        assertTrue(manager.prepare());
        Result result;
        do {
            assertEquals(5, manager.getTesting().getOptions().size());
            // The same answer, index and time are sent for every question; the loop depends on the
            // manager finishing on its own.
            result = manager.submit(right, index, costMs);
        } while (!result.isFinished());
        return result;
    }

    @Test
    public void estimateFollowsTheAnswers() {
        // All wrong at index 0 in 100 ms each: the estimate is 0 words, the run is flagged as an
        // anomaly, and the extra range reads "0-12500".
        Result none = answerAll(false, 0, 100);
        assertEquals(0, none.getSize());
        assertTrue(none.isAnomaly());
        assertEquals("0-12500", none.getExtraRange());

        // The same wrong, fast answers given as UNKNOWN_INDEX are not flagged.
        assertFalse(answerAll(false, TestManager.UNKNOWN_INDEX, 100).isAnomaly());

        manager.release();
        assertNull(manager.submit(true, 0, 1000));
    }
}

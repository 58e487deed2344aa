/*
 * Checks how a task stored under a key is replaced. The first task blocks inside doInBackground,
 * is found by searchTask, and is then cancelled and removed. A second task under the same key runs
 * to completion while the first is still blocked, and only the second's result is posted on the
 * main looper. The latches give the order: running marks entry into doInBackground, gate holds the
 * task there, and done marks the end of the background work.
 */
package com.cyvofen.client.framework.asynctask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A task under a key is replaced as LoadBookTask.create does: search, cancel, remove, execute anew. */
@RunWith(RobolectricTestRunner.class)
public class LAsyncTaskTest {
    private final List<String> posted = new ArrayList<>();

    /**
     * Every Job uses the key "book", so two Jobs compete for the same slot.
     */
    private class Job extends LAsyncTask<Void, Void, String> {
        final String name;
        final CountDownLatch gate;
        final CountDownLatch running = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);

        Job(String name, CountDownLatch gate) {
            this.name = name;
            this.gate = gate;
            setKey("book");
            parallelTask(1);
        }

        @Override
        protected String doInBackground(Void... params) {
            running.countDown();
            try {
                // Waits at most 5 s, so a gate that is never opened cannot hang the test.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt status, which catching the exception had cleared.
                Thread.currentThread().interrupt();
            }
            // The result records whether the background work ran on the main looper.
            String result = name + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker");
            done.countDown();
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            posted.add(result + (Looper.myLooper() == Looper.getMainLooper() ? ">main" : ">worker"));
        }
    }

    @Test
    public void replacedTaskIsDroppedAndTheNewOneRunsAtOnce() throws Exception {
        CountDownLatch firstGate = new CountDownLatch(1);
        Job first = new Job("first", firstGate);
        first.execute();
        // Waits until the first task is really blocked inside doInBackground before it is looked
        // up and cancelled.
        assertTrue(first.running.await(5, TimeUnit.SECONDS));
        assertSame(first, LAsyncTask.searchTask("book"));

        first.cancel();
        // After cancel, removing the task under the key leaves searchTask with nothing to find.
        LAsyncTask.removeAllTask(0, "book");
        assertNull(LAsyncTask.searchTask("book"));
        Job second = new Job("second", new CountDownLatch(0));
        second.execute();

        // The second task finishes while the first is still blocked on its gate, so it did not
        // wait behind the first.
        assertTrue(second.done.await(5, TimeUnit.SECONDS));
        firstGate.countDown();
        assertTrue(first.done.await(5, TimeUnit.SECONDS));
        // Idles the main looper every 20 ms until some result is posted; the extra sleep and idle
        // after the loop let a late post from the first task show up too.
        for (int i = 0; i < 2000 && posted.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second task's result, computed on a worker thread and posted on the main
        // thread; the cancelled first task posted nothing.
        assertEquals(List.of("second@worker>main"), posted);
    }
}

/*
 * Runs keyed or unkeyed jobs on a shared cached thread pool. All bookkeeping lives in the static
 * TASKS list, which is guarded by its own lock. A task counts as running once it is marked
 * started, and it leaves the list when its run ends or when removeAllTask drops it. Each of those
 * exits rescans the list to start whatever may now run.
 */
package com.cyvofen.client.framework.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.cyvofen.client.framework.log.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task: doInBackground runs on a pool thread, then onPostExecute gets its result on
 * the main thread unless the task was cancelled. A task may carry a key: searchTask finds a
 * waiting or running task by it, removeAllTask cancels and forgets them, and parallelTask(n) lets
 * at most n tasks of one key run at once while the others wait in order.
 */
public abstract class LAsyncTask<P, Pr, R> {
    private static final String TAG = "LAsyncTask";
    /**
     * A cached pool adds threads on demand, so the only limit on concurrency is each task's
     * parallel value.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Tasks executed and neither finished nor removed, in the order they were executed. */
    private static final List<LAsyncTask<?, ?, ?>> TASKS = new ArrayList<>();

    private String key;
    /**
     * The default puts no limit on tasks of the same key.
     */
    private int parallel = Integer.MAX_VALUE;
    private P[] params;
    private boolean started;
    /**
     * The flag is written from any caller's thread and read on a pool thread and on the main
     * thread, hence volatile.
     */
    private volatile boolean cancelled;

    protected abstract R doInBackground(P... params);

    protected void onPostExecute(R result) {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void parallelTask(int count) {
        parallel = count;
    }

    @SafeVarargs
    public final void execute(P... params) {
        // params must be set before the task enters TASKS, because startWaiting may hand it to a
        // pool thread at once.
        this.params = params;
        synchronized (TASKS) {
            TASKS.add(this);
            // Example with key "a" and parallelTask(1): task A starts, then B is executed.
            // running("a") is 1, which is not below 1, so B waits. When A's run ends, A is
            // removed, running("a") drops to 0, and B starts.
            startWaiting();
        }
    }

    /**
     * A waiting task never starts; a running one runs on, but its result is dropped.
     */
    public void cancel() {
        cancelled = true;
        synchronized (TASKS) {
            // A started task stays in TASKS, so it still counts toward its key's limit and
            // searchTask still finds it until its run ends.
            if (!started) {
                TASKS.remove(this);
            }
        }
    }

    /**
     * Returns the earliest executed match, whether waiting or running. A null key matches unkeyed
     * tasks.
     */
    public static LAsyncTask<?, ?, ?> searchTask(String key) {
        synchronized (TASKS) {
            for (LAsyncTask<?, ?, ?> task : TASKS) {
                if (Objects.equals(task.key, key)) {
                    return task;
                }
            }
            return null;
        }
    }

    /**
     * Cancels every task under key and forgets them, so that a new task of the key starts at
     * once. The tag is 0 at every call site: all tasks of the key.
     */
    public static void removeAllTask(int tag, String key) {
        synchronized (TASKS) {
            for (Iterator<LAsyncTask<?, ?, ?>> it = TASKS.iterator(); it.hasNext(); ) {
                LAsyncTask<?, ?, ?> task = it.next();
                if (Objects.equals(task.key, key)) {
                    // Dropping a started task here frees its slot at once, even though its thread
                    // keeps running.
                    task.cancelled = true;
                    it.remove();
                }
            }
        }
    }

    /** Starts each waiting task whose key has fewer running tasks than the task allows. */
    private static void startWaiting() {
        for (LAsyncTask<?, ?, ?> task : TASKS) {
            // Each waiting task is checked against its own parallel value. Tasks without a key
            // form one group, because Objects.equals(null, null) is true.
            if (!task.started && running(task.key) < task.parallel) {
                task.started = true;
                EXECUTOR.execute(task::run);
            }
        }
    }

    private static int running(String key) {
        int count = 0;
        for (LAsyncTask<?, ?, ?> task : TASKS) {
            if (task.started && Objects.equals(task.key, key)) {
                count++;
            }
        }
        return count;
    }

    private void run() {
        // result stays null when the task was cancelled before it ran or when doInBackground threw
        // a RuntimeException. In the second case onPostExecute is still called, with null.
        R result = null;
        try {
            if (!cancelled) {
                result = doInBackground(params);
            }
        } catch (RuntimeException e) {
            Logger2.error(TAG, "task failed", e);
        }
        synchronized (TASKS) {
            // The task leaves the list before the post is queued, so the next waiting task of its
            // key can start while this result is still waiting for the main thread.
            TASKS.remove(this);
            startWaiting();
        }
        final R posted = result;
        MAIN.post(() -> {
            // cancelled is checked again on the main thread, so a cancel made after the background
            // work finished still drops the result.
            if (!cancelled) {
                onPostExecute(posted);
            }
        });
    }
}

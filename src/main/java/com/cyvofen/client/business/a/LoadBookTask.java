/*
 * Background task that loads a Book through BookLoader and reports it to a BookCallback when it
 * finishes. Tasks are keyed by the callback's class, so a new task replaces a pending one for the
 * same class.
 */
package com.cyvofen.client.business.a;

import com.cyvofen.client.framework.asynctask.LAsyncTask;
import com.cyvofen.client.framework.util.DensityUtil;

public class LoadBookTask extends LAsyncTask<Void, Void, Book> {
    private final BookCallback callback;

    LoadBookTask(BookCallback callback) {
        setKey(buildKey(callback.getClass()));
        parallelTask(1);

        this.callback = callback;
    }

    @Override
    protected Book doInBackground(Void... params) {
        return loadBook(params);
    }

    @Override
    protected void onPostExecute(Book book) {
        deliverResult(book);
    }

    protected Book loadBook(Void... params) {
        return BookLoader.loadFromDb();
    }

    /**
     * A null book, from a missing record or a failed query, goes to onFailed(null), so
     * BookPresenter passes null to its listener.
     */
    protected void deliverResult(Book book) {
        if (callback != null && book != null) {
            callback.onResult(book);
        } else {
            callback.onFailed(null);
        }
    }

    private static final String buildKey(Class<?> cls) {
        return DensityUtil.keyFor(LoadBookTask.class.getName() + " : " + cls.getName());
    }
    /**
     * Looks up a running task under the same key; if one is found, it cancels that task and
     * removes all tasks for the key before building the new one.
     */
    public static final LoadBookTask create(BookCallback callback) {
        String key = buildKey(callback.getClass());
        LAsyncTask task = searchTask(key);
        if (task != null) {
            task.cancel();
            removeAllTask(0, key);
        }
        return new LoadBookTask(callback);
    }
}

/*
 * Runs the three update steps as tasks on one single-thread executor, so they execute in the order
 * called, and posts each outcome back through a main-looper Handler. The sync step fills
 * changedTopics and the fetch step reads it, so fetch gets media only for topics gathered by an
 * earlier sync on this same instance. Each task sets the token and reads the current book id when
 * it runs, not when it is queued.
 */
package com.cyvofen.client.business.dataset.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.managers.BookManager;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;
import com.cyvofen.online.thrift.basic.LogicException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Brings the current book's resources up to date from /rpc/resource_api, one step per call, each
 * on a worker thread with its callback on the main thread: start() the book's resource version,
 * sync() the list of words whose media changed, fetch() those words' media. Error code -1 means
 * the server refused, -2 that it may work later.
 */
public final class DataUpdater {

    /** The steps' outcomes. */
    public interface UpdateCallback {
        void onUpdated(boolean successful, int errorCode);

        void onMidRefreshed(boolean successful, int errorCode);

        void onFinished(boolean successful, int errorCode);
    }

    /** The word media fetched. */
    public interface InsertCallback {
        void onInserted(boolean successful, int errorCode, List<WordMediaRecord> records);
    }

    /** One step's calls to the resource service for the current book. */
    private interface Step {
        void run(ResourceService.Client client, int bookId) throws Exception;
    }

    private final Context context;
    private final UpdateCallback updateCallback;
    private final InsertCallback insertCallback;
    /**
     * The single thread serialises the steps and is the only writer of changedTopics.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Integer> changedTopics = new ArrayList<>();
    /**
     * volatile because the caller's thread sets it while the worker and main threads read it.
     */
    private volatile boolean released;

    private DataUpdater(Context context, UpdateCallback updateCallback, InsertCallback insertCallback) {
        this.context = context.getApplicationContext();
        this.updateCallback = updateCallback;
        this.insertCallback = insertCallback;
    }

    public static DataUpdater create(Context context, UpdateCallback updateCallback, InsertCallback insertCallback) {
        return new DataUpdater(context, updateCallback, insertCallback);
    }

    public void start() {
        run((client, bookId) -> {
            BookRecord book = ScheduleDao.getBookRecord(context, bookId);
            // Only remotePosterResVer is written back, leaving the rest of the stored book record
            // as it was.
            book.updateSelectedInfo(client.get_book_resource_update_info(bookId));
            ScheduleDao.updateBookRecord(context, book, "remotePosterResVer");
        }, code -> updateCallback.onUpdated(code == 0, code));
    }

    public void sync(int userId) {
        run((client, bookId) -> {
            // Cleared before the call, so after a failed sync the list is empty and a later fetch
            // asks for no topics.
            changedTopics.clear();
            for (WordMediaUpdateInfo info : client.get_word_media_update_info(bookId)) {
                changedTopics.add(info.topic_id);
            }
        }, code -> updateCallback.onMidRefreshed(code == 0, code));
    }

    public void fetch(int userId) {
        // Filled on the worker and handed to the callback on the main thread. After a failure it
        // stays empty, because addAll runs only once the call and the conversion have both
        // returned.
        final List<WordMediaRecord> fetched = new ArrayList<>();
        run((client, bookId) -> fetched.addAll(WordMediaRecord.fromList(
                client.get_media_by_topic_ids(new ArrayList<>(changedTopics)))), code -> {
                    insertCallback.onInserted(code == 0, code, fetched);
                    updateCallback.onFinished(code == 0, code);
                });
    }

    /** No callback runs after this. */
    public void release() {
        released = true;
        // shutdown lets an already-queued step finish, but the released check in the posted
        // callback drops its result.
        worker.shutdown();
    }

    /** Callbacks of the steps, by error code (0 success). */
    private interface Done {
        void call(int code);
    }

    private void run(final Step step, final Done done) {
        if (released) {
            // Steps requested after release are ignored.
            return;
        }
        worker.execute(() -> {
            int code;
            try {
                ThriftToken.setToken(context);
                step.run((ResourceService.Client) ThriftClientManager.getInstance().getClient("/rpc/resource_api"),
                        BookManager.getInstance().getCurrentBookId());
                code = 0;
            } catch (LogicException e) {
                code = -1;
            } catch (Exception e) {
                code = -2;
            }
            final int result = code;
            main.post(() -> {
                // Checked again on the main thread, because release may come between the step
                // finishing and this callback running.
                if (!released) {
                    done.call(result);
                }
            });
        });
    }
}

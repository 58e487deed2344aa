/*
 * Fetches media records for words that lack them over the resource_api Thrift service, stores them
 * through WordLockHelper, and hands them to registered callbacks. A second job prunes local media
 * records whose timestamps no longer match the server. requestMedia works out the missing numeric
 * ids, records them as a PendingLoad in a static table shared by every loader instance, and
 * submits a ThriftRequest whose result or error fans out to that load's callbacks. Later calls
 * consult the table so ids already being fetched are not requested again. The table is emptied
 * only once every recorded load has finished.
 */
package com.cyvofen.client.wordlock.data;

import android.content.Context;
import android.util.SparseArray;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.thrift.TServiceClient;

/**
 * 加载指定 word_id 的媒体信息
 */
public final class WordMediaLoader {

    /**
     * Receives records keyed by integer word id, or null when the request failed or the token
     * could not be set.
     */
    public interface LoadCallback {
        void onLoaded(SparseArray<WordMediaRecord> map);
    }

    /**
     * Called once clearExpired finishes, whether it succeeded or failed.
     */
    public interface ClearCallback {
        void onComplete();
    }

    private static class PendingLoad {
        Set<Integer> ids;
        List<LoadCallback> callbacks;
        /**
         * Set true by requestMedia on registration and back to false when its request delivers or
         * fails; collectMissingIds treats only tasks with done true as in flight.
         */
        boolean done = false;

        /**
         * True when every word that has a Word but no media has its id in ids; words that already
         * have media are ignored. Example: ids {1,2,3} covers missing words 1 and 2 plus word 5
         * with media, but not a missing word 4.
         */
        boolean covers(List<WordInfo> itemList) {
            if (ids == null || ids.isEmpty()) {
                return false;
            }

            for (WordInfo item : itemList) {
                // remaining
                if (item.media == null && item.word != null) {
                    // Word ids must parse as integers, otherwise Integer.valueOf throws
                    // NumberFormatException.
                    if (!ids.contains(Integer.valueOf(item.word.getId()))) {
                        return false;
                    }
                }
            }

            return true;
        }

        void addIds(List<Integer> items) {
            if (ids == null) {
                ids = new HashSet<>(items);
            } else {
                ids.addAll(items);
            }
        }

        /**
         * Adds by identity, so the same callback instance is stored at most once; a null callback
         * can be stored, and the delivery loops skip it.
         */
        void addCallback(LoadCallback callback) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                callbacks.add(callback);
            } else {
                for (LoadCallback existing : callbacks) {
                    if (existing == callback) {
                        return;
                    }
                }
                callbacks.add(callback);
            }
        }
    }

    /**
     * Static and shared by all loaders; null until the first request, and finished tasks stay
     * listed until removeFinished finds every task finished.
     */
    private static List<PendingLoad> table = null;

    private WordMediaLoader() {
    }

    public static WordMediaLoader create() {
        return new WordMediaLoader();
    }

    /**
     * 尝试拉取 wordList 缺失的 media 信息
     *
     * @param includePreloaded 是否考虑已经拉取的 ids，如果为 true，则仅过滤正在执行的 load 任务
     */
    public boolean requestMedia(final Context context, final List<WordInfo> wordList, boolean includePreloaded, LoadCallback callback) {
        if (wordList == null || wordList.isEmpty()) {
            return false;
        }

        // A null result means an in-flight load already covers these words and the callback was
        // attached to it, so false from this method can still be followed by a callback.
        final List<Integer> missingIds = collectMissingIds(wordList, includePreloaded, callback);

        if (missingIds == null || missingIds.isEmpty()) {
            return false;
        }

        // Example: a 30-word list with 9 missing ids is skipped, while 10 missing ids go ahead;
        // the size rule applies only when includePreloaded is false.
        if (!includePreloaded && wordList.size() >= CdnHosts.TOP_N_BATCH_SIZE && missingIds.size() < 10) {
            // 对于前 n 个数据，如果缺失的 id 较少，则阻止这种预提取
            return false;
        }

        if (table == null) {
            table = new ArrayList<>();
        }

        final PendingLoad pendingTask = new PendingLoad();
        pendingTask.addIds(missingIds);
        pendingTask.addCallback(callback);
        // Marked in flight before submission, so calls made while the request runs see these ids
        // and do not fetch them again.
        pendingTask.done = true;
        table.add(pendingTask);

        ThriftRequest request = new ThriftRequest("/rpc/resource_api") {
            @Override
            protected Object doInBackground(TServiceClient thriftClient) throws Exception {
                return loadMissing((ResourceService.Client) thriftClient);
            }

            @Override
            protected void onResult(Object result) {
                deliver((SparseArray<WordMediaRecord>) result);
            }

            protected SparseArray<WordMediaRecord> loadMissing(ResourceService.Client client) throws Exception {
                // On token failure the method returns null, which reaches every callback through
                // deliver as a null map.
                if (!ThriftToken.setToken(context)) {
                    Logger2.error("", "load missed infos, set token failed");
                    return null;
                }

                List<WordMedia> waitingForPersist = client.get_media_by_topic_ids(missingIds);

                SparseArray<WordMediaRecord> recordMap = new SparseArray<>(waitingForPersist.size());
                List<WordMediaRecord> waitingForFlush = new ArrayList<>(waitingForPersist.size());
                Set<Integer> existedTopicIds = new HashSet<>();

                for (WordMedia wm : waitingForPersist) {
                    WordMediaRecord record = WordMediaRecord.fromWordMedia(wm);
                    recordMap.put(wm.getTopic_id(), record);
                    waitingForFlush.add(record);
                    existedTopicIds.add(wm.getTopic_id());
                }

                // Ids the server returned nothing for get an empty record carrying only the word
                // id, so they are stored and reported too.
                for (Integer missedId : missingIds) {
                    if (!existedTopicIds.contains(missedId)) {
                        WordMediaRecord record = new WordMediaRecord();
                        record.setWordid(String.valueOf(missedId));
                        recordMap.put(missedId, record);
                        waitingForFlush.add(record);
                    }
                }

                // Persists the fetched and empty records before the map is returned for delivery.
                WordLockHelper.insertWordMediaRecords(context, waitingForFlush);

                return recordMap;
            }

            @Override
            protected void onError(Exception e) {
                Logger2.error("", "load missed info exception", e);
                // Clears the in-flight mark before notifying, so removeFinished can count this
                // task as finished.
                pendingTask.done = false;
                if (pendingTask.callbacks != null) {
                    for (LoadCallback cb : pendingTask.callbacks) {
                        if (cb != null) {
                            cb.onLoaded(null);
                        }
                    }
                }
                removeFinished();
            }

            protected void deliver(SparseArray<WordMediaRecord> result) {
                pendingTask.done = false;
                if (pendingTask.callbacks != null) {
                    for (LoadCallback cb : pendingTask.callbacks) {
                        if (cb != null) {
                            cb.onLoaded(result);
                        }
                    }
                }
                removeFinished();
            }
        };

        ThriftClientManager.getInstance().submit(request);

        return true;
    }

    /**
     * Returns every missing id when the table is empty. Without includePreloaded it drops ids held
     * by in-flight tasks. With includePreloaded it either attaches the callback to an in-flight
     * task covering the whole list and returns null, or returns every missing id unfiltered.
     */
    private List<Integer> collectMissingIds(List<WordInfo> wordList, boolean includePreloaded, LoadCallback callback) {
        if (table == null || table.isEmpty()) {
            // 如果 table 为空，则所有缺失的 word 都需要加载媒体信息
            List<Integer> missingIds = new ArrayList<>();
            for (WordInfo pair : wordList) {
                if (pair.media == null && pair.word != null) {
                    missingIds.add(Integer.valueOf(pair.word.getId()));
                }
            }
            return missingIds;
        }

        if (!includePreloaded) {
            List<Integer> missingIds = new ArrayList<>();
            Set<Integer> preloadIds = new HashSet<>();
            for (PendingLoad task : table) {
                if (task.ids == null || task.ids.isEmpty()) {
                    continue;
                }

                // 只考虑所有已经加载过的数据
                if (task.done)
                    preloadIds.addAll(task.ids);
            }

            // Words that already have media, or have no Word, are never requested.
            for (WordInfo pair : wordList) {
                if (pair.media != null || pair.word == null) {
                    continue;
                }

                int id = Integer.valueOf(pair.word.getId());
                if (!preloadIds.contains(id)) {
                    missingIds.add(id);
                }
            }

            return missingIds;
        } else {
            // 遍历所有 pendingTasks, 如果有 ids 恰好和 wordList 一致(~.~!)，说明此任务已经在进行
            for (PendingLoad task : table) {
                if (!task.done)
                    continue;
                if (!task.covers(wordList)) {
                    continue;
                }

                // 在进行中，我们仅仅注册一下回调即可
                task.addCallback(callback);

                // Ends the scan at the first in-flight task that covers the list; no new request
                // is made.
                return null;
            }

            List<Integer> missingIds = new ArrayList<>();
            for (WordInfo pair : wordList) {
                if (pair.media == null && pair.word != null) {
                    missingIds.add(Integer.valueOf(pair.word.getId()));
                }
            }
            return missingIds;
        }
    }

    /**
     * Counts tasks whose done is false, which here means finished; the table is cleared only when
     * that count equals its size, so one running load keeps every finished entry listed.
     */
    private void removeFinished() {
        if (table == null || table.isEmpty())
            return;

        int done = 0;
        for (PendingLoad task : table) {
            if (!task.done) done++;
        }

        if (done == table.size()) {
            table.clear();
        }
    }

    /**
     * Removes the first identical instance from each task's callback list, so a callback that was
     * shared by several loads is detached from all of them.
     */
    public void removeCallback(LoadCallback callback) {
        if (table == null || table.isEmpty()) {
            return;
        }

        for (PendingLoad task : table) {
            if (task.callbacks == null) {
                continue;
            }

            int pos = -1;
            for (int i = 0; i < task.callbacks.size(); i++) {
                LoadCallback cb = task.callbacks.get(i);
                if (cb == callback) {
                    pos = i;
                    break;
                }
            }

            if (pos >= 0) {
                task.callbacks.remove(pos);
            }
        }
    }

    /**
     * 对本地数据库记录做清理，并插入已更新的宣传片提取信息
     */
    public void clearExpired(final Context context, final ClearCallback callback) {
        ThriftRequest request = new ThriftRequest("/rpc/resource_api") {
            @Override
            protected Object doInBackground(TServiceClient thriftClient) throws Exception {
                return clearExpiredMedia((ResourceService.Client) thriftClient);
            }

            @Override
            protected void onResult(Object result) {
                finish((Void) result);
            }

            // Token failure, or no local records at all, ends the job early without asking the
            // server, and callers still get onComplete.
            protected Void clearExpiredMedia(ResourceService.Client client) throws Exception {
                if (!ThriftToken.setToken(context)) {
                    Logger2.error("", "clear expired media infos, set token failed");
                    return null;
                }

                List<WordMediaRecord> localLocations = WordLockHelper.queryWordMediaRecords(context, null);
                if (localLocations == null || localLocations.isEmpty()) {
                    return null;
                }

                // Asks the server for update timestamps of the current book only.
                List<WordMediaUpdateInfo> onlineLocations = client.get_word_media_update_info(WordLockHelper.getBookId());

                // This local map shadows the static pending-load table; within this method, table
                // means the online info keyed by topic id.
                HashMap<Integer, WordMediaUpdateInfo> table = new HashMap<>(onlineLocations.size());
                List<WordMediaUpdateInfo> posterList = new ArrayList<>();

                for (WordMediaUpdateInfo wmu : onlineLocations) {
                    table.put(wmu.getTopic_id(), wmu);
                    // Only entries with a nonzero poster timestamp go to the poster update table.
                    if (wmu.getPoster_updated_at() != 0L) {
                        posterList.add(wmu);
                    }
                }

                List<String> dirtyRecords = new ArrayList<>();
                for (WordMediaRecord localRecord : localLocations) {
                    // Local records with no online entry are left alone.
                    WordMediaUpdateInfo onlineRecord = table.get(Integer.valueOf(localRecord.getWordid()));
                    if (onlineRecord != null) {
                        // 在线和离线库配置中都存在该记录
                        boolean isDirty = onlineRecord.getTv_updated_at() != localRecord.getTvupdate() ||
                                (onlineRecord.getPoster_updated_at() != localRecord.getPosterupdate());

                        // Example: local tv 100 and poster 0 against online tv 100 and poster 200
                        // is dirty, so that record is deleted.
                        if (isDirty) {
                            dirtyRecords.add(localRecord.getWordid());
                        }
                    }
                }

                WordLockHelper.deleteWordMediaRecords(context, dirtyRecords);

                // Runs after the delete, so the poster table reflects the server state fetched in
                // this pass.
                WordLockHelper.insertPosterUpdateTable(context, posterList);

                return null;
            }

            @Override
            protected void onError(Exception e) {
                Logger2.error("", "clear expired media infos exception occurred.", e);
                // The error path also reports completion, so a caller waiting on onComplete is
                // released on failure as well.
                if (callback != null) {
                    callback.onComplete();
                }
            }

            protected void finish(Void result) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        };

        ThriftClientManager.getInstance().submit(request);
    }
}

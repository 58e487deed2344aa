/*
 * Keeps the user's collected words in memory, keyed by universe topic id, with a second index from
 * plain topic id to universe topic id, and mirrors them to a local table plus a stored version
 * number. syncFromServer loads once per reset: it refetches from the RPC service when the stored
 * version is zero or differs from a positive remote version, otherwise it reuses the local table,
 * then fills missing word text and meaning from a dictionary loader and saves. Add and remove call
 * the remote API first, then update both maps, the table and the stored version. The Observable
 * wrappers run this work on the io scheduler, and init must be called before anything that uses
 * the context.
 */
package com.cyvofen.client.business.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.cyvofen.client.business.tasks.CollectWordsSyncTask;
import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.models.lookup.DictionaryRecord;
import com.cyvofen.client.business.dataset.prefs.CollectWordTable;
import com.cyvofen.client.business.dataset.prefs.DictionaryRecordLoader;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.TopicIdMapingUtils;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.user_study_api.UserCollectWord;
import com.cyvofen.online.user_study_api.UserCollectWordV2;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CollectWordsManager {

    public static final String TAG = "CollectWordsManager";

    private static CollectWordsManager sInstance;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static CollectWordsManager getInstance() {
        if (null == sInstance) {
            synchronized (CollectWordsManager.class) {
                if (null == sInstance) {
                    sInstance = new CollectWordsManager();
                }
            }
        }
        return sInstance;
    }

    private Context appContext;


    // 最后更新时间
    private volatile long lastUpdatedAt;
    /**
     * Wall-clock milliseconds of the last remote fetch in syncFromServer or the last add or
     * remove; stays 0 until one of these happens.
     */
    public long getLastUpdatedAt() {
        return lastUpdatedAt;
    }


    /**
     * Remote version
     * Key: user.collect_words_version
     */
    private boolean loaded = false;
    /**
     * 0 means the remote version is not known; checkRemoteVersionAsync turns a server value of 0
     * into 1, so a version it sets is never 0. syncFromServer compares this with the stored local
     * version.
     */
    private long remoteVersion = 0;

    public void setRemoteVersion(long v) {
        Logger2.debug(TAG, "setRemoteVersion " + v);
        remoteVersion = v;
    }

    /**
     * True only after a syncFromServer run has reached its end without an exception; reset and a
     * changed remote version clear it.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears only the memory state and the loaded flag; the local table and the stored version are
     * kept, so the next syncFromServer can rebuild from them.
     */
    public void reset() {
        loaded = false;
        records.clear();
        topicIdIndex.clear();
    }

    /**
     * Returns a live view of the map's keys, not a snapshot, so it changes as records are added or
     * removed.
     */
    public Set<Long> getUniverseTopicIds() {
        return records.keySet();
    }

    /**
     * Returns the internal map itself; writes through it change the manager's state without
     * touching topicIdIndex or the table.
     */
    public Map<Long, CollectWordRecord> getRecords() {
        return records;
    }

    public CollectWordRecord getRecord(long universeTopicId) {
        return records.get(universeTopicId);
    }

    /**
     * 收藏单词
     * Key: universe topic id, Value: record
     */
    private Map<Long, CollectWordRecord> records = new ConcurrentHashMap<>();
    /**
     * Maps topic id to universe topic id; sync, add and remove update it together with records,
     * and it drives duplicate checks and isCollected.
     */
    private Map<Integer, Long> topicIdIndex = new ConcurrentHashMap<>();


    public void init(Context context) {
        reset();
        // Holds the application context rather than the given one, so the singleton does not keep
        // a shorter-lived context alive.
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized with add and remove so the maps are not rebuilt while they change. Any
     * exception is swallowed and loaded stays false, so the next call tries again; transport
     * errors are not logged.
     */
    public synchronized void syncFromServer(UserStudyApiService.Client client) {
        if (isLoaded()) {
            return;
        }

        try {
            reset();

            // 0. 取出本地记录备用
            List<CollectWordRecord> dbRecords = CollectWordTable.getAll(appContext);

            // 1. 优先检查远端版本是否变化
            List<CollectWordRecord> newRecords = Collections.emptyList();
            // A stored version of 0 is treated as never synced.
            long localVersion = PrefsDb.getLong(appContext, "user.collect_words_version");
            boolean needUpdate = false;

            Logger2.debug(TAG, "local version " + localVersion + ", remote version " + remoteVersion);

            // For example, local 0 fetches whatever the remote version is; local 1700 with remote
            // 1800 fetches; local 1700 with remote 0 (unknown) keeps the table rows.
            if (0 == localVersion || (remoteVersion > 0 && localVersion != remoteVersion)) {
                List<UserCollectWordV2> collectWords = client.get_all_collect_words_v2();
                lastUpdatedAt = System.currentTimeMillis();

                // A null or empty server list leaves newRecords empty, so the user ends up with no
                // collected words in memory.
                if (null != collectWords && collectWords.size() > 0) {
                    newRecords = new ArrayList<>(collectWords.size());
                    for (UserCollectWordV2 collectWord : collectWords) {
                        newRecords.add(CollectWordRecord.fromBBCollectWord(collectWord));
                    }
                }

                needUpdate = true;

                // Only the very first sync on this device sets the refresh-user-info flag.
                if (0 == localVersion) {
                    PrefsDb.putBoolean(appContext, "user.refresh_user_info", true);
                }
            }

            // 2. 处理新的收藏内容
            if (needUpdate) {
                // Fetched server data fully replaces the table rows read in step 0.
                dbRecords = newRecords;
            }

            // 3. 填充单词释义
            boolean filled = false;

            try {
                // A failure while filling is logged and does not stop the sync; records are then
                // kept without the missing details.
                filled = fillWordDetails(appContext, dbRecords);
            } catch (Throwable t) {
                Logger2.error(TAG, "", t);
            }

            Logger2.debug("test", "collect test, data after filled: " + dbRecords);

            // 4. 更新内存记录
            for (CollectWordRecord recordInDb : dbRecords) {
                // The first record for a topic id wins; a later one with the same topic id under
                // another book is skipped.
                int topicId = UniverseTopicId.getTopicId(recordInDb.universeTopicId);
                // 不会有重复的topicId记录
                if (!topicIdIndex.containsKey(topicId)) {
                    records.put(recordInDb.universeTopicId, recordInDb);
                    topicIdIndex.put(topicId, recordInDb.universeTopicId);
                }
            }

            // 5. 更新本地db记录，如果需要的话
            if ((needUpdate && remoteVersion > 0) || filled) {
                CollectWordTable.saveAll(appContext, records.values());
                saveRemoteVersion(remoteVersion);
            }

            loaded = true;
        } catch (Exception e) {
            if (!(e instanceof TTransportException)) {
                Logger2.error(TAG, "", e);
            }
        }

    }

    /**
     * Collects records lacking word text or Chinese meaning, looks them up in one batch, and
     * copies word, meaning and accent onto records in place by matching topic id. Returns true if
     * any record was changed.
     */
    private static boolean fillWordDetails(Context context, Collection<CollectWordRecord> words) {
        boolean filled = false;
        if (CollectionUtils2.isEmpty(words)) {
            return filled;
        }

        List<Pair<Integer, String>> topic_wordList = new ArrayList<>(words.size());
        for (CollectWordRecord record : words) {
            if (TextUtils.isEmpty(record.word) || TextUtils.isEmpty(record.meanCn)) {
                topic_wordList.add(new Pair<>(record.getTopicId(), record.word));
            }
        }
        if (!CollectionUtils2.isEmpty(topic_wordList)) {
            List<DictionaryRecord> dictionaryRecords = DictionaryRecordLoader.load(context, topic_wordList, null);

            for (CollectWordRecord record : words) {
                // An empty or null lookup result leaves nothing to match, so the outer loop stops
                // at once.
                if (CollectionUtils2.isEmpty(dictionaryRecords)) {
                    break;
                }

                // Every record is checked, not only the incomplete ones, so any record whose topic
                // id appears in the results is overwritten.
                for (DictionaryRecord dictRecord : dictionaryRecords) {
                    if (dictRecord.topicId == record.getTopicId()) {
                        record.word = dictRecord.word;
                        record.meanCn = dictRecord.meanCn;
                        record.accent = dictRecord.accent;
                        filled = true;
                        break;
                    }
                }
            }
        }
        return filled;
    }

    /**
     * Blocks until the sync task emits, so it must not run on the main thread. Ids not present in
     * records are skipped, and the task works on copies, so memory records change only when
     * results come back.
     */
    public void updateCollectWords(List<Long> universeTopicIds, boolean isAdd) {
        if (CollectionUtils2.isEmpty(universeTopicIds)) {
            return;
        }
        List<CollectWordRecord> requests = new ArrayList<>();
        for (long universeTopicId : universeTopicIds) {
            CollectWordRecord r = records.get(universeTopicId);
            if (r != null) {
                requests.add(r.copy());
            }
        }

        List<CollectWordRecord> results =
                CollectWordsSyncTask.create(requests, isAdd).toBlocking().first();
        if (CollectionUtils2.isEmpty(results)) {
            return;
        }

        // 更新 records map
        for (CollectWordRecord r : results) {
            records.put(r.universeTopicId, r);
        }

        // Only the returned records are written to the table; topicIdIndex is left as it is.
        CollectWordTable.saveRecords(appContext, results, false);
    }

    private void saveRemoteVersion(long version) {
        PrefsDb.putLong(appContext, "user.collect_words_version", version);
    }


    // 新增
    public synchronized int addCollectWord(UserStudyApiService.Client client, CollectWordRecord newRecord) throws Exception {
        // 0. check input
        int bookId = UniverseTopicId.getBookId(newRecord.universeTopicId);
        int topicId = UniverseTopicId.getTopicId(newRecord.universeTopicId);
        // A topic that is already collected returns 0 without any remote call.
        if (topicIdIndex.containsKey(topicId)) {
            return 0;
        }

        // 1. call remote api
        long currentAt = System.currentTimeMillis();
        // For example, 1700000000123 ms becomes 1700000000 s; the server gets seconds while the
        // memory record keeps milliseconds.
        long currentAtSeconds = TimeUnit.SECONDS.convert(currentAt, TimeUnit.MILLISECONDS);

        UserCollectWord userCollectWord = new UserCollectWord();
        userCollectWord.book_id = bookId;
        userCollectWord.topic_id = topicId;
        userCollectWord.created_at = currentAtSeconds;
        userCollectWord.setTag_id(TopicIdMapingUtils.getTagId(topicId));

        // If this call throws, no local state has changed yet. Local state is updated whatever
        // status the server returns.
        int status = client.add_collect_words(Collections.singletonList(userCollectWord), currentAtSeconds);

        // 2. update memory records
        // uses millisecond
        newRecord.createAt = currentAt;
        records.put(newRecord.universeTopicId, newRecord);
        // The same add time in seconds is later stored as the local version, so the stored version
        // follows the latest local change.
        topicIdIndex.put(topicId, newRecord.universeTopicId);

        // 3. update local record
        CollectWordTable.insert(appContext, newRecord);

        // 4. update remote version
        saveRemoteVersion(currentAtSeconds);

        // 5. lastupdatedAt
        lastUpdatedAt = System.currentTimeMillis();

        return status;
    }

    /**
     * Mirrors addCollectWord: remote delete first, then both maps, the table and the stored
     * version, all under the same lock.
     */
    public synchronized int removeCollectWord(UserStudyApiService.Client client, int topicId) throws Exception {
        Long indexed = topicIdIndex.get(topicId);
        // A topic that is not collected returns 0 without any remote call.
        if (indexed == null) {
            return 0;
        }
        // 1. call remote api
        long universeTopicId = indexed;
        UserCollectWord deleteWord = new UserCollectWord();
        deleteWord.book_id = UniverseTopicId.getBookId(universeTopicId);
        deleteWord.topic_id = topicId;
        long updatedAt = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        int status = client.delete_collect_words(Collections.singletonList(deleteWord), updatedAt);

        // 2. update memory records
        records.remove(universeTopicId);
        topicIdIndex.remove(topicId);

        // 3. update local record
        CollectWordTable.delete(appContext, universeTopicId);

        // 4. update remote version
        saveRemoteVersion(updatedAt);

        // 5. lastupdatedAt
        lastUpdatedAt = System.currentTimeMillis();
        return status;
    }


    public boolean isCollected(int topicId) {
        // Checks by plain topic id, so a word counts as collected whichever book it was saved
        // under.
        return topicIdIndex.containsKey(topicId);
    }

    public CollectWordRecord findRecord(long universeTopicId) {
        return records.get(universeTopicId);
    }

    // 异步api

    public Observable<Integer> addCollectWordAsync(final CollectWordRecord newRecord) {
        // Each subscription gets its own RPC client with a 3000 ms connect timeout, a 2000 ms read
        // timeout and one retry. Checked exceptions are wrapped so they reach onError, and results
        // are delivered on the main thread.
        return RpcClient.observeClient(new RpcRequest("/rpc/user_study").setConnectTimeout(3000).setReadTimeout(2000).setRetryCount(1))
                .subscribeOn(Schedulers.io())
                .map(new Func1<UserStudyApiService.Client, Integer>() {
                    @Override
                    public Integer call(UserStudyApiService.Client client) {
                        try {
                            return CollectWordsManager.getInstance().addCollectWord(client, newRecord);
                        } catch (Exception E) {
                            throw new RuntimeException(E);
                        }
                    }
                })
                // 回到主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same client setup and threading as addCollectWordAsync, calling removeCollectWord.
     */
    public Observable<Integer> removeCollectWordAsync(final int topicId) {
        return RpcClient.observeClient(new RpcRequest("/rpc/user_study").setConnectTimeout(3000).setReadTimeout(2000).setRetryCount(1))
                .subscribeOn(Schedulers.io())
                .map(new Func1<UserStudyApiService.Client, Integer>() {
                    @Override
                    public Integer call(UserStudyApiService.Client client) {
                        try {
                            return CollectWordsManager.getInstance().removeCollectWord(client, topicId);
                        } catch (Exception E) {
                            throw new RuntimeException(E);
                        }
                    }
                })
                // 回到主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Boolean> refreshCollectWordsAsync() {
        return RpcClient.observeClient(new RpcRequest("/rpc/user_study").setRetryCount(1).setConnectTimeout(3000).setReadTimeout(3000))
                .subscribeOn(Schedulers.io())
                .map(new Func1<UserStudyApiService.Client, Boolean>() {
                    @Override
                    public Boolean call(UserStudyApiService.Client client) {
                        // Reset first so the loaded check in syncFromServer does not end the sync
                        // early; the result is always true, even when the sync failed and was
                        // swallowed.
                        CollectWordsManager.getInstance().reset();
                        CollectWordsManager.getInstance().syncFromServer(client);
                        return true;
                    }
                });
    }

    /**
     * Stores the server's last-update time as the remote version. When it differs from the current
     * one, reset clears loaded so the next ensureLoadedAsync reloads. Emits false on a Thrift
     * error and true otherwise.
     */
    public static Observable<Boolean> checkRemoteVersionAsync() {
        return RpcClient.observeClient(new RpcRequest("/rpc/user_study").setRetryCount(1).setConnectTimeout(3000).setReadTimeout(3000))
                .map(new Func1<UserStudyApiService.Client, Boolean>() {
                    @Override
                    public Boolean call(UserStudyApiService.Client client) {
                        try {
                            long s = client.get_collect_words_updated_at();
                            if (0 == s) {
                                // Mapping 0 to 1 makes the value count as known (greater than 0)
                                // in the syncFromServer version check.
                                s = 1;
                            }
                            if (s != getInstance().remoteVersion) {
                                getInstance().reset();
                                getInstance().remoteVersion = s;
                            }
                        } catch (TException e) {
                            Logger2.error("", "refresh user limit failed.", e);
                            e.printStackTrace();
                            return false;
                        }

                        return true;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 刷新收藏单词。先检查远端版本号，然后再决策是否刷新
     */
    public static Observable<Boolean> checkAndRefreshAsync() {
        // The first ensureLoadedAsync reads the loaded flag when this method is called, not when
        // it is subscribed. The one inside flatMap is built only after the version check ran, so
        // it sees a reset caused by a changed version. last() emits only the final result.
        return Observable.concat(ensureLoadedAsync(),
                checkRemoteVersionAsync().flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean ret) {
                        return ensureLoadedAsync();
                    }
                }))
                .last()
                .subscribeOn(Schedulers.io());
    }

    /**
     * 如果没有加载，就异步加载<br/>
     * 如果已经加载了，就返回true
     */
    private static Observable<Boolean> ensureLoadedAsync() {
        // When the flag is false this returns the full reset-and-sync Observable; otherwise it
        // emits true without contacting the server.
        if (!getInstance().loaded) {
            return refreshCollectWordsAsync();
        }

        return Observable.just(true);
    }
}

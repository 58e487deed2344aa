/*
 * Runs a one-shot preload of every poster for the current book through ThriftClientManager and
 * reports success or failure to a PreloadCallback. The background step fetches update info for the
 * book and keeps the topics whose poster has an update time. It records those topics, fetches
 * their media in batches of 50 and stores a record for each requested topic. It then downloads
 * each poster zpk and checks that all three stored variants exist. start sets the loading flag and
 * both onResult and onError clear it, so isLoading reports whether a request is outstanding.
 */
package com.cyvofen.client.wordlock.poster;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.business.util.DownloadConfig;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.http.download.DownloadTask;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.data.CdnHosts;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.thrift.TServiceClient;

/**
 * 单词锁海报预加载任务
 */
public final class PosterPreloadTask {
    /**
     * Set when start submits a request and cleared in onError or handleResult.
     */
    private boolean loading = false;

    /**
     * Each call builds and submits a new request; start does not look at loading itself. callback
     * may be null, and then the result is only logged.
     */
    public void start(final Context context, final PreloadCallback callback) {
        loading = true;

        ThriftRequest request = new ThriftRequest("/rpc/resource_api") {
            @Override
            protected Object doInBackground(TServiceClient client) throws Exception {
                return preload((ResourceService.Client) client);
            }

            @Override
            protected void onResult(Object result) {
                handleResult((Boolean) result);
            }

            // Returns false, which leads to onFailure, at the first failed step: the token, a
            // network that DownloadConfig does not permit, a failed download or save, or any
            // poster still missing at the end. Exceptions from the service propagate to onError.
            // Returns true and sets the preloaded preference only when every zpk passes the final
            // check.
            protected Boolean preload(ResourceService.Client client) throws Exception {
                if (!ThriftToken.setToken(context)) {
                    Logger2.error("", "pre load poster, set token failed");

                    return false;
                }

                if (!DownloadConfig.canDownload(context, 1)) {
                    Logger2.error("", "pre load poster failed, not wifi net.");
                    return false;
                }

                List<WordMediaUpdateInfo> updateInfos = client.get_word_media_update_info(WordLockHelper.getBookId());

                List<WordMediaUpdateInfo> needUpdate = new ArrayList<>();
                List<Integer> topicList = new ArrayList<>();

                for (WordMediaUpdateInfo info : updateInfos) {
                    // A poster_updated_at of zero leaves the topic out of both the update table
                    // and the media requests.
                    if (info.poster_updated_at != 0L) {
                        needUpdate.add(info);
                        topicList.add(info.topic_id);
                    }
                }

                WordLockHelper.insertPosterUpdateTable(context, needUpdate);

                List<String> zpkList = new ArrayList<>();

                // 每次最多请求 50 个 topic
                int needRequest = topicList.size();
                // For example, 120 topics are requested as three slices, 0 to 50, 50 to 100 and
                // 100 to 120. Each subList is a view of topicList, which is not changed while the
                // view is used.
                for (int start = 0; start < needRequest; start += 50) {
                    int end = Math.min(start + 50, needRequest);
                    List<Integer> requestTopicList = topicList.subList(start, end);
                    List<WordMedia> medias = client.get_media_by_topic_ids(requestTopicList);

                    SparseArray<WordMediaRecord> mapRecords = new SparseArray<>(medias.size());
                    List<WordMediaRecord> list = new ArrayList<>(medias.size());
                    Set<Integer> responseTopicIds = new HashSet<>();

                    for (WordMedia m : medias) {
                        WordMediaRecord record = WordMediaRecord.fromWordMedia(m);

                        mapRecords.put(m.getTopic_id(), record);
                        list.add(record);
                        responseTopicIds.add(m.getTopic_id());
                        // Words without a poster have nothing to fetch.
                        if (!TextUtils.isEmpty(m.poster_zpk)) {
                            zpkList.add(m.poster_zpk);
                        }
                    }

                    // A topic the server returned no media for still gets an empty record that
                    // carries only its id, so every requested topic ends up stored.
                    for (int id : requestTopicList) {
                        if (!responseTopicIds.contains(id)) {
                            WordMediaRecord record = new WordMediaRecord();
                            record.setWordid(String.valueOf(id));
                            mapRecords.put(id, record);
                            list.add(record);
                        }
                    }

                    // Each batch is inserted before the next request is made, so records from
                    // earlier batches remain even if a later call throws.
                    WordLockHelper.insertWordMediaRecords(context, list);
                }

                DownloadTask downloadTask = new DownloadTask.Builder()
                        .setConnectTimeout(3000)
                        .setReadTimeout(5000)
                        .setRetryCount(2)
                        .build();

                // Unlike PosterDownloader, the first failed download or save aborts the whole
                // preload, and the remaining zpks are not attempted.
                for (String zpk : zpkList) {
                    // A poster whose raw file is already stored only has its derived files
                    // completed and is not downloaded again.
                    if (PosterStorage.completePoster(zpk)) {
                        continue;
                    }

                    if (DownloadConfig.canDownload(context, 1)) {
                        String remoteUrl = CdnHosts.randomHost() + zpk;
                        downloadTask.download(remoteUrl);
                        if (downloadTask.isSuccess()) {
                            // The save result is checked after the switch poster check, so the
                            // ready flag is updated even when this save fails.
                            boolean savePosterSuccess = PosterStorage.savePoster(zpk, downloadTask.getFilePath());

                            if (!SwitchPosterFiles.getInstance().allFilesExist()) {
                                WordLockPrefs.setSwitchPosterReady(false);
                            }

                            if (!savePosterSuccess) {
                                Logger2.error("", "pre load poster failed, save poster failed, url [%s]", remoteUrl);
                                return false;
                            }

                        } else {
                            Logger2.error("", "pre load poster failed, download poster failed, url [%s]", remoteUrl);
                            return false;
                        }
                    } else {
                        Logger2.error("", "pre load poster failed, not wifi net.");
                        return false;
                    }
                }

                // A second pass checks the raw, blur and bar entries for every zpk, including the
                // posters that completePoster handled in the loop above.
                for (String zpk : zpkList) {
                    if (PosterStorage.isPosterMissing(zpk)) {
                        Logger2.error("", "pre load poster failed, [%s] missed", zpk);
                        return false;
                    }
                }

                Logger2.info("", "pre load poster size [%d], book id [%d]", zpkList.size(), WordLockHelper.getBookId());

                WordLockPrefs.setPosterPreloaded(true);
                return true;
            }

            @Override
            protected void onError(Exception e) {
                Logger2.error("", "poster pre load exception.", e);

                loading = false;
                if (callback != null) {
                    callback.onFailure();
                }
            }

            // preload always returns a non-null Boolean, which is unboxed here to pick the
            // callback.
            protected void handleResult(Boolean r) {
                loading = false;

                if (callback != null) {
                    if (r) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }
            }
        };
        ThriftClientManager.getInstance().submit(request);
    }

    public boolean isLoading() {
        return loading;
    }

    public interface PreloadCallback {
        void onSuccess();

        void onFailure();
    }
}

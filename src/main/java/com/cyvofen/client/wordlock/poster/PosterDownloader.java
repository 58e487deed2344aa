/*
 * Fetches poster packages in the background for a list of topic ids, returning an Observable that
 * runs on the RxJava io scheduler. For each id it either reuses the zpk of the stored
 * WordMediaRecord or, when no record exists, asks the resource service for the media and stores
 * the new records. The collected zpk names are then handed one by one to downloadPoster, which
 * shares a single DownloadTask. downloadPoster first lets PosterStorage rebuild the derived files
 * from a stored raw poster, and downloads only when that fails and the download config allows it.
 */
package com.cyvofen.client.wordlock.poster;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.business.util.DownloadConfig;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.framework.network.http.download.DownloadTask;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.data.CdnHosts;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 单词海报资源预下载
 */
public final class PosterDownloader {
    /**
     * Emits false without touching the network when ids is null or empty, when no network is
     * available, or when the token cannot be set. Emits true once every collected zpk has been
     * passed to downloadPoster, whether or not each download succeeded. Any exception from the
     * service or database is rethrown as a RuntimeException, so it reaches the subscriber through
     * onError.
     */
    public static Observable<Boolean> preloadPosters(final Context context, final List<String> ids) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (ids != null && !ids.isEmpty()) {
                    if (NetworkUtil.isNetworkAvailable(context) && ThriftToken.setToken(context)) {
                        try {
                            ResourceService.Client client = (ResourceService.Client) ThriftClientManager.getInstance()
                                    .getClient("/rpc/resource_api");

                            List<String> zpkList = new ArrayList<>();
                            List<Integer> needLoadMediaId = new ArrayList<>();

                            for (String id : ids) {
                                // Only ids for which isPosterExist returns true are considered;
                                // other ids are skipped and never added to either list.
                                if (WordLockHelper.isPosterExist(context, id)) {
                                    WordMediaRecord record = WordLockHelper.queryWordMediaRecord(context, id);
                                    if (record != null) {
                                        // Called before posterAvailable is checked. A record whose
                                        // poster is available, or whose zpk is empty, adds
                                        // nothing.
                                        record.initPosterFiles();
                                        if (!record.posterAvailable() && !TextUtils.isEmpty(record.getPosterZpk())) {
                                            zpkList.add(record.getPosterZpk());
                                        }
                                    } else {
                                        // Integer.valueOf throws NumberFormatException for a
                                        // non-numeric id, which ends the whole call as an error.
                                        needLoadMediaId.add(Integer.valueOf(id));
                                    }
                                }
                            }

                            // All missing records are fetched in one request and inserted before
                            // their zpks are queued, so the database keeps the records even if
                            // later downloads fail.
                            if (!needLoadMediaId.isEmpty()) {
                                List<WordMedia> mediaList = client.get_media_by_topic_ids(needLoadMediaId);
                                List<WordMediaRecord> records = WordMediaRecord.fromList(mediaList);
                                if (records != null && !records.isEmpty()) {
                                    WordLockHelper.insertWordMediaRecords(context, records);
                                    for (WordMediaRecord record : records) {
                                        if (!TextUtils.isEmpty(record.getPosterZpk())) {
                                            zpkList.add(record.getPosterZpk());
                                        }
                                    }
                                }
                            }

                            // One task, with a 3000 ms connect timeout, a 5000 ms read timeout and
                            // 2 retries, is reused for every zpk, so downloads run one after
                            // another on this io thread.
                            DownloadTask downloadTask = new DownloadTask.Builder()
                                    .setConnectTimeout(3000)
                                    .setReadTimeout(5000)
                                    .setRetryCount(2)
                                    .build();

                            if (!zpkList.isEmpty()) {
                                for (String zpk : zpkList) {
                                    downloadPoster(context, downloadTask, zpk);
                                }
                            }

                            return true;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes zpk as the storage key, so the raw, blur and bar entries are named after the zpk. If
     * completePoster can fill in the derived files from an already stored raw poster, nothing is
     * downloaded. Otherwise the package is fetched from a randomly chosen CDN host, but only when
     * DownloadConfig allows it, and a failed download is ignored without any log.
     */
    private static void downloadPoster(Context context, DownloadTask downloadTask, String zpk) {
        if (PosterStorage.completePoster(zpk)) {
            return;
        }

        if (DownloadConfig.canDownload(context, 1)) {
            String remoteUrl = CdnHosts.randomHost() + zpk;
            downloadTask.download(remoteUrl);
            if (downloadTask.isSuccess()) {
                PosterStorage.savePoster(zpk, downloadTask.getFilePath());
                // After each saved poster the switch poster files are resolved again, and if any
                // of them is absent the switch poster ready preference is cleared.
                if (!SwitchPosterFiles.getInstance().allFilesExist()) {
                    WordLockPrefs.setSwitchPosterReady(false);
                }
            }
        }
    }

    private PosterDownloader() {}
}

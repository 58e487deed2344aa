/*
 * Refreshes the stored poster update data for the current book in the background and returns an
 * Observable of the result that runs on the io scheduler. syncBookResources asks the resource
 * service for the book's resource update info at most once per day. It reloads the per-topic
 * poster update table when the remote and local poster resource versions differ or the table is
 * empty. updatePosterZpks then fetches media for up to TOP_N_LIMIT topics that the database
 * reports as needing an update, and writes their zpk and update columns.
 */
package com.cyvofen.client.wordlock.poster;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 单词锁海报更新
 */
public final class PosterUpdater {
    private PosterUpdater() {}

    /**
     * Emits false when there is no network or the token cannot be set, and true after both steps
     * finish. Any Throwable from the steps is wrapped in a RuntimeException and delivered through
     * onError.
     */
    public static Observable<Boolean> refreshUpdateInfo(final Context context) {
        return Observable.fromCallable((Callable) new Func0() {
            @Override
            public Object call() {
                return doRefresh();
            }

            public Boolean doRefresh() {
                try {
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        return false;
                    }

                    int bookId = WordLockHelper.getBookId();

                    if (!ThriftToken.setToken(context)) {
                        Logger2.error("", "refresh update info, set token failed");
                        return false;
                    }

                    UserStudyApiService.Client userStudy = (UserStudyApiService.Client) ThriftClientManager.getInstance()
                            .getClient("/rpc/user_study");
                    ResourceService.Client resourceApi = (ResourceService.Client) ThriftClientManager.getInstance()
                            .getClient("/rpc/resource_api");

                    // Runs before updatePosterZpks, which reads the update table that this step
                    // may rewrite.
                    syncBookResources(context, userStudy, resourceApi, bookId);

                    updatePosterZpks(context, resourceApi);
                    return true;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The maximum number of topic ids whose media is refreshed per run.
     */
    private static int TOP_N_LIMIT = 10;

    private static void syncBookResources(Context context, UserStudyApiService.Client userStudy,
                                          ResourceService.Client resourceApi, int bookId) throws Exception {
        long now = System.currentTimeMillis();

        // Days since the last book resource check. A positive count triggers a new check, and the
        // check time is saved only after that call returns.
        int daysBetween = TimeUtil.getBetweenDays(now, WordLockPrefs.getLastBookResourceCheckTime());

        BookRecord bookRecord = ScheduleDao.getBookRecord(context, bookId);
        if (daysBetween > 0) {
            bookRecord.updateSelectedInfo(resourceApi.get_book_resource_update_info(bookRecord.bookId));

            WordLockPrefs.setLastBookResourceCheckTime(now);
        }

        // The local version is set to the remote one only after the new table has been inserted. A
        // failed request therefore leaves the versions unequal, and the next refresh reloads the
        // table again.
        if (bookRecord.remotePosterResVer != bookRecord.localPosterResVer
                || WordLockHelper.isPosterUpdateInfoEmpty(context)) {
            List<WordMediaUpdateInfo> infoList = resourceApi.get_word_media_update_info(bookId);
            WordLockHelper.insertPosterUpdateTable(context, infoList);

            bookRecord.localPosterResVer = bookRecord.remotePosterResVer;
            ScheduleDao.updateBookRecord(context, bookRecord, "localPosterResVer", "remotePosterResVer");
        }
    }

    private static void updatePosterZpks(Context context, ResourceService.Client resourceApi) throws Exception {
        // The list may be null or empty, and then no request is made.
        List<Integer> needUpdate = WordLockHelper.queryTopnNeedUpdatePosterIds(context, TOP_N_LIMIT);
        if (needUpdate != null && !needUpdate.isEmpty()) {
            List<WordMedia> medias = resourceApi.get_media_by_topic_ids(needUpdate);
            List<WordMediaRecord> records = WordMediaRecord.fromList(medias);
            WordLockHelper.updateWordMediaRecords(context, records,
                    "posterZpk", "posterupdate");
        }
    }
}

/*
 * Uploads a snapshot of a results list through the studys RPC client on an io thread and reports
 * the outcome on the main thread. Only on success are the sent entries removed from the caller's
 * list. On failure the list is left unchanged, so a later sync sends them again.
 */
package com.cyvofen.main.plusreview.data.load;

import android.content.Context;

import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_studys.ReviewResult;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends cached review results to /rpc/studys; the results sent are taken out of the cache, and
 * the listener hears on the main thread whether they went.
 */
public class MatchTestLoader {

    /** Told when a sync attempt has ended. */
    public interface OnDataSyncListener {
        void onTestDataSynced(boolean dataSynced, int currentUnit);
    }

    private final OnDataSyncListener listener;

    private MatchTestLoader(OnDataSyncListener listener) {
        this.listener = listener;
    }

    public static MatchTestLoader createInstance(Context context, OnDataSyncListener listener) {
        return new MatchTestLoader(listener);
    }

    public void sync(final List<ReviewResult> results) {
        // The snapshot fixes what is sent. Results added to the list during the upload are not
        // removed by removeAll and wait for the next sync.
        final List<ReviewResult> sending = new ArrayList<>(results);
        RpcClient.<BSStudys.Client>observeClient("/rpc/studys").subscribeOn(Schedulers.io())
                .map(client -> {
                    try {
                        return client.upload_review_results(sending);
                    } catch (Exception e) {
                        // Wrapping the checked exception lets map throw it, which routes it to the
                        // error callback below.
                        throw new RuntimeException(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kept -> {
                    // removeAll matches by equals and runs on the main thread, the same thread
                    // that appends results in DefaultPreloadActivity.
                    results.removeAll(sending);
                    // This loader always reports unit 0, on success and on failure.
                    listener.onTestDataSynced(true, 0);
                }, e -> {
                    Logger2.error("MatchTestLoader", "sync", e);
                    listener.onTestDataSynced(false, 0);
                });
    }
}

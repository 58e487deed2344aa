/*
 * Fetches word videos in the background, one batch at a time. enqueue copies the caller's topic
 * ids and hands them to a single-thread executor, so batches run in the order they were submitted.
 * Each batch asks the resource service for the media of those ids and downloads every video not
 * yet present to BCZ_HOME/video/<topic id>.mp4. Ids whose download fails go into the failed set,
 * and so does the whole batch when any step throws. runDefault later drains that set as one more
 * batch on the same executor.
 */
package com.cyvofen.main.predownload;

import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.http.download.DownloadTask;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the word videos (by topic id) an exercise will play, one batch at a time on its own
 * thread, into BCZ_HOME/video/<id>.mp4; ids whose download failed are kept for runDefault.
 */
public class PreDownloadWorker {

    /**
     * One worker thread, so batches run one after another and never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Topic ids still to retry, kept in first-failed order without duplicates, and always accessed
     * under its own lock.
     */
    private final Set<Integer> failed = new LinkedHashSet<>();

    /** Tries again the videos that failed before. */
    public void runDefault() {
        executor.execute(() -> {
            List<Integer> ids;
            synchronized (failed) {
                // Copying and clearing under one lock means ids that fail again during this retry
                // are added afresh rather than wiped by the clear.
                ids = new ArrayList<>(failed);
                failed.clear();
            }
            download(ids);
        });
    }

    public void enqueue(ArrayList<Integer> videoIds, int patternType) {
        // Copied here so later changes to the caller's list don't reach the batch that runs later.
        final List<Integer> ids = new ArrayList<>(videoIds);
        executor.execute(() -> download(ids));
    }

    private void download(List<Integer> ids) {
        // An empty batch, such as runDefault with nothing failed, makes no service call.
        if (ids.isEmpty()) {
            return;
        }
        try {
            ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
            // One task is reused for every file, and only its local path changes per media.
            DownloadTask task = new DownloadTask.Builder().build();
            for (WordMedia media : client.get_media_by_topic_ids(ids)) {
                File file = new File(PathUtil.BCZ_HOME + "video/" + media.topic_id + ".mp4");
                file.getParentFile().mkdirs();
                task.setLocalPath(file.getPath());
                // Because of the short-circuit, download runs only for missing files, and only a
                // false result marks the id as failed.
                if (!file.exists() && !task.download(media.tv_path)) {
                    synchronized (failed) {
                        failed.add(media.topic_id);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("PreDownloadWorker", "pre-download", e);
            synchronized (failed) {
                // Any error, in the service call or in a download, marks the whole batch failed;
                // ids already on disk are cheap to retry because the exists check skips them.
                failed.addAll(ids);
            }
        }
    }
}

package com.cyvofen.main.predownload;

import android.content.Context;

import java.util.ArrayList;

/**
 * Forwards pre-download requests to one PreDownloadWorker, held by a shared instance that is
 * created on first use. Requests with a null or empty id list are dropped before they reach the
 * worker.
 */
public class PreDownloadManager {
    public static final String SERVICE_NAME = "PreDownloadService";

    private static PreDownloadManager instance;

    private PreDownloadWorker worker;

    public static void startPreDownload(Context context, ArrayList<Integer> videoIds, int patternType) {
        getInstance().queuePreDownload(videoIds, patternType);
    }

    public static void startDefaultPreDownload(Context context) {
        getInstance().triggerDefault();
    }

    private static PreDownloadManager getInstance() {
        // Double-checked locking: the second test under the lock keeps two threads from each
        // building an instance.
        if (instance == null) {
            synchronized (PreDownloadManager.class) {
                if (instance == null) {
                    instance = new PreDownloadManager();
                }
            }
        }
        return instance;
    }

    PreDownloadManager() {
        worker = new PreDownloadWorker();
    }

    private void triggerDefault() {
        worker.runDefault();
    }

    private void queuePreDownload(ArrayList<Integer> videoIds, int patternType) {
        if (videoIds != null && !videoIds.isEmpty()) {
            worker.enqueue(videoIds, patternType);
        }
    }
}

/*
 * Resolves a resource string to a File on an RxJava io thread. Paths without "://" are checked on
 * disk, and URLs are downloaded into the cache folder's resources directory under a name from
 * DensityUtil.keyFor. A cached file with content is reused, and reset clears out old ones.
 */
package com.cyvofen.client.business.loader;

import android.text.TextUtils;

import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.framework.network.http.download.DownloadTask;
import com.cyvofen.client.framework.util.DensityUtil;

import java.io.File;
import java.io.FileNotFoundException;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Makes a word resource (audio, picture) available as a local file: a local path as it is, a URL
 * downloaded once into the cache folder.
 */
public final class ResourceLoader {

    private static final ResourceLoader INSTANCE = new ResourceLoader();

    private ResourceLoader() {
    }

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    /** Drops downloads older than a day (on the caller's thread), so changed resources come anew. */
    public void reset() {
        File[] files = new File(AppModule.getContext().getCacheDir(), "resources").listFiles();
        // listFiles gives null when the folder does not exist yet, and the loop condition covers
        // that case.
        for (int i = 0; files != null && i < files.length; i++) {
            // 24L*60*60*1000 is 86,400,000 ms, one day. A file last modified 25 hours ago is
            // deleted, and one from 23 hours ago is kept.
            if (files[i].lastModified() < System.currentTimeMillis() - 24L * 60 * 60 * 1000) {
                files[i].delete();
            }
        }
    }

    /**
     * Emits the file, on an io thread; fails with FileNotFoundException when it cannot be had.
     */
    public Observable<File> load(final String uri) {
        // fromCallable defers the work until subscription and repeats it for each subscriber. A
        // thrown exception becomes onError.
        return Observable.fromCallable(() -> {
            if (TextUtils.isEmpty(uri)) {
                throw new FileNotFoundException("no resource");
            }
            // No scheme separator means a local path, which is returned as is without caching.
            if (!uri.contains("://")) {
                File local = new File(uri);
                if (!local.isFile()) {
                    throw new FileNotFoundException(uri);
                }
                return local;
            }
            File cached = new File(new File(AppModule.getContext().getCacheDir(), "resources"),
                    DensityUtil.keyFor(uri));
            // An empty file counts as missing, so a download that left zero bytes is tried again.
            if (!cached.isFile() || cached.length() == 0) {
                // The folder may not exist on first use.
                cached.getParentFile().mkdirs();
                DownloadTask task = new DownloadTask.Builder().build();
                task.setUrl(uri);
                task.setLocalPath(cached.getAbsolutePath());
                if (!task.download()) {
                    throw new FileNotFoundException(uri);
                }
            }
            return cached;
        }).subscribeOn(Schedulers.io());
    }
}

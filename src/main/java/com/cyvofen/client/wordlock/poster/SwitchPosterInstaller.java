/*
 * Installs the bundled switch poster into PosterStorage and emits whether that succeeded, working
 * on the io scheduler and delivering on the main thread. If the raw entry is already stored,
 * completePoster alone does the work. Otherwise the raw resource is unpacked to the app root when
 * needed and saved with savePoster under FILE_NAME. On success the shared SwitchPosterFiles
 * handles are reloaded so they point at the new entries.
 */
package com.cyvofen.client.wordlock.poster;

import android.content.Context;
import android.content.res.Resources;

import com.cyvofen.client.business.util.FileUtils;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.wordlock.R;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 切换海报安装
 */
public final class SwitchPosterInstaller {
    public static Observable<Boolean> installSwitchPoster(final Context context) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                install((Subscriber) o);
            }

            public void install(Subscriber<? super Boolean> objectSubscriber) {
                try {
                    boolean result;
                    if (PosterStorage.completePoster(SwitchPosterFiles.FILE_NAME)) {
                        result = true;
                    } else {
                        Resources r = context.getResources();
                        String parent = PathUtil.getCyvofenAppRoot();

                        // savePoster reads the package from the app root, so it has to be unpacked
                        // there first; when the check returns false, the copy already there is
                        // used.
                        if (FileUtils.needUnzipRawFileToSDCard(r, R.raw.switch_poster, parent, SwitchPosterFiles.FILE_NAME)) {
                            FileUtils.unzipRawFileToSDCard(r, R.raw.switch_poster, parent, SwitchPosterFiles.FILE_NAME);
                        }

                        File temp = new File(parent, SwitchPosterFiles.FILE_NAME);

                        result = PosterStorage.savePoster(SwitchPosterFiles.FILE_NAME, temp.getAbsolutePath());
                    }

                    if (result) {
                        SwitchPosterFiles.getInstance().reload();
                    }

                    // Emits exactly one value and then completes; any Throwable goes to onError
                    // instead.
                    objectSubscriber.onNext(result);
                    objectSubscriber.onCompleted();
                } catch (Throwable throwable) {
                    objectSubscriber.onError(throwable);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private SwitchPosterInstaller() {}
}

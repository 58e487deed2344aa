/*
 * Stores the daka mode as one boolean preference, kept inverted: the stored flag is true when the
 * classic page is off. Reads are synchronous. Writes go through an Observable that runs on an IO
 * thread and reports back on the main thread.
 */
package com.cyvofen.main.activity.daka.datasource;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The daka (check-in) mode setting: the classic daka page, or, when it is turned off, the image
 * daka.
 */
public final class DakaDataSource {

    private static final String PREF_DAKA_PAGE_DISABLED = "pref_daka_page_disabled";

    private DakaDataSource() {
    }

    /** True when the classic daka page is turned off (the image daka is used). */
    public static boolean isDakaDisabled() {
        // Defaults to false, so when nothing has been stored yet the classic page is used.
        return PreferenceHelper.getBoolean(PREF_DAKA_PAGE_DISABLED, false);
    }

    /** Turns the classic daka page on or off; true, on the main thread, once stored. */
    public static Observable<Boolean> updateDakaMode(boolean enable) {
        return Observable.fromCallable(() -> {
            // The value is inverted, so enable true stores false. fromCallable is lazy, so nothing
            // is written until the Observable is subscribed.
            PreferenceHelper.putBoolean(PREF_DAKA_PAGE_DISABLED, !enable);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

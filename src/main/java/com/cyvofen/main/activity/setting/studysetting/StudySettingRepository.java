/*
 * Reads four study switches from PreferenceHelper with their defaults: auto next off, the other
 * three on. Every setter writes through save. Each setter reads the stored value when it is
 * called, not when its Observable runs, and the write happens only on subscription.
 */
package com.cyvofen.main.activity.setting.studysetting;

import android.content.Context;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The study switches, kept in the app's settings where the study screens read them: auto next,
 * auto play, sentence translation and the picture hint. A save emits, on the main thread, true
 * when the value changed and false when it already held (the view model's first observation).
 */
public class StudySettingRepository {

    /**
     * Keys the study screens also read. Renaming one loses what is stored and falls back to the
     * default.
     */
    static final String AUTO_NEXT = "auto_next";
    static final String AUTO_PLAY = "auto_play";
    static final String SENTENCE = "show_sentence_translation";
    static final String HINT = "show_image_mean";

    public boolean isAutoNext() {
        return PreferenceHelper.getBoolean(AUTO_NEXT, false);
    }

    public boolean isAutoPlay() {
        return PreferenceHelper.getBoolean(AUTO_PLAY, true);
    }

    public boolean isSentence() {
        return PreferenceHelper.getBoolean(SENTENCE, true);
    }

    public boolean isHint() {
        return PreferenceHelper.getBoolean(HINT, true);
    }

    public Observable<Boolean> setAutoPlay(boolean enabled) {
        return save(AUTO_PLAY, isAutoPlay(), enabled);
    }

    public Observable<Boolean> setSentence(boolean enabled) {
        return save(SENTENCE, isSentence(), enabled);
    }

    public Observable<Boolean> setAutoNext(Context context, boolean enabled) {
        return save(AUTO_NEXT, isAutoNext(), enabled);
    }

    public Observable<Boolean> setHint(Context context, boolean enabled) {
        return save(HINT, isHint(), enabled);
    }

    /**
     * current is read by the caller. For example, with auto play stored as true, setAutoPlay(true)
     * emits false and writes nothing, while setAutoPlay(false) writes false and emits true.
     */
    private static Observable<Boolean> save(String key, boolean current, boolean enabled) {
        return Observable.fromCallable(() -> {
            if (current == enabled) {
                return false;
            }
            PreferenceHelper.putBoolean(key, enabled);
            return true;
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}

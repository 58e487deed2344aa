package com.cyvofen.main.rx;

import android.content.Context;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.utils.school.SchoolModeUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

/** Background steps around the user's study schedule. */
public final class SchedulePrepareObservables {

    private SchedulePrepareObservables() {
    }

    /**
     * Makes today's schedule ready (the learning strategy works today's words out anew) and emits
     * whether there is schedule data to show.
     */
    public static Observable<Boolean> waitForPrepared() {
        return Observable.fromCallable(() -> {
            LearningStrategy strategy = UserManager.getInstance().getLearningStrategy();
            if (strategy == null) {
                return false;
            }
            strategy.refresh(null);
            return strategy.isReady();
        }).subscribeOn(Schedulers.io());
    }

    /** Switches between the usual learning mode (0) and the new one (1); emits whether it was switched. */
    public static Observable<Boolean> switchLearningMode(Context context, int mode) {
        return Observable.fromCallable(() -> {
            SchoolModeUtils.setState(context, mode == 1 ? 1 : 0);
            return true;
        }).subscribeOn(Schedulers.io());
    }
}

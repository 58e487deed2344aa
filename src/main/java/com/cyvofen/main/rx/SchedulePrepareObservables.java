/*
 * Holds two io-thread Observables. waitForPrepared refreshes the current learning strategy and
 * reports whether it is ready. switchLearningMode asks the user_study service to change mode and
 * stores the new state locally only after the server confirms.
 */
package com.cyvofen.main.rx;

import android.content.Context;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.apache.thrift.TException;

import rx.Observable;
import rx.exceptions.Exceptions;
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
                // Without a strategy there is nothing to prepare, so false is emitted.
                return false;
            }
            // Runs on the subscribing io thread, and isReady is read only after the refresh
            // returns.
            strategy.refresh(null);
            return strategy.isReady();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Asks the server to switch between the usual learning mode (0) and the new one (1), and keeps
     * the new state once it did; emits whether it was switched.
     */
    public static Observable<Boolean> switchLearningMode(Context context, int mode) {
        // Any mode other than 1 becomes 0, so mode 2 asks for the usual mode.
        final int state = mode == 1 ? 1 : 0;
        return RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study")
                .map(client -> {
                    try {
                        return client.switch_learning_mode(state);
                    } catch (TException e) {
                        // Wraps the checked TException so the map can throw it, and subscribers
                        // receive it through onError.
                        throw Exceptions.propagate(e);
                    }
                })
                .doOnNext(switched -> {
                    // A false reply leaves the stored state unchanged.
                    if (switched) {
                        SchoolModeUtils.setState(context, state);
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}

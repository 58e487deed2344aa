/*
 * Fetches the latest server notice for the current user through NotifyRx and, on the main thread,
 * shows an emergency dialog when the result carries one. At most one emergency dialog is open at a
 * time. The stored subscription stops overlapping fetches, and release() detaches the activity and
 * cancels any pending fetch. Call checkServerNotice as often as needed and release when the
 * activity goes away.
 */
package com.cyvofen.main.utils;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.rx.NotifyRx;
import com.cyvofen.main.fragment.ServerNoticeDialog;
import com.cyvofen.online.notify.NotifyResult;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;


public final class ServerNoticeChecker {
    private FragmentActivity activity;
    private Subscription subscription;
    private ServerNoticeDialog emergencyDialog;

    public ServerNoticeChecker(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public void checkServerNotice() {
        // Skips the call while an earlier fetch is still subscribed; a finished subscription
        // reports unsubscribed, so a later call fetches again.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        UserRecord userRecord = UserManager.getInstance().getCurrentUser();
        // With no logged-in user the fetch is made with a null token.
        String token = (userRecord != null) ? userRecord.getToken() : null;
        // observeOn(main thread) is needed because onNext shows a dialog through the fragment
        // manager.
        subscription = NotifyRx.fetchLatestNotify(activity, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotifyResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored: no dialog is shown, and a later checkServerNotice call
                    // can fetch again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NotifyResult notifyResult) {
                        showEmergencyNotice(notifyResult);
                    }

                    public void showEmergencyNotice(NotifyResult result) {
                        // Null after release(), so a result that arrives late is dropped.
                        if (activity == null) {
                            return;
                        }

                        // A non-null emergencyDialog means one is already showing; onDismiss
                        // clears it so a later notice can open a new one.
                        if (result.emergency != null && emergencyDialog == null) {
                            emergencyDialog = ServerNoticeDialog.show(activity.getSupportFragmentManager(), result.emergency.title, result.emergency.content, "server_fatal_error");
                            emergencyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    emergencyDialog = null;
                                }
                            });
                        }
                    }
                });
    }

    public void release() {
        activity = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

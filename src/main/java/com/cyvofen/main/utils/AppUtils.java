/*
 * Handles signing in and out and moving into the main screen. login runs loginByClient on an io
 * thread with a client that sends no token, and reports the outcome to the callback on the main
 * thread. loginByClient fills the UserRecord from the server result and stores the token in
 * preferences and in the Thrift client manager before making the record the current user. logout
 * undoes those steps, startAfterLogin opens the main screen and closes the tracked activities, and
 * the rest are small shared helpers.
 */
package com.cyvofen.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.media.update.MediaUpdatorService;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.uniuser.UserAccount;
import com.cyvofen.client.business.util.ActivityLifeController;
import com.cyvofen.client.business.util.AuthCallback;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.veldetro.andriod.care.R;

import org.apache.thrift.transport.TTransportException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-in, sign-out and entering the main screen, plus small helpers the screens share.
 */
public final class AppUtils {

    /** Where the signed-in user's token is kept; ThriftRequestBuilder reads it from there. */
    public static final String PREF_USER_TOKEN = "user_token";

    /**
     * Service path used for login calls.
     */
    private static final String USER_SERVICE = "/rpc/unified_user_service";

    private AppUtils() {
    }

    /**
     * Signs the user in off the main thread (account and password MD5 taken from the record) and
     * reports the filled record, or the error, to the callback on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static Subscription login(final Activity activity, final UserRecord user, final AuthCallback callback,
            final int retries) {
        // Returned so the caller can unsubscribe and keep the callback from running.
        return Observable.fromCallable(() -> {
            // Built without requiring a token, since none exists before signing in.
            UnifiedUserService.Client client = new RpcRequest<UnifiedUserService.Client>(USER_SERVICE)
                    .setRequireToken(false).build();
            loginByClient(activity, client, user, retries);
            // Emits the same record, now filled in by loginByClient.
            return user;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signedIn -> callback.deliver(signedIn, null), error -> callback.deliver(null, error));
    }

    /**
     * Signs the user in with the given client, on the caller's thread, trying again up to retries
     * times when the network fails; then stores the user, its token and whether it may train phrases
     * as the signed-in ones.
     */
    public static void loginByClient(Activity activity, UnifiedUserService.Client client, UserRecord user,
            int retries) throws Exception {
        BczLoginRequest request = new BczLoginRequest(user.getUser(), user.getPasswordMD5(), null);
        UserLoginResult result;
        // Makes up to retries + 1 calls, so retries 2 allows three. Only transport failures are
        // tried again, and any other error leaves at once.
        for (int attempt = 0; ; attempt++) {
            try {
                result = client.login(request);
                break;
            } catch (TTransportException e) {
                if (attempt >= retries) {
                    // Once attempts run out, the last transport error goes to the caller.
                    throw e;
                }
            }
        }
        // Fields are copied into the caller's record, which login then passes on.
        user.setUniqueId(result.unique_id);
        user.setToken(result.access_token);
        user.setPublicKey(result.public_key);
        user.setDisplayName(result.display_name);
        user.setImage(result.image);
        // A null or empty phone from the server keeps the record's current one.
        if (result.phone != null && !result.phone.isEmpty()) {
            user.setPhone(result.phone);
        }
        // The token goes into preferences and onto ThriftClientManager, and the user becomes
        // current only after both.
        PreferenceHelper.putString(PREF_USER_TOKEN, result.access_token);
        PrefsDb.putLong(AppModule.getContext(), "user.has_word_friends", result.has_word_friends);
        ThriftClientManager.getInstance().setToken(result.access_token);
        UserManager.getInstance().setCurrentUser(user);
    }

    /**
     * After sign-in: in a user fetch the flow's screens close (the user went back as their
     * result); otherwise the main screen opens, clearing the task when clearTask is set, and the
     * sign-in screens close.
     */
    public static void startAfterLogin(Activity activity, boolean clearTask, boolean fetchUser) {
        // Started in both paths, before any screen changes.
        MediaUpdatorService.start(activity);
        if (!fetchUser) {
            Intent intent = new Intent(activity, MainTabActivity.class);
            if (clearTask) {
                // Makes the main screen the root of a new task, dropping everything beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            activity.startActivity(intent);
        }
        // Closes the screens ActivityLifeController tracks; in the fetch-user case this alone ends
        // the flow.
        ActivityLifeController.get().finishAll();
    }

    /** Signs the user out, on the caller's thread: forgets the user and its token. */
    public static void logout(Activity activity) {
        // Clears in roughly the reverse order of loginByClient: current user first, then the
        // stored and in-memory token, then the saved account.
        UserManager.getInstance().setCurrentUser(null);
        PreferenceHelper.putString(PREF_USER_TOKEN, null);
        ThriftClientManager.getInstance().setToken(null);
        UserAccount.clearAccount(activity);
        UserAccount.setLogout(activity, true);
    }

    public static LoadingDialog createLoadingDialog(Activity activity) {
        return new LoadingDialog(activity);
    }

    /** False, with a word to the user, when daka (check-in), which goes to the server, is offline. */
    public static boolean checkDakaEnabled(Activity activity) {
        // Only connectivity is checked; no server call is made here.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showToast(R.string.network_error_retry_later, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /** Plays the audio at url, telling listener of each change of the player's state. */
    public static void playAudio(AudioPlayer player, String url, AudioPlayer.OnPlayStateChangedListener listener) {
        // The listener is set before play, so the first state change is not missed.
        player.setOnPlayStateChangeListener(listener);
        player.play(url);
    }
}

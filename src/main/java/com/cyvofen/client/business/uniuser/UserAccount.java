/*
 * Keeps the signed-in user as JSON in UniformPrefs, along with a logout flag. It also finds and
 * starts a user-fetch activity in a package signed with this app's certificate. Every write path
 * holds the UserAccount.class lock, through explicit blocks or static synchronized, so saves,
 * updates, clears and setLogout never interleave, while isLogout reads without it. Each async
 * method wraps its synchronous counterpart in a cold Observable that runs on the io scheduler only
 * when subscribed. The fetch round trip is startFetchActivity, then the fetch activity replies
 * through sendUserBack, then the caller passes its onActivityResult arguments to parseResult.
 */
package com.cyvofen.client.business.uniuser;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.google.gson.Gson;
import com.cyvofen.client.framework.util.CollectionUtils2;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Interface class to uniform UserAccount
 */
public final class UserAccount {

    private static final String EMPTY = "";

    private static final String UNIFORM_NAME = "uniform";

    /**
     * Replaces any saved user with the whole object and returns true. A null userInfo throws
     * NullPointerException from toString().
     */
    public static boolean saveUser(Context context, UserInfo userInfo) throws Exception {
        synchronized (UserAccount.class) {
            UniformPrefs.putString2(context, UniformPrefs.KEY_USER, userInfo.toString());
            return true;
        }
    }

    /**
     * The saved user with the given one's account, token and profile; the given one if none is
     * saved.
     */
    public static synchronized UserInfo updateUser(Context context, UserInfo userInfo) {
        String json = UniformPrefs.getString2(context, UniformPrefs.KEY_USER);
        // With nothing saved, the given object itself is stored. Otherwise only four fields are
        // merged into the saved one and the rest are kept. For example, saved uniqueId 7 and
        // loginType 4 plus a given user "a" yields uniqueId 7, loginType 4 and user "a".
        UserInfo saved = TextUtils.isEmpty(json) ? userInfo : new Gson().fromJson(json, UserInfo.class);
        // A reference comparison: it is false only on the nothing-saved path, where copying would
        // be a no-op.
        if (saved != userInfo) {
            saved.user = userInfo.user;
            saved.token = userInfo.token;
            saved.nickName = userInfo.nickName;
            saved.image = userInfo.image;
        }
        UniformPrefs.putString2(context, UniformPrefs.KEY_USER, saved.toString());
        return saved;
    }

    /**
     * Removes only the saved user; the logout flag stays as it was.
     */
    public static boolean clearAccount(Context context) {
        synchronized (UserAccount.class) {
            UniformPrefs.putString2(context, UniformPrefs.KEY_USER, null);
            return true;
        }
    }

    /** Forgets the saved user and deletes the files kept for it. */
    public static boolean clearAll() {
        synchronized (UserAccount.class) {
            Context context = AppModule.getContext();
            clearAccount(context);
            // Empties filesDir/uniform but leaves that directory itself in place. The result is
            // false if any entry could not be deleted.
            return deleteRecursively(new File(context.getFilesDir(), UNIFORM_NAME));
        }
    }

    /**
     * Depth first: a subdirectory's contents are deleted before the subdirectory itself, because
     * delete() fails on a non-empty directory. A failure sets the result to false but does not
     * stop the loop. A missing or unreadable dir makes listFiles return null, which counts as
     * success.
     */
    private static boolean deleteRecursively(File dir) {
        boolean success = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    success &= deleteRecursively(file);
                }

                if (! file.delete()) {
                    Logger2.debug(EMPTY, "Failed to delete " + file);
                    success = false;
                }
            }
        }

        return success;
    }

    public static synchronized void setLogout(Context context, boolean logout) {
        UniformPrefs.putBoolean2(context, UniformPrefs.KEY_LOGOUT, logout);
    }

    public static boolean isLogout(Context context) {
        return UniformPrefs.getBoolean2(context, UniformPrefs.KEY_LOGOUT, false);
    }

    /**
     * Emits true once saveUser returns. Exceptions from saveUser reach onError, and nothing runs
     * until subscribed.
     */
    public static Observable<Boolean> saveUserAsync(final Context context, final UserInfo userInfo) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                saveUser(context, userInfo);
                return true;
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<UserInfo> updateUserAsync(final Context context, final UserInfo userInfo) {
        return Observable.fromCallable(new Callable<UserInfo>() {
            @Override
            public UserInfo call() throws Exception {
                return updateUser(context, userInfo);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<Void> clearAccountAsync(final Context context) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                clearAccount(context);
                return null;
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<Void> clearAllAsync() {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                clearAll();
                return null;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns false with nothing started when no same-signed activity answers the action. The
     * reply arrives in the caller's onActivityResult with REQUEST_FETCH_USER.
     */
    public static boolean startFetchActivity(Activity activity) {
        ResolveInfo info = findFetchActivity(activity);
        if (info != null) {
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            Intent i = new Intent();
            i.setComponent(cn);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            activity.startActivityForResult(i, AbstractUserFetchActivity.REQUEST_FETCH_USER);
            return true;
        }

        return false;
    }

    public static boolean hasFetchActivity(Context context) {
        return findFetchActivity(context) != null;
    }

    /**
     * Activities are checked in the order PackageManager lists them. The first whose package
     * signature matches this app's is returned, and null means none matched or none was found.
     */
    private static ResolveInfo findFetchActivity(Context context) {
        Intent intent = new Intent(AbstractUserFetchActivity.ACTION_FETCH_USER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (! CollectionUtils2.isEmpty(infos)) {
            for (ResolveInfo info : infos) {
                if (pm.checkSignatures(context.getPackageName(), info.activityInfo.packageName)
                        == PackageManager.SIGNATURE_MATCH) {
                    return info;
                }
            }
        }
        return null;
    }

    public static UserInfo parseResult(int requestCode, int resultCode, Intent data) {
        Logger2.info(EMPTY, "send back user, parse, request code: " + requestCode
                + "; result code: " + resultCode
                + "; has user: " + (data != null && data.hasExtra(AbstractUserFetchActivity.EXTRA_USER)));

        // All three conditions must hold. Even then the user extra may be absent, and the result
        // is null.
        if (requestCode == AbstractUserFetchActivity.REQUEST_FETCH_USER
                && resultCode == Activity.RESULT_OK && data != null) {
            UserInfo info = data.getParcelableExtra(AbstractUserFetchActivity.EXTRA_USER);
            Logger2.info(EMPTY, "parse user info: %s", info == null ? "null" : info.nickName);
            return info;
        }

        return null;
    }

    /**
     * Lets a fetch activity outside this package reply in the form parseResult expects.
     */
    public static void sendUserBack(Activity activity, UserInfo userInfo, boolean needFinish) {
        AbstractUserFetchActivity.returnUser(activity, userInfo, needFinish);
    }

}

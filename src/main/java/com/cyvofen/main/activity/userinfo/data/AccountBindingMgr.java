/*
 * Singleton that binds a phone number to the signed-in account through the unified user service.
 * bindPhone gets a client for the service path and calls bind_phone with the phone, the SMS code
 * and the user's password MD5. Only when the server answers true does it write the phone into the
 * given UserRecord and make that record the current user. The call runs on the io scheduler and
 * the Boolean arrives on the main thread; editPhone follows the same path.
 */
package com.cyvofen.main.activity.userinfo.data;

import android.app.Activity;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.online.unified_user_service.UnifiedUserService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds a phone number to the signed-in account, or changes the bound one, with the SMS code
 * sent for BIND_PHONE; on success the user record (phone, new password MD5) becomes the current
 * user.
 */
public final class AccountBindingMgr {

    /**
     * Created once when the class loads; the private constructor keeps inst() the only way in.
     */
    private static final AccountBindingMgr INSTANCE = new AccountBindingMgr();

    private AccountBindingMgr() {
    }

    public static AccountBindingMgr inst() {
        return INSTANCE;
    }

    /** Binds phone to the account; true on the main thread when the server took it. */
    public Observable<Boolean> bindPhone(Activity activity, String phone, String code, UserRecord user) {
        return RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service"))
                .flatMap(client -> {
                    try {
                        // A record without a password MD5 sends an empty string instead of null.
                        String password = user.getPasswordMD5() == null ? "" : user.getPasswordMD5();
                        boolean bound = client.bind_phone(phone, code, password);
                        // A false answer leaves the record and the current user untouched, but the
                        // false is still emitted.
                        if (bound) {
                            user.setPhone(phone);
                            UserManager.getInstance().setCurrentUser(user);
                        }
                        return Observable.just(bound);
                    } catch (Exception e) {
                        // Exceptions from the client reach the subscriber's onError instead of
                        // escaping flatMap.
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Replaces the bound phone with a new one: the server treats it as a new binding. */
    public Observable<Boolean> editPhone(Activity activity, String phone, String code, UserRecord user) {
        // Shares bindPhone's request, result and side effects exactly.
        return bindPhone(activity, phone, code, user);
    }

    /** One third-party account bound to the user, as the account-binding screen shows it. */
    public static class BindInfo {
    }
}

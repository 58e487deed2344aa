/*
 * Holds the main screen's notification state as LiveData for the tabs to observe. refresh starts
 * three separate requests: the friend and circle checks through SocialNetwork, and the latest
 * notice through NotifyRx, delivered on the main thread. Each answer updates only its own
 * LiveData, so they may arrive in any order. Errors are only logged and leave earlier values in
 * place. markRead clears a dot locally without any request.
 */
package com.cyvofen.main.model.live;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.util.SparseBooleanArray;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.rx.NotifyRx;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.friend.model.SocialNetwork;
import com.cyvofen.online.notify.NotifyResult;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The main screen's notification state, shared by its tabs: the latest server notice (its red
 * dot marks unread messages), the friend and circle red dots, and the "new" flags of discovery
 * items. markRead(2) clears the friend dot, markRead(4) the circle dot.
 */
public class MainNotificationViewModel extends AndroidViewModel {

    /**
     * These values are both the keys of newFlags and the arguments markRead accepts.
     */
    public static final int FLAG_FRIEND = 2;
    public static final int FLAG_CIRCLE = 4;

    public final MutableLiveData<NotifyResult> notifyResult = new MutableLiveData<>();
    /** Whether the latest notice has unread messages (its red dot). */
    public final MutableLiveData<Boolean> hasUnread = new MutableLiveData<>();
    public final MutableLiveData<Boolean> friendRedDotData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> circleRedDotData = new MutableLiveData<>();
    /**
     * Holds one entry per flag, true when that check last reported something new.
     */
    public final MutableLiveData<SparseBooleanArray> newFlags = new MutableLiveData<>();

    public MainNotificationViewModel(Application application) {
        super(application);
    }

    /** Fetches the latest notice, and whether friend messages or feed entries are new, from the server. */
    public void refresh() {
        checkNew(FLAG_FRIEND, friendRedDotData);
        checkNew(FLAG_CIRCLE, circleRedDotData);
        UserRecord user = UserManager.getInstance().getCurrentUser();
        NotifyRx.fetchLatestNotify(getApplication(), user == null ? null : user.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    notifyResult.setValue(result);
                    // Only a reddot of exactly 1 counts as unread. A null result sets notifyResult
                    // to null and hasUnread to false.
                    hasUnread.setValue(result != null && result.reddot == 1);
                }, e -> Logger2.error("MainNotification", "refresh", e));
    }

    /** Asks the friend (FLAG_FRIEND) or circle (FLAG_CIRCLE) check; its answer sets the dot and the flag. */
    private void checkNew(final int flag, final MutableLiveData<Boolean> dot) {
        SocialNetwork.Listener<Boolean> listener = new SocialNetwork.Listener<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The dot takes the answer as given, possibly null, while the flag below treats
                // null as false.
                dot.setValue(result);
                // The existing array is reused and set again, so observers hear of the change even
                // though it is the same instance.
                SparseBooleanArray flags = newFlags.getValue() == null ? new SparseBooleanArray() : newFlags.getValue();
                flags.put(flag, result != null && result);
                newFlags.setValue(flags);
            }

            @Override
            public void onError(Exception e) {
                Logger2.error("MainNotification", "check " + flag, e);
            }
        };
        if (flag == FLAG_FRIEND) {
            SocialNetwork.checkHasNewNotifications("MainNotification", listener);
        } else {
            SocialNetwork.checkHasNewFeed("MainNotification", listener);
        }
    }

    public void markRead(int flag) {
        // Only the dot is cleared. The matching entry in newFlags keeps its last value, and
        // unknown flags do nothing.
        if (flag == FLAG_FRIEND) {
            friendRedDotData.setValue(false);
        } else if (flag == FLAG_CIRCLE) {
            circleRedDotData.setValue(false);
        }
    }
}

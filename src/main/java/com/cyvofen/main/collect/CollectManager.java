/*
 * Toggles whether the word shown by a CollectView is in the user's word book, and reports the
 * result on the main thread. toggleCollect first makes sure CollectWordsManager is loaded, using
 * initCollect's RPC-backed sync when it is not. It then adds or removes the word through
 * updateCollectState. On completion it refreshes the view, shows a toast, uploads the change and
 * notifies refreshers; errors become toasts chosen by their cause.
 */
package com.cyvofen.main.collect;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.tasks.CollectWordsSyncTask;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.utils.CollectWordsRefresher;
import com.cyvofen.online.structs.BELogicException;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import java.util.Collections;
import java.util.List;

import org.apache.thrift.transport.TTransportException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * 单词本管理逻辑
 */
public final class CollectManager {

    private static final String TAG = CollectManager.class.getName();

    private final CollectView view;

    /**
     * Holds the toggle in flight so a new toggle or cancelSubscription can unsubscribe it; the
     * upload started on completion is not kept here.
     */
    private Subscription subscription;

    public CollectManager(@NonNull CollectView view) {
        this.view = view;
    }

    /**
     * Without a signed-in user the tap is ignored silently.
     */
    public void toggleCollect() {
        if (UserManager.getInstance().getCurrentUser() == null) {
            return;
        }

        // Dropping an unfinished toggle keeps a quick second tap from also receiving the earlier
        // toggle's callbacks.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        CollectWordsManager m = CollectWordsManager.getInstance();
        Observable<Integer> observable;
        // If the manager is not loaded, the local store is initialised and synced first, and the
        // add or remove is chained after it so the collected check sees loaded data; on that path
        // updateCollectState runs on the io thread.
        if (m.isLoaded()) {
            observable = updateCollectState();
        } else {
            observable = initCollect(view.getContext())
                    .flatMap(new Func1<Boolean, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(Boolean result) {
                            return updateCollectState();
                        }
                    });
        }

        // Callbacks touch the view and show toasts, so they run on the main thread; the emitted
        // Integer is ignored and only completion or error matters.
        subscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onCompleted() {
                if (view.getContext() == null) {
                    return;
                }

                syncCollectState();

                CollectWordRecord collectWord = view.getCollectWord();
                // A missing record falls back to topic id 0 for the lookup below.
                int topicId = 0;
                if (collectWord != null) {
                    topicId = collectWord.getTopicId();
                }
                // Read after the change, so it is the new state: a word collected before the tap
                // reads false and shows the cancelled toast.
                boolean isCollected = m.isCollected(topicId);
                ToastUtil.showToast(isCollected ? "已收藏" : "已取消", Toast.LENGTH_SHORT);

                // Uploads this one record with its new state; every callback is empty, so upload
                // errors go unreported, and cancelSubscription does not stop it.
                CollectWordsSyncTask.create(Collections.singletonList(collectWord), isCollected).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CollectWordRecord>>() {
                    @Override
                    public void onNext(List<CollectWordRecord> collectWordRecords) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

                view.setCollectedState(isCollected);
                CollectWordsRefresher.notifyCollectChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (view.getContext() == null) {
                    return;
                }

                // The cause, not the error itself, picks the message: transport failures read as a
                // network problem, logic exceptions show their own message, and anything else,
                // including an error with no cause, gets a generic toast and is logged.
                final Throwable cause = e.getCause();
                if (cause instanceof TTransportException) {
                    ToastUtil.showToast("网络不畅", Toast.LENGTH_SHORT);
                } else if ((cause instanceof BELogicException) || (cause instanceof LogicException)) {
                    ToastUtil.showToast(cause.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.showToast("未知错误", Toast.LENGTH_SHORT);
                    Logger2.error(TAG, "", e);
                }
            }
        });

    }

    /**
     * Opens a user-study client with protocol 1 and 3-second timeouts, then on the io scheduler
     * initialises and syncs the word store; it emits true only on success, and failures arrive as
     * onError.
     */
    public static Observable<Boolean> initCollect(final Context context) {
        return RpcClient.observeClient(new RpcRequest("/rpc/user_study")
                .setProtocol(1)
                .setReadTimeout(3000)
                .setConnectTimeout(3000))
                .subscribeOn(Schedulers.io())
                .map(new Func1<UserStudyApiService.Client, Boolean>() {
                    @Override
                    public Boolean call(UserStudyApiService.Client service) {

                        long start = System.currentTimeMillis();
                        CollectWordsManager.getInstance().init(context);
                        CollectWordsManager.getInstance().syncFromServer(service);
                        long end = System.currentTimeMillis();
                        Logger2.debug("whiz", "time consume, initCollectWords: " + (end - start));
                        return true;
                    }
                });
    }

    /**
     * Removes a collected topic by id, otherwise adds the whole record; the record must not be
     * null.
     */
    private Observable<Integer> updateCollectState() {
        final CollectWordRecord collectWord = view.getCollectWord();
        final CollectWordsManager m = CollectWordsManager.getInstance();
        if (m.isCollected(collectWord.getTopicId())) {
            return m.removeCollectWordAsync(collectWord.getTopicId());
        } else {
            return m.addCollectWordAsync(collectWord);
        }
    }

    /**
     * 同步收藏状态
     */
    public void syncCollectState() {
        if (UserManager.getInstance().getCurrentUser() != null) {
            view.setCollectEnabled(true);
        } else {
            view.setCollectEnabled(false);
        }
    }

    public void refreshIfAttached() {
        if (view.getContext() == null) {
            return;
        }
        syncCollectState();
    }

    /**
     * Call when the view is torn down so the pending toggle's callbacks never reach it.
     */
    public void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}

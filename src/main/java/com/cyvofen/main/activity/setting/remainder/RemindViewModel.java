/*
 * Holds the reminder page's state. It loads the reminder flags from RemindRepository and drives a
 * LoadingViewModel through its loading, content and error states. Its click handlers fire one-shot
 * navigation events that the fragment observes. A retry from the loading view and a reload from
 * the fragment both run the same fetch.
 */
package com.cyvofen.main.activity.setting.remainder;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.view.loadingview.LoadingViewModel;
import com.cyvofen.client.framework.log.Logger2;
import rx.Subscriber;


public class RemindViewModel extends AndroidViewModel {
    public static final String TAG = "RemindViewModel";

    public SingleLiveEvent<Boolean> remindEnabled = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> wxRemindEnabled = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openNoticeSettingsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openWeixinRemindEvent = new SingleLiveEvent<>();
    private RemindRepository repository = new RemindRepository();

    public LoadingViewModel loadingViewModel;

    public RemindViewModel(@NonNull Application application, LoadingViewModel loadingViewModel) {
        super(application);

        this.loadingViewModel = loadingViewModel;
        // Registered with observeForever, so the retry listener does not depend on any fragment
        // lifecycle and stays attached for as long as the LoadingViewModel keeps it.
        this.loadingViewModel.retryEvent.observeForever(this::onRetry);
    }

    private void onRetry(Void v) {
        loadRemindInfo();
    }

    public void reload() {
        loadRemindInfo();
    }

    //加载信息
    private void loadRemindInfo() {
        // Each call starts a new request. The repository delivers on the main thread, which is
        // what lets onNext call setValue on the LiveData fields.
        loadingViewModel.showLoading();
        repository.fetchRemindInfo()
                .subscribe(new Subscriber<RemindRepository.RemindInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the switches keep their previous values; only the loading
                        // view changes, to show the error.
                        loadingViewModel.showError(e);
                        Logger2.error(TAG, "", e);
                    }

                    @Override
                    public void onNext(RemindRepository.RemindInfo remindInfo) {
                        loadingViewModel.showContent();
                        remindEnabled.setValue(remindInfo.enabled);
                        wxRemindEnabled.setValue(remindInfo.wxEnabled);
                    }
                });
    }

    public void openNoticeSettings() {
        openNoticeSettingsEvent.call();
    }

    public void openWeixinRemind() {
        openWeixinRemindEvent.call();
    }
}

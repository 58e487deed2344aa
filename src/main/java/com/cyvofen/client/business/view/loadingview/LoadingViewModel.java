/*
 * Holds the LiveData for a loading overlay. Each show method goes through show(), which stores the
 * loading flag and then sets the three LiveData values in a fixed order: visible, contentVisible,
 * message.
 */
package com.cyvofen.client.business.view.loadingview;

import android.arch.lifecycle.MutableLiveData;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.module.AppModule;

/**
 * The state of a loading view over some content: loading, shown content, an error or an empty
 * result (with the text to show), and the user's request to retry.
 */
public class LoadingViewModel {

    /** Whether the loading view (spinner, error or empty text) shows. */
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    /**
     * show() sets this to the opposite of visible.
     */
    public final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>();
    /** The error or empty text; null while loading. */
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    /**
     * A plain field, not LiveData; it is true only from showLoading until the next show call.
     */
    private boolean loading;

    private void show(boolean loadingView, boolean loading, String text) {
        this.loading = loading;
        visible.setValue(loadingView);
        contentVisible.setValue(!loadingView);
        message.setValue(text);
    }

    public void showLoading() {
        show(true, true, null);
    }

    public void showContent() {
        show(false, false, null);
    }

    public void showError(Throwable error) {
        show(true, false, ToastUtil.getErrorMessage(error));
    }

    public void showEmpty(int text) {
        // text is a string resource id, read through the application context.
        show(true, false, AppModule.getContext().getString(text));
    }

    public boolean isLoading() {
        return loading;
    }

    /** The retry tap of the loading view. */
    public void retry() {
        // Fired through SingleLiveEvent, so one tap triggers one retry and is not delivered again
        // when an observer subscribes again.
        retryEvent.call();
    }
}

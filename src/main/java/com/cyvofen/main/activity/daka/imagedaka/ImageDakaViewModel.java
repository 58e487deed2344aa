/*
 * Holds the image check-in screen's load state as an ObservableInt for data binding, and turns
 * button taps into one-shot events that the host observes.
 */
package com.cyvofen.main.activity.daka.imagedaka;

import android.databinding.ObservableInt;
import android.arch.lifecycle.ViewModel;

import com.cyvofen.client.business.util.SingleLiveEvent;

/**
 * The image check-in editor: state is 1 while the card loads, 2 once it shows (sharing is
 * possible), 3 when loading failed; close, reload and share go to the host through their events.
 */
public class ImageDakaViewModel extends ViewModel {

    public static final int LOADING = 1;
    public static final int SHOWN = 2;
    public static final int FAILED = 3;

    /**
     * Starts at LOADING. Of the methods here, only reload writes it.
     */
    public final ObservableInt state = new ObservableInt(LOADING);
    public final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();

    public void close() {
        closeEvent.call();
    }

    public void reload() {
        // The state is reset before the event fires, so the view already shows loading when the
        // host's reload handler runs.
        state.set(LOADING);
        reloadEvent.call();
    }

    public void requestShare() {
        // Taps while loading or after a failure are dropped, so the host never gets a share
        // request without a shown card.
        if (state.get() == SHOWN) {
            shareEvent.call();
        }
    }
}

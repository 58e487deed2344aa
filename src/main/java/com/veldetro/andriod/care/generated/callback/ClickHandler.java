/*
 * Routes clicks from a binding's views back to it: one Listener is shared by many ClickHandler
 * instances, each made with its own source id, so the listener can tell from the id which view was
 * clicked.
 */
package com.veldetro.andriod.care.generated.callback;

import android.view.View;

/**
 * A click listener that a binding hands to its views: each click goes back to the binding with the
 * source id it was made with, so one method serves every clickable view of a layout.
 */
public final class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        // The id is fixed when the handler is built, so a handler always reports as the same view.
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is passed on as well, so the listener gets both the id and the view.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** The binding that handles the clicks, told which view by its source id. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}

/*
 * Remembers the latest dialog per integer id, so a second dialog under the same id replaces the
 * first instead of stacking on it.
 */
package com.cyvofen.main.utils;

import android.app.Dialog;
import android.util.SparseArray;

/** Keeps one shown dialog per id: tracking a new dialog under an id dismisses the one before it. */
public class DialogTracker {

    private final SparseArray<Dialog> dialogs = new SparseArray<>();

    public void track(int id, Dialog dialog) {
        Dialog old = dialogs.get(id);
        // Tracking the same dialog again leaves it shown, and a dialog that is already hidden is
        // not dismissed a second time.
        if (old != null && old != dialog && old.isShowing()) {
            old.dismiss();
        }
        dialogs.put(id, dialog);
    }
}

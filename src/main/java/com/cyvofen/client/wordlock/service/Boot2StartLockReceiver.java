/*
 * On any broadcast it receives, starts the lock through WordLockService and calls
 * WordLockDaemon.ensureRunning, but only when preferences say the lock is enabled.
 */
package com.cyvofen.client.wordlock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.wordlock.prefs.WordLockPrefs;

public class Boot2StartLockReceiver extends BroadcastReceiver {
    public Boot2StartLockReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WordLockPrefs.isLockEnabled()) {
            WordLockService.startLock(context, null);

            WordLockDaemon.ensureRunning(context);
        }
    }
}

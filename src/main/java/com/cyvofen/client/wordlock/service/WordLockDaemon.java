/*
 * ensureRunning starts the service now and schedules repeats, while stop cancels the schedule and
 * stops the service. Both build the same PendingIntent, which is what lets cancel find the alarm.
 */
package com.cyvofen.client.wordlock.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Keeps the lock service alive: a repeating alarm starts WordLockService again every quarter of an
 * hour (a running service only gets another start command), until stop cancels it.
 */
public final class WordLockDaemon {
    private static final long INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private WordLockDaemon() {
    }

    public static void ensureRunning(Context context) {
        WordLockService.startLock(context, null);
        // ELAPSED_REALTIME does not wake the device, and an inexact alarm may be batched by the
        // system. The first start comes one interval from now, and calling this again with the
        // same PendingIntent replaces the alarm rather than adding another.
        alarmManager(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + INTERVAL, INTERVAL, pendingIntent(context));
    }

    public static void stop(Context context) {
        alarmManager(context).cancel(pendingIntent(context));
        context.stopService(new Intent(context, WordLockService.class));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context) {
        // The same component with request code 0 gives an equal PendingIntent on every call, so
        // stop can cancel the one that ensureRunning set.
        return PendingIntent.getService(context, 0, new Intent(context, WordLockService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

/*
 * Turns the periodic alarm broadcast into a start of the stats upload service, and that service
 * sets the next alarm.
 */
package com.cyvofen.client.business.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.framework.log.Logger2;

public class StatInvokeReceiver extends BroadcastReceiver {

  public final static String TAG = "StatInvokeReceiver";

  public final static String ACTION_TIMER_INVOKE = "action_timer_invoke";

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger2.debug(TAG, "onReceive " + intent);

    // The action of the incoming intent is not checked, so every broadcast delivered here starts
    // an upload.
    Intent uploadIntent = new Intent(context, StatLogUploadService.class);
    try {
      // Start failures are logged and dropped.
      context.startService(uploadIntent);
    } catch (Exception e) {
      Logger2.error(TAG, "", e);
    }
  }
}

/*
 * Runs a media update as a background service: creating the service builds a MediaUpdateController
 * with the service as its listener and starts it, and any finished report stops the service.
 */
package com.cyvofen.client.business.media.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cyvofen.client.framework.log.Logger2;

public class MediaUpdatorService extends Service
    implements MediaUpdateController.UpdateListener {
  private MediaUpdateController controller;

  public static void start(Context context) {
    Intent intent = new Intent(context, MediaUpdatorService.class);
    try {
      // A SecurityException from starting the service is only logged, so callers never see it.
      context.startService(intent);
    } catch (SecurityException e) {
      Logger2.info("MediaUpdatorService", "", e);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // TODO: Return the communication channel to the service.
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    controller = MediaUpdateController.create(this, this);
    controller.start();
  }

  @Override
  public void onUpdateFinished(boolean isSuccessful, int errorCode) {
    // Stops on success and failure alike; the result values are not used.
    this.stopSelf();
  }
}

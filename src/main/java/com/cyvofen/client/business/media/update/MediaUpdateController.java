/*
 * Drives one media refresh for the current user by reacting to DataUpdater callbacks and reporting
 * a single result to an UpdateListener. start hands off to the data source. A successful update
 * triggers sync, and the mid-refresh callback runs MediaUpdator to download media files, which
 * then calls requestUpdate to fetch. onFinished reports the result and releases. Fetched media
 * records are written to the local word store as they arrive, and a pending suppress() makes the
 * next guarded call return early and can also release the controller.
 */
package com.cyvofen.client.business.media.update;

import android.content.Context;

import com.cyvofen.client.business.dataset.updater.DataUpdater;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.managers.UserManager;

import java.util.List;

public class MediaUpdateController implements DataUpdater.UpdateCallback, DataUpdater.InsertCallback {

  /**
   * Set only through create; the constructor alone leaves it null, so each report checks it first.
   */
  private UpdateListener listener;
  private boolean suppressed = false;
  private boolean deferRelease = false;

  private DataUpdater dataSource;
  private MediaUpdator updator;
  private Context context;

  private MediaUpdateController(Context context) {
    this.context = context;
    updator = new MediaUpdator(this.context, this);
    dataSource = DataUpdater.create(this.context, this, this);
  }

  /**
   * Construction wires the updater and data source with this controller as every callback, and the
   * listener is attached afterwards.
   */
  public static MediaUpdateController create(Context context, UpdateListener listener) {
    MediaUpdateController controller = new MediaUpdateController(context);
    controller.listener = listener;
    return controller;
  }

  public void start() {
    if (checkSuppressed()) {
      return;
    }

    dataSource.start();
  }

  final void requestUpdate() {
    if (checkSuppressed()) {
      return;
    }

    dataSource.fetch(UserManager.getInstance().getUserId());
  }

  public void release() {
    dataSource.release();
    context = null;
  }

  /**
   * Suppression is one-shot: the first guarded call after suppress() consumes the flag and returns
   * true, so only that single step is skipped and later calls proceed. If deferRelease was
   * requested, that same call also releases the data source.
   */
  private boolean checkSuppressed() {
    if (suppressed) {
      if (deferRelease) {
        deferRelease = false;
        release();
      }

      suppressed = false;
      return true;
    }

    return false;
  }

  public void suppress(boolean deferRelease) {
    this.deferRelease = deferRelease;
    suppressed = true;
  }

  public static final int RESULT_SUCCESS = 0;
  public static final int RESULT_FAILURE = -1;
  public static final int RESULT_RETRY = -2;

  public static interface UpdateListener {
    void onUpdateFinished(boolean isChanged, int errorCode);
  }

  @Override
  public void onInserted(boolean successful, int errorCode, List<WordMediaRecord> recordList) {
    // The fetched media of the changed words replace their stored rows.
    if (successful && !recordList.isEmpty()) {
      WordLockHelper.insertWordMediaRecords(context, recordList);
    }
  }

  @Override
  public void onUpdated(boolean successful, int errorCode) {
    if (checkSuppressed()) {
      return;
    }

    if (successful) {
      dataSource.sync(UserManager.getInstance().getUserId());
    } else if (listener != null) {
      // Error codes collapse to two outcomes: exactly RESULT_FAILURE stays -1, and anything else,
      // for example 5, is reported as RESULT_RETRY (-2).
      listener.onUpdateFinished(false, RESULT_FAILURE != errorCode ? RESULT_RETRY : RESULT_FAILURE);
      release();
    }
  }

  @Override
  public void onMidRefreshed(boolean successful, int errorCode) {
    if (checkSuppressed()) {
      return;
    }

    // Media files are downloaded before the fetch; MediaUpdator calls requestUpdate when done,
    // whatever the download result.
    updator.start();
  }

  @Override
  public void onFinished(boolean successful, int errorCode) {
    if (checkSuppressed()) {
      return;
    }

    if (successful) {
      if (listener != null) {
        listener.onUpdateFinished(true, RESULT_SUCCESS);
      }
    } else if (listener != null) {
      listener.onUpdateFinished(false, RESULT_FAILURE != errorCode ? RESULT_RETRY : RESULT_FAILURE);
    }

    // Runs for success and failure alike, after the listener has been told.
    release();
  }

}

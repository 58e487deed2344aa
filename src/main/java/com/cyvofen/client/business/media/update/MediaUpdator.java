/*
 * Downloads two media zip archives into local storage in the background, then hands control back
 * to the controller, which fetches updated data. start either skips straight to requestUpdate or
 * launches a download task. createTask first cancels any earlier task registered under the same
 * key. Each archive is tried on the main resource host and, on failure, once more on the candidate
 * host; files already present are left untouched.
 */
package com.cyvofen.client.business.media.update;

import android.content.Context;

import com.cyvofen.client.business.dataset.prefs.MediaNames;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.framework.asynctask.LAsyncTask;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.framework.network.http.download.DownloadTask;
import com.cyvofen.client.framework.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaUpdator {

  private Context context;
  private MediaUpdateController controller;
  private MediaDownloadTask task;

  MediaUpdator(Context context, MediaUpdateController controller) {
    this.context = context;
    this.controller = controller;
  }

  void start() {
    final int networkType = NetworkUtil.getNetworkType(context);
    // network types 3 and -1 (no network) skip the download
    if (networkType == 3 || networkType == -1) {
      if (controller != null) {
        controller.requestUpdate();
      }
      return;
    }

    // The task is kept in a field, and requestUpdate is reached from onPostExecute after the
    // background work ends.
    task = createTask();
    task.execute((Void) null);
  }

  private MediaDownloadTask createTask() {
    // This is the same key the task sets on itself in its constructor, so searchTask finds an
    // earlier instance of this download.
    final String key = DensityUtil.keyFor(MediaUpdator.class.getName());

    final LAsyncTask<?, ?, ?> currentTask = com.cyvofen.client.business.media.update.MediaUpdator.MediaDownloadTask.searchTask(key);
    if (currentTask != null) {
      currentTask.cancel();

      // 清除之前所有任务
      com.cyvofen.client.business.media.update.MediaUpdator.MediaDownloadTask.removeAllTask(
          0, key);
    }

    com.cyvofen.client.business.media.update.MediaUpdator.MediaDownloadTask task = new com.cyvofen.client.business.media.update.MediaUpdator.MediaDownloadTask();
    return task;
  }

  private class MediaDownloadTask extends LAsyncTask<Void, Void, Void> {

    MediaDownloadTask() {
      super();
      // The key ties every instance to the one slot that createTask looks up and clears.
      final String key = DensityUtil.keyFor(MediaUpdator.class.getName());
      setKey(key);
      parallelTask(1);
    }

    @Override
    protected Void doInBackground(Void... voids) {
      String promotionZip = MediaNames.fileName(context, 2);
      String constantZip = MediaNames.fileName(context, 3);

      List<String> remoteUris = new ArrayList<>(2);
      remoteUris.add(promotionZip);
      remoteUris.add(constantZip);

      // Network state is checked again because it can change between start and the background run;
      // returning here still reaches onPostExecute and requestUpdate.
      final int networkType = NetworkUtil.getNetworkType(context);
      if (networkType == 3 || networkType == -1) {
        return null;
      }

      // One downloader is reused for both files, with URL and path reset for each.
      DownloadTask downloadTask = new DownloadTask.Builder().build();

      for (String remote : remoteUris) {
        final String url = PathUtil.getResDns() + remote;
        final String localPath = PathUtil.reformFmPath(PathUtil.BCZ_HOME + remote);
        if (localPath == null) {
          continue;
        }

        File file = new File(localPath);
        // A non-empty existing file counts as already downloaded; a zero-length file is downloaded
        // again.
        if (file.exists() && file.length() > 0) {
          continue;
        }

        downloadTask.setUrl(url);
        downloadTask.setLocalPath(localPath);
        // The result from the fallback host is not checked; the loop moves on either way.
        if (!downloadTask.download()) {
          downloadTask.setUrl(PathUtil.getCandResDns() + remote);
          downloadTask.download();
        }

      }

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      notifyFinished(aVoid);
    }

    /**
     * Runs on every completion path of doInBackground, so the controller proceeds even if no file
     * was written.
     */
    protected void notifyFinished(Void param) {
      if (controller != null) {
        controller.requestUpdate();
      }
    }
  }
}

/*
 * Runnable that reports an unsuccessful media download to the load callback held weakly by a
 * MediaDownloadCompletionListener, passing the job's info id so the callback can find the matching
 * item.
 */
package com.ralteria.mlite.threadview.actions.model;

import app.mlite.DownloadCancellation;
import app.mlite.DownloadResult;
import app.mlite.Logger;
import app.mlite.MediaDownloadCompletionListener;
import app.mlite.MediaLoadListener;

public final class MediaDownloadAction$DownloadCompletionListener$1 implements Runnable {
  public final MediaDownloadCompletionListener listener;
  public final DownloadResult result;

  public MediaDownloadAction$DownloadCompletionListener$1(MediaDownloadCompletionListener listener,
      DownloadResult result) {
    this.listener = listener;
    this.result = result;
  }

  @Override
  public final void run() {
    MediaDownloadCompletionListener listener = this.listener;
    MediaLoadListener callback = listener.callbacksRef.get();
    // If the callback has been cleared by the time this runs, the outcome is dropped and nothing
    // is logged.
    if (callback != null) {
      DownloadResult result = this.result;
      // Only a DownloadCancellation counts as a cancel; any other result is reported as a failure
      // through showError.
      if (result instanceof DownloadCancellation) {
        Logger.w("MediaDownloadAction", "media download canceled");
        callback.onDownloadCancelled(listener.job.info.id);
      } else {
        Logger.w("MediaDownloadAction", "media download failed");
        callback.showError(listener.job.info.id);
      }
    }
  }
}

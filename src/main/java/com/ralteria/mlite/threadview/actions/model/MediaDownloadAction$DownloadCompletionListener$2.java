/*
 * Runnable that completes a successful media download: when the callback, context and an active
 * ImageRequestFactory are all still reachable, it releases the shared active-download slot for
 * this job, reports success and opens the media viewer for the attachment.
 */
package com.ralteria.mlite.threadview.actions.model;

import android.content.Context;

import app.mlite.ActiveDownloadHolder;
import app.mlite.ImageRequestFactory;
import app.mlite.MediaDownloadCompletionListener;
import app.mlite.MediaLoadListener;
import app.mlite.MediaSource;

public final class MediaDownloadAction$DownloadCompletionListener$2 implements Runnable {

  public final MediaDownloadCompletionListener listener;
  public final MediaSource attachment;

  public MediaDownloadAction$DownloadCompletionListener$2(MediaDownloadCompletionListener listener,
      MediaSource attachment) {
    this.listener = listener;
    this.attachment = attachment;
  }

  @Override
  public final void run() {
    MediaDownloadCompletionListener listener = this.listener;
    MediaLoadListener callback = listener.callbacksRef.get();
    Context context = listener.contextRef.get();
    ImageRequestFactory imageRequestFactory = listener.hostRef.get();
    // A missing reference or an inactive factory drops the result and leaves
    // ActiveDownloadHolder.activeJob as it was.
    if (callback == null || context == null ||
        imageRequestFactory == null || !imageRequestFactory.isActive()) {
      return;
    }
    // Checking and clearing under the class lock is one atomic step; if activeJob now holds a
    // different job, this result is stale and the viewer is not opened.
    synchronized (ActiveDownloadHolder.class) {
      if (ActiveDownloadHolder.activeJob != listener.job) {
        return;
      } else {
        ActiveDownloadHolder.activeJob = null;
      }
    }
    callback.onDownloadSuccess(listener.job.info.id);
    callback.openMediaViewer(context, attachment);
  }
}

package com.ralteria.mlite.threadview.actions.model;

import android.content.Context;

import app.mlite.DownloadCompletionListener;
import app.mlite.DownloadedAttachment;
import app.mlite.ImageRequestFactory;
import app.mlite.MediaDownloadCallback;
import app.mlite.PendingDownloadHolder;

/**
 * Delivers a finished download to the callback, but only if this action is still the pending one.
 */
public final class MediaDownloadAction$DownloadCompletionListener$2 implements Runnable {

  public final DownloadCompletionListener listener;
  public final DownloadedAttachment attachment;

  public MediaDownloadAction$DownloadCompletionListener$2(DownloadCompletionListener listener,
      DownloadedAttachment attachment) {
    this.listener = listener;
    this.attachment = attachment;
  }

  @Override
  public final void run() {
    DownloadCompletionListener listener = this.listener;
    MediaDownloadCallback callback = listener.callbackRef.get();
    Context context = listener.contextRef.get();
    ImageRequestFactory imageRequestFactory = listener.imageRequestFactoryRef.get();
    // If any holder is gone or the factory is not ready, the result is dropped and the pending
    // action stays set.
    if (callback == null || context == null ||
        imageRequestFactory == null || !imageRequestFactory.isReady()) {
      return;
    }
    // Checking and clearing under the class lock means only the matching action delivers, and it
    // delivers at most once.
    synchronized (PendingDownloadHolder.class) {
      if (PendingDownloadHolder.pendingAction != listener.action) {
        return;
      } else {
        PendingDownloadHolder.pendingAction = null;
      }
    }
    // Called outside the lock so callback work does not hold up other downloads.
    callback.onDownloadSucceeded(context, attachment);
  }
}

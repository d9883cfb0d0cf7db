/*
 * Resolves each Uri to file metadata, off the main thread. It posts one MediaHandleRunnable for
 * each file that loads and then one MediaResultRunnable with the count of files loaded.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.BundleListener;
import app.mlite.FileComposerButton;
import app.mlite.MainThreadDispatcher;
import app.mlite.MediaFileMetadataLoader;
import app.mlite.ToastHelper;
import app.mlite.VideoBundleListener;

import android.net.Uri;

import com.ralteria.mlite.util.media.MediaFileMetadata;

/**
 * Background task that loads any given media file uris into the button.
 */
public final class MediaLoadRunnable implements Runnable {
  public final FileComposerButton target;
  public final Uri[] uris;
  public final boolean allowMultiple;

  public MediaLoadRunnable(FileComposerButton target, Uri[] uris, boolean allowMultiple) {
    this.target = target;
    this.uris = uris;
    this.allowMultiple = allowMultiple;
  }

  @Override
  public final void run() {
    FileComposerButton target = this.target;
    int loadedFileCount = 0;
    Uri[] uris = this.uris;
    if (uris != null && uris.length > 0) {
      for (Uri uri : uris) {
        int resId;
        // The string resource is chosen by target type: video, photo or other. The same three ids
        // serve the toast when no Uris were given.
        if (target instanceof VideoBundleListener) {
          resId = 2131821566;
        } else if (target instanceof BundleListener) {
          resId = 2131821267;
        } else {
          resId = 2131820803;
        }
        MediaFileMetadata mediaFileMetadata = MediaFileMetadataLoader.loadMediaFileMetadata(
            uri, resId);
        // Files whose metadata comes back null are skipped and not counted. For example, three
        // Uris with one failure post two handlers and report a count of 2.
        if (mediaFileMetadata != null) {
          MainThreadDispatcher.post(
              new MediaHandleRunnable(target, allowMultiple, mediaFileMetadata));
          loadedFileCount++;
        }
      }
    } else {
      // A null or empty array shows a toast and reports a count of 0.
      int toastResource;
      if (target instanceof VideoBundleListener) {
        toastResource = 2131821566;
      } else if (target instanceof BundleListener) {
        toastResource = 2131821267;
      } else {
        toastResource = 2131820803;
      }
      ToastHelper.show(toastResource);
    }
    // Posted on every path, including when no file loaded, so the target always receives a final
    // count.
    MainThreadDispatcher.post(new MediaResultRunnable(target, loadedFileCount, allowMultiple));
  }
}

/*
 * Takes one loaded file's metadata, posted by MediaLoadRunnable through MainThreadDispatcher, and
 * decides what to do with it. A ThreadLoaderBase target receives the file through
 * helper.onComplete. Any other target is treated as a StoragePermissionLoader and the file is
 * routed by MIME type. Images are processed on a background executor, documents are dispatched as
 * a send request, and any other file passes a size check and then a confirmation dialog.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.BackgroundExecutors;
import app.mlite.ComposerDelegate;
import app.mlite.ComposerEntryPoint;
import app.mlite.ConfirmationDialogBuilder;
import app.mlite.FileComposerButton;
import app.mlite.FileExplorerCallback;
import app.mlite.FilePickerSource;
import app.mlite.FragmentHost;
import app.mlite.FragmentUtil;
import app.mlite.MediaSendRequest;
import app.mlite.MediaTypeUtil;
import app.mlite.StoragePermissionLoader;
import app.mlite.ThreadLoaderBase;
import app.mlite.ToastHelper;

import android.content.Context;
import android.content.res.Resources;

import com.ralteria.mlite.mediapicker.plugins.core.filecomposerbutton.FileComposerButtonImplementation$2;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;

/**
 * Handles loaded media. Which may result in send or composition.
 */
public final class MediaHandleRunnable implements Runnable {
  public final MediaFileMetadata metadata;
  public final boolean allowMultiple;
  public final FileComposerButton target;

  public MediaHandleRunnable(
      FileComposerButton target, boolean allowMultiple, MediaFileMetadata mediaFileMetadata) {
    this.target = target;
    this.allowMultiple = allowMultiple;
    this.metadata = mediaFileMetadata;
  }

  @Override
  public final void run() {
    FileComposerButton target = this.target;
    boolean allowMultiple = this.allowMultiple;
    MediaFileMetadata mediaFileMetadata = this.metadata;

    // A ThreadLoaderBase target takes over the whole handling of the file, so none of the MIME
    // routing below runs.
    if (target instanceof ThreadLoaderBase) {
      ((ThreadLoaderBase) target).helper.onComplete(mediaFileMetadata, allowMultiple);
      return;
    }

    // Every other target is cast to StoragePermissionLoader; a target of any other type throws
    // ClassCastException here.
    FilePickerSource mediaSource = ((StoragePermissionLoader) target).mediaSource;
    String mimeType = mediaFileMetadata.mimeType;
    if (MediaTypeUtil.isImageFile(mimeType)) {
      Context context = mediaSource.context;
      ComposerDelegate delegate = mediaSource.delegate;
      // Image work runs on the background executor so it stays off the main thread.
      BackgroundExecutors.executor.execute(new FileComposerButtonImplementation$2(mediaFileMetadata, context, delegate));
    } else if (MediaTypeUtil.isDocumentFile(mimeType)) {
      // Documents are sent at once, using dispatch code 1 and the source tag "file_explorer", with
      // no dialog.
      mediaSource.delegate.dispatch(1, new MediaSendRequest(mediaFileMetadata, "file_explorer"));
    } else {
      Context context = mediaSource.context;
      FragmentHost fragmentManager = mediaSource.fragmentManager;
      ComposerDelegate delegate = mediaSource.delegate;
      ComposerEntryPoint composerEntry = mediaSource.composerEntry;
      MediaFileMetadata metadata = mediaFileMetadata;
      File file = new File(metadata.path);
      try {
        // 26214400 bytes is 25 × 1024 × 1024, which is 25 MiB. A larger file shows a toast and no
        // dialog is added.
        if (file.length() > 26214400L) {
          // File too large: show an error toast
          ToastHelper.show(2131820804);
          return;
        }
      } catch (SecurityException e) {
        // Size can't be read; go on without the size check
      }
      String filename = metadata.displayName;
      Resources resources = context.getResources();
      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(resources);
      builder.setId(6);
      // The display name and content type are formatted into the text used as the dialog title.
      String message = context.getString(
          2131820725, filename, composerEntry.contentType);
      if (message != null) {
        builder.arguments.putString("title", message);
      }
      builder.setPositiveButtonRes(2131820617);
      builder.setNegativeButtonRes(2131820681);
      // The callback is set directly on the dialog below, so the dialog is told not to look for a
      // listener in its parent.
      builder.arguments.putBoolean("findListenerFromParent", false);
      ConfirmationDialogFragment dialog = builder.buildFragment();
      dialog.callback = new FileExplorerCallback(metadata, delegate, composerEntry);
      // The dialog is stored on the composer entry before it is added to the fragment manager.
      composerEntry.dialog = dialog;
      FragmentUtil.addFragment(fragmentManager.fragmentManager, dialog, null);
    }
  }
}

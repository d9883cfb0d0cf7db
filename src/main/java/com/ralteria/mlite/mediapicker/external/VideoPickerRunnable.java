/*
 * Opens a video picker, adding camera apps when a temporary .mp4 Uri can be created. The chosen
 * path sets the permission and source tag. createIntent builds the pick intent and, when capture
 * activities are given, wraps it in a chooser that lists them first.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.FileComposerButton;
import app.mlite.MediaPickIntents;
import app.mlite.Permission;
import app.mlite.ResourcesHolder;
import app.mlite.UriGrantHelper;
import app.mlite.VideoBundleListener;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.List;

/**
 * Background task that allow user to pick video. User is also able to take it using camera.
 */
public final class VideoPickerRunnable implements Runnable {
  /**
   * Always true, so both paths allow picking several videos.
   */
  public final boolean allowMultiple = true;
  public final VideoBundleListener picker;

  public VideoPickerRunnable(VideoBundleListener picker) {
    this.picker = picker;
  }

  @Override
  public final void run() {
    FileComposerButton button = picker;
    boolean allowMultiple = this.allowMultiple;

    Uri capturedUri = button.createTempUri(".mp4");
    Intent intent;
    Permission permission;
    String source;

    if (capturedUri != null) {
      List<Intent> galleryActivities = MediaPickIntents.queryPickActivities(
          new Intent(MediaStore.ACTION_VIDEO_CAPTURE));

      for (Intent activity : galleryActivities) {
        // EXTRA_DURATION_LIMIT is in seconds, so each capture app is asked to stop recording at 20
        // seconds. Each app is also granted access to the temporary Uri.
        activity.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
        UriGrantHelper.grantUriPermission(activity, capturedUri);
      }
      intent = createIntent(allowMultiple, galleryActivities);
      permission = VideoBundleListener.VIDEO_AND_CAMERA;
      source = "VideoPickerAndCamera";
    } else {
      // Without a Uri, only the gallery picker is offered, with the VIDEO_GALLERY permission.
      intent = createIntent(allowMultiple, null);
      permission = VideoBundleListener.VIDEO_GALLERY;
      source = "VideoPickerGallery";
    }

    button.launch(intent, source, permission);
  }

  /**
   * With a null list, this returns the plain pick intent on external video storage. Otherwise it
   * returns a chooser, titled from a string resource, that carries the given intents as
   * EXTRA_INITIAL_INTENTS.
   */
  public static Intent createIntent(boolean allowMultiple, List<Intent> additionalIntents) {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    String title = ResourcesHolder.get().getString(2131820854);
    if (additionalIntents != null) {
      Intent chooserIntent = Intent.createChooser(intent, title);
      // The array is sized to the list, so toArray fills this array rather than creating a new
      // one.
      Intent[] intentsArray = new Intent[additionalIntents.size()];
      chooserIntent.putExtra(
          Intent.EXTRA_INITIAL_INTENTS, (Intent[]) additionalIntents.toArray(intentsArray));
      return chooserIntent;
    } else {
      return intent;
    }
  }
}

/*
 * Opens the photo picker. When a temporary .jpg Uri can be created, camera apps are added to it.
 * The chosen path sets the permission and source tag passed to launch.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.BundleListener;
import app.mlite.FileComposerButton;
import app.mlite.MediaPickIntents;
import app.mlite.Permission;
import app.mlite.UriGrantHelper;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.List;

/**
 * Background task to allows user to select photos. User is also able to take new one using camera.
 */
public final class PhotoPickerAndCameraRunnable implements Runnable {
  public final BundleListener picker;

  public PhotoPickerAndCameraRunnable(BundleListener picker) {
    this.picker = picker;
  }

  @Override
  public final void run() {
    FileComposerButton button = picker;
    Uri capturedUri = button.createTempUri(".jpg");

    Intent intent;
    Permission permission;
    String source;

    // With a Uri, each camera activity found gets EXTRA_VIDEO_QUALITY 1 and a grant to the Uri,
    // and the activities are offered alongside the single-selection pick intent.
    if (capturedUri != null) {
      List<Intent> galleryActivities = MediaPickIntents.queryPickActivities(
          new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
      for (Intent activity : galleryActivities) {
        activity.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        UriGrantHelper.grantUriPermission(activity, capturedUri);
      }
      intent = MediaPickIntents.createPickIntent(false, galleryActivities);
      permission = BundleListener.PICKER_AND_CAMERA;
      source = "PhotoPickerAndCamera";
    } else {
      // Without a Uri, only the gallery is offered, with single selection, using the GALLERY
      // permission and the gallery tag.
      intent = MediaPickIntents.createPickIntent(false, null);
      permission = BundleListener.GALLERY;
      source = "PhotoPickerGallery";
    }

    button.launch(intent, source, permission);
  }
}

/*
 * Creates a temporary .jpg Uri and builds an image capture intent that is granted access to it.
 * The intent is launched through the picker, tagged "PhotoPickerCamera" with the CAMERA
 * permission. If the Uri cannot be created, a toast is shown and nothing is launched.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.AppContextProvider;
import app.mlite.BundleListener;
import app.mlite.FileComposerButton;
import app.mlite.ToastHelper;
import app.mlite.UriGrantHelper;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Background task that allows user to take photos using camera.
 */
public final class PhotoCameraRunnable implements Runnable {
  public final BundleListener picker;

  public PhotoCameraRunnable(BundleListener picker) {
    this.picker = picker;
  }

  @Override
  public final void run() {
    FileComposerButton button = picker;
    Uri capturedUri = button.createTempUri(".jpg");
    if (capturedUri == null) {
      ToastHelper.show(2131821267);
      return;
    }

    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    UriGrantHelper.grantUriPermission(cameraIntent, capturedUri);

    // If no activity can handle the granted intent, a fresh capture intent without the grant
    // replaces it, and the launch still goes ahead.
    if (cameraIntent.resolveActivity(
        AppContextProvider.getAppContext().getPackageManager()) == null) {
      cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    button.launch(cameraIntent, "PhotoPickerCamera", BundleListener.CAMERA);
  }
}

/*
 * Launches the gallery picker with multiple selection, tagged "PhotoPickerGallery" with the
 * GALLERY permission.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.BundleListener;
import app.mlite.MediaPickIntents;

/**
 * Background task that lets a user select photos in the gallery.
 */
public final class PhotoPickerGalleryRunnable implements Runnable {
  public final boolean allowMultiple = true;
  public final BundleListener picker;

  public PhotoPickerGalleryRunnable(BundleListener picker) {
    this.picker = picker;
  }

  @Override
  public final void run() {
    picker.launch(MediaPickIntents.createPickIntent(allowMultiple, null),
        "PhotoPickerGallery",
        BundleListener.GALLERY);
  }
}

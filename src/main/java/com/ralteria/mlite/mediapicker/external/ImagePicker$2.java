/*
 * Hands each image URI from the gallery's result to the renderer.
 */
package com.ralteria.mlite.mediapicker.external;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import app.mlite.BugAttachmentRenderer;
import app.mlite.PickerLauncher;

/** Takes the gallery's answer: every picked image goes to the renderer; a cancel does nothing. */
public final class ImagePicker$2 implements PickerLauncher.Callback {
    public final BugAttachmentRenderer renderer;

    public ImagePicker$2(BugAttachmentRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onPicked(int resultCode, Intent data) {
        // A cancelled pick, or a result without data, ends here.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ClipData clipData = data.getClipData();
        // A multiple selection comes back as ClipData; when it is present, data.getData() is not
        // consulted.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                renderer.onImagePicked(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            renderer.onImagePicked(data.getData());
        }
    }
}

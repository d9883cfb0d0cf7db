/*
 * Opens the media picker for bug report attachments. It wraps the activity's bundleListener
 * renderer in an ImagePicker$2 callback and launches the picker with that renderer's host and
 * request code.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.mediapicker.external.ImagePicker$2;

public final class ImagePickerClickListener implements View.OnClickListener {

    public final BugReporterActivity activity;

    public ImagePickerClickListener(BugReporterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        BugAttachmentRenderer renderer = activity.bundleListener;
        ImagePicker$2 onReady = new ImagePicker$2(renderer);
        // The renderer must be a MediaPickerBase, or these casts throw ClassCastException.
        PickerLauncher.launch(((MediaPickerBase) renderer).host, ((MediaPickerBase) renderer).requestCode, onReady);
    }

}

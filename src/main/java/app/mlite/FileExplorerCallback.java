/*
 * Confirmation callback for a file chosen in the file explorer. Confirming dispatches action 5 to
 * the ComposerDelegate with a MediaSendRequest whose source is "file_explorer". Both confirming
 * and cancelling clear the entry point's dialog field.
 */
package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class FileExplorerCallback implements ConfirmationCallback {
    public final MediaFileMetadata metadata;
    public final ComposerDelegate composerDelegate;
    public final ComposerEntryPoint entryPoint;

    public FileExplorerCallback(MediaFileMetadata metadata, ComposerDelegate composerDelegate, ComposerEntryPoint entryPoint) {
        this.metadata = metadata;
        this.composerDelegate = composerDelegate;
        this.entryPoint = entryPoint;
    }

    @Override
    public final void onCancel(int requestCode, Bundle data) {
        this.entryPoint.dialog = null;
    }

    @Override
    public final void onConfirm(int requestCode, Bundle data) {
        String source = "file_explorer";
        MediaFileMetadata metadataLocal = this.metadata;
        this.composerDelegate.dispatch(
                5, new MediaSendRequest(metadataLocal, source));
        // The dialog is cleared only after dispatch, so if dispatch throws, the field keeps the
        // old dialog.
        this.entryPoint.dialog = null;
    }
}

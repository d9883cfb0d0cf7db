package app.mlite;

import android.net.Uri;

import android.app.Activity;

import com.ralteria.mlite.util.media.MediaFileMetadata;

/** Picks images to attach to a problem report; each picked image goes to the listener. */
public final class BugAttachmentRenderer extends MediaPickerBase {
    /** Toast shown when a picked file can't be read. */
    private static final int LOAD_FAILED_MESSAGE = 2131820803;

    public final MediaAttachListener listener;

    public BugAttachmentRenderer(Activity host, int requestCode, MediaAttachListener listener) {
        super(host, requestCode);
        this.listener = listener;
    }

    /** A picked image that can't be read is left out (the loader tells the user). */
    public void onImagePicked(Uri uri) {
        MediaFileMetadata metadata = MediaFileMetadataLoader.loadMediaFileMetadata(uri, LOAD_FAILED_MESSAGE);
        if (metadata != null) {
            listener.onMediaAttached(metadata, false);
        }
    }
}

/*
 * Runnable that checks the size of a picked file before sending it. Above 16777216 bytes (16 ×
 * 1024 × 1024) it shows a toast whose text is formatted with "16 MB" and stops. Otherwise it wraps
 * the metadata in a MediaSendRequest tagged "file_explorer" and dispatches it with action 7 to the
 * composer delegate.
 */
package com.ralteria.mlite.mediapicker.plugins.core.filecomposerbutton;

import app.mlite.ComposerDelegate;
import app.mlite.FileSizeHelper;
import app.mlite.MediaSendRequest;
import app.mlite.ToastHelper;

import android.content.Context;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class FileComposerButtonImplementation$2 implements Runnable {
    public final MediaFileMetadata metadata;
    public final Context context;
    public final ComposerDelegate callback;

    public FileComposerButtonImplementation$2(MediaFileMetadata fileMetadata, Context activityContext, ComposerDelegate optionalComposerListener) {
        this.metadata = fileMetadata;
        this.context = activityContext;
        this.callback = optionalComposerListener;
    }

    @Override
    public final void run() {
        MediaFileMetadata mediaFileMetadata = this.metadata;
        String path = mediaFileMetadata.path;
        // Files above 16 MB are rejected with a toast.
        if (FileSizeHelper.instance.sizeOf(path) > 16777216L) {
            // The size in the message is a separate literal 16, so any change to the byte limit
            // above has to be made here as well.
            ToastHelper.show(this.context.getString(2131821567, String.format("%d MB", Long.valueOf(16L))));
            return;
        }
        // The source tag is fixed here, whereas the video variant passes through whatever entry
        // point it was given.
        MediaSendRequest request = new MediaSendRequest(mediaFileMetadata, "file_explorer");
        this.callback.dispatch(7, request);
    }
}

/*
 * Runnable that checks the size of a picked video before sending it. Above 16777216 bytes (16 ×
 * 1024 × 1024) it shows a toast using the owner's context and stops. Otherwise it builds a
 * MediaSendRequest with the entry point it was given and dispatches it with action 7 through the
 * owner's composer delegate.
 */
package com.ralteria.mlite.mediapicker.plugins.core.videocomposerbutton;

import app.mlite.FileSizeHelper;
import app.mlite.MediaSendRequest;
import app.mlite.ToastHelper;
import app.mlite.VideoPickerSource;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class VideoComposerButtonImplementation$1$1 implements Runnable {
    public final VideoPickerSource owner;
    public final MediaFileMetadata metadata;
    public final String entryPoint;

    public VideoComposerButtonImplementation$1$1(VideoPickerSource videoPickerSource, MediaFileMetadata fileMetadata, String entryPointStr) {
        this.owner = videoPickerSource;
        this.metadata = fileMetadata;
        this.entryPoint = entryPointStr;
    }

    @Override
    public final void run() {
        MediaFileMetadata mediaFileMetadata = this.metadata;
        String path = mediaFileMetadata.path;
        // Videos above 16 MB are rejected with a toast.
        if (FileSizeHelper.instance.sizeOf(path) > 16777216L) {
            // The "16 MB" in the message is a separate literal and has to be kept in step with the
            // byte limit above.
            ToastHelper.show(this.owner.context.getString(2131821567, String.format("%d MB", Long.valueOf(16L))));
            return;
        }
        String entryPoint = this.entryPoint;
        MediaSendRequest request = new MediaSendRequest(mediaFileMetadata, entryPoint);
        this.owner.composerDelegate.dispatch(7, request);
    }
}

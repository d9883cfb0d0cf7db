/*
 * Runnable that the load task posts after each full batch, carrying a copy of the results so far.
 * If a listener is set and the copy holds items, it hides the loading view and replaces the
 * adapter's items with the copy. Unlike the final notification, it never changes the empty view,
 * the loaded flag or the perf marker.
 */
package com.ralteria.mlite.mediapicker.loader;

import app.mlite.LocalMedia;
import app.mlite.LocalMediaLoader;
import app.mlite.MediaPickerComposerState;
import app.mlite.MediaPickerLoadListener;

import android.view.View;

import java.util.List;

public final class LocalMediaLoader$IntermediateNotification implements Runnable {
    public final LocalMediaLoader loader;
    public final List<LocalMedia> media;

    public LocalMediaLoader$IntermediateNotification(LocalMediaLoader owner, List<LocalMedia> items) {
        this.loader = owner;
        this.media = items;
    }

    @Override
    public final void run() {
        MediaPickerLoadListener listener = this.loader.listener;
        if (listener != null) {
            List<LocalMedia> media = this.media;
            if (!media.isEmpty()) {
                MediaPickerComposerState composer = listener.composer;
                composer.loadingView.setVisibility(View.GONE);
                composer.adapter.setItems(media);
            }
        }
    }
}

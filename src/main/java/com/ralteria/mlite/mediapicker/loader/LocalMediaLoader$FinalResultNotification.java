/*
 * Runnable that the load task posts once merging has finished, carrying the full result list. If
 * the loader still has a listener, it hides the loading view and sets the presenter's loaded flag.
 * It then records the entry point and the item count on marker 15269930 as point 2. Finally it
 * shows the empty view when the list is empty, and otherwise hands the list to the grid adapter.
 */
package com.ralteria.mlite.mediapicker.loader;

import app.mlite.CompactMap;
import app.mlite.LocalMedia;
import app.mlite.LocalMediaLoader;
import app.mlite.MediaPickerComposerState;
import app.mlite.MediaPickerLoadListener;
import app.mlite.PerfMarkerStart;

import android.view.View;

import java.util.List;

public final class LocalMediaLoader$FinalResultNotification implements Runnable {
    public final LocalMediaLoader loader;
    public final List<LocalMedia> media;

    public LocalMediaLoader$FinalResultNotification(LocalMediaLoader owner, List<LocalMedia> items) {
        this.loader = owner;
        this.media = items;
    }

    @Override
    public final void run() {
        MediaPickerLoadListener listener = this.loader.listener;
        if (listener != null) {
            List<LocalMedia> media = this.media;
            MediaPickerComposerState composer = listener.composer;
            composer.loadingView.setVisibility(View.GONE);
            // MediaPickerFragment.onViewCreated reads this flag and skips showing the loading view
            // once a load has finished for this presenter.
            composer.loadState.tracker.loaded = true;
            String entryPoint = composer.entryPointName;
            int loadedMediaCount = media.size();
            CompactMap annotations = new CompactMap(2);
            annotations.put("entry_point", entryPoint);
            // The count is stored as text; a list of 42 items is annotated as "42".
            annotations.put("loaded_media_count", String.valueOf(loadedMediaCount));
            PerfMarkerStart.addAnnotations(annotations);
            PerfMarkerStart.markerPoint(15269930, (short) 2);
            // An empty list leaves the adapter as it is and only reveals the empty view.
            if (media.isEmpty()) {
                composer.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            composer.adapter.setItems(media);
        }
    }
}

/*
 * Runnable that reports a failed media load. It does this only when the loader still has a
 * listener: it attaches the entry point name and the error message as annotations, then records
 * point 3 on marker 15269930.
 */
package com.ralteria.mlite.mediapicker.loader;

import app.mlite.CompactMap;
import app.mlite.LocalMediaLoader;
import app.mlite.MediaPickerLoadListener;
import app.mlite.PerfMarkerStart;

public final class LocalMediaLoader$FailureNotification implements Runnable {
    public final LocalMediaLoader loader;
    public final Throwable error;

    public LocalMediaLoader$FailureNotification(LocalMediaLoader owner, Throwable errorParam) {
        this.loader = owner;
        this.error = errorParam;
    }

    @Override
    public final void run() {
        MediaPickerLoadListener listener = this.loader.listener;
        // Without a listener the failure is dropped and nothing is recorded.
        if (listener != null) {
            Throwable error = this.error;
            String entryPoint = listener.composer.entryPointName;
            String errorMessage = error.getMessage();
            CompactMap annotations = new CompactMap(2);
            annotations.put("entry_point", entryPoint);
            annotations.put("ERROR", errorMessage);
            PerfMarkerStart.addAnnotations(annotations);
            // This is the same marker that FinalResultNotification ends with point 2, so a given
            // load is tagged as either a success or a failure.
            PerfMarkerStart.markerPoint(15269930, (short) 3);
        }
    }
}

/*
 * Holds only a static entry point. dispatch wraps the state in a worker runnable and hands it to
 * the shared background executor, returning without waiting for it.
 */
package com.ralteria.mlite.dailytasks;

import app.mlite.BackgroundExecutors;
import app.mlite.BigFootForegroundState;

import com.facebook.storage.bigfoot.apps.mlite.MLiteBigFootForegroundWorker$1;

/** Starts a storage measurement on a background thread. */
public final class ForegroundMeasurerHolder {
    private ForegroundMeasurerHolder() {
    }

    public static void dispatch(BigFootForegroundState state) {
        BackgroundExecutors.executor.execute(new MLiteBigFootForegroundWorker$1(state));
    }
}

// Stand-in for outside code (BigFoot storage measurement): measures the size of the app's data directory into BigFootForegroundState.
package com.facebook.storage.bigfoot.apps.mlite;

import app.mlite.AppContextProvider;
import app.mlite.BigFootForegroundState;
import app.mlite.FileSizeUtils;

public final class MLiteBigFootForegroundWorker$1 implements Runnable {
    private final BigFootForegroundState state;

    public MLiteBigFootForegroundWorker$1(BigFootForegroundState state) {
        this.state = state;
    }

    @Override
    public void run() {
        long bytes = FileSizeUtils.getDirectorySize(AppContextProvider.get().getDataDir(), null);
        synchronized (state) {
            state.dataDirBytes = bytes;
            state.measuredAtMs = System.currentTimeMillis();
        }
    }
}

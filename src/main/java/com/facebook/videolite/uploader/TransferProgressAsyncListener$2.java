/*
 * Runnable that holds a progress value fixed at construction and, when run, reports it through
 * onProgress on the listener's callbacks on the thread that executes it.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$2 implements Runnable {
    public final float progress;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$2(TransferProgressAsyncListener transferProgressAsyncListener, float f) {
        this.listener = transferProgressAsyncListener;
        this.progress = f;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onProgress(this.progress);
    }
}

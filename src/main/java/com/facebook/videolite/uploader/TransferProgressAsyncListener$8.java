/*
 * Runnable that captures a size and an incremental flag and, when run, passes both in that order
 * to onSize on the listener's callbacks, on whichever thread executes it.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$8 implements Runnable {
    public final boolean incremental;
    public final long size;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$8(TransferProgressAsyncListener transferProgressAsyncListener, long j, boolean z) {
        this.listener = transferProgressAsyncListener;
        this.size = j;
        this.incremental = z;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onSize(this.size, this.incremental);
    }
}

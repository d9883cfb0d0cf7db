/*
 * Runnable that holds a byte count fixed at construction and, when run, passes that same value to
 * onBytesUploaded on the listener's callbacks.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$10 implements Runnable {
    public final long bytes;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$10(TransferProgressAsyncListener transferProgressAsyncListener, long j) {
        this.listener = transferProgressAsyncListener;
        this.bytes = j;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onBytesUploaded(this.bytes);
    }
}

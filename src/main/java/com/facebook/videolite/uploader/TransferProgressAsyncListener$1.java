/*
 * Wraps an onStart notification for the given listener's callbacks in a Runnable, so the call
 * happens on whichever thread later runs it.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$1 implements Runnable {
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$1(TransferProgressAsyncListener transferProgressAsyncListener) {
        this.listener = transferProgressAsyncListener;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onStart();
    }
}

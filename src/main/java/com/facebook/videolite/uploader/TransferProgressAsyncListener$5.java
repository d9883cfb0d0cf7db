/*
 * Runnable that holds a TransferInfo reference captured at construction and, when run, passes it
 * to onDetail on the listener's callbacks, on the thread that executes it.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferInfo;
import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$5 implements Runnable {
    public final TransferInfo detail;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$5(TransferProgressAsyncListener transferProgressAsyncListener, TransferInfo transferInfo) {
        this.listener = transferProgressAsyncListener;
        this.detail = transferInfo;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onDetail(this.detail);
    }
}

/*
 * Runnable that carries a TransferResult captured at construction and, when run, delivers that
 * same object to onInfo on the listener's callbacks, on whichever thread runs the task.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;
import app.mlite.TransferResult;

public final class TransferProgressAsyncListener$3 implements Runnable {
    public final TransferResult result;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$3(TransferProgressAsyncListener transferProgressAsyncListener, TransferResult transferResult) {
        this.listener = transferProgressAsyncListener;
        this.result = transferResult;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onInfo(this.result);
    }
}

/*
 * Runnable that holds a message string fixed at construction and, when run, passes it to onMessage
 * on the listener's callbacks, on the thread that executes it.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$7 implements Runnable {
    public final String message;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$7(TransferProgressAsyncListener transferProgressAsyncListener, String str) {
        this.listener = transferProgressAsyncListener;
        this.message = str;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onMessage(this.message);
    }
}

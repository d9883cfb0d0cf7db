/*
 * Runnable that captures a path and a fileCreated flag and, when run, passes both to onPath on the
 * listener's callbacks, on whichever thread later executes the task.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$9 implements Runnable {
    public final boolean fileCreated;
    public final String path;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$9(TransferProgressAsyncListener transferProgressAsyncListener, String str, boolean z) {
        this.listener = transferProgressAsyncListener;
        this.path = str;
        this.fileCreated = z;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onPath(this.path, this.fileCreated);
    }
}

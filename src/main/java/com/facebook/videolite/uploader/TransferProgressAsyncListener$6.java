/*
 * Runnable that captures a name and a header map and, when run, passes both to onHeaders on the
 * listener's callbacks.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

import java.util.Map;

public final class TransferProgressAsyncListener$6 implements Runnable {
    public final Map headers;
    public final String name;
    public final TransferProgressAsyncListener listener;

    public TransferProgressAsyncListener$6(TransferProgressAsyncListener transferProgressAsyncListener, String str, Map map) {
        this.listener = transferProgressAsyncListener;
        this.name = str;
        // The map is stored by reference, so changes made to it before run executes are seen by
        // onHeaders.
        this.headers = map;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onHeaders(this.name, this.headers);
    }
}

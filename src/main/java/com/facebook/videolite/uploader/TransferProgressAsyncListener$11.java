/*
 * Runnable that captures the details of an upload error and, when run, hands them to onError on
 * the listener's callbacks on whichever thread executes it.
 */
package com.facebook.videolite.uploader;

import app.mlite.TransferProgressAsyncListener;

public final class TransferProgressAsyncListener$11 implements Runnable {
    public final Exception e;
    public final String errorCode;
    public final String message;
    public final long offset;
    public final boolean retryable;
    public final TransferProgressAsyncListener listener;

    /**
     * The constructor takes its values in a different order from the fields (offset, errorCode,
     * exception, retryable, message); run forwards them in that same order to onError.
     */
    public TransferProgressAsyncListener$11(TransferProgressAsyncListener transferProgressAsyncListener, long j, String str, Exception exception, boolean z, String str2) {
        this.listener = transferProgressAsyncListener;
        this.offset = j;
        this.errorCode = str;
        this.e = exception;
        this.retryable = z;
        this.message = str2;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onError(this.offset, this.errorCode, this.e, this.retryable, this.message);
    }
}

package com.ralteria.mlite.splitsync.msys.msysapis;

import android.os.Handler;
import android.os.Looper;

import app.mlite.RowExistsCallback;
import app.mlite.ThreadRowSync;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Looks up a sync engine thread's row and tells the callback on the main thread. */
public final class MsysVerifyThreadRowExists$1 implements Runnable {
    public final ThreadKey threadKey;
    public final RowExistsCallback callback;

    public MsysVerifyThreadRowExists$1(ThreadKey threadKey, RowExistsCallback callback) {
        this.threadKey = threadKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean exists = ThreadRowSync.threadRowExists(threadKey);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(exists));
    }
}

// Stand-in for outside code (msys): lets the engine hold back the main queue's idle callbacks while it has work queued there.
package com.facebook.msys.mci;

public final class ExecutionIdle {
    private ExecutionIdle() {
    }

    /** The stand-in runs its main-queue work as ordinary messages, so idle callbacks are never held back. */
    public static void nativeMaybeDelayIdleQueueAdvanceCallback() {
    }
}

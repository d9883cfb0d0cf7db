/*
 * Pairs a thread key with a callback and with flags that mark the action as queued, cancelled or
 * failed; all flags start false.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadPendingAction {
    public final Runnable callback;
    public boolean isCancelled;
    public boolean isFailed;
    public boolean isQueued;
    public final ThreadKey threadKey;

    public ThreadPendingAction(ThreadKey threadKey, Runnable runnable) {
        this.threadKey = threadKey;
        this.callback = runnable;
    }
}

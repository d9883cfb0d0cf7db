/*
 * Mutable per-thread set of flags and counters tied to a fixed ThreadKey; only lastUpdateTime is
 * assigned in the constructor, and the rest start at Java defaults of false and 0.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadFlags {
    public long lastUpdateTime;
    public boolean muted;
    public boolean pinned;
    public int retryCount;
    public boolean archived;
    public boolean hidden;
    public final ThreadKey threadKey;
    public boolean isGroupThread;
    public long threadId;
    public int threadType;
    public boolean hasNoSnippet;
    public boolean isComposerVisible;
    public boolean hasPendingDraft;

    public ThreadFlags(ThreadKey threadKey) {
        this.lastUpdateTime = 0L;
        this.threadKey = threadKey;
    }
}

/*
 * Adapts a ThreadSummary to the thread list item interface, mostly by forwarding to its getters.
 * The subtitle is formatted from a wrapper built once in the constructor. The thread key is
 * rebuilt from the summary's type and its key string.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadSummaryAdapter implements ThreadItemModel {
    public ThreadSummary thread;
    public NamedRow threadWrapper;

    public ThreadSummaryAdapter(ThreadSummary thread) {
        this.thread = thread;
        // Built once here, so that getSubtitle can format the snippet without wrapping the summary
        // on each call.
        this.threadWrapper = new ThreadCursorWrapper2(thread);
    }

    @Override
    public final boolean canMessage() {
        // A blocked thread cannot be sent to.
        return !this.thread.isBlocked();
    }

    @Override
    public final boolean isDeleted() {
        return this.thread.isDeactivated();
    }

    @Override
    public final String getFallbackText() {
        return this.thread.getTitle();
    }

    @Override
    public final String getSubtitle() {
        return SnippetFormatter.format(threadWrapper);
    }

    @Override
    public final AvatarColorResolver getAvatarSource() {
        return AvatarColorResolver.of(2, this.thread.getThreadKey());
    }

    @Override
    public final boolean isEnabled() {
        // A memorialized account's thread is shown but not enabled.
        return !this.thread.isMemorialized();
    }

    @Override
    public final String getDescription() {
        return this.thread.getParticipants();
    }

    @Override
    public final ThreadKey getThreadKey() {
        ThreadSummary threadSummary = this.thread;
        int snippetType = threadSummary.getType();
        String str6 = threadSummary.getThreadKey();
        // Type 2 uses the key string as it is. Any other type gets the "ONE_TO_ONE:" prefix, so
        // type 1 with "123" becomes a key created from "ONE_TO_ONE:" and "123".
        return snippetType == 2 ? new ThreadKey(str6) : ThreadKey.create("ONE_TO_ONE:", str6);
    }

    @Override
    public final CharSequence getTitle() {
        return this.thread.getTitle();
    }

    @Override
    public final String getImageUrl() {
        return this.thread.getPictureUrl();
    }

    @Override
    public final String getPresenceKey() {
        // Presence is keyed by the raw key string, not by the prefixed ThreadKey.
        return this.thread.getThreadKey();
    }

    @Override
    public final String getStableId() {
        // The row id as decimal text, so 57 gives "57".
        return String.valueOf(this.thread.getRowId());
    }
}

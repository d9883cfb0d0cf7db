package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Adapts a thread summary to the list item model.
 */
public final class ThreadSummaryAdapter implements ThreadItemModel {
    public ThreadSummary thread;
    public NamedRow threadWrapper;

    public ThreadSummaryAdapter(ThreadSummary thread) {
        this.thread = thread;
        this.threadWrapper = new ThreadCursorWrapper2(thread);
    }

    @Override
    public final boolean isReadOnly() {
        // A thread that cannot send is read-only.
        return !this.thread.canSend();
    }

    @Override
    public final boolean isMuted() {
        return this.thread.isMuted();
    }

    @Override
    public final String getName() {
        return this.thread.getName();
    }

    @Override
    public final String getSnippet() {
        return SnippetFormatter.formatSnippet(threadWrapper);
    }

    @Override
    public final AvatarColorResolver getThreadIcon() {
        return AvatarColorResolver.of(2, this.thread.getAvatarData());
    }

    @Override
    public final boolean isVisibleInList() {
        // A thread with no visibility restriction is always visible.
        return !this.thread.hasVisibilityRestriction() || this.thread.isVisible();
    }

    @Override
    public final String getStatusText() {
        return this.thread.hasStatus() ? this.thread.getStatus() : null;
    }

    @Override
    public final ThreadKey getThreadKey() {
        ThreadSummary threadSummary = this.thread;
        int snippetType = threadSummary.getThreadType();
        String str6 = threadSummary.getThreadId();
        // Type 2 uses the raw id as the key; any other type gets a "ONE_TO_ONE:" key.
        return snippetType == 2 ? new ThreadKey(str6) : ThreadKey.create("ONE_TO_ONE:", str6);
    }

    @Override
    public final CharSequence getDisplayName() {
        return this.thread.getDisplayName();
    }
}

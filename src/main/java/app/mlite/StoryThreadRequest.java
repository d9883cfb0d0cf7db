package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca.MailboxNullable;
import com.facebook.msys.mci.CQLResultSet;

/**
 * Loads the story thread of a viewed story (stored query "story_by_story_id" by the story's id)
 * once the session hands over the mailbox, and completes the future with its rows.
 */
public final class StoryThreadRequest implements MailboxCallback {
    public final SessionHandle session;
    public final FutureResult future;
    public final long storyId;
    public final long viewerId;

    public StoryThreadRequest(SessionHandle session, FutureResult future, long storyId, long viewerId) {
        this.session = session;
        this.future = future;
        this.storyId = storyId;
        this.viewerId = viewerId;
    }

    @Override
    public void onCompletion(Object result) {
        Mailbox mailbox = (Mailbox) result;
        mailbox.execute(() -> {
            CQLResultSet rows = null;
            try {
                rows = mailbox.database.runStoredQuery("story_by_story_id", MailboxQueryTask.params("storyId", storyId));
            } catch (RuntimeException e) {
                Logger.logErrorTagged("StoryThreadRequest", "Story " + storyId + " failed to load: " + e);
            }
            future.setResult(new MailboxNullable(rows));
        });
    }
}

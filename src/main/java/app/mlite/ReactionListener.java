/*
 * Mailbox completion callback that logs a story reaction send against one story id, which is
 * passed as a one-element list in both list arguments.
 */
package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

import java.util.Collections;

/** Logs a sent story reaction (action 4) once the send is queued. */
public final class ReactionListener implements MailboxCallback {
    public static final int ACTION_REACTION_SENT = 4;

    public final StoryLogger storyLogger;
    public final long storyId;

    public ReactionListener(StoryLogger storyLogger, long storyId) {
        this.storyLogger = storyLogger;
        this.storyId = storyId;
    }

    @Override
    public void onCompletion(Object result) {
        // A null or non-Boolean result counts as not sent, so nothing is logged.
        if (Boolean.TRUE.equals(result)) {
            storyLogger.log(ACTION_REACTION_SENT, Collections.singletonList(storyId), Collections.singletonList(storyId));
        }
    }
}

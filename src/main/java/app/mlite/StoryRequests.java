/*
 * Static helpers that send story requests: a logged presence event for one item, and a thread
 * request for a bucket submitted through the mailbox session.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class StoryRequests {
    public static void sendPresenceRequest(long currentItemId) {
        List itemIds = new ArrayList();
        itemIds.add(currentItemId);
        List storyIds = new ArrayList();
        // Logs event code 3 with a one-element item list and an empty story list.
        ServiceLocator2.get().logger.log(3, itemIds, storyIds);
    }

    /**
     * Submits a request for a viewed, unexpired bucket while a user id is available.
     */
    public static void fetchStoryThread(StoryBucket bucket) {
        if (bucket.isViewed() && !bucket.isExpired() && UserSession.get().getUserId() != null) {
            StoryLogger logger = ServiceLocator2.get().logger;
            long createdTime = bucket.getCreatedTime();
            // The user id is read again and parsed as a long; a non-numeric id throws
            // NumberFormatException.
            long currentUserId = Long.parseLong(UserSession.get().getUserId());
            SessionHandle session = MailboxStoriesHolder.getInstance();
            MailboxRequest request = ((MailboxSession) session).callbackHandler;
            FutureResult future = new FutureResult(request);
            request.submit(new StoryThreadRequest(session, future, createdTime, currentUserId));
            future.setExecutor(BackgroundExecutor.executor);
            future.setCallback(new StoryCallback(logger));
        }
    }
}

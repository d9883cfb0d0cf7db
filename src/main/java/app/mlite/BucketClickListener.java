/*
 * Handles a tap on one bucket row. It submits a presence request for that row through the mailbox
 * session, then records the row as selected, refreshes the adapter and marks it busy. Each
 * listener is bound to one adapter and one fixed position.
 */
package app.mlite;

import android.view.View;

/**
 * Bucket view click listener. Submits a request for the clicked position and
 * updates the adapter's selection.
 */
public final class BucketClickListener implements View.OnClickListener {
    public final StoryBucketAdapter owner;
    public final int position;

    public BucketClickListener(StoryBucketAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickLogger.logClick(v);
        StoryBucketAdapter adapter = owner;
        int pos = position;

        if (adapter.selected == null) {
            // throw null raises a NullPointerException, so with no selection nothing is submitted
            // and the adapter is left unchanged.
            throw null;
        }
        StoryLogger logger = ServiceLocator2.get().logger;
        long bucketId = adapter.bucket.getCreatedTime();
        SessionHandle session = MailboxStoriesHolder.getInstance();

        DeleteLogCallback logEvent = new DeleteLogCallback(logger);
        MailboxRequest request = ((MailboxSession) session).callbackHandler;
        FutureResult future = new FutureResult(request);
        future.setCallback(logEvent);
        // The request carries the one-based row number, so position 0 is sent as 1, together with
        // the bucket's created time; the logging callback is attached before submit.
        request.submit(new StoryPresenceRequest(session, future, pos + 1, bucketId));

        adapter.selected.position = pos;
        StoryBucketAdapter.refresh(adapter);
        StoryBucketAdapter.setBusy(adapter, true);
    }
}

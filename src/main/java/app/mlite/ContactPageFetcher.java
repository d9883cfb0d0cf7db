/*
 * Requests the next contact page for a ContactPageState. It first enqueues a high or low priority
 * entry on a lazily created shared main-looper handler, before either check. Then, unless no pages
 * remain or the last failure was under five seconds ago, it schedules a 15-contact
 * ContactFetchQuery from the saved cursor.
 */
package app.mlite;

import android.os.Looper;

public final class ContactPageFetcher implements ContactPageAction {
    @Override
    public void fetch(ContactPageState state) {
        MainHandler callbackHandler;
        synchronized (ContactPageQueues.class) {
            if (ContactPageQueues.handler == null) {
                Looper looper = Looper.getMainLooper();
                ContactPageQueues.handler = new MainHandler(looper);
                ContactPageHandlerCallback callback = new ContactPageHandlerCallback();
                ContactPageQueues.handler.setCallback(callback);
            }
            callbackHandler = ContactPageQueues.handler;
        }
        callbackHandler.enqueue(state.hasMore ? ContactPageQueues.HIGH : ContactPageQueues.LOW);

        if (!state.hasMore) {
            Logger.info("ContactPageFetcher", "Not fetching contacts: no more pages");
            return;
        }
        long elapsed = System.currentTimeMillis() - state.lastFailure;
        // Example: a failure at 10,000 ms and a call at 13,000 ms give 3,000, so the fetch is
        // skipped.
        if (elapsed < 5000L) {
            Logger.info("ContactPageFetcher", "Not fetching contacts: too soon after failure");
            return;
        }

        ContactFetchQuery query = new ContactFetchQuery();
        query.putLong("count", 15L);
        if (state.cursor != null) {
            query.putString("cursor", state.cursor);
        }
        // Replaces the contact_fetch tag set in the ContactFetchQuery constructor with the owner
        // id.
        query.tag = state.ownerId;
        query.build().schedule();
    }
}

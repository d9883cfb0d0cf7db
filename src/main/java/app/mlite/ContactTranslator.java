package app.mlite;

import android.text.TextUtils;

/**
 * Pages through the signed-in user's contact list: each step (fetching the next page, storing one
 * that arrived) runs on the paging state of the current user, a fresh one after a user change. The
 * state's owner is the pages' query key, "contact_fetch:" and the user id.
 */
public final class ContactTranslator {
    public static final ContactTranslator instance = new ContactTranslator();
    public static final ContactTranslator INSTANCE = instance;

    public ContactPageState state = new ContactPageState(null);

    public synchronized void page(ContactPageAction action) {
        String userId = StringUtil.concat("contact_fetch:", CurrentUserSession.getUserId());
        if (!TextUtils.equals(state.ownerId, userId)) {
            state = new ContactPageState(userId);
        }
        action.fetch(state);
    }

    /** Sends the paging status (more pages or none) to the main thread again after a page was stored. */
    public static void refresh(ContactTranslator translator) {
        MainHandler handler = ContactPageQueues.handler;
        if (handler != null) {
            handler.enqueue(translator.state.hasMore ? ContactPageQueues.HIGH : ContactPageQueues.LOW);
        }
    }
}

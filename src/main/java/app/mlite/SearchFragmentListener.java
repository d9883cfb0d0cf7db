package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.share.view.ShareActivity;

/**
 * A search result picked on the share screen: the conversation (or the one-to-one conversation
 * with the picked person) becomes a recipient, and the search closes.
 */
public final class SearchFragmentListener implements ThreadActionCallbacks {
    public final ShareActivity activity;

    public SearchFragmentListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThreadSelected(ThreadKey threadKey, String name) {
        pick(threadKey);
    }

    @Override
    public void onSectionPicked(String userId, String name, String uniqueName) {
        pick(ThreadKey.create("ONE_TO_ONE:", userId));
    }

    private void pick(ThreadKey threadKey) {
        if (!activity.sentToThreads.contains(threadKey)) {
            activity.addRecipient(threadKey);
        }
        activity.searchView.clear();
        activity.searchAgent.setSearchActive(false);
    }
}

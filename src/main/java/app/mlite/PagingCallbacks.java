package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.composer.view.ComposerFragment;
import com.ralteria.mlite.contact.view.ContactFragmentBase;

/**
 * What a contact list does with a picked search result: a conversation opens, a picked person
 * opens the one-to-one conversation with them, or in the new-message picker joins the recipients.
 */
public final class PagingCallbacks implements ThreadActionCallbacks {
    public final ContactFragmentBase fragment;

    public PagingCallbacks(ContactFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThreadSelected(ThreadKey threadKey, String name) {
        fragment.openThread(threadKey, name, false);
    }

    @Override
    public void onSectionPicked(String userId, String name, String uniqueName) {
        // The new-message picker picks the person as a tap on their contact row does.
        if (fragment instanceof ComposerFragment) {
            ComposerFragment.open((ComposerFragment) fragment, userId, name, null, false, null);
            return;
        }
        fragment.openThread(ThreadKey.create("ONE_TO_ONE:", userId), name, false);
    }
}

/*
 * Confirmation callback for the delete dialog: confirming deletes the thread named by the
 * fragment's thread key through the service locator, and cancelling leaves it untouched.
 */
package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.threadlist.plugins.core.deletemenuitem.DeleteConversationDialogFragment;

/** Callback that actually deletes a conversation. */
public final class DeleteConversationListener implements ConfirmationCallback {
    public final DeleteConversationDialogFragment fragment;

    public DeleteConversationListener(DeleteConversationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(int requestCode, Bundle args) {
        // The key is read from the fragment at confirm time, so it must be set on the fragment
        // before the user confirms.
        ServiceLocator2.getInstance().deleteThread(fragment.threadKey);
    }

    @Override
    public void onCancel(int requestCode, Bundle args) { }
}

/*
 * Turns a tap on the delete-for-you action into a confirmation prompt: it builds a
 * DeleteMessagePrompt from the sheet fragment's context, parent fragment manager, offline
 * threading id and thread key, dismisses the sheet, and then passes the message id, timestamp and
 * mode 1 to the prompt.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadview.view.messageaction.delete.DeleteActionsFragment;

/** "Delete for you": closes the sheet and asks for confirmation (dialog 2). */
public final class LocalDeleteClickListener implements View.OnClickListener {
    public final DeleteActionsFragment fragment;
    public final String offlineThreadingId;
    public final ThreadKey threadKey;
    public final String messageId;
    public final long timestamp;

    public LocalDeleteClickListener(DeleteActionsFragment fragment, String offlineThreadingId, ThreadKey threadKey,
            String messageId, long timestamp) {
        this.fragment = fragment;
        this.offlineThreadingId = offlineThreadingId;
        this.threadKey = threadKey;
        this.messageId = messageId;
        this.timestamp = timestamp;
    }

    @Override
    public void onClick(View view) {
        // Built before the sheet is dismissed, while the fragment is still attached, because
        // requireContext throws on a detached fragment.
        DeleteMessagePrompt prompt = new DeleteMessagePrompt(fragment.requireContext(),
                fragment.getParentFragmentManager(), offlineThreadingId, threadKey);
        fragment.dismiss();
        prompt.onDeleteMessage(messageId, timestamp, 1);
    }
}

/*
 * Handles a tap on the delete-for-everyone option of the delete actions sheet. It builds a dialog
 * launcher from the sheet's context and parent fragment manager, closes the sheet, then shows the
 * confirmation for the stored message id and timestamp.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadview.view.messageaction.delete.DeleteActionsFragment;

/** "Delete for everyone": closes the sheet and asks for confirmation (dialog 7). */
public final class GlobalDeleteClickListener implements View.OnClickListener {
    public final DeleteActionsFragment fragment;
    public final String offlineThreadingId;
    public final ThreadKey threadKey;
    public final String messageId;
    public final long timestamp;

    public GlobalDeleteClickListener(DeleteActionsFragment fragment, String offlineThreadingId, ThreadKey threadKey,
            String messageId, long timestamp) {
        this.fragment = fragment;
        this.offlineThreadingId = offlineThreadingId;
        this.threadKey = threadKey;
        this.messageId = messageId;
        this.timestamp = timestamp;
    }

    @Override
    public void onClick(View view) {
        // The launcher is built before the sheet is dismissed, while the fragment is still
        // attached, because requireContext throws once it is not.
        DeleteMessageDialogLauncher launcher =
                new DeleteMessageDialogLauncher(fragment.requireContext(), fragment.getParentFragmentManager());
        fragment.dismiss();
        launcher.showGlobalDeleteDialog(messageId, timestamp, 1);
    }
}

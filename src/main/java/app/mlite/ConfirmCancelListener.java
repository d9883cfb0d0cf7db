/*
 * Closes a confirmation dialog and, when the fragment still holds a callback, reports a cancel
 * with the fragment's dialog id and extras.
 */
package app.mlite;

import android.content.DialogInterface;

import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    public final ConfirmationDialogFragment fragment;

    public ConfirmCancelListener(ConfirmationDialogFragment confirmationDialogFragment) {
        this.fragment = confirmationDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissal comes first, so the dialog closes even when no callback is left to notify.
        dialogInterface.dismiss();
        ConfirmationDialogFragment confirmationDialogFragment = this.fragment;
        ConfirmationCallback callback = confirmationDialogFragment.callback;
        // With no callback the cancel is logged and dropped.
        if (callback == null) {
            Logger.log("ConfirmationDialogFragment", "dialog detached before cancel action could happen");
            return;
        }
        callback.onCancel(confirmationDialogFragment.dialogId, confirmationDialogFragment.extras);
    }
}

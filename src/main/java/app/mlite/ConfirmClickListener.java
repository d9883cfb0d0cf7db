/*
 * Handles the confirm button: closes the dialog and passes the fragment's dialog id and extras to
 * its callback's onConfirm, or logs when no callback is set.
 */
package app.mlite;

import android.content.DialogInterface;

import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmationDialogFragment fragment;

    public ConfirmClickListener(ConfirmationDialogFragment confirmationDialogFragment) {
        this.fragment = confirmationDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissal comes before the callback check, so the dialog closes in both branches.
        dialogInterface.dismiss();
        ConfirmationDialogFragment confirmationDialogFragment = this.fragment;
        ConfirmationCallback callback = confirmationDialogFragment.callback;
        if (callback == null) {
            Logger.log("ConfirmationDialogFragment", "dialog detached before action could happen");
            return;
        }
        callback.onConfirm(confirmationDialogFragment.dialogId, confirmationDialogFragment.extras);
    }
}

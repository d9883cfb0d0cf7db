/*
 * Positive button of the permissions rationale dialog: closes the dialog, then re-requests,
 * through the listener's activity, just those of the listener's permissions that are not yet
 * granted.
 */
package app.mlite;

import android.content.DialogInterface;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsRationaleDialogFragment;

/**
 * "OK" of the permissions rationale dialog: asks the system for the permissions still missing.
 */
public final class RationaleAcceptListener implements DialogInterface.OnClickListener {
    public final PermissionsRationaleDialogFragment dialogFragment;

    public RationaleAcceptListener(PermissionsRationaleDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RationaleDenyListener listener = dialogFragment.listener;
        // Without a listener on the fragment, the tap only dismisses the dialog and nothing is
        // requested.
        if (listener != null) {
            ActionDispatcher requester = listener.requester;
            PermissionUtils.requestPermissions(requester.activity,
                ActionDispatcher.filterNotGranted(requester, listener.permissions));
        }
    }
}

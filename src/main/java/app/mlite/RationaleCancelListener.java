/*
 * Negative button of the permissions rationale dialog: closes it and, when the fragment has a
 * listener, reports the rationale as denied to that listener.
 */
package app.mlite;

import android.content.DialogInterface;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsRationaleDialogFragment;

/**
 * "Not now" of the permissions rationale dialog: the permissions count as denied.
 */
public final class RationaleCancelListener implements DialogInterface.OnClickListener {
    public final PermissionsRationaleDialogFragment dialogFragment;

    public RationaleCancelListener(PermissionsRationaleDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RationaleDenyListener listener = dialogFragment.listener;
        // With no listener, the tap just dismisses the dialog and no denial is reported.
        if (listener != null) {
            listener.onRationaleDenied();
        }
    }
}

/*
 * Treats the back key on the permission rationale dialog as a denial.
 */
package app.mlite;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsRationaleDialogFragment;

public final class RationaleKeyListener implements DialogInterface.OnKeyListener {
    public final PermissionsRationaleDialogFragment dialogFragment;

    public RationaleKeyListener(PermissionsRationaleDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the back key acts: it dismisses the dialog, tells the fragment's
        // deny listener if one is set, and returns true to consume the key. Every other key
        // returns false and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            RationaleDenyListener callback = this.dialogFragment.listener;
            if (callback != null) {
                callback.onRationaleDenied();
            }
            return true;
        }
        return false;
    }
}

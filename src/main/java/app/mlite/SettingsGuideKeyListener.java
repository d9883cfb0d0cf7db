/*
 * Treats the back key on the settings-guide dialog the same as choosing not now.
 */
package app.mlite;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsSettingsGuideDialogFragment;

public final class SettingsGuideKeyListener implements DialogInterface.OnKeyListener {
    public final PermissionsSettingsGuideDialogFragment dialogFragment;

    public SettingsGuideKeyListener(PermissionsSettingsGuideDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the back key acts: it dismisses the dialog, tells the not-now
        // listener if one is set, and returns true to consume the key. Every other key returns
        // false and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            SettingsNotNowListener callback = this.dialogFragment.listener;
            if (callback != null) {
                callback.onSettingsNotNow();
            }
            return true;
        }
        return false;
    }
}

/*
 * Button handler on the settings-guide dialog that tells the fragment's not-now listener, if one
 * is set. It does not dismiss the dialog itself.
 */
package app.mlite;

import android.content.DialogInterface;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsSettingsGuideDialogFragment;

public final class SettingsGuideDismissListener implements DialogInterface.OnClickListener {
    public final PermissionsSettingsGuideDialogFragment dialogFragment;

    public SettingsGuideDismissListener(PermissionsSettingsGuideDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsNotNowListener callback = this.dialogFragment.listener;
        // Without a listener, the click has no effect here.
        if (callback != null) {
            callback.onSettingsNotNow();
        }
    }
}

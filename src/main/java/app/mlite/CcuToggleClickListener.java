/*
 * Flips contact upload from its stored state on a tap. The current "people_ccu_on" value decides
 * which action is logged and whether permission is requested or upload is skipped.
 */
package app.mlite;

import android.view.View;

public final class CcuToggleClickListener implements View.OnClickListener {
    public final CcuToggleController toggleController;

    public CcuToggleClickListener(CcuToggleController ccuToggleController) {
        this.toggleController = ccuToggleController;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        CcuToggleController ccuToggleController = this.toggleController;
        // While the controller has no callbacks, the click log is the only effect.
        if (((CcuNuxController) ccuToggleController).callbacks != null) {
            // A missing key reads as false, so the first tap is treated as turning on.
            boolean z = ccuToggleController.preferences.getBoolean("people_ccu_on", false);
            NuxActionLogger nuxActionLogger = ((CcuNuxController) ccuToggleController).callbacks;
            NuxAction nuxAction = z ? NuxAction.TURN_OFF_CLICKED : NuxAction.TURN_ON_CLICKED;
            nuxActionLogger.logAction(nuxAction);
            // When the value is off, this calls requestContactsPermission; when it is on, it calls
            // skipUpload. The preference itself is not written here.
            if (!z) {
                ccuToggleController.requestContactsPermission();
            } else {
                ccuToggleController.skipUpload();
            }
        }
    }
}

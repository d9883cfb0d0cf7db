/*
 * Handles a 'turn on' tap in the NUX. When callbacks exist, it writes a debug log and an analytics
 * event, records TURN_ON_CLICKED and asks for contacts permission. Otherwise only the click is
 * logged.
 */
package app.mlite;

import android.view.View;

public final class NuxTurnOnClickListener implements View.OnClickListener {
    public final CcuNuxController nuxController;

    public NuxTurnOnClickListener(CcuNuxController ccuNuxController) {
        this.nuxController = ccuNuxController;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        CcuNuxController ccuNuxController = this.nuxController;
        if (ccuNuxController.callbacks != null) {
            Logger.logDebugTagged("CcuNuxItem", "Ccu in NUX is turned on!");
            AnalyticsEvent2 event = AnalyticsLoggerFactory.create(CcuNuxConstants.nuxTag);
            // Whether or not the event is loggable, the action record and the permission request
            // below still run.
            if (event.isLoggable()) {
                event.putString("action", "turn_on");
                event.log();
            }
            ccuNuxController.callbacks.logAction(NuxAction.TURN_ON_CLICKED);
            ccuNuxController.requestContactsPermission();
        }
    }
}

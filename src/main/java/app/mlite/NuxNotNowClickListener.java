/*
 * Handles a 'not now' tap in the NUX. When callbacks exist, it writes a debug log and an analytics
 * event, records NOT_NOW_CLICKED and calls skipUpload. Otherwise only the click is logged.
 */
package app.mlite;

import android.view.View;

public final class NuxNotNowClickListener implements View.OnClickListener {
    public final CcuNuxController nuxController;

    public NuxNotNowClickListener(CcuNuxController ccuNuxController) {
        this.nuxController = ccuNuxController;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        CcuNuxController ccuNuxController = this.nuxController;
        if (ccuNuxController.callbacks != null) {
            Logger.logDebugTagged("CcuNuxItem", "Ccu NUX 'not now' button tapped");
            AnalyticsEvent2 event = AnalyticsLoggerFactory.create(CcuNuxConstants.nuxTag);
            // The analytics event is sent only when it reports itself loggable. The action record
            // and skipUpload below run either way.
            if (event.isLoggable()) {
                event.putString("action", "not_now");
                event.log();
            }
            ccuNuxController.callbacks.logAction(NuxAction.NOT_NOW_CLICKED);
            ccuNuxController.skipUpload();
        }
    }
}

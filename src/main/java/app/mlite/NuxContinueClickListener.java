/*
 * Handles the continue button on a NUX step: logs the click, records a continue action and
 * advances the host's pager.
 */
package app.mlite;

import android.view.View;

public final class NuxContinueClickListener implements View.OnClickListener {
    public final ZeroNuxStep controller;

    public NuxContinueClickListener(ZeroNuxStep nuxController) {
        this.controller = nuxController;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.log(view);
        ZeroNuxStep nuxController = this.controller;
        NuxActionLogger actionLogger = nuxController.host;
        // With no host, the click is only logged. With a host but no context, it throws
        // IllegalStateException before the action is recorded.
        if (actionLogger != null) {
            if (nuxController.context != null) {
                actionLogger.logAction(NuxAction.CONTINUE_CLICKED);
                nuxController.host.pager.advance();
                return;
            }
            throw new IllegalStateException("Context show be non-null");
        }
    }
}

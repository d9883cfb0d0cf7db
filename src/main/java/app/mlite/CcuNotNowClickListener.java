/*
 * Handles a 'not now' tap through the toggle controller. It logs the click, records
 * NOT_NOW_CLICKED and dismisses the callbacks' pager. When callbacks is null, nothing happens
 * after the click log.
 */
package app.mlite;

import android.view.View;

public final class CcuNotNowClickListener implements View.OnClickListener {
    public final CcuToggleController toggleController;

    public CcuNotNowClickListener(CcuToggleController ccuToggleController) {
        this.toggleController = ccuToggleController;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        CcuNuxController ccuNuxController = this.toggleController;
        NuxActionLogger nuxActionLogger = ccuNuxController.callbacks;
        if (nuxActionLogger != null) {
            nuxActionLogger.logAction(NuxAction.NOT_NOW_CLICKED);
            // callbacks is read again after the action is logged. If it or the context is null at
            // this point, an IllegalStateException is thrown and the pager is not dismissed.
            NuxActionLogger nuxActionLogger2 = ccuNuxController.callbacks;
            if (nuxActionLogger2 == null || ccuNuxController.context == null) {
                throw new IllegalStateException("NuxController and Context show be non-null");
            }
            nuxActionLogger2.pager.dismiss();
        }
    }
}

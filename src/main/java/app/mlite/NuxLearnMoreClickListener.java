/*
 * Handles a 'learn more' tap. It logs the click, records LEARN_MORE_CLICKED when callbacks exist,
 * and opens a fixed help page.
 */
package app.mlite;

import android.view.View;

public final class NuxLearnMoreClickListener implements View.OnClickListener {
    public final CcuNuxController nuxController;

    public NuxLearnMoreClickListener(CcuNuxController ccuNuxController) {
        this.nuxController = ccuNuxController;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        NuxActionLogger nuxActionLogger = this.nuxController.callbacks;
        if (nuxActionLogger != null) {
            nuxActionLogger.logAction(NuxAction.LEARN_MORE_CLICKED);
        }
        // The help page opens even when callbacks is null. Only the action log depends on
        // callbacks.
        UrlLauncher.openUrl(view.getContext(), "https://www.facebook.com/help/838237596230667");
    }
}

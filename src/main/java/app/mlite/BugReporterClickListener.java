/*
 * Handles a click on the bug-report choice in the feedback navigation dialog. It logs the click,
 * opens the bug reporter with the fragment's report parameters under the source
 * "ThreadViewActivity", appends "flytrap_selected" to the chooser funnel and then dismisses the
 * dialog.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.frx.web.threadview.FeedbackNavigationFragment;

public final class BugReporterClickListener implements View.OnClickListener {
    public final FeedbackNavigationFragment fragment;

    public BugReporterClickListener(final FeedbackNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        BugReporterActivity.launch(fragment.requireContext(), "ThreadViewActivity", fragment.bugReportParams);
        FlytrapFunnelLogger.instance.logger.appendAction(
                FlytrapFunnelLogger.flytrapFunnel, "flytrap_selected");
        fragment.dismiss();
    }
}

/*
 * Handles the report choice in the feedback navigation dialog. It logs the click, starts
 * FrxReportActivity with the fragment's launch bundle under "arg_launch_params", appends
 * "frx_selected" to the chooser funnel and dismisses the dialog.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.frx.web.threadview.FeedbackNavigationFragment;
import com.ralteria.mlite.frx.web.view.FrxReportActivity;

public final class FeedbackNavigationClickListener implements View.OnClickListener {
    public final FeedbackNavigationFragment fragment;

    public FeedbackNavigationClickListener(final FeedbackNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        Context context = this.fragment.requireContext();
        FeedbackLaunchParams params = this.fragment.launchParams;
        Intent intent = new Intent(context, FrxReportActivity.class);
        // The raw bundle is passed rather than its wrapper, under the same key
        // ReportButtonClickListener uses for the fragment's arguments.
        intent.putExtra("arg_launch_params", params.launchParams);
        ActivityLauncher.startActivity(intent, this.fragment.requireContext());
        FlytrapFunnelLogger.instance.logger.appendAction(
                FlytrapFunnelLogger.flytrapFunnel, "frx_selected");
        fragment.dismiss();
    }
}

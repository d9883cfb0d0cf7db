/*
 * Handles a dialog button press. It logs the report as rejected with its source, starts the
 * activity that resolves the INBOX action as the root of a new task, and finishes the reporter.
 */
package app.mlite;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;

public final class BugReportDoneListener implements DialogInterface.OnClickListener {

    public final BugReporterActivity activity;
    public final String source;

    public BugReportDoneListener(BugReporterActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BugReportLogger.logRejected(source);
        Intent backIntent = new Intent("com.ralteria.mlite.INBOX");
        backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // makeRestartActivityTask builds a new launch intent for the resolved component, flagged
        // to start a new task and clear any existing one. Only the component is taken from
        // backIntent.
        Intent targetIntent = Intent.makeRestartActivityTask(
                backIntent.resolveActivity(AppContextProvider.get().getPackageManager()));
        ActivityLauncher.launch(targetIntent, activity);
        activity.finish();
    }

}

/*
 * When the bug report dialog is cancelled, logs the report as rejected with the given source and
 * finishes the reporter activity, so cancelling closes the reporter screen.
 */
package app.mlite;

import android.content.DialogInterface;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;

public final class BugReportCancelListener implements DialogInterface.OnCancelListener {

    public final BugReporterActivity activity;
    public final String source;

    public BugReportCancelListener(BugReporterActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        BugReportLogger.logRejected(source);
        activity.finish();
    }

}

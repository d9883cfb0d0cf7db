package app.mlite;

import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;

/** The report a problem settings row: opens the bug reporter with the settings as its source. */
public final class ReportProblemAction extends IntentRowAction {
    public ReportProblemAction(Context context) {
        super(context);
    }

    @Override
    protected Intent intent() {
        return new Intent(context, BugReporterActivity.class).putExtra(BugReporterActivity.EXTRA_SOURCE, "Settings");
    }
}

package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

/** Error report settings kept in the app's "lacrima_reports" preferences: the report counter. */
public final class ReportSettings {
    public final LacrimaConfig config;
    private final SharedPreferences prefs;

    public ReportSettings(ReportSettingsFactory factory) {
        this.config = factory.config;
        this.prefs = config.application.getSharedPreferences("lacrima_reports", Context.MODE_PRIVATE);
    }

    /** The next number of the report counter, which survives restarts. */
    public synchronized long nextReportNumber() {
        long next = prefs.getLong("report_counter", 0L) + 1;
        prefs.edit().putLong("report_counter", next).apply();
        return next;
    }
}

/*
 * App state log reporter subclass that passes its arguments straight through, plus a static slot
 * for a shared instance.
 */
package app.mlite;

import android.content.Context;

/**
 * The process-wide app state log reporter.
 */
public final class AppStateReporterHolder extends AppStateLogReporter {
    public static AppStateReporterHolder instance;

    public AppStateReporterHolder(Context context, ColdStartConfig reporter) {
        super(context, reporter);
    }
}

package app.mlite;

import android.app.Application;

/** An error reporting component that works on the application itself. */
public final class ApplicationService {
    public final Application application;

    public ApplicationService(Application application) {
        this.application = application;
    }

    /** Reports, as a soft error, that the screen or part named target could not show what it loaded. */
    public void showError(String target) {
        ErrorReporter.reportSoftError(target, "Nothing to show", null, null, false);
    }
}

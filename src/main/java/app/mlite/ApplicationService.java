package app.mlite;

import android.app.Application;

/** An error reporting component that works on the application itself. */
public final class ApplicationService {
    public final Application application;

    public ApplicationService(Application application) {
        this.application = application;
    }
}

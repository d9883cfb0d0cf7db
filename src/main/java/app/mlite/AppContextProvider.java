package app.mlite;

import android.app.Application;
import android.content.Context;

/**
 * The process-wide application and its context, set first thing by ApplicationInitializer.
 * get, getContext and getAppContext all return the app context (the application itself when no
 * wrapper was set).
 */
public final class AppContextProvider {
    public static volatile Application application;
    public static volatile Context appContext;

    private AppContextProvider() {
    }

    public static Application getApplication() {
        return application;
    }

    public static Context get() {
        Context context = appContext;
        return context != null ? context : application;
    }

    public static Context getContext() {
        return get();
    }

    public static Context getAppContext() {
        return get();
    }
}

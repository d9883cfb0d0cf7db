/*
 * Static accessors that all defer to AppContextProvider; getInstance wraps that context in a new
 * AppContext on each call.
 */
package app.mlite;

import android.content.Context;

/** The application context. */
public final class ApplicationContextProvider {
    public static Context get() {
        return AppContextProvider.getContext();
    }

    public static AppContext getInstance() {
        return new AppContext(AppContextProvider.getContext());
    }

    public static Context getContext() {
        return AppContextProvider.getContext();
    }
}

package app.mlite;

import android.content.Context;

/** The application context, as set up at process start (see AppContextProvider). */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context get() {
        return AppContextProvider.get();
    }

    public static Context getContext() {
        return AppContextProvider.get();
    }
}

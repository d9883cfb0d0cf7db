package app.mlite;

import android.content.Context;

/** The application context, read through a static field. */
public final class AppContextStore {
    public static final Context context = AppContextProvider.get();

    private AppContextStore() {
    }
}

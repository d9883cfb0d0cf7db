package app.mlite;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context the app hands around (AppContextProvider.appContext).
 */
public final class AppContext extends ContextWrapper {

    public AppContext(Context base) {
        super(base);
    }

    public static Context get() {
        return AppContextProvider.get();
    }
}

package app.mlite;

import android.content.Context;

/** Makes sure the process-wide app context is known before a screen reads app-wide state. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Context context) {
        if (AppContextProvider.get() == null) {
            AppContextProvider.appContext = context.getApplicationContext();
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

package app.mlite;

import android.content.Context;

/** Gives a screen the app's context; the app follows the system locale. */
public final class LocaleContextWrapper {
    public static LocaleContextWrapper create() {
        return new LocaleContextWrapper();
    }

    public Context wrap(Context base) {
        return base;
    }
}

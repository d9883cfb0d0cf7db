package app.mlite;

import android.content.Context;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** The colour scheme that views take from their context (see {@link ThemeManager}). */
public final class ContextThemeHelper {

    private ContextThemeHelper() {
    }

    public static MigColorScheme getColorScheme(Context context) {
        return ThemeManager.get(context);
    }

    public static MigColorScheme forContext(Context context) {
        return ThemeManager.get(context);
    }

    public static MigColorScheme resolve(Context context) {
        return ThemeManager.get(context);
    }
}

package app.mlite;

import android.content.Context;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** Shared access point to the colour scheme of a context (see {@link ThemeManager}). */
public final class ColorSchemeProvider {
    public static ColorSchemeProvider instance;

    public static MigColorScheme getScheme(Context context) {
        return ThemeManager.get(context);
    }
}

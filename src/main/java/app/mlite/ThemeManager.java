package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.DarkColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;

/**
 * Answers the colour scheme of a context: the scheme of the nearest {@link ColorSchemeContext}
 * that the context wraps, else the dark scheme when the configuration is in night mode and the
 * light scheme otherwise.
 */
public final class ThemeManager {

    private ThemeManager() {
    }

    public static MigColorScheme get(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof ColorSchemeContext) {
                return ((ColorSchemeContext) current).colorScheme;
            }
            if (!(current instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? DarkColorScheme.INSTANCE : LightColorScheme.INSTANCE;
    }

    public static MigColorScheme getColorScheme(Context context) {
        return get(context);
    }

    public static MigColorScheme getScheme(Context context) {
        return get(context);
    }

    public static MigColorScheme forContext(Context context) {
        return get(context);
    }

    public static MigColorScheme forActivity(Activity activity) {
        return get(activity);
    }
}

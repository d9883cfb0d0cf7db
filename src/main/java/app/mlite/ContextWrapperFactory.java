package app.mlite;

import android.content.Context;

/**
 * Wraps an activity's base context so that it carries the app's colour scheme (light, or dark in
 * night mode).
 */
public final class ContextWrapperFactory {
    private static final ContextWrapperFactory instance = new ContextWrapperFactory();

    public static ContextWrapperFactory getInstance() {
        return instance;
    }

    public Context wrap(Context context) {
        return new ColorSchemeContext(context, ThemeManager.get(context));
    }
}

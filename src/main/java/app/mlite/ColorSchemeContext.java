package app.mlite;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** A context that fixes the colour scheme of everything inflated or drawn through it. */
public final class ColorSchemeContext extends ContextWrapper {
    public final MigColorScheme colorScheme;

    public ColorSchemeContext(Context base, MigColorScheme colorScheme) {
        super(base);
        this.colorScheme = colorScheme;
    }
}

package app.mlite;

import android.os.Build;

import java.util.Locale;

public abstract class LayoutDirection {

    /**
     * Picked once at class load by API level; 17 and above uses the Api17 subclass.
     */
    public static final LayoutDirection instance = Build.VERSION.SDK_INT >= 17 ? new LayoutDirectionApi17() : new LayoutDirectionBase();

    /**
     * Method to determine if current locale layout direction is LEFT to RIGHT
     */
    public boolean isLtr() {
        // Zero from fromLocale is treated as left to right.
        return androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 0;
    }
}

/*
 * Static helpers, reachable directly or through one shared instance, that set view backgrounds,
 * build press-state and ripple backgrounds from a colour scheme's surface colour, attach
 * accessibility settings through ViewCompat, and look up child views by id. Several methods are
 * plain aliases: setBackgroundCompat of setBackground, apply of applyColorScheme, and
 * requireViewById of getRequiredView. Only getRequiredView and its alias check the lookup result.
 */
package app.mlite;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/** View helpers: backgrounds, colour-scheme press states, accessibility and required lookups. */
public final class AccessibilityCompat {
    private static final AccessibilityCompat INSTANCE = new AccessibilityCompat();

    private AccessibilityCompat() {
    }

    public static AccessibilityCompat getInstance() {
        return INSTANCE;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Gives the view a background that shows the scheme's surface colour while pressed. */
    public static void applyColorScheme(View view, MigColorScheme scheme) {
        StateListDrawable background = new StateListDrawable();
        // A state list uses the first entry whose states all hold, so the pressed entry must come
        // before the empty catch-all set, which draws transparent (colour 0); swapped, the pressed
        // colour would never show.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(scheme.getSurfaceColor()));
        background.addState(new int[0], new ColorDrawable(0));
        view.setBackground(background);
    }

    public static void apply(View view, MigColorScheme scheme) {
        applyColorScheme(view, scheme);
    }

    /** Gives the view a ripple in the scheme's surface colour over its current background. */
    public static void setRippleColor(View view, MigColorScheme scheme) {
        // The current background becomes the ripple's content, so this must run after any other
        // background is set; the opaque white drawable is only the mask that bounds the ripple.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(scheme.getSurfaceColor()), view.getBackground(),
                new ColorDrawable(0xFFFFFFFF)));
    }

    public static void setAccessibilityAction(View view, AccessibilityLabelAction action) {
        ViewCompat.setAccessibilityDelegate(view, action);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        ViewCompat.setImportantForAccessibility(view, mode);
    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        ViewCompat.setScreenReaderFocusable(view, focusable);
    }

    public static <T extends View> T findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /** Returns the view with the id, failing when the parent holds none. */
    public static <T extends View> T getRequiredView(View parent, int id) {
        T view = parent.findViewById(id);
        // findViewById gives null when no descendant has the id; the message shows it in hex, e.g.
        // id 255 as 0xff.
        if (view == null) {
            throw new IllegalArgumentException("No view with id 0x" + Integer.toHexString(id));
        }
        return view;
    }

    public static <T extends View> T requireViewById(View parent, int id) {
        return getRequiredView(parent, id);
    }
}

package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.mig.lite.list.view.SingleChildFrameLayout;

/** Small view helpers: lookups, list row slots, backgrounds and layout state. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Returns the view with the id, failing when the parent holds none. */
    public static View findView(View parent, int id) {
        return AccessibilityCompat.getRequiredView(parent, id);
    }

    /** Gets the child of the kind from the slot (creating it there when needed) and shows the slot. */
    public static View findChild(SingleChildFrameLayout slot, RowIcon kind) {
        slot.setVisibility(View.VISIBLE);
        return ViewFinder.findView(slot, kind);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }

    public static String getTransitionName(View view) {
        return ViewCompat.getTransitionName(view);
    }
}

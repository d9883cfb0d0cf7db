package app.mlite;

import android.view.View;

/** A message's content view is announced as a button: a tap opens or plays it. */
public final class ViewAccessibilityHelper {
    private ViewAccessibilityHelper() {
    }

    public static void setup(View view) {
        AccessibilityRoleHelper.apply(view, AccessibilityRole.BUTTON);
    }
}

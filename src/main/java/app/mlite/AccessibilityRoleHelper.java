/*
 * Installs an accessibility delegate whose node reports the role's widget class, so services
 * announce the view as that widget, e.g. BUTTON as a button.
 */
package app.mlite;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Makes accessibility services announce a view in the given role. */
public final class AccessibilityRoleHelper {
    private AccessibilityRoleHelper() {
    }

    public static void apply(View view, final AccessibilityRole role) {
        // Setting this delegate replaces any earlier one on the view, such as
        // AccessibilityLabelAction.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(role.className);
            }
        });
    }
}

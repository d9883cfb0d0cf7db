/*
 * Delegate that labels the view's click action with the given text for accessibility services.
 */
package app.mlite;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Announces the given label as what a click on the view does. */
public final class AccessibilityLabelAction extends AccessibilityDelegateCompat {
    public final CharSequence label;

    public AccessibilityLabelAction(CharSequence label) {
        this.label = label;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node info is filled first, so the action is added beside the view's own
        // state instead of replacing it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, label));
    }
}

/*
 * Sets a view's start and end margins, touching its layout only when a value differs.
 */
package app.mlite;

import android.view.View;
import android.view.ViewGroup;

/** Data-binding adapter for a view's start and end margins. */
public final class MarginAdapter {
    private MarginAdapter() {
    }

    public static void setHorizontalMargins(View view, int startMargin, int endMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params, or with params that have no margins, is left unchanged.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        if (margins.getMarginStart() == startMargin && margins.getMarginEnd() == endMargin) {
            return;
        }
        margins.setMarginStart(startMargin);
        margins.setMarginEnd(endMargin);
        // The params were edited in place, so this call is what gets the view laid out again.
        view.setLayoutParams(margins);
    }
}

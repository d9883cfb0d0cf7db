/*
 * Unregisters a global layout listener through the view's current ViewTreeObserver, filling in the
 * base class's removal hook.
 */
package app.mlite;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListenerRemover extends LayoutListenerRemoverBase {
    @Override
    public final void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}

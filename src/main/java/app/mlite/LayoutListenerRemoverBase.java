package app.mlite;

import android.view.View;
import android.view.ViewTreeObserver;

/** Removes a global layout listener from a view's tree observer, on any API level. */
public class LayoutListenerRemoverBase {
    public void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The only removal call before API 16.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    }
}

/*
 * Performs a click by calling the view's click listener directly.
 */
package app.mlite;

import android.view.View;

public class ViewClickAction extends ViewAction {
    @Override
    public final boolean performClickCompat(View view) {
        return view.callOnClick();
    }
}

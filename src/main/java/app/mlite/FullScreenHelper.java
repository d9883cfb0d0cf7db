/*
 * Applies full screen in one call by replacing the decor view's system UI visibility flags with
 * this set.
 */
package app.mlite;

import android.app.Activity;
import android.view.View;

/** Puts an activity's window in full-screen mode: the status and navigation bars hidden. */
public final class FullScreenHelper {
    public final Activity activity;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void applyFullScreen() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly while these flags stay set, and the
        // LAYOUT_ flags lay content out as if the bars were absent.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

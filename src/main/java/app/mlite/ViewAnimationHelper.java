package app.mlite;

import android.view.View;

/** Small view animations. */
public final class ViewAnimationHelper {
    private ViewAnimationHelper() {
    }

    /** Fades the view out and runs the action once the fade has finished. */
    public static void runWhenDone(View view, Runnable action) {
        view.animate().alpha(0.0f).withEndAction(action).start();
    }
}

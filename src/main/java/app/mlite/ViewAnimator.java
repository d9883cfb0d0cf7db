package app.mlite;

import android.view.View;

/** Sets the elevation (shadow depth) of bars and banners. */
public final class ViewAnimator {

    private ViewAnimator() {
    }

    /** Raises the view by the given dimension resource. */
    public static void applyElevation(View view, int elevationRes) {
        view.setElevation(view.getResources().getDimension(elevationRes));
    }

    /** Sets the elevation in pixels (0 lays the view flat). */
    public static void animateIn(View view, float elevation) {
        view.setElevation(elevation);
    }

    /** Raises the view by the given dimension resource. */
    public static void animateOut(View view, int elevationRes) {
        applyElevation(view, elevationRes);
    }
}

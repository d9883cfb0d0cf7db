package app.mlite;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Sets how far a view stands above the content under it (its elevation). */
public final class ViewEffects {
    private ViewEffects() {
    }

    /** Sets the elevation in pixels; 0 lays the view flat. */
    public static void fadeTo(View view, float elevationPx) {
        ViewCompat.setElevation(view, elevationPx);
    }

    /** Sets the elevation to the size of the given dimension resource. */
    public static void transitionTo(View view, int dimenRes) {
        ViewCompat.setElevation(view, view.getResources().getDimension(dimenRes));
    }
}

/*
 * Makes outline providers that shape a view as an oval or rounded rectangle, sized from the view's
 * width and height.
 */
package app.mlite;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outlines (for shadows and clipping) of round and rounded views. */
public final class OutlineProviders {
    private OutlineProviders() {
    }

    public static ViewOutlineProvider circle() {
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read on each call, so the outline follows resizes; a 100×50 view
                // gets an ellipse, not a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        };
    }

    public static ViewOutlineProvider rounded(final int radius) {
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is fixed when the provider is made and shared by every view using it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        };
    }
}

/*
 * Adapts a ViewGroup's overlay to the ViewOverlay interface, so views can be drawn above the
 * group's children without joining its layout.
 */
package app.mlite;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class ViewGroupOverlayWrapper implements ViewOverlay {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayWrapper(ViewGroup viewGroup) {
        // The overlay is fetched once here and reused by both the add and remove calls.
        this.overlay = viewGroup.getOverlay();
    }

    @Override
    public final void addOverlayView(View view) {
        this.overlay.add(view);
    }

    @Override
    public final void removeOverlayView(View view) {
        this.overlay.remove(view);
    }
}

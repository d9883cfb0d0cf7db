package app.mlite;

import android.view.View;

/** An overlay that views are drawn in above their parent's content. */
public interface ViewOverlay {
    void addOverlayView(View view);

    void removeOverlayView(View view);
}

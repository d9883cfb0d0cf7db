package app.mlite;

import android.widget.RelativeLayout;

/** Data-binding adapter for a layout's gravity. */
public final class GravityAdapter {
    private GravityAdapter() {
    }

    public static void setGravity(RelativeLayout layout, int gravity) {
        layout.setGravity(gravity);
    }
}

package app.mlite;

import android.content.Context;
import android.view.View;

/** Views of a screen looked up from its root view. */
public class BaseViews {
    public View rootView;
    public Context context;

    /** Sets the visibility of each view that is there. */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}

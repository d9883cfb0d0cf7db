package app.mlite;

import android.view.View;

/** The decoration views of one message item, addressed by decoration type. */
public interface DecorationAdapter {
    /** The type's view, null before it was first shown. */
    View getView(int type);

    /** Shows the type's view, making it on the first show. */
    void show(int type, AccessibilityCompat accessibility);

    /** Hides the type's view, if it was made. */
    void hide(int type);
}

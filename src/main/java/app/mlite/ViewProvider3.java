package app.mlite;

import android.view.View;

public interface ViewProvider3 {
    /**
     * Whether the panel's content is scrolled to its top.
     */
    boolean isAtTop();

    View scrollableView();
}

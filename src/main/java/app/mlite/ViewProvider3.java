package app.mlite;

import android.view.View;

public interface ViewProvider3 {
    /**
     * Whether the provided view should currently be shown.
     */
    boolean isVisible();

    View getView();
}

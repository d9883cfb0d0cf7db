package app.mlite;

import android.view.View;

/** The screen that shows a NUX flow: it names the surface, shows the current page and closes. */
public interface NuxHost {
    String getSurfaceName();

    void showPage(View page);

    void finishNux();
}

package app.mlite;

import android.view.View;

/** Opens the picture or video that a tapped view of a message shows. */
public interface MediaHandler {
    void openMedia(View view);
}

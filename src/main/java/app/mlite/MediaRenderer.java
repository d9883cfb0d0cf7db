package app.mlite;

import android.content.Context;

/** Shows downloaded media in a view that loads it in place. */
public interface MediaRenderer {
    void renderMedia(Context context, MediaSource media);
}

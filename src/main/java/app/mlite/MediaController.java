package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** A media viewer: its pager (with the page shown now) and the media items the sheet acts on. */
public final class MediaController {
    public final MediaPagerHolder viewHolder;
    public final List mediaItems = new ArrayList();

    public MediaController(MediaPagerHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}

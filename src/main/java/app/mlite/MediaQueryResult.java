package app.mlite;

import java.util.List;

/** The local media that a media query found, in the order of the query. */
public final class MediaQueryResult {
    public final List<LocalMedia> media;

    public MediaQueryResult(List<LocalMedia> media) {
        this.media = media;
    }
}

package app.mlite;

/** Collects what a media query should return. */
public final class MediaQueryBuilder {
    public boolean includePhotos;
    public boolean includeGifs;
    public boolean includeVideos;
    public int maxCount;
}

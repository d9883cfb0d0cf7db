package app.mlite;

/** Which local media to load: photos, GIFs, videos, and at most how many. */
public final class MediaQuery {
    public final boolean includePhotos;
    public final boolean includeGifs;
    public final boolean includeVideos;
    public final int maxCount;

    public MediaQuery(MediaQueryBuilder builder) {
        this.includePhotos = builder.includePhotos;
        this.includeGifs = builder.includeGifs;
        this.includeVideos = builder.includeVideos;
        this.maxCount = builder.maxCount;
    }
}

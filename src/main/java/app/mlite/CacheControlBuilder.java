package app.mlite;

/** The directives of a CacheControl; -1 leaves a time directive out. */
public final class CacheControlBuilder {
    public boolean noCache;
    public boolean noStore;
    public int maxAgeSeconds = -1;
    public int maxStaleSeconds = -1;
    public boolean onlyIfCached;
    public boolean isPublic;
    public boolean isPrivate;
}

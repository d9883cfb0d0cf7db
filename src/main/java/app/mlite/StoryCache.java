package app.mlite;

/** The story composer's in-memory cache. */
public final class StoryCache {
}

package app.mlite;

/** The next sample index of each track kind that a media writer fills. */
public final class TrackIndexes {
    public int video;
    public int audio;
    public int mixed;
}

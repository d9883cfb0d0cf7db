package app.mlite;

/** The kind of track a media writer writes: video, audio, or both in one track. */
public enum MediaType {
    Video,
    Audio,
    Mixed
}

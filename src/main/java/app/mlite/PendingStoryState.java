package app.mlite;

/** A story that the composer has not posted yet. */
public final class PendingStoryState {
}

package app.mlite;

import android.os.Trace;

/** Traces content commits that run across threads: each one as an async section of the platform trace. */
public final class CommitTracker {
    public static final CommitTracker INSTANCE = new CommitTracker();

    public void begin(CommitTag tag, int commitId) {
        Trace.beginAsyncSection(tag.name, commitId);
    }

    public void end(CommitTag tag, int commitId) {
        Trace.endAsyncSection(tag.name, commitId);
    }
}

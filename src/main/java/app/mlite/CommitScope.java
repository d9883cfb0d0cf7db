package app.mlite;

/** One content commit as it is traced: the tracker, the commit's tag and its id. */
public final class CommitScope {
    public final CommitTracker commitTracker;
    public final CommitTag commitTag;
    public final int commitId;

    public CommitScope(CommitTracker commitTracker, CommitTag commitTag, int commitId) {
        this.commitTracker = commitTracker;
        this.commitTag = commitTag;
        this.commitId = commitId;
    }
}

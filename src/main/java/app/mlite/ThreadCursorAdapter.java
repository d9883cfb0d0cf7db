package app.mlite;

/** Lists the thread rows of a section; it reads the same reader, so it sees the same position. */
public final class ThreadCursorAdapter implements CursorAdapter {
    public final DedupingTimestampReader reader;

    public ThreadCursorAdapter(DedupingTimestampReader reader) {
        this.reader = reader;
    }
}

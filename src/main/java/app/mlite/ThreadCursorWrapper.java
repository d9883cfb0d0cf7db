/*
 * Presents the current row of a DedupingTimestampReader as a section. The title is read from
 * column 5 and the subtitle from column 6 of its result set, after prepare, at the reader's
 * position. The adapter is a ThreadCursorAdapter over the same reader, created once in the
 * constructor.
 */
package app.mlite;

public final class ThreadCursorWrapper implements CursorSection {
    public final DedupingTimestampReader reader;
    public final ThreadCursorAdapter adapter;

    @Override
    public final CursorAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final CharSequence getSubtitle() {
        DedupingTimestampReader dedupingTimestampReader = this.reader;
        dedupingTimestampReader.prepare();
        // Nothing is cached: each call reads at whatever position the shared reader holds at that
        // moment.
        return dedupingTimestampReader.resultSet.getString(dedupingTimestampReader.getPosition(), 6);
    }

    @Override
    public final CharSequence getTitle() {
        DedupingTimestampReader dedupingTimestampReader = this.reader;
        dedupingTimestampReader.prepare();
        return dedupingTimestampReader.resultSet.getString(dedupingTimestampReader.getPosition(), 5);
    }

    public ThreadCursorWrapper(DedupingTimestampReader dedupingTimestampReader) {
        this.reader = dedupingTimestampReader;
        this.adapter = new ThreadCursorAdapter(dedupingTimestampReader);
    }
}

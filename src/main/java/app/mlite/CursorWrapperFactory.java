/*
 * Wraps each row view in a ThreadCursorWrapper; the row must be a DedupingTimestampReader.
 */
package app.mlite;

public final class CursorWrapperFactory implements CursorWrapperCreator {
    @Override
    public final CursorSection create(RowView rowView) {
        return new ThreadCursorWrapper((DedupingTimestampReader) rowView);
    }
}

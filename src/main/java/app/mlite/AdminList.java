package app.mlite;

/** A list of the tables of a delta payload, read by index or in order. */
public interface AdminList {
    int size();

    DeltaCursorEntry getEntry(int pos);

    DeltaIterator iterator();
}

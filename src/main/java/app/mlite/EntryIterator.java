package app.mlite;

/** Walks the tables of a vector in a delta payload, in order. */
public interface EntryIterator {
    boolean hasNext();

    DeltaCursorEntry nextEntry();
}

package app.mlite;

/** Walks the tables of a vector in a delta payload, in order. */
public final class DeltaIterator implements EntryIterator {
    private final FlatBufferVector vector;
    private int next;

    public DeltaIterator(FlatBufferVector vector) {
        this.vector = vector;
    }

    @Override
    public boolean hasNext() {
        return next < vector.size();
    }

    @Override
    public DeltaCursorEntry nextEntry() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return vector.entryAt(next++);
    }
}

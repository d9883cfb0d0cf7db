package app.mlite;

/** A vector of tables in a delta payload, read by index. */
public interface FlatBufferList {
    DeltaCursorEntry entryAt(int i);
}

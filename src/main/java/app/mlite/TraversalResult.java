package app.mlite;

/** Where a position of a combined adapter lands: the index of the part and the position inside it. */
public final class TraversalResult {
    public int index;
    public int offset;
}

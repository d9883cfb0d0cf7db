package app.mlite;

/** Where a list position falls: the index of its section and the position within that section. */
public final class ItemInfo {
    public int adapterIndex;
    public int positionInAdapter;
}

package app.mlite;

/**
 * Where a JSON writer or reader is: the kind of level (0 root, 1 array, 2 object) and the index
 * of the current entry in it (-1 before the first).
 */
public abstract class JsonContextBase {
    public int type;
    public int currentIndex;
}

package app.mlite;

/** Takes a loaded key row. */
public interface KeyRowTarget {
    void bind(KeyRow keyRow);
}

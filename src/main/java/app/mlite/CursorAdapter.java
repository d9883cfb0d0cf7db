package app.mlite;

/** Lists the rows of a section. */
public interface CursorAdapter {
}

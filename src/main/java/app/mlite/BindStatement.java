package app.mlite;

/**
 * The values of one statement's placeholders, by 0-based slot, and the statement's execution.
 */
public interface BindStatement {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindInteger(int index, int value);

    void bindInt(int index, int value);

    void bindBoolean(int index, boolean value);

    void bindNull(int index);

    default void setString(int index, String value) {
        bindString(index, value);
    }

    default void setInt(int index, int value) {
        bindInt(index, value);
    }

    /** Runs the statement with the values bound so far; returns the rows it changed. */
    int execute();
}

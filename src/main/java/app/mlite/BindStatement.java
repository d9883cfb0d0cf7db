package app.mlite;

/**
 * The values of one statement's placeholders, by 0-based slot, and the statement's execution.
 * The statements bind their values under several names (bindX, setX, writeX, putX); the defaults
 * pass each to the bind method of its type.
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

    default void writeString(int index, String value) {
        bindString(index, value);
    }

    default void writeInt(int index, int value) {
        bindInt(index, value);
    }

    default void writeLong(int index, long value) {
        bindLong(index, value);
    }

    default void writeBoolean(int index, boolean value) {
        bindBoolean(index, value);
    }

    default void writeNull(int index) {
        bindNull(index);
    }

    default void putString(int index, String value) {
        bindString(index, value);
    }

    default void putInteger(int index, int value) {
        bindInteger(index, value);
    }

    default void putBoolean(int index, boolean value) {
        bindBoolean(index, value);
    }

    /** Runs the statement with the values bound so far; returns the rows it changed. */
    int execute();
}

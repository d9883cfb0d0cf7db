package app.mlite;

/** A table of a settings payload from the server: the payload and the table's position in it. */
public abstract class SettingsTable {
    public final MessageListConverter source;
    public final DeltaNotification buffer;
    public final int offset;

    protected SettingsTable(MessageListConverter source, DeltaNotification buffer, int offset) {
        this.source = source;
        this.buffer = buffer;
        this.offset = offset;
    }
}

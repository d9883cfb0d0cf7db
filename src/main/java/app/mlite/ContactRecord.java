package app.mlite;

/**
 * Ties a converter to a buffer position for one record.
 * All behaviour comes from ContactRecordBase.
 */
public final class ContactRecord extends ContactRecordBase {
    public final MessageListConverter cursorSource;
    public final DeltaNotification buffer;
    public final int position;

    public ContactRecord(MessageListConverter cursorSource, DeltaNotification buffer, int position) {
        this.cursorSource = cursorSource;
        this.buffer = buffer;
        this.position = position;
    }
}

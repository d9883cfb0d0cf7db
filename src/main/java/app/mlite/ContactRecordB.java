package app.mlite;

/** The table of the response settings (payload type 103). */
public final class ContactRecordB extends SettingsTable {
    public ContactRecordB(MessageListConverter source, DeltaNotification buffer, int offset) {
        super(source, buffer, offset);
    }
}

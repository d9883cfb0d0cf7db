package app.mlite;

/** The table of the participant settings (payload type 87). */
public final class ContactRecordC extends SettingsTable {
    public ContactRecordC(MessageListConverter source, DeltaNotification buffer, int offset) {
        super(source, buffer, offset);
    }
}

package app.mlite;

/** The table of the presence settings (payload type 107). */
public final class ContactRecordA extends SettingsTable {
    public ContactRecordA(MessageListConverter source, DeltaNotification buffer, int offset) {
        super(source, buffer, offset);
    }
}

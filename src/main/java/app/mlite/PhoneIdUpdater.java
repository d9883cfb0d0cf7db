package app.mlite;

/** Takes a phone id received from a sibling app into the local store. */
public final class PhoneIdUpdater {
    private final PhoneIdStore store;

    public PhoneIdUpdater(PhoneIdStore store) {
        this.store = store;
    }

    public void onPhoneIdReceived(PhoneIdRecord record) {
        record.status = RecordStatus.NEW;
        if (record.phoneId != null) {
            store.update(record.phoneId);
        }
    }
}

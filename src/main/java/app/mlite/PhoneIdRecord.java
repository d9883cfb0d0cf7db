package app.mlite;

/** A phone id request to one sibling app: the id held before, the id received, the channel. */
public final class PhoneIdRecord extends PhoneIdRecordBase {
    public final PhoneIdInfo previousPhoneId;
    /** "contentproviders" or "broadcasts". */
    public final String source;
    public PhoneIdInfo phoneId;

    public PhoneIdRecord(String packageName, PhoneIdInfo previousPhoneId, String source) {
        super(packageName);
        this.previousPhoneId = previousPhoneId;
        this.source = source;
    }
}

package app.mlite;

/** A shared family device id request to one sibling app. */
public final class SfdidRecord extends PhoneIdRecordBase {
    public SfdidInfo sfdid;

    public SfdidRecord(String packageName) {
        super(packageName);
    }
}

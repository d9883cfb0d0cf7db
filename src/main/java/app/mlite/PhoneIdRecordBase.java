package app.mlite;

/** What one request to a sibling app gave: its package, when it was answered and how. */
public abstract class PhoneIdRecordBase {
    public final String packageName;
    public long timestamp;
    public RecordStatus status;

    protected PhoneIdRecordBase(String packageName) {
        this.packageName = packageName;
    }
}

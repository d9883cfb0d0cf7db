package app.mlite;

/** A phone id (device id shared by the family of apps), when it was made and by which app. */
public final class PhoneIdInfo {
    public final String phoneId;
    public final long timestamp;
    public final String origin;

    public PhoneIdInfo(String phoneId, long timestamp, String origin) {
        this.phoneId = phoneId;
        this.timestamp = timestamp;
        this.origin = origin;
    }
}

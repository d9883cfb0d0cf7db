package app.mlite;

/** The user of a sign-in that asked for a second factor: the user id and the first factor given. */
public final class SsoUserInfo {
    public final long uid;
    public final String firstFactor;

    public SsoUserInfo(long uid, String firstFactor) {
        this.uid = uid;
        this.firstFactor = firstFactor;
    }
}

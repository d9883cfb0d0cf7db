package app.mlite;

/** Width in pixels of the profile pictures that the app asks the server for. */
public final class ProfileSize {
    public static final int profileWidth = 200;
    public static final int LARGE = profileWidth;

    private ProfileSize() {
    }
}

package app.mlite;

/** The URI schemes that a web browser opens. */
public final class BrowserSchemes {
    public static final String[] SCHEMES = {"http", "https"};

    private BrowserSchemes() {
    }
}

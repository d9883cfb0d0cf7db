package app.mlite;

/** The link options of the app's fixed links, by where they are opened from. */
public final class UrlLaunchSource {
    /** A help page opened from a link in a screen's text. */
    public static final UrlOptions HELP_LINK = options("help_link");

    private UrlLaunchSource() {
    }

    private static UrlOptions options(String source) {
        LinkParams linkParams = new LinkParams();
        linkParams.source = source;
        return new UrlOptions(linkParams);
    }
}

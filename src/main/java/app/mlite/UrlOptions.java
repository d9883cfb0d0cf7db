package app.mlite;

/** How UrlLauncher opens one link: the caller's link parameters. */
public final class UrlOptions {
    public final String source;
    /** Only the app's own activities may open the link. */
    public final boolean forceInApp;

    public UrlOptions(LinkParams linkParams) {
        this.source = linkParams.source;
        this.forceInApp = linkParams.forceInApp;
    }
}

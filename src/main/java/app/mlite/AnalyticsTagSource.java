package app.mlite;

/** Names who asks for an image; the name goes with the HTTP request as its analytics tag. */
public class AnalyticsTagSource {
    public final String analyticsTag;

    public AnalyticsTagSource(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }
}

package app.mlite;

/** The screen or part that loads an image, as its requests are tagged. */
public final class ImageCallerContext extends AnalyticsTagSource {
    public ImageCallerContext(String callerName) {
        super(callerName);
    }
}

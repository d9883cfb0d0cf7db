package app.mlite;

/** How a structured event is logged; DEFAULT logs it in the default category. */
public enum LoggingPolicy {
    DEFAULT(EventConstants.DEFAULT);

    public final EventConstants category;

    LoggingPolicy(EventConstants category) {
        this.category = category;
    }
}

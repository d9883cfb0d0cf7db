package app.mlite;

/** The event logged when stored data turns out to belong to another user than the signed-in one. */
public final class AnalyticsContext {
    public static final LogMarker EVENT = LogMarker.create(null, "mlite_account_integrity_violation");

    private AnalyticsContext() {
    }
}

package app.mlite;

/** The events of a fetch of missing contacts: all asked for came back, or some did not. */
public final class ContactFetchEvents {
    public static final AnalyticsEvent FETCH_COMPLETE = AnalyticsEvent.create("mlite", "mlite_contacts_fetch_complete");
    public static final AnalyticsEvent FETCH_INCOMPLETE = AnalyticsEvent.create("mlite", "mlite_contacts_fetch_incomplete");

    private ContactFetchEvents() {
    }
}

package app.mlite;

/** The ad tracking status as last stored in the "ads_tracking_status_prefs" preferences. */
public final class AdsTrackingStatusData {
    public String advertiserId;
    /** When the status was last logged; -1 when never. */
    public long eventLoggedTimestamp;
    public boolean trackingEnabled;
}

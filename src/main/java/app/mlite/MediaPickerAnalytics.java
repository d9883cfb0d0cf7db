package app.mlite;

/** Logs the photos that were picked or captured to be sent. */
public final class MediaPickerAnalytics {
    /** Logged with photo_count and is_captured. */
    public static final AnalyticsEvent PHOTO_PICKER = AnalyticsEvent.create("mlite", "mlite_photo_picker");

    private MediaPickerAnalytics() {
    }

    public static void log(int photoCount, boolean isCaptured) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(PHOTO_PICKER);
        if (event.isLoggable()) {
            event.putLong("photo_count", photoCount);
            event.putBoolean("is_captured", isCaptured);
            event.log();
        }
    }
}

package app.mlite;

/** Logs the outcome of a low disk space warning check and of its dialog. */
public final class DiskSpaceLogger {
    public static final AnalyticsEvent EVENT = AnalyticsEvent.create(null, "low_disk_space_warning");

    private DiskSpaceLogger() {
    }

    public static void log(AnalyticsEvent event, String result, long usableSpace) {
        AnalyticsEvent2 logged = AnalyticsLoggerFactory.create(event);
        if (logged.isEnabled()) {
            logged.addString("result", result);
            logged.addLong("usable_space", usableSpace);
            logged.log();
        }
    }
}

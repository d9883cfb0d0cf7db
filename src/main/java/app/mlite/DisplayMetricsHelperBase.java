package app.mlite;

/**
 * Display metrics before API 17: the display's plain metrics.
 */
public final class DisplayMetricsHelperBase extends DisplayMetricsHelper {
}

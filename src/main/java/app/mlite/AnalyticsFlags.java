package app.mlite;

/**
 * Flags used to control analytics behavior.
 */
public final class AnalyticsFlags {

    /**
     * Field that tracks whether message send failure analytics has been started yet.
     */
    public static volatile boolean analyticsLogged = false;
}

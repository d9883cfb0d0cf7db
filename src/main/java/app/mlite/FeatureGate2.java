package app.mlite;

/**
 * The active-now gate of the contacts tab: when on, the tab lists the people active now above the
 * contacts and orders the contacts with those active first.
 */
public final class FeatureGate2 {
    private static volatile boolean enabled = true;

    private FeatureGate2() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}

package app.mlite;

/**
 * Cached switch of the navigation plugin for battery attribution of navigations: state is 1 once enabled was loaded.
 */
public final class BatteryKillSwitch {
    public static int state;
    public static Boolean enabled;

    private BatteryKillSwitch() {
    }
}

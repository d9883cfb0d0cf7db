package app.mlite;

/**
 * Cached switch of the navigation plugin for memory attribution of navigations: state is 1 once enabled was loaded.
 */
public final class MemoryKillSwitch {
    public static int state;
    public static Boolean enabled;

    private MemoryKillSwitch() {
    }
}

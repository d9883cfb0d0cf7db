package app.mlite;

/** Holds the process's battery attribution hook, made on first use. */
public final class ServiceHolder {
    private static ServiceHolder instance;

    public final BatteryHook holder = new BatteryHook();

    public static synchronized ServiceHolder getInstance() {
        if (instance == null) {
            instance = new ServiceHolder();
        }
        return instance;
    }
}

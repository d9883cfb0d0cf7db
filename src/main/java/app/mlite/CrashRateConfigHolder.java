/*
 * Lazily builds one shared holder whose config is read from the "rtc_crash_rate"
 * shared-preferences value on the first synchronized getInstance call. Later calls return the same
 * holder without rereading, so a change shows only if config is reassigned.
 */
package app.mlite;

public final class CrashRateConfigHolder {
    public static CrashRateConfigHolder instance;
    public ConfigValue config;

    public static synchronized CrashRateConfigHolder getInstance() {
        CrashRateConfigHolder holder = instance;
        if (holder == null) {
            SharedPrefsProvider store = SharedPrefsProvider.getInstance();
            ConfigValue crashConfig = store.getValue("rtc_crash_rate");
            holder = new CrashRateConfigHolder(crashConfig);
            instance = holder;
        }
        return holder;
    }

    public CrashRateConfigHolder(ConfigValue config) {
        this.config = config;
    }
}

package app.mlite;

/**
 * Whether experiments are on in this process (the "experiments_enabled" switch of the
 * "cold_start" store, on by default).
 */
public final class ExperimentFlags {
    private ExperimentFlags() {
    }

    public static Boolean getFlag() {
        return SharedPrefsProvider.getStore("cold_start").getBoolean("experiments_enabled", true);
    }
}

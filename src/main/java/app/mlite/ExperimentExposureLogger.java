package app.mlite;

import java.util.HashSet;
import java.util.Set;

/** Records that the user met an experiment (an exposure), once per store and parameter. */
public final class ExperimentExposureLogger {
    private static final Set<Long> logged = new HashSet<>();

    private ExperimentExposureLogger() {
    }

    public static void log(LogTagSource config, int store, boolean force, int param) {
        long key = ((long) store << 32) | (param & 0xffffffffL);
        synchronized (logged) {
            if (!logged.add(key) && !force) {
                return;
            }
        }
        Logger.info("ExperimentExposure", "Exposure: store=%d, param=%d", store, param);
    }
}

/*
 * Lazily resolves the thread settings kill switch and caches it in static fields, reporting to a
 * trace section whenever it has to resolve.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadSettingsKillSwitch {
    public static Boolean enabled;
    public static int state;
    
    static {
        // -1 marks the value as unresolved, so the first isEnabled call takes the resolve path.
        ThreadSettingsKillSwitch.state = -1;
    }
    
    public static boolean isEnabled(final AtomicInteger atomicInteger, final TraceSection traceSection) {
        // Resolves when the value is unset or not marked resolved: it bumps the counter, reports
        // the switch, stores true with state 1 and closes the section in finally. Later calls
        // return the cached value directly.
        if (ThreadSettingsKillSwitch.enabled == null || ThreadSettingsKillSwitch.state != 1) {
            atomicInteger.getAndIncrement();
            traceSection.reportKillSwitch("mlite.threadsettings.core.ThreadSettingsCoreKillSwitch");
            try {
                ThreadSettingsKillSwitch.enabled = true;
                ThreadSettingsKillSwitch.state = 1;
            }
            finally {
                traceSection.endSection();
            }
        }
        return ThreadSettingsKillSwitch.enabled;
    }
}

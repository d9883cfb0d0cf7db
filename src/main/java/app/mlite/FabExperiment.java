package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The gate of the thread list's floating action button. An override (set by tests or a debug
 * setting) wins; otherwise the kill switch decides, and it is off in this build, so the button
 * shows.
 */
public final class FabExperiment {
    /** Null when nothing overrides the gate. */
    public static Boolean override;

    private FabExperiment() {
    }

    public static Boolean getOverride() {
        return override;
    }

    public static boolean isEnabled(AtomicInteger callCounter, ExperienceTrace trace) {
        callCounter.getAndIncrement();
        trace.reportKillSwitch("mlite.threadlist.core.fab.ThreadListFabKillSwitch");
        try {
            return true;
        } finally {
            trace.endSection();
        }
    }
}

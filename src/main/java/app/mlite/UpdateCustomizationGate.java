package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Whether a conversation's colour, emoji and nicknames can be changed from its settings. The
 * override (set by tests and the internal settings) takes the place of the gate when not null.
 */
public final class UpdateCustomizationGate {
    public static Boolean override;

    private UpdateCustomizationGate() {
    }

    public static Boolean getOverride() {
        return override;
    }

    /** The gate is on in this build; the check is traced like the other plugin gates. */
    public static boolean checkGate(AtomicInteger counter, TraceSection trace) {
        counter.getAndIncrement();
        trace.reportKillSwitch("mlite.threadcustomization.core.UpdateCustomizationGate");
        try {
            return true;
        } finally {
            trace.endSection();
        }
    }
}

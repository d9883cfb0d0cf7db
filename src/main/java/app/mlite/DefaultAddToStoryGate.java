package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The gate of the default add-to-story handler (the one that only reports that no story can be
 * made): on, checked once.
 */
public final class DefaultAddToStoryGate {
    private static Boolean value;

    private DefaultAddToStoryGate() {
    }

    /** The gate's value, null before it was computed. */
    public static Boolean cachedValue() {
        return value;
    }

    public static boolean compute(AtomicInteger counter, PluginTracer tracer) {
        counter.getAndIncrement();
        tracer.beginKillSwitchCheck("mlite.story.viewer.defaultaddtostoryclickhandler.DefaultAddToStoryKillSwitch");
        try {
            value = Boolean.TRUE;
        } finally {
            tracer.endKillSwitchCheck();
        }
        return value;
    }
}

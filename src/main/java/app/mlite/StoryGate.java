package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stories kill switch that the story plugins (ring, setting in the composer) check. The value
 * is read once and kept; stories are on.
 */
public final class StoryGate {
    private static volatile Boolean cachedValue;

    private StoryGate() {
    }

    /** The value once it was computed, else null. */
    public static Boolean getCachedValue() {
        return cachedValue;
    }

    /** Reads the kill switch (counted and traced like the other kill switch checks) and keeps it. */
    public static boolean compute(AtomicInteger callCounter, ExperienceTracer tracer) {
        callCounter.getAndIncrement();
        tracer.beginKillSwitch("mlite.story.StoryKillSwitch");
        try {
            cachedValue = Boolean.TRUE;
        } finally {
            tracer.endKillSwitch();
        }
        return cachedValue;
    }
}

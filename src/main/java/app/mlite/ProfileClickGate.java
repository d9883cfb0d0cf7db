package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the story settings row; null until resolved. */
public final class ProfileClickGate {
    private static volatile Boolean value;

    private ProfileClickGate() {
    }

    public static Boolean cachedValue() {
        return value;
    }

    /** Resolves the kill switch (on) under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        counter.getAndIncrement();
        trace.startKillSwitch("mlite.story.viewer.setting.StorySettingKillSwitch");
        try {
            value = true;
        } finally {
            trace.endKillSwitch();
        }
        return value;
    }
}

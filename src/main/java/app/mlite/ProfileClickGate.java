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

    /** Reads the kill switch from the gatekeeper store under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        value = FeatureGate.killSwitch(counter, trace, "mlite.story.viewer.setting.StorySettingKillSwitch");
        return value;
    }
}

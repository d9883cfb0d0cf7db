package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Whether a tap on a thread's profile picture opens the person's story. The override (set by tests
 * and the internal settings) takes the place of the kill switch when not null.
 */
public final class StoryViewerGate {
    public static Boolean override;

    private StoryViewerGate() {
    }

    public static Boolean getOverride() {
        return override;
    }

    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        return FeatureGate.killSwitch(counter, trace, "mlite.story.viewer.threadviewprofileclick.ThreadViewProfilePicClickHandler");
    }
}

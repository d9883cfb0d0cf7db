package app.mlite;

import java.util.concurrent.atomic.AtomicBoolean;

/** The kill switch of the thread list's gated feature: set when the feature is turned off. */
public final class FeatureKillSwitch {
    public static final FeatureKillSwitch instance = new FeatureKillSwitch();

    public final AtomicBoolean disabled = new AtomicBoolean();

    private FeatureKillSwitch() {
    }
}

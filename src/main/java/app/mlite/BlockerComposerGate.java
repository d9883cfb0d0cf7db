package app.mlite;

/** Whether a person blocked on the app only (request state 2) gets the blocker composer too. */
public final class BlockerComposerGate {
    private BlockerComposerGate() {
    }

    public static boolean isEnabled() {
        return SharedPrefsProvider.get(FeatureGate.STORE).getBoolean("mlite.block.core.blockercomposer.BlockerComposerKillSwitch", true);
    }
}

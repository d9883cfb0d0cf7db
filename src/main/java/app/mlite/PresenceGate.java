package app.mlite;

/** Whether presence (active now, last active) is shown: the presence kill switch, on unless fetched off. */
public final class PresenceGate {
    private PresenceGate() {
    }

    public static boolean isEnabled() {
        return SharedPrefsProvider.get(FeatureGate.STORE).getBoolean("mlite.presence.core.ActiveStatusKillSwitch", true);
    }
}

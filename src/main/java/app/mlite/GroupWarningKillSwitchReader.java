package app.mlite;

/** Reads the group warning dialog's kill switch from the gatekeeper store (on unless set off). */
public final class GroupWarningKillSwitchReader {
    private GroupWarningKillSwitchReader() {
    }

    public static Boolean read() {
        return SharedPrefsProvider.get(FeatureGate.STORE).getBoolean("mlite.block.groupwarning.GroupWarningDialogKillSwitch", true);
    }
}

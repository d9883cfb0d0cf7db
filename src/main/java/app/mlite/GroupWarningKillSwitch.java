package app.mlite;

/**
 * Static cache of the group warning dialog's kill switch: loadState is 1 once cachedValue was
 * loaded; 0 and a null value are the unset state.
 */
public final class GroupWarningKillSwitch {
    public static int loadState;
    public static Boolean cachedValue;

    private GroupWarningKillSwitch() {
    }
}

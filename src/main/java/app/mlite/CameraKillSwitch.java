package app.mlite;

/**
 * Static cache of the kill switch: version is 1 once cachedValue was loaded; -1 and a null value
 * are the unset state.
 */
public final class CameraKillSwitch {
    public static int version = -1;
    public static Boolean cachedValue;

    private CameraKillSwitch() {
    }
}

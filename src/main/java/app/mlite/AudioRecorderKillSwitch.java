/*
 * Static cache pair; version -1 and null value mean unset.
 */
package app.mlite;

public final class AudioRecorderKillSwitch {
    public static int version = -1;
    public static Boolean cachedValue;
}

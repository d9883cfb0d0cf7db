package app.mlite;

/** Cached state of a media editor kill switch: value is null and state -1 until it is resolved (state 1). */
public final class SingleClickKillSwitch {
    public static Boolean value;
    public static int state = -1;

    private SingleClickKillSwitch() {
    }
}

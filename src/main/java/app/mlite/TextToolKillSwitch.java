package app.mlite;

public final class TextToolKillSwitch {

    /**
     * value stays null and state stays -1 until assigned.
     */
    public static Boolean value;
    public static int state = -1;
}

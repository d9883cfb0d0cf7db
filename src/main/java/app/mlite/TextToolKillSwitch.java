package app.mlite;

public final class TextToolKillSwitch {

    /**
     * cachedValue stays null and connectionType stays -1 until assigned.
     */
    public static Boolean cachedValue;
    public static int connectionType = -1;
}

package app.mlite;

/** Cached value of the kill switch that picks the password encryption (mode 1: cached). */
public final class EncryptionKillSwitch {
    public static int mode;
    public static Boolean enabled;
}

package app.mlite;

/**
 * Static cache; a null flag and -1 are its initial unset values.
 */
public final class AccountsKillSwitch {
    public static Boolean cachedFlag;
    public static int cachedValue = -1;
}

package app.mlite;

/**
 * Static cache; a null value and a state of -1 are its initial unset values.
 */
public final class AccountsKillSwitch {
    public static Boolean value;
    public static int state = -1;
}

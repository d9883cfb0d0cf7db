package app.mlite;

/**
 * Whether the user has yet to accept the terms of service: the "tos_state" of the "pre_tos"
 * store is 1 until then and 2 after. Until accepted, sync is held back.
 */
public final class TosGate {
    private TosGate() {
    }

    public static boolean isPreTos() {
        return SharedPrefsProvider.get("pre_tos").getInt("tos_state", 1) != 2;
    }

    public static boolean isBlocked() {
        return isPreTos();
    }
}

package app.mlite;

/**
 * Reads the gatekeepers that the server hands out, by their index in the app's gatekeeper list.
 * The fetched values live in the "gatekeepers" preference store under the index; an index that
 * was never fetched gives the caller's default.
 */
public final class FeatureGate {
    public static final String STORE = "gatekeepers";

    private FeatureGate() {
    }

    public static boolean check(int index, boolean defaultValue) {
        return SharedPrefsProvider.get(STORE).getBoolean(String.valueOf(index), defaultValue);
    }

    public static boolean isEnabled(int index, boolean defaultValue) {
        return check(index, defaultValue);
    }

    public static boolean getBoolean(int index, boolean defaultValue) {
        return check(index, defaultValue);
    }
}

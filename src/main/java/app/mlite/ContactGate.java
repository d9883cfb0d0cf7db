package app.mlite;

/**
 * Whether the user confirmed the block dialog of the contacts tab; once on, the blocked section's
 * header has no action. Kept in the app's preferences.
 */
public final class ContactGate {
    private static final String PREFS = "contact_gate";
    private static final String KEY = "block_dialog_confirmed";

    private ContactGate() {
    }

    public static boolean isEnabled() {
        return AppContextProvider.getContext().getSharedPreferences(PREFS, 0).getBoolean(KEY, false);
    }

    /** Sets the gate; caller names who set it, for the log. */
    public static void setEnabled(boolean enabled, String caller) {
        Logger.info("ContactGate", caller + " set the gate to " + enabled);
        AppContextProvider.getContext().getSharedPreferences(PREFS, 0).edit().putBoolean(KEY, enabled).apply();
    }
}

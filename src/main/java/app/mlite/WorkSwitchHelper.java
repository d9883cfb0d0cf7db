package app.mlite;

/** Tells work account user names (those mapped with a work_account_email_ entry). */
public final class WorkSwitchHelper {
    public static boolean isWorkAccount(String username) {
        return username != null
                && SharedPrefsProvider.get("cross_user_cold_start").getString(StringUtils.prefixed("work_account_email_", username), null) != null;
    }
}

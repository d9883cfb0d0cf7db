package app.mlite;

/**
 * Switches a sign-in to the work account of its user name (LoginCallback); tells work account user
 * names (those mapped with a work_account_email_ entry).
 */
public final class WorkSwitchHelper {
    /** Signs in again with the work account that the lookup finds. */
    public final SsoContext loginClient;
    public final ServiceConfig serviceConfig;
    public final String username;
    public final boolean keepSession;

    public WorkSwitchHelper(SsoContext loginClient, ServiceConfig serviceConfig, String username, boolean keepSession) {
        this.loginClient = loginClient;
        this.serviceConfig = serviceConfig;
        this.username = username;
        this.keepSession = keepSession;
    }

    public static boolean isWorkAccount(String username) {
        return username != null
                && SharedPrefsProvider.get("cross_user_cold_start").getString(StringUtils.prefixed("work_account_email_", username), null) != null;
    }
}

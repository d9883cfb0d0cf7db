package app.mlite;

/**
 * Whether the signed-in user is an employee (internal tools and logging are on for them); kept
 * as "is_employee" in the "cross_user_cold_start" store, false unless set.
 */
public final class EmployeeChecker {
    private static final EmployeeChecker instance = new EmployeeChecker();

    public static EmployeeChecker getInstance() {
        return instance;
    }

    public boolean isEmployee() {
        return SharedPrefsProvider.getStore("cross_user_cold_start").getBoolean("is_employee", false);
    }

    /** Whether this is an internal (debuggable) build of the app. */
    public boolean isInternalBuild() {
        return (AppContextProvider.getApplication().getApplicationInfo().flags
                & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isEnabled() {
        return isEmployee();
    }
}

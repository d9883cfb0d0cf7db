/*
 * Allows sync only when the terms gate is not blocking and a user is logged in.
 */
package app.mlite;

public final class SyncPermissions {
    public static boolean isSyncAllowed() {
        if (TosGate.isBlocked()) {
            return false;
        }
        return UserSession.getInstance().isLoggedIn();
    }
}

/*
 * Receives the granted and denied permission names after a request, or a cancellation.
 */
package app.mlite;

public interface PermissionsResultCallback {
    void onPermissionsResult(String[] grantedPermissions, String[] deniedPermissions);

    void onPermissionsCancelled();
}

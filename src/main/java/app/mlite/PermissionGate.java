package app.mlite;

/**
 * Runs an action once the permissions it needs are granted (right away when they already are).
 * The action is posted, so that it may ask for further permissions after the dispatcher has
 * finished with this request.
 */
public final class PermissionGate {
    private PermissionGate() {
    }

    public static void request(ActionDispatcher dispatcher, Permission permission, Runnable onGranted) {
        request(dispatcher, "Composer", permission, onGranted);
    }

    public static void request(ActionDispatcher dispatcher, String source, Permission permission, Runnable onGranted) {
        dispatcher.requestPermissions(source, permission, new PermissionsResultCallback() {
            @Override
            public void onPermissionsResult(String[] grantedPermissions, String[] deniedPermissions) {
                if (deniedPermissions.length == 0) {
                    MainThreadDispatcher.post(onGranted);
                }
            }

            @Override
            public void onPermissionsCancelled() {
                // Every permission was granted already.
                MainThreadDispatcher.post(onGranted);
            }
        });
    }
}

/*
 * Holds one shared permission request for recording audio, built once in the static initializer,
 * with a rationale shown and the same string resource used for title and message, plus the
 * dispatcher that owns this holder.
 */
package app.mlite;

public final class AudioPermissionHolder {
    public static final Permission recordAudioPermission;
    public final ActionDispatcher owner;

    static {
        ShareOptionsBuilder permissionBuilder = new ShareOptionsBuilder();
        permissionBuilder.permissions = new String[]{"android.permission.RECORD_AUDIO"};
        permissionBuilder.titleResId = 2131821351;
        permissionBuilder.messageResId = 2131821351;
        permissionBuilder.showRationale = true;
        recordAudioPermission = permissionBuilder.build();
    }

    public AudioPermissionHolder(ActionDispatcher actionDispatcher) {
        this.owner = actionDispatcher;
    }
}

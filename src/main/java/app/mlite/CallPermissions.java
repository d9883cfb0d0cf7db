/*
 * Builds two fixed permission requests once, at class load: audio only, and camera plus audio.
 * Each has its own rationale title and message resources, and showRationale is set on both.
 */
package app.mlite;

public final class CallPermissions {
    static {
        // The static block assigns the final fields declared below it; Java allows this because
        // the block only writes them.
        ShareOptionsBuilder shareOptionsBuilder = new ShareOptionsBuilder();
        shareOptionsBuilder.permissions = new String[]{"android.permission.RECORD_AUDIO"};
        shareOptionsBuilder.titleResId = 2131821364;
        shareOptionsBuilder.messageResId = 2131821363;
        shareOptionsBuilder.showRationale = true;
        audioPermissions = shareOptionsBuilder.build();
        ShareOptionsBuilder shareOptionsBuilder2 = new ShareOptionsBuilder();
        shareOptionsBuilder2.permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        shareOptionsBuilder2.titleResId = 2131821361;
        shareOptionsBuilder2.messageResId = 2131821360;
        shareOptionsBuilder2.showRationale = true;
        cameraPermissions = shareOptionsBuilder2.build();
    }
    public static final Permission audioPermissions;
    public static final Permission cameraPermissions;
}

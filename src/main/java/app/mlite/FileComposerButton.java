package app.mlite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralteria.mlite.coreui.base.MLiteBaseFrontDoorActivity;
import com.ralteria.mlite.mediapicker.external.MediaLoadRunnable;

import java.io.File;
import java.io.IOException;

/**
 * A composer button that picks media or files through another app: it asks for the storage
 * permission first (permissions, through permissionHost), then the permission of the chosen
 * source, and starts the picker for a result under its request code.
 */
public abstract class FileComposerButton {
    /** Key of the capture uri in the composer's saved state. */
    public static final String CAPTURED_URI_KEY = "FileComposerButton.capturedUri";

    public final Context context;
    public final ComposerParams composerParams;
    public final ActionDispatcher permissionHost;
    public final FragmentHost fragmentHost;
    public final Integer requestCode;
    /** What the button needs before any picker opens: reading the device's storage. */
    public final Permission permissions;
    /** Where a capture app writes the photo or video; null until one was asked for. */
    public Uri capturedUri;

    public FileComposerButton(Context context, ComposerParams composerParams, ActionDispatcher permissionHost,
            FragmentHost fragmentHost, Integer requestCode) {
        this.context = context;
        this.composerParams = composerParams;
        this.permissionHost = permissionHost;
        this.fragmentHost = fragmentHost;
        this.requestCode = requestCode;
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        builder.titleResId = 2131821339;
        builder.messageResId = 2131821338;
        builder.showRationale = true;
        this.permissions = builder.build();
    }

    /** Takes back the capture uri of a picker that was open when the composer was made anew. */
    public void onComposerCreated(Bundle savedState) {
        if (savedState != null && savedState.containsKey(CAPTURED_URI_KEY)) {
            this.capturedUri = savedState.getParcelable(CAPTURED_URI_KEY);
        }
    }

    /** A new empty temp file with the suffix for a capture app to write into; null if none can be made. */
    public Uri createTempUri(String suffix) {
        try {
            File file = File.createTempFile("capture", suffix, TempFiles.getTempDir(3));
            this.capturedUri = Uri.fromFile(file);
            return this.capturedUri;
        } catch (IOException e) {
            Logger.logErrorVarargs("FileComposerButton", "Failed to create a temp file for %s", suffix);
            return null;
        }
    }

    /** Asks for the source's permission, then starts the picker for a result under the request code. */
    public void launch(Intent intent, String source, Permission permission) {
        PermissionGate.request(permissionHost, source, permission, () -> {
            // The activity hands the picker's answer back to this button (onPickerResult).
            if (permissionHost.activity instanceof MLiteBaseFrontDoorActivity) {
                ((MLiteBaseFrontDoorActivity) permissionHost.activity).activityResultHandler.pickers.put(requestCode, this);
            }
            permissionHost.activity.startActivityForResult(intent, requestCode);
        });
    }

    /**
     * Takes the picker's answer: the picked files (or the capture that the capture app wrote) load
     * in the background and go on to the composer (MediaLoadRunnable). No data and no capture means
     * the pick was cancelled.
     */
    public void onPickerResult(Intent data) {
        Uri[] uris;
        boolean captured = false;
        if (data != null && data.getClipData() != null) {
            uris = new Uri[data.getClipData().getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = data.getClipData().getItemAt(i).getUri();
            }
        } else if (data != null && data.getData() != null) {
            uris = new Uri[]{data.getData()};
        } else if (capturedUri != null && new File(capturedUri.getPath()).length() > 0) {
            uris = new Uri[]{capturedUri};
            captured = true;
        } else {
            return;
        }
        this.capturedUri = null;
        BackgroundExecutors.executor.execute(new MediaLoadRunnable(this, uris, captured));
    }
}

package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Answers the low disk space warning: "manage" opens the system storage settings, "ignore" or
 * back closes it and keeps the start from opening it again; either way the outcome is logged and the request's completion runs.
 */
public final class DiskSpaceDialogListener implements ConfirmationCallback {
    public final Context context;
    public final long usableSpace;
    public final Runnable onComplete;

    public DiskSpaceDialogListener(Context context, long usableSpace, Runnable onComplete) {
        this.context = context;
        this.usableSpace = usableSpace;
        this.onComplete = onComplete;
    }

    @Override
    public void onConfirm(int id, Bundle bundle) {
        context.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish("manage");
    }

    @Override
    public void onCancel(int id, Bundle bundle) {
        PrefsEditor editor = SharedPrefsProvider.getStore("cold_start").edit();
        editor.putBoolean("user_dismissed_low_disk_space_screen", true);
        editor.apply();
        finish("ignore");
    }

    private void finish(String result) {
        DiskSpaceLogger.log(DiskSpaceLogger.EVENT, result, usableSpace);
        if (onComplete != null) {
            onComplete.run();
        }
    }
}

package app.mlite;

import android.content.Context;
import android.content.Intent;

/** Opens a NUX flow by its name through the app's NUX intent. */
public final class NuxLauncher {
    public static final String ACTION_NUX = "com.ralteria.mlite.NUX";

    private NuxLauncher() {
    }

    /** False when the app has no screen for the NUX. */
    public static boolean launch(Context context, String nuxName) {
        Intent intent = new Intent(ACTION_NUX);
        intent.setPackage(context.getPackageName());
        intent.putExtra("nux_name", nuxName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Logger.log("NuxLauncher", "No screen for NUX %s", nuxName);
            return false;
        }
        ActivityLauncher.dispatchIntent(intent, context);
        return true;
    }
}

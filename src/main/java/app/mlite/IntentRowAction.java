/*
 * A settings row that starts a screen when tapped: onRowClick asks the subclass for its intent and
 * hands it to the app's shared IntentLauncher, whose interceptors may still drop it.
 */
package app.mlite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** A settings row whose tap starts a screen: the subclass gives the intent. */
public abstract class IntentRowAction implements SettingsNavigationCallback {
    public final Context context;

    protected IntentRowAction(Context context) {
        this.context = context;
    }

    protected abstract Intent intent();

    @Override
    public void onRowClick() {
        // When no activity handles the intent, the exception is logged here instead of propagating
        // out of the tap.
        try {
            IntentLauncher.instance.launch(intent(), context);
        } catch (ActivityNotFoundException e) {
            Logger.warn("IntentRowAction", e, "No app handles the row's intent");
        }
    }
}
